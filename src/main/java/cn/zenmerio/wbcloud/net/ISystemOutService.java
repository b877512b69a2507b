package cn.zenmerio.wbcloud.net;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @ClassName ISystemOutService
 * @Description 外部文件下载接口
 */
public interface ISystemOutService {

    /**
     * 以流方式下载文件
     *
     * @return 文件数据
     */
    @GET
    @Streaming
    Flowable<ResponseBody> download(@Url() String fileUrl);



}
