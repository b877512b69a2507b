/*
 * Logs method and URL before each call and status and URL after it under one Timber tag, plus the
 * start of text-like response bodies when showResponse is set.
 */
package cn.zenmerio.wbcloud.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Logs each request and its response (with the body when showResponse is set and the body is
 * text) under the given tag.
 */
public class LoggerInterceptor implements Interceptor {

    /**
     * Caps the logged body at 64 KiB.
     */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Timber.tag(tag).d("--> %s %s", request.method(), request.url());
        Response response = chain.proceed(request);
        // Uses the response's request, whose URL can differ from the first one after redirects.
        Timber.tag(tag).d("<-- %d %s", response.code(), response.request().url());
        ResponseBody body = response.body();
        if (showResponse && body != null && isText(body.contentType())) {
            // peekBody copies up to the cap without consuming the body, so the caller can still
            // read the whole response.
            Timber.tag(tag).d(response.peekBody(MAX_LOGGED_BODY).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml"));
    }
}
