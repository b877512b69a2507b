package cn.zenmerio.wbcloud.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;

public class ScanUtil {
    public static String getScanCode(String result){
        if(TextUtils.isEmpty(result)){
            return "";
        }else if(result.startsWith("http://")){
            HttpUrl url = HttpUrl.parse(result);
            if(url == null) return "";
            Set<String> parameterNames = url.queryParameterNames();
            Object[] names = parameterNames.toArray();
            // a URL without query parameters carries no code
            if(names.length == 0) return "";
            String parameterName = (String) (names)[0];
            if(TextUtils.isEmpty(parameterName)) return "";
            List<String> values = url.queryParameterValues(parameterName);
            return values.get(0);
        }
        return result;
    }
}
