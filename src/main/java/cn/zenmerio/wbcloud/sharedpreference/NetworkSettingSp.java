/*
 * Stores the API base URL under one key in a private SharedPreferences file; each read falls back
 * to UrlKit's default when nothing has been saved.
 */
package cn.zenmerio.wbcloud.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.kit.UrlKit;

public class NetworkSettingSp {
    public static final String PRES_NAME = "network_setting_platform";


    public static void saveApiUrl(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString("ApiBaseUrl", url)
                .apply();

        // saveApiUrl then calls Api init, whereas put stores the same key without that call.
        Api.getInstance().init();

    }

    public static String getApiUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);

        return preferences.getString("ApiBaseUrl", UrlKit.BASE_URL_ADMIN_APP);
    }


    public static void put (Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putString("ApiBaseUrl", url)
                .apply();
    }


    /**
     * Reads the same key with the same default as getApiUrl, so both methods return identical
     * values.
     */
    public static String getBaseUrlAdminApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);

        return preferences.getString("ApiBaseUrl", UrlKit.BASE_URL_ADMIN_APP);

    }
}
