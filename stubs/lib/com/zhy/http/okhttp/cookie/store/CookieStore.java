// Stand-in for okhttputils' CookieStore (library not served here; called members only, written from
// this app's callers).
package com.zhy.http.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void add(HttpUrl url, List<Cookie> cookies);

    /** The stored cookies that apply to a request to this url. */
    List<Cookie> get(HttpUrl url);

    boolean removeAll();
}
