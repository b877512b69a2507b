// Stand-in for the Baidu APM agent SDK's HarvestAppBean (SDK not to be had; called members only,
// written from crashes/CrashAppInfo, which reads it): the app's name, version and bundle id.
package com.baidu.uaq.agent.android.harvest.bean;

public class HarvestAppBean {
    private String appName;
    private String appVersion;
    private String bundleId;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBundleId() {
        return bundleId;
    }
}
