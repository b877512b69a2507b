/*
 * Declares the version check, login, password change and download calls, which Api exposes through
 * sysApi(). Relative paths resolve against the base URL set in Api.init.
 */
package cn.zenmerio.wbcloud.net;

import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.modules.main.model.VersionResult;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * @ClassName ISystemManageService
 * @Description 管理系统接口
 */
public interface ISystemManageService {
    /**
     * 版本信息地址
     *
     * @return 版本信息bean
     */
    @GET("commonCheckVersion.do")
    Flowable<VersionResult> version();


    /**
     * 用户登录
     *
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("studyUserLogin.do?action=login")
    Flowable<LoginModel> login(@Field("uname") String uname,
                               @Field("upass") String upass,
                               @Field("channelid") String channelid);


    /**
     * 修改密码
     *
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("studyUserHandle.do?action=changePass")
    Flowable<BaseModel> changePassword(@Field("oldPass") String oldPass,
                                       @Field("u_userPass") String u_userPass);


    /**
     * 下载安装包
     *
     * @return 安装包数据
     */
    @GET("commonDownloadApp.do")
    Flowable<ResponseBody> downloadApk();


    @GET
    Flowable<ResponseBody> downloadImage(@Url String url);

}
