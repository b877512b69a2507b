/*
 * Builds server addresses for photos, attachments and a help page by formatting ids into paths on
 * the API base URL read from NetworkSettingSp, which falls back to the default constant. Some
 * formats put a slash between the base and the path, while others append directly and rely on the
 * base ending with a slash, as the default does. The GlideUrl builders also attach the login token
 * as a header for image loading.
 */
package cn.zenmerio.wbcloud.net.kit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;
import cn.bradelin.baselibrary.kits.AppKit;

import com.bumptech.glide.load.model.GlideUrl;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * url的工具类
 */
public class UrlKit {

    /**
     * 服务器接口的默认url
     */
    public static String BASE_URL_ADMIN_APP = "http://training.example/";

    private static final String TAG = "UrlKit";

    /**
     * 判断url是否正确
     */
    public static boolean isValidUrl(String url) {
        // Null or empty input is rejected first. A string that matches the platform's web URL
        // pattern is then checked by building a Retrofit instance, whose baseUrl throws on text
        // that is not an http or https URL, so any exception counts as invalid; a host name
        // without a scheme matches the pattern but fails here.
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            if (Patterns.WEB_URL.matcher(url).matches()) {
                try {
                    new Retrofit.Builder().baseUrl(url).build();

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();

                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Deprecated
    public static String getAnnexImgUrl(String fuJianId) {
        return String.format("%s/fileUpload/authc/getFujianDetail/%s?tableName=ShFujian"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , fuJianId);
    }

    /**
     * 获取教师照片的地址
     */
    public static String getExpertPhoto(String tsId) {
        // With a base ending in a slash, tsId 42 gives
        // <base>commonGetAdjunct.do?type=teacher&id=42; the id is inserted without URL encoding.
        return String.format("%scommonGetAdjunct.do?type=teacher&id=%s"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , tsId);
    }




    public static void openStudyInstructions(Activity activity) {
        // The page opens in whichever app handles ACTION_VIEW for this URL; startActivity throws
        // ActivityNotFoundException if no such app exists.
        String url = String.format("%smobile/document.do"
                , NetworkSettingSp.getApiUrl(AppKit.getContext()));

        Log.e(TAG, "openStudyInstructions: " + url);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);

    }

    /**
     * 获取学员照片的地址
     */
    public static String getUserPhoto(String tsId) {
        // Same adjunct endpoint as the teacher photo, differing only in the type query value.
        return String.format("%scommonGetAdjunct.do?type=face_ts_id&id=%s"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , tsId);
    }


    /**
     * 获取学习日志照片的地址
     */
    public static String getLogPhoto(String logId) {
        return String.format("%scommonGetAdjunct.do?type=study_log&id=%s"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , logId);
    }


    /**
     * 获取基础人脸照片
     */
    public static String getBasicFacePhoto(String logId) {
        return String.format("%scommonGetAdjunct.do?type=face&id=%s"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , logId);
    }


    @Deprecated
    public static String getAnnexImgUrl(String groupId, String fileName) {
        return String.format("%s/fileUpload/authc/dfsFile/%s?filename=%s"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , groupId
                , fileName);
    }

    /**
     * 从本地返回的路径的到图片的路径
     */

    @Deprecated
    public static String getImageUrlFromPath(String path) {
        // getBaseUrlAdminApp reads the same ApiBaseUrl key as getApiUrl, so this builder shares
        // the base used by the others.
        return String.format("%s/%s", NetworkSettingSp.getBaseUrlAdminApp(AppKit.getContext()),
                path);

    }

    /**
     * 获得基础影像的服务地址
     */

    @Deprecated
    public static String getImageServiceUrl(String path) {
        return "http://192.168.11.27:9999/" + path;
    }

    @Deprecated
    public static GlideUrl getAnnexImgUrlWithToken(String groupId, String fileName) {
        GlideUrl glideUrl = new GlideUrl(String.format("%s/fileUpload/authc/dfsFile/%s?filename=%s"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , groupId, fileName), () -> {
            // Glide calls this supplier when it needs the headers, so the token is read from
            // LoginSp at load time rather than when the GlideUrl is built.
            Map<String, String> headers = new HashMap<>();
            headers.put("authorization-token", LoginSp.getToken(AppKit.getContext()));
            return headers;
        });

        return glideUrl;
    }


    @Deprecated
    public static GlideUrl getAnnexImgUrlWithToken(String groupId) {
        GlideUrl glideUrl = new GlideUrl(String.format("%s/fileUpload/authc/dfsFile/%s"
                , NetworkSettingSp.getApiUrl(AppKit.getContext())
                , groupId), () -> {
            Map<String, String> headers = new HashMap<>();
            headers.put("authorization-token", LoginSp.getToken(AppKit.getContext()));
            return headers;
        });

        return glideUrl;


    }

}
