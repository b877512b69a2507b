/*
 * Persists business data and the selected business type in a private SharedPreferences file, with
 * the list stored as one Gson JSON string. Reads do not return null: missing or malformed list
 * data gives an empty list, and a missing type gives an empty string.
 */
package cn.zenmerio.wbcloud.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenmerio.wbcloud.bean.BusinessResult;
import cn.zenmerio.wbcloud.bean.BusinessType;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BusinessUrlSp {

    private static final String PRES_NAME = "business_url";

    public static void put(Context context, List<BusinessResult.YwDataBean> businessDatas) {
        SharedPreferences sp = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        String json = new Gson().toJson(businessDatas);
        // apply() writes to disk asynchronously; a get right afterwards in the same process still
        // sees the new value from memory.
        sp.edit()
                .putString("businessData", json)
                .apply();
    }

    public static List<BusinessResult.YwDataBean> get(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        String businessDatas = sp.getString("businessData", "");
        try {
            // Gson returns null for the empty default, and the null check below turns that into a
            // new empty list.
            List<BusinessResult.YwDataBean> ywDataBeanList = new Gson().fromJson(businessDatas, new TypeToken<List<BusinessResult.YwDataBean>>() {
            }.getType());
            if (ywDataBeanList != null) {
                return ywDataBeanList;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static void saveBusinessType(Context context, String bussinessType) {
        SharedPreferences sp = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        sp.edit()
                .putString("businessType", bussinessType)
                .apply();
    }

    public static String getbusinessType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE);
        return sp.getString("businessType", "");
    }

    /***
     * 判断业务类型是否为JD
     */
    public static boolean isJD(Context context) {
        // The result depends on what getEnumByValue returns for an empty or unknown stored type,
        // since equals is called on that result.
        return BusinessType.getEnumByValue(getbusinessType(context)).equals(BusinessType.JD);
    }
}
