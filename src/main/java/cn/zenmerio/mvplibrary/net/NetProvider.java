package cn.zenmerio.mvplibrary.net;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's settings for the network client that NetConfig builds.
 */
public interface NetProvider {

    Interceptor[] configInterceptors();

    CookieJar configCookie();

    RxErrorHandler configHandleError(boolean isNeedShowToast);

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    void configHttps(OkHttpClient.Builder builder);
}
