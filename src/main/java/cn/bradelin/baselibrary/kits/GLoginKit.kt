/*
 * Keeps one username and password pair in a private shared-preferences file and reads each value
 * back. saveUser writes both keys in one edit, and each getter returns an empty string when
 * nothing has been saved yet.
 */
package cn.bradelin.baselibrary.kits

import android.content.Context

class GLoginKit {
    companion object {
        fun saveUser(context: Context, username: String, password: String) {
            // apply updates the in-memory copy at once and writes to disk in the background, so a
            // getter called right after already sees the new values.
            context.getSharedPreferences("gloginkit_pres", Context.MODE_PRIVATE).edit().putString("username", username).putString("password", password).apply()
        }

        fun getUserName(context: Context): String {
            return context.getSharedPreferences("gloginkit_pres", Context.MODE_PRIVATE).getString("username", "")!!
        }

        fun getPassword(context: Context): String {
            return context.getSharedPreferences("gloginkit_pres", Context.MODE_PRIVATE).getString("password", "")!!
        }
    }
}
