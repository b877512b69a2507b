/*
 * Maps a caught failure, or a server reply, to a message for the user. Failures are matched by
 * type before the exception's own text is used.
 */
package cn.bradelin.baselibrary.net;

import android.text.TextUtils;

import cn.zenmerio.mvplibrary.base.ReturnModel;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns failures into the text shown to the user; never null.
 */
public class ErrorKit {

    public static String getErrorMessage(Throwable t) {
        // The HTTP status goes into the text, so a 502 reply shows its 502.
        if (t instanceof HttpException) {
            return "服务器错误（" + ((HttpException) t).code() + "），请稍后重试";
        } else if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
            return "数据解析错误";
        } else if (t instanceof IOException) {
            return "网络连接失败，请检查网络或后台地址";
        } else if (t != null && !TextUtils.isEmpty(t.getMessage())) {
            return t.getMessage();
        }
        return "未知错误";
    }

    public static String getErrorInfo(ReturnModel<?> model) {
        return TextUtils.isEmpty(model.getMessage()) ? "未知错误" : model.getMessage();
    }
}
