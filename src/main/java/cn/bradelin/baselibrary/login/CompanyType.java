/*
 * Lists organisation kinds, each tagged with a short code, and resolves a code string back to its
 * constant. Lookup is an exact, case-sensitive match on the code and falls back to 未知 for empty or
 * unmatched input. 未知 carries a null code, so it is only ever returned as the fallback.
 */
package cn.bradelin.baselibrary.login;

import android.text.TextUtils;

/**
 * 单位类型
 */
public enum CompanyType {
    // 公安单位
    省厅("ST"),
    市局("SJ"),
    分局("FJ"),
    派出所("PS"),
    社区("SQ"),
    // 公安单位
    省公安厅("GAST"),
    州公安局("GASJ"),
    县公安局("GAFJ"),
    派出所公安("GAPS"),
    社区公安("GASQ"),
    // 安监单位
    省安监局("AJST"),
    州安监局("AJSJ"),
    县安监局("AJFJ"),
    // 运管局
    省运管局("YGST"),
    // 企业单位
    生产单位("SC"),
    销售单位("XS"),
    运输单位("YS"),
    储存单位("CC"),
    使用单位("SY"),
    处置单位("CZ"),
    // 管理员
    管理员("KF"),
    // 未知
    未知;

    /**
     * Enum constants are single shared instances, so setType changes the code for every caller and
     * what getEnumByValue matches.
     */
    private String type;

    CompanyType() {
    }

    CompanyType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static CompanyType getEnumByValue(String type){

        if(TextUtils.isEmpty(type)){
            return 未知;
        }
        for (CompanyType e : CompanyType.values()) {
            if (type.equals(e.getType())) {
                return e;
            }
        }
        return 未知;
    }
}
