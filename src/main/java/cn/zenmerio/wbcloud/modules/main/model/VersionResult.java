/*
 * Adds a numeric versionCode and a versionName to BaseModel.
 */
package cn.zenmerio.wbcloud.modules.main.model;

import cn.zenmerio.wbcloud.bean.BaseModel;

public class VersionResult extends BaseModel{
    public int versionCode;
    public String versionName;
}
