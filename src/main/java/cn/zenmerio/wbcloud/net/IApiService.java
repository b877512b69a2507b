/*
 * Declares two form-posted endpoints that Api.init builds on the same Retrofit instance as the
 * other services.
 */
package cn.zenmerio.wbcloud.net;

import cn.zenmerio.mvplibrary.base.ReturnModel;
import cn.zenmerio.wbcloud.bean.BusinessResult;
import cn.zenmerio.wbcloud.modules.main.model.WarningListRes;
import cn.zenmerio.wbcloud.net.kit.DataParaRes;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName IApiService
 * @Description 管理系统接口
 */
public interface IApiService {
    /**
     * The leading slash makes this path absolute, so it replaces the base URL's path instead of
     * extending it, unlike the relative paths in ICbswService.
     */
    @FormUrlEncoded
    @POST("/pt/s/compYwList")
    Flowable<ReturnModel<List<BusinessResult>>> indexCompYwLx(@Field("compId") String compId, @Field("ywLx") String ywLx);

    @FormUrlEncoded
    @POST("/yujing/list")
    Flowable<DataParaRes<List<WarningListRes>>> warningList(@Field("data") String data);

}
