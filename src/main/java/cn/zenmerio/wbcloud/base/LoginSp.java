/*
 * Keeps the signed-in trainee's data in one private preferences file, each setter writing one or
 * two keys with apply(), which updates memory at once and the disk later. The login reply is
 * stored whole as Gson JSON, so setLearnTime and setDelayState load it, change one field and write
 * all of it back. saveLogin also copies the reply's s_id under the token key, while the s_id key
 * is written only by saveS_ID, so getToken and getS_ID can return different values.
 */
package cn.zenmerio.wbcloud.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.zenmerio.wbcloud.bean.LoginModel;

import com.google.gson.Gson;

/**
 * The signed-in trainee: login state, the login reply (as JSON), the last user name, and the ids
 * the requests send. The token is the login's s_id, the user id every later call sends.
 */
public class LoginSp {

    private static final String PRES_NAME = "login_sp";
    private static final String KEY_LOGIN_STATE = "loginState";
    private static final String KEY_LOGIN_DATA = "loginData";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_S_ID = "s_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_GUIDE_STATE = "guideState";
    private static final String KEY_VERSION_CODE = "versionCode";

    /**
     * Every accessor opens the file by this one name; Android hands back the same cached instance
     * each time, so reads see earlier apply() writes at once.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getLoginState(Context context) {
        return sp(context).getBoolean(KEY_LOGIN_STATE, false);
    }

    /**
     * Only the flag changes; the saved login stays.
     */
    public static void setLoginState(Context context, boolean loggedIn) {
        sp(context).edit().putBoolean(KEY_LOGIN_STATE, loggedIn).apply();
    }

    public static void saveLogin(Context context, LoginModel model) {
        // The JSON and the token go in one edit, so they are written together.
        sp(context).edit()
                .putString(KEY_LOGIN_DATA, new Gson().toJson(model))
                .putString(KEY_TOKEN, model.getS_id())
                .apply();
    }

    /**
     * Never null: an empty model when nothing is saved.
     */
    public static LoginModel getLoginData(Context context) {
        String json = sp(context).getString(KEY_LOGIN_DATA, "");
        LoginModel model = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginModel.class);
        return model == null ? new LoginModel() : model;
    }

    public static void setLearnTime(Context context, String learnTime) {
        // When nothing is saved this writes an empty model carrying only the new learn time;
        // otherwise every other field is kept.
        LoginModel model = getLoginData(context);
        model.setLearnTime(learnTime);
        sp(context).edit().putString(KEY_LOGIN_DATA, new Gson().toJson(model)).apply();
    }

    public static int getDelayState(Context context) {
        return getLoginData(context).getDelaystate();
    }

    public static void setDelayState(Context context, int delayState) {
        LoginModel model = getLoginData(context);
        model.setDelaystate(delayState);
        sp(context).edit().putString(KEY_LOGIN_DATA, new Gson().toJson(model)).apply();
    }

    public static String getToken(Context context) {
        // Reads the value saveLogin copies from the login's s_id.
        return sp(context).getString(KEY_TOKEN, "");
    }

    public static String getS_ID(Context context) {
        // Reads the separate key only saveS_ID writes; "" until that is called.
        return sp(context).getString(KEY_S_ID, "");
    }

    public static void saveS_ID(Context context, String sId) {
        sp(context).edit().putString(KEY_S_ID, sId).apply();
    }

    public static void saveUser(Context context, String username, String password) {
        // Name and password go in one edit, so they change together.
        sp(context).edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    public static String getUsername(Context context) {
        return sp(context).getString(KEY_USERNAME, "");
    }

    /** The password saved with the user name; "" when it was not to be remembered. */
    public static String getPassword(Context context) {
        return sp(context).getString(KEY_PASSWORD, "");
    }

    public static void setGuideState(Context context, boolean show) {
        sp(context).edit().putBoolean(KEY_GUIDE_STATE, show).apply();
    }

    public static void saveVersionCode(Context context, int versionCode) {
        sp(context).edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }
}
