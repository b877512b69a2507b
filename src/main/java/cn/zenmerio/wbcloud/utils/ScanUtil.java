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
            HttpUrl parse = HttpUrl.parse(result);
            if(parse == null) return "";
            Set<String> strings = parse.queryParameterNames();
            Object[] objects = strings.toArray();
            // a URL without query parameters carries no code
            if(objects.length == 0) return "";
            String parameterName = (String) (objects)[0];
            if(TextUtils.isEmpty(parameterName)) return "";
            List<String> strings1 = parse.queryParameterValues(parameterName);
            String qrcode = strings1.get(0);
            return qrcode;
        }
        return result;
    }
}
