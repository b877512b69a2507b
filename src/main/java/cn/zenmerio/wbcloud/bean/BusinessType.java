/*
 * Business types, each with a display typeName and a short type code. getEnumByValue looks up by
 * code and getEnumByName by display name, and both fall back to 未知 when nothing matches.
 */
package cn.zenmerio.wbcloud.bean;

import android.text.TextUtils;

import cn.zenmerio.wbcloud.R;

/**
 * 业务类型枚举
 */
public enum BusinessType {

    ZHUYE("主页", "ZHUYE",R.drawable.yewu15,"http://portal.example/"),
    JD("剧毒化学品", "JD",R.drawable.yewu1,""),
    YZB("易制爆危险品", "YB",R.drawable.yewu2,""),
    MB("民爆物品", "MB",R.drawable.yewu4,""),
    FSY("放射源物品", "FS"),
    WYCL("危运车辆", "CL"),
    QZDY("枪支弹药", "QZ"),
    XJFHF("硝基复混肥", "XJ"),
    GZQJ("管制器具", "QJ"),
    YHQGP("液化气钢瓶", "GP"),
    JDNY("剧毒(高毒)农药", "NY"),
    YHBZ("烟花爆竹", "YH"),
    SDQ("射钉枪", "SD"),
    COMMON("通用", "TY"),
    OTHER("其他管制", "QT"),
    ADMIN("综合平台", "ADMIN"),
    /**
     * Built with the no-argument constructor, so all its fields are null or 0, and no lookup by
     * code or name can match it.
     */
    未知;

    public String typeName;
    public String type;
    public int icon;
    public String url;

    BusinessType() {
    }

    /**
     * Entries built with this constructor leave icon at 0 and url null.
     */
    BusinessType(String typeName, String type) {
        this.typeName = typeName;
        this.type = type;
    }
    BusinessType(String typeName, String type,int icon,String url) {
        this.typeName = typeName;
        this.type = type;
        this.icon=icon;
        this.url=url;
    }

    public static BusinessType getEnumByValue(String value) {
        if(value==null)
            return 未知;
        for (BusinessType t : BusinessType.values()) {
            // Calling equals on value keeps the null type of 未知 from throwing. The first match in
            // declaration order wins; for example, "YB" returns YZB.
            if (value.equals(t.type)) {
                return t;
            }
        }
        return 未知;
    }
    public static BusinessType getEnumByName(String value) {
        if(TextUtils.isEmpty(value))
            return 未知;
        for (BusinessType t : BusinessType.values()) {
            if (value.equals(t.typeName)) {
                return t;
            }
        }
        return 未知;
    }
}
