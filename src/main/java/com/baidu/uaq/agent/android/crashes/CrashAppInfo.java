/*
 * Holds the app name, version and bundle id attached to a crash report, and turns them into, and
 * back from, a JSON object keyed appName, appVersion and bundleId.
 */
package com.baidu.uaq.agent.android.crashes;

import com.baidu.uaq.agent.android.harvest.bean.HarvestAppBean;
import com.baidu.uaq.agent.android.harvest.type.HarvestableObject;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashAppInfo extends HarvestableObject {
    private String appName = "";
    private String appVersion = "";
    private String bundleId = "";

    public CrashAppInfo() {
    }

    /**
     * Copies the three values from the harvested app bean, replacing the empty-string defaults.
     */
    public CrashAppInfo(HarvestAppBean appBean) {
        this.appName = appBean.getAppName();
        this.appVersion = appBean.getAppVersion();
        this.bundleId = appBean.getBundleId();
    }

    @Override
    public JSONObject asJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appName", this.appName);
            jsonObject.put("appVersion", this.appVersion);
            jsonObject.put("bundleId", this.bundleId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static CrashAppInfo fromJson(JSONObject jsonObject) {
        CrashAppInfo crashAppInfo = new CrashAppInfo();
        try {
            // getString throws when a key is missing, so fields before the missing key keep their
            // parsed values, later ones stay empty strings, and the partly filled object is still
            // returned.
            crashAppInfo.appName = jsonObject.getString("appName");
            crashAppInfo.appVersion = jsonObject.getString("appVersion");
            crashAppInfo.bundleId = jsonObject.getString("bundleId");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return crashAppInfo;
    }
}
