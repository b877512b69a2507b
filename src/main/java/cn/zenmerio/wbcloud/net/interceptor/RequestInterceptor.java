/*
 * Rewrites each outgoing OkHttp request to carry fixed client headers, the device id, and the
 * stored login token and tsId, then passes it on down the chain.
 */
package cn.zenmerio.wbcloud.net.interceptor;

import cn.zenmerio.mvplibrary.kit.CommonKit;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.bradelin.baselibrary.kits.AppKit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import timber.log.Timber;

/**
 * description:okhttp3的拦截器
 */

public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String uniquePseudoID = CommonKit.getUniquePsuedoID();
        Timber.d(uniquePseudoID);
        // header() replaces any existing value of the same name, so these values override the
        // caller's; the method and body are copied unchanged.
        Request request = original.newBuilder()
                .header("category", "Android")
                .header("type", "Android")
                .header("version", "1")
                .header("tercode", uniquePseudoID)
                .header("authorization-token", LoginSp.getToken(AppKit.getContext()))
                .header("tsId", LoginSp.getS_ID(AppKit.getContext()))
                .method(original.method(), original.body())
                .build();

        return chain.proceed(request);

    }


    /**
     * Writes the body into a buffer and reads it back as UTF-8; a null body gives an empty string,
     * and a write failure gives a fixed marker text instead of an exception.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
                return buffer.readUtf8();
            }
            return "";
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
