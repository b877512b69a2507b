// Stand-in for okhttputils' PersistentCookieStore (library not served here; called members only,
// written from this app's callers). Cookies live only in SharedPreferences and are read from there
// on every request, so removeAll() on any instance (the app's log-out makes a new one) ends the
// session for the client holding another instance. Session cookies are kept too; expired ones are
// dropped; a cookie goes only to matching urls.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "stub_cookie_store";

    private final SharedPreferences mPrefs;

    public PersistentCookieStore(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void add(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            // A cookie that arrives already expired is the server deleting it.
            if (cookie.expiresAt() <= now) {
                editor.remove(key(cookie));
            } else {
                editor.putString(key(cookie), cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor expired = null;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            Cookie cookie = decode(entry.getKey(), String.valueOf(entry.getValue()));
            if (cookie == null || cookie.expiresAt() <= now) {
                if (expired == null) {
                    expired = mPrefs.edit();
                }
                expired.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (expired != null) {
            expired.apply();
        }
        return result;
    }

    @Override
    public boolean removeAll() {
        return mPrefs.edit().clear().commit();
    }

    /** One entry per cookie identity: its domain, path and name. */
    private static String key(Cookie cookie) {
        return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
    }

    /** The value is the cookie's Set-Cookie form, parsed again against its own domain. */
    private static Cookie decode(String key, String value) {
        String domain = key.substring(0, key.indexOf('|'));
        HttpUrl url = HttpUrl.parse("http://" + domain + "/");
        return url == null ? null : Cookie.parse(url, value);
    }
}
