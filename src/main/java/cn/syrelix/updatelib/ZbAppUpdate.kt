/*
 * Asks a server whether a newer build of this app exists and, if so, opens an update screen. init
 * stores the Application and provider authority in shared singleton state, which the other members
 * read, so it must run first. checkVersion sends an asynchronous GET to baseUrl plus the package
 * name. A reply with code 200 and a data.versionCode above the installed code launches
 * ZbAppUpdateActivity, carrying the whole response body.
 */
package cn.syrelix.updatelib

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

object ZbAppUpdate {
    const val TAG = "ZbAppUpdate"
    var fileProvider = ""
    /**
     * The package name is appended directly, so this base must end with a slash.
     */
    var baseUrl = "https://update.example/prod-api/h5/"

    /**
     * 下载apk，更新新版本。
     * */
    const val ACTION_ZBAPP_DOWNLOAD_NEWVERSION = "cn.zenmerio.zbapp_actions.download_newversion"

    /**
     * 检查新版本。
     * */
    const val ACTION_ZBAPP_NEWVERSION = "cn.zenmerio.zbapp_actions.newversion"

    /**
     * 已经下载新版本apk，安装。
     * */
    const val ACTION_ZBAPP_INSTALL_NEWVERSION =
        "cn.zenmerio.zbapp_actions.install_newversion"


    /**
     * Until this runs, application is null: currentVersionName returns its error text and
     * currentCode returns 0.
     */
    @JvmStatic
    fun init(application: Application, fileProvider: String) {
        ZbAppUpdate.application = application
        ZbAppUpdate.fileProvider = fileProvider
    }

    val currentVersionName: String
        get() = try {
            application!!.packageManager.getPackageInfo(application!!.packageName, PackageManager.GET_CONFIGURATIONS).versionName
        } catch (e: Exception) {
            "查询异常"
        }

    /**
     * Falls back to 0 on any failure, so any positive versionCode from the server then counts as
     * newer.
     */
    val currentCode: Int
        get() = try {
            application!!.packageManager.getPackageInfo(application!!.packageName, PackageManager.GET_CONFIGURATIONS).versionCode
        } catch (e: Exception) {
            0
        }

    @JvmStatic
    fun checkVersion() {
        val okHttpClient = OkHttpClient.Builder()
                .build()
        // A new client is built on each call; enqueue delivers the callbacks on an OkHttp worker
        // thread, not the main thread.
        okHttpClient.newCall(Request.Builder().url(baseUrl + application?.packageName).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "onFailure: ", e)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                    if (response.isSuccessful && response.body != null) {
                        val body: String = response.body!!.string()
                        Log.e(TAG, "onResponse: $body")
                        val json = JSONObject(body)
                        if (json.has("code") && json.getInt("code") == 200) {
                            val data = json.getJSONObject("data")
                            val versionCode = data.getString("versionCode")
                            // versionCode arrives as a string: "12" against an installed 11 opens
                            // the update screen, while "11" does nothing, and a non-numeric value
                            // throws and is logged in the catch.
                            if (versionCode.toInt() > currentCode) {
                                // FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from
                                // an Application context rather than an Activity.
                                val intent = Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(application!!, ZbAppUpdateActivity::class.java)
                                // The raw body is passed, not just the data object, so the
                                // activity has to parse it again.
                                intent.putExtra("data",body)
                                application?.startActivity(intent)
                            }
                        } else {
                            Log.e(TAG, "onResponse: $body")
                        }
                    }
                } catch (e: Exception) {
                    // not JSON, or a field missing or not a number
                    Log.e(TAG, "onResponse: ", e)
                } finally {
                    // Closing in finally releases the response on every path, including
                    // non-success replies and parse failures.
                    response.close()
                }
            }
        })
    }

    var application: Application? = null
}
