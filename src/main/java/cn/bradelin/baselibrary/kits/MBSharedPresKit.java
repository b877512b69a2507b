/*
 * Saves and reads one base URL under the key "baseUrl" in a private SharedPreferences file, so it
 * survives restarts; reading before any save gives an empty string.
 */
package cn.bradelin.baselibrary.kits;

import android.content.Context;
import android.content.SharedPreferences;

public class MBSharedPresKit {
    /* SharedPreferences文本名称 */
    private static final String PRES_NAME = "MBSharedPresKit";

    public static void saveBaseURL(Context context, String baseURl) {
        SharedPreferences pres = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getBaseURl sees the new value.
        pres.edit().putString("baseUrl", baseURl).apply();
    }

    public static String  getBaseURl(Context context){
        SharedPreferences pres = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        return pres.getString("baseUrl", "");
    }
}
