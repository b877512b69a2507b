/*
 * Api keeps one instance, created on first use, whose init builds a Retrofit from the API URL
 * stored in the network settings and creates all four service proxies from it. Until init runs,
 * every getter returns null. Calling init again replaces every proxy with ones bound to whatever
 * URL is stored at that moment.
 */
package cn.zenmerio.wbcloud.net;

import cn.zenmerio.mvplibrary.net.NetConfig;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;
import cn.bradelin.baselibrary.kits.AppKit;

import retrofit2.Retrofit;

/**
 * description Api调用类
 *
 */
public class Api {

    private ISystemManageService sSystemManageService;
    private ICbswService sCbswService;
    private IApiService sApiService;
    private CoroutinesService mCoroutinesService;

    public static Api getInstance() {
        return ApiHolder.instance;
    }

    /**
     * The nested holder class is loaded only on the first getInstance call, so class
     * initialization creates the instance once, even with concurrent callers, without any locking.
     */
    private static class ApiHolder {
        private static final Api instance = new Api();

    }

    public void init() {
        Retrofit retrofit = NetConfig.getRetrofit(NetworkSettingSp.getApiUrl(AppKit.getContext()),true);
        this.retrofit = retrofit;
        sSystemManageService = retrofit.create(ISystemManageService.class);
        sCbswService = retrofit.create(ICbswService.class);
        sApiService = retrofit.create(IApiService.class);
        mCoroutinesService = retrofit.create(CoroutinesService.class);
    }

    private Retrofit retrofit;


    public Retrofit getRetrofit() {
        return this.retrofit;
    }

    private Api() {
    }


    public ISystemManageService getSystemService() {
        return sSystemManageService;
    }

    public static ISystemManageService sysApi() {
        return getInstance().getSystemService();
    }

    public ICbswService getCbswService() {
        return sCbswService;
    }

    public IApiService getApiService() {
        return sApiService;
    }
    public CoroutinesService getCoroutinesService() {
        return mCoroutinesService;
    }
}
