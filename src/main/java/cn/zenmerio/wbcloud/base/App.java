/*
 * Sets up process-wide services once, in onCreate: a shared OkHttp client for OkHttpUtils with a
 * persistent cookie jar, and a NetConfig provider that supplies an interceptor, cookie jar, error
 * handler and timeouts. It then sets up logging, toasts, routing, the global RxJava error handler
 * and the update library. Android runs Application.onCreate before any activity starts, so all of
 * this is ready when the first screen opens.
 */
package cn.zenmerio.wbcloud.base;

import androidx.multidex.MultiDexApplication;

import cn.zenmerio.mvplibrary.kit.FileUtil;
import cn.zenmerio.mvplibrary.kit.ToastUtils;
import cn.zenmerio.mvplibrary.net.NetConfig;
import cn.zenmerio.mvplibrary.net.NetProvider;
import cn.zenmerio.wbcloud.log.FileLoggingTree;
import cn.zenmerio.wbcloud.modules.login.LoginActivity;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.interceptor.RequestInterceptor;
import cn.bradelin.baselibrary.GPaths;
import cn.bradelin.baselibrary.kits.AppKit;
import cn.syrelix.updatelib.ZbAppUpdate;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import es.dmoral.toasty.MyToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Extends MultiDexApplication so the app's classes can span more than one dex file on Android
 * versions without built-in multidex support.
 */
public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppKit.init(getApplicationContext());
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(this));
        // 网络请求
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(200000, TimeUnit.MILLISECONDS)
                .build();
        // Installs this client as the shared OkHttpUtils client, with 20 s to connect and 200 s to
        // read, and cookies held by the PersistentCookieStore built from this context.
        OkHttpUtils.initClient(okHttpClient);
        // The NetConfig provider is registered here, ahead of the Api init call below.
        registerRetrofit();
        // 域名接口管理初始化
        Api.getInstance().init();
        // 初始化文件目录
        FileUtil.initPath(this);
        // 日志管理
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority and tag means this adapter prints nothing, so
                // Logger calls produce no logcat output through it; the Timber tree planted below
                // is a separate logging path.
                return false;
            }
        });
        // 文件writer
        Timber.plant(new FileLoggingTree());
        // toast管理
        MyToast.init(this, true, true);
        ToastUtils.init(true, this);
        // 路由
        ARouter.init(this);
        // The login route MySubscriber opens when the session ends; no class carries @Route.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(GPaths.Main.LOGIN,
                RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, GPaths.Main.LOGIN, "main", -1, Integer.MIN_VALUE)));
        // rx错误
        RxJavaPlugins.setErrorHandler(Timber::e);
        // 更新
        ZbAppUpdate.init(this, "cn.zenmerio.gzbapx.fileprovider");
    }

    /**
     * These settings are separate from the OkHttpUtils client built in onCreate; for example the
     * read timeout is 20000 ms here against 200000 ms there.
     */
    private void registerRetrofit() {
        NetConfig.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                // A new array holding one RequestInterceptor is built on each call.
                return new Interceptor[]{new RequestInterceptor()};
            }

            @Override
            public CookieJar configCookie() {
                // Each call creates a fresh jar and store from the application context instead of
                // reusing the jar passed to OkHttpUtils.
                return new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
            }

            @Override
            public RxErrorHandler configHandleError(boolean isNeedShowToast) {
                return RxErrorHandler
                        .builder()
                        .with(getApplicationContext())
                        .responseErrorListener((context, t) -> {
                        }).build();
            }

            @Override
            public long configConnectTimeoutMills() {
                return 20000;
            }

            @Override
            public long configReadTimeoutMills() {
                return 20000;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {
            }
        });
    }
}
