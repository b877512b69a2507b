/*
 * Builds Retrofit instances for the services. registerProvider stores the app's NetProvider, and
 * each getRetrofit call builds a fresh OkHttpClient from it with interceptors, a cookie jar,
 * timeouts and HTTPS setup. The provider must be registered before the first request; without one,
 * the client keeps OkHttp's defaults.
 */
package cn.zenmerio.mvplibrary.net;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services' client from the registered NetProvider.
 */
public class NetConfig {

    /**
     * Shared by every client built afterwards; registering again affects only Retrofit instances
     * created later.
     */
    private static NetProvider provider;

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    /**
     * A new Retrofit on baseUrl each call (so a changed server address takes effect), with Gson
     * bodies, and Flowable results when useRx is set.
     */
    public static Retrofit getRetrofit(String baseUrl, boolean useRx) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create());
        // Without the RxJava adapter, service methods can only return Retrofit's Call type.
        if (useRx) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        return builder.build();
    }

    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (provider != null) {
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                // Interceptors are added in array order, and OkHttp runs application interceptors
                // in that order.
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            CookieJar cookieJar = provider.configCookie();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            // Both values are read as milliseconds, so 15000 gives a 15 second timeout.
            builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
            builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
            // Called last on the same builder, so the provider's HTTPS setup can override anything
            // set above.
            provider.configHttps(builder);
        }
        return builder.build();
    }
}
