/*
 * Turns stored codes and raw values into Chinese display text, and one label back into an API
 * code. Every mapper returns a fixed fallback for null or empty input; the switch-based ones
 * return an unrecognised value unchanged rather than failing. getSex, getHaveOrNot and getYesOrNo
 * parse the text as an integer and throw NumberFormatException on non-numeric input.
 */
package cn.bradelin.baselibrary.kits;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TransUtils {
    /**
     * 将单位转换为中文
     */
    public static String getUnitCN(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return "";
        }
        // Matching is case-sensitive, so "KG" is not matched and comes back as "KG".
        switch (unit) {
            // 质量单位
            case "g":
                unit = "克";
                break;
            case "kg":
                unit = "千克";
                break;
            case "mg":
                unit = "毫克";
                break;
            case "t":
                unit = "吨";
                break;
            // 体积单位
            case "l":
                unit = "升";
                break;
            case "kl":
                unit = "千升";
                break;
            case "ml":
                unit = "毫升";
                break;
        }
        return unit;
    }

    /**
     * 翻译定检项重要性
     */
    public static String getSafetyItemImportance(String itemImportance) {
        // Empty input counts as the ordinary level, same as "0"; an unknown code such as "3"
        // passes through as "3".
        if (TextUtils.isEmpty(itemImportance)) {
            return "一般";
        }
        switch (itemImportance) {
            case "0":
                itemImportance = "一般";
                break;
            case "1":
                itemImportance = "重要";
                break;
            case "2":
                itemImportance = "重大";
                break;
        }
        return itemImportance;
    }

    public static String getSafetyItemPublic(String isPublic) {
        if (TextUtils.isEmpty(isPublic)) {
            return "非公开";
        }
        switch (isPublic) {
            case "0":
                isPublic = "非公开";
                break;
            case "1":
                isPublic = "公开";
                break;
        }
        return isPublic;
    }

    public static String getSafetyItemNeed(String isSafeItem) {
        if (TextUtils.isEmpty(isSafeItem)) {
            return "非必检项";
        }
        switch (isSafeItem) {
            case "0":
                isSafeItem = "非必检项";
                break;
            case "1":
                isSafeItem = "必检项";
                break;
        }
        return isSafeItem;
    }


    public static String getWarningType(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        switch (type) {
            case "0":
                type = "企业";
                break;
            case "1":
                type = "人员";
                break;
            case "2":
                type = "仓库";
                break;
            case "3":
                type = "车辆";
                break;
            case "4":
                type = "运输证";
                break;
        }
        return type;
    }

    /**
     * 处理证件有效期的长期字符串
     */
    public static String getValidate(String validateDate) {
        if (TextUtils.isEmpty(validateDate)) {
            return "";
        }
        // Both long-term sentinels, in compact and dashed date form, become "长期"; any other date
        // is returned as given.
        if ("99990101".equals(validateDate) || "2099-12-31".equals(validateDate)) {
            validateDate = "长期";
        }
        return validateDate;
    }

    /**
     * 转换证件类型为api接口需要的类型
     */
    public static String getIdCardType(String idcardtype) {
        if (TextUtils.isEmpty(idcardtype)) {
            return "";
        }
        // Only these two labels are translated to codes; any other label is returned unchanged.
        switch (idcardtype) {
            case "居民身份证":
                idcardtype = "01";
                break;
            case "其他":
                idcardtype = "99";
                break;
        }
        return idcardtype;
    }

    /**
     * 获取证件类型名称
     */
    public static String getIdCardTypeName(String postType) {
        if (TextUtils.isEmpty(postType)) {
            return "";
        }

        switch (postType) {
            case "01":
                postType = "居民身份证";
                break;
            case "02":
                postType = "港澳居民来往大陆通行证";
                break;
            case "99":
                postType = "其他证件";
                break;
        }
        return postType;
    }

    /**
     * 获取性别名称
     */
    public static String getSex(String sexStr) {
        if (TextUtils.isEmpty(sexStr)) {
            return "";
        }
        // Values other than 1 and 2, such as "0", come back as the original text; " 1" with a
        // space throws.
        int sex = Integer.valueOf(sexStr);
        if (sex == 1) {
            sexStr = "男";
        } else if (sex == 2) {
            sexStr = "女";
        }
        return sexStr;
    }

    /**
     * 获取防盗门等级
     */
    public static String getFangdaomenGrade(String grade) {
        if (TextUtils.isEmpty(grade)) {
            return "";
        }
        // Unlike the switch-based mappers, an unknown or lower-case letter yields null rather than
        // the input.
        Map<String, String> gradeMap = new HashMap<>();
        gradeMap.put("J", "甲级");
        gradeMap.put("Y", "乙级");
        gradeMap.put("B", "丙级");
        gradeMap.put("D", "丁级");
        return gradeMap.get(grade);
    }

    public static String getResultStr(String safetyelseresult) {
        if (TextUtils.isEmpty(safetyelseresult)) {
            safetyelseresult = "无";
        }
        return safetyelseresult;
    }

    /**
     * Maps null to "" and leaves any non-empty text, even whitespace, unchanged.
     */
    public static String getNotnullResult(String safetyelseresult) {
        if (TextUtils.isEmpty(safetyelseresult)) {
            safetyelseresult = "";
        }
        return safetyelseresult;
    }

    public static CharSequence getNotnullResult(CharSequence safetyelseresult) {
        if (TextUtils.isEmpty(safetyelseresult)) {
            safetyelseresult = "";
        }
        return safetyelseresult;
    }

    public static String getNotnullIntResult(Integer result) {
        if (result == null) {
            return "0";
        }
        // Example: 5 gives "5"; null gives "0", not "".
        return result + "";
    }

    public static String getHaveOrNot(String result) {
        if (TextUtils.isEmpty(result)) {
            return "无";
        }
        // Any integer other than 1, such as "0" or "2", reads as "无".
        int flag = Integer.parseInt(result);
        if (flag != 1) {
            result = "无";
        } else {
            result = "有";
        }

        return result;
    }

    public static String getYesOrNo(String yesOrNo) {
        if (TextUtils.isEmpty(yesOrNo)) {
            return "";
        }
        // Only 0 and 1 are translated; "2" is returned as "2", and "01" as "01".
        int yn = Integer.parseInt(yesOrNo);
        switch (yn) {
            case 1:
                yesOrNo = "是";
                break;
            case 0:
                yesOrNo = "否";
                break;
        }
        return yesOrNo;
    }

    public static String getNotnullResultForEndZero(String safetyelseresult) {
        if (TextUtils.isEmpty(safetyelseresult)) {
            safetyelseresult = "";
        } else {
            // Example: "12.0" becomes "12", while "12.50" does not end with ".0" and is left as
            // is.
            if (safetyelseresult.endsWith(".0")) {
                safetyelseresult = safetyelseresult.replace(".0", "");
            }
        }
        return safetyelseresult;
    }

    /**
     * 浮点型转换为字符串，不保留尾部的0
     */
    public static String stripTrailingZeros(double d) {
        // String.valueOf gives the double's short decimal form, so 0.1 stays 0.1 instead of its
        // binary expansion; stripTrailingZeros with toPlainString turns 2.50 into "2.5" and 100.0
        // into "100" without exponent notation. NaN or infinity makes the BigDecimal constructor
        // throw.
        String result = new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
        return getNotnullResultForEndZero(result);
    }
}
