/*
 * Converts between stored codes and Chinese display labels for many domains, such as yes/no, plate
 * colours, ID types, units, packaging and record states. It also converts quantities to and from a
 * base unit, splits URL query strings into maps, and builds status text for purchase licenses and
 * locks. Most tables are two-column String arrays of {code, label} that the lookup methods scan in
 * order. The direction of a lookup does not follow its K or V suffix, so each method's comment
 * states which column it matches. The only shared mutable state is scienceCompTypeMap, which the
 * static block fills once; no call order is required.
 */
package cn.zenmerio.wbcloud.modules.common.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GetType {
    /**
     * Rows have three columns: a field key, a two-digit code and a label.
     */
    public static final String[][] ZZLX = new String[][]{
            {"dw_yyzz", "01", "工商营业执照"},
            {"anquanshengchanXkzFj", "02", "安全生产许可证"},
            {"jingyingXkzFj", "03", "经营许可证"},
            {"anquanshiyongXkzFj", "04", "安全使用许可证"},
            {"anquanpingjiabaogaoFj", "05", "安全评价报告"},
            {"baozhaWupinShengchanXkzFj", "06", "民用爆炸物品生产许可证"},
            {"chucunXkzFj", "08", "储存许可证"},
            {"shiyedanweiFarenFj", "09", "事业单位法人证书"}
    };

    //是否
    public static final String[][] TRUE_FALSE = {{"1", "是"}, {"0", "否"}};
    //有无
    public static final String[][] HAS_NOT = {{"1", "有"}, {"0", "无"}};

    //疏散类型
    public static final String[][] EVACUATE_TYPE = {{"1", "疏散"}, {"2", "泄露"}};

    //丢失类型
    public static final String[][] LOSS_TYPE = {{"1", "丢失"}, {"2", "被盗"}, {"3", "被抢"}};

    //等级
    public static final String[][] FDM_LEVEL = {
            {"A", "甲级"},
            {"B", "乙级"},
            {"C", "丙级"},
            {"D", "丁级"}
    };
    //车牌颜色
    public static final String[][] PLATE_COLOR = {
            {"A", "白"},//白色
            {"C", "黄"},//黄色
            {"G", "绿"},//绿色
            {"H", "蓝"},//蓝色
            {"J", "黑"}//黑色
    };

    //证件类型
    public static final String[][] IC_TYPE = {
            {"01", "公民身份证"},
            {"02", "港澳居民来往大陆通行证"},
            {"03", "台湾居民来往大陆通行证"},
            {"04", "护照"},
            {"99", "其他证件"}
    };

    /**
     * LinkedHashMap keeps the order in which the static block puts entries, so getScienceCompType
     * checks entries in that order. The map is public and mutable, so any change made elsewhere
     * affects lookups.
     */
    public static LinkedHashMap<String, String> scienceCompTypeMap = new LinkedHashMap<>();

    static {
        scienceCompTypeMap.put("QY", "企业");
        scienceCompTypeMap.put("XX", "学校");
        scienceCompTypeMap.put("XXDX", "大学");
        scienceCompTypeMap.put("XXZX", "中学");
        scienceCompTypeMap.put("XXXX", "小学");
        scienceCompTypeMap.put("YL", "医疗");
        scienceCompTypeMap.put("KY", "科研");
        scienceCompTypeMap.put("QT", "其他");
    }

    /**
     * Parses everything after the first "?". With no "?", indexOf gives -1 and substring(0) keeps
     * the whole string, so "a=1&b=2" parses too. A repeated key keeps its last value, and an empty
     * segment from "&&" stores the key "". A null url throws NullPointerException. Example:
     * "p?x=1&y=" gives {x=1, y=}.
     */
    public static HashMap<String, String> getParam(String url) {
        HashMap<String, String> map = new HashMap<>();
        String param = url.substring(url.indexOf("?") + 1);
        String[] entityParam = param.split("&");
        for (String s : entityParam) {
            // Only the first "=" splits, so "x=1=2" keeps "1=2". For "x" or "x=" the value is "".
            String[] prams = s.split("=", 2);
            map.put(prams[0], prams.length > 1 ? prams[1] : "");
        }
        return map;
    }

    /**
     * Matches the label column and returns its code, so "是" gives "1". A null or unknown label
     * gives "".
     */
    public static String getTrueFalseK(String type) {
        if (type == null) return "";
        for (String[] strings : TRUE_FALSE) {
            if (type.equals(strings[1])) return strings[0];
        }
        return "";
    }

    /**
     * Matches the code column and returns its label, so "0" gives "否". A null or unknown code
     * gives "".
     */
    public static String getTrueFalseV(String type) {
        if (type == null) return "";
        for (String[] strings : TRUE_FALSE) {
            if (type.equals(strings[0])) return strings[1];
        }
        return "";
    }

    /**
     * Maps a label to its code in HAS_NOT, so "有" gives "1". A null or unmatched label gives "".
     */
    public static String getHasNotK(String type) {
        if (type == null) return "";
        for (String[] strings : HAS_NOT) {
            if (type.equals(strings[1])) return strings[0];
        }
        return "";
    }

    /**
     * Maps a code to its label in HAS_NOT. A null or unmatched code gives "".
     */
    public static String getHasNotV(String type) {
        if (type == null) return "";
        for (String[] strings : HAS_NOT) {
            if (type.equals(strings[0])) return strings[1];
        }
        return "";
    }

    /**
     * Unlike most lookups here, null gives "" but an unmatched non-null code gives "未知".
     */
    public static String getEvacuateTypeV(String typeNum) {
        if (typeNum == null) return "";
        for (String[] strings : EVACUATE_TYPE) {
            if (typeNum.equals(strings[0])) return strings[1];
        }
        return "未知";
    }

    /**
     * Maps a code to its label in LOSS_TYPE, so "3" gives "被抢". A null or unmatched code gives "".
     */
    public static String getLossTypeV(String typeNum) {
        if (typeNum == null) return "";
        for (String[] strings : LOSS_TYPE) {
            if (typeNum.equals(strings[0])) return strings[1];
        }
        return "";
    }

    /**
     * Null and unmatched letters give the same fallback text, so callers cannot tell them apart.
     */
    public static String translateColor(String num) {
        if (num == null) return "未知颜色";
        for (String[] strings : PLATE_COLOR) {
            if (num.equals(strings[0])) return strings[1];
        }
        return "未知颜色";
    }

    /**
     * Maps an ID-type label to its code in IC_TYPE. A null or unknown label gives "".
     */
    public static String getIcTypeK(String type) {
        if (type == null) return "";
        for (String[] strings : IC_TYPE) {
            if (type.equals(strings[1])) return strings[0];
        }
        return "";
    }

    /**
     * A switch over the same five code/label pairs as IC_TYPE, mapping code to label. The null
     * check is needed because a switch on a null String throws NullPointerException.
     */
    public static String getIcType(String ryZhengjianLx) {
        if (ryZhengjianLx == null) return "";
        switch (ryZhengjianLx) {
            case "01":
                return "公民身份证";
            case "02":
                return "港澳居民来往大陆通行证";
            case "03":
                return "台湾居民来往大陆通行证";
            case "04":
                return "护照";
            case "99":
                return "其他证件";
            default:
                return "";
        }
    }

    /**
     * Matches either direction in one pass: for each entry the key is checked before the value. So
     * "XXDX" gives "大学" and "大学" gives "XXDX". A null argument matches nothing and gives "".
     */
    public static String getScienceCompType(String typeValue) {
        for (Map.Entry<String, String> eachType : scienceCompTypeMap.entrySet()) {
            if (eachType.getKey().equals(typeValue)) return eachType.getValue();
            if (eachType.getValue().equals(typeValue)) return eachType.getKey();
        }
        return "";
    }

    /**
     * No null check, so callers must pass a non-null value; a switch on a null String throws
     * NullPointerException. Any value other than "0" or "1" gives "".
     */
    public static String getIsCancel(String typeNum) {
        switch (typeNum) {
            case "0":
                return "已注销";
            case "1":
                return "未注销";
            default:
                return "";
        }
    }

    /**
     * Needs a non-null argument for the same switch reason; values other than "1" and "2" give "".
     */
    public static String getGender(String typeNum) {
        switch (typeNum) {
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "";
        }
    }

    /**
     * Rows are {code, label}; getStoreType and getStoreTypeV read this table in opposite
     * directions.
     */
    public static final String[][] STORE_TYPE = {{"0", "虚拟"}, {"1", "自用"}, {"2", "租用"}};

    /**
     * Maps a code to its label, so "2" gives "租用". A null or unmatched code gives "".
     */
    public static String getStoreType(String typeNum) {
        if (typeNum == null) return "";
        for (String[] strings : STORE_TYPE) {
            if (typeNum.equals(strings[0])) return strings[1];
        }
        return "";
    }

    /**
     * Maps a label to its code, so "自用" gives "1".
     */
    public static String getStoreTypeV(String type) {
        if (type == null) return "";
        for (String[] strings : STORE_TYPE) {
            if (type.equals(strings[1])) return strings[0];
        }
        return "";
    }

    /**
     * Rows are {code, label} for store scale, read by getStoreScale and getStoreScaleV.
     */
    public static final String[][] STORE_SCALE = {{"1", "封闭式"}, {"2", "半封闭式"}, {"3", "露天式"}, {"4", "小剂量"}};

    /**
     * Maps a code to its label. A null or unmatched code gives "".
     */
    public static String getStoreScale(String typeNum) {
        if (typeNum == null) return "";
        for (String[] strings : STORE_SCALE) {
            if (typeNum.equals(strings[0])) return strings[1];
        }
        return "";
    }

    /**
     * Maps a label to its code, so "露天式" gives "3".
     */
    public static String getStoreScaleV(String typeNum) {
        if (typeNum == null) return "";
        for (String[] strings : STORE_SCALE) {
            if (typeNum.equals(strings[1])) return strings[0];
        }
        return "";
    }

    /**
     * Needs a non-null argument because a switch on a null String throws NullPointerException.
     * Values other than "1" and "2" give "".
     */
    public static String getContractState(String typeNum) {
        switch (typeNum) {
            case "1":
                return "有效";
            case "2":
                return "失效";
            default:
                return "";
        }
    }

    /**
     * The seven unit codes here are the same ones transUnitStandard and transUnitAppoint accept,
     * and translateUnitToEn inverts this table.
     */
    public static final String[][] MEASUREMENT = {
            {"ml", "毫升"},
            {"l", "升"},
            {"kl", "千升"},
            {"mg", "毫克"},
            {"g", "克"},
            {"kg", "千克"},
            {"t", "吨"}
    };
    public static final String[][] MEASUREMENT2 = {
            {"l", "升"},
            {"kl", "千升"},
            {"kg", "千克"},
            {"t", "吨"}
    };

    // 全部 停业 停产
    public static final String[][] LICENSE_PURCHASE_STATE = {
            {"", "全部"},
            {"1", "停业"},
            {"2", "停产"}
    };

    // 标识状态  全部 未确认 制作完成
    public static final String[][] LABEL_STATE = {
            {"", "全部"},
            {"0", "未确认"},
            {"3", "制作完成"}
    };

    // 通用状态  状态全部 未确认 已确认
    public static final String[][] COMMON_STATE = {
            {"", "全部"},
            {"0", "未确认"},
            {"1", "已确认"}
    };

    // 暂停类型  类型全部 停业 停产 转产 解散
    public static final String[][] SUSPEND_TYPE = {
            {"", "全部"},
            {"1", "停业"},
            {"2", "停产"},
            {"3", "转产"},
            {"4", "解散"}
    };

    // 是否存在库存  全部 无库存 有库存
    public static final String[][] HAS_STOCK = {
            {"", "全部"},
            {"0", "无库存"},
            {"1", "有库存"}
    };


    // 全部 由我审核 备案中 已备案 变更中
    public static final String[][] UNIT_STATUS = {
            {"", "全部"},
            {"shenpi", "由我审核"},
            {"0", "备案中"},
            {"1", "已备案"},
            {"2", "变更中"}
    };
    // 备案状态 全部 备案中 已备案 变更中 未备案
    public static final String[][] UNIT_STATUS2 = {
            {"", "全部"},
            {"0", "备案中"},
            {"1", "已备案"},
            {"2", "变更中"},
            {"-1", "未备案"}
    };

    // 单位所属  全部 省内 省外
    public static final String[][] COMP_NW = {
            {"", "全部"},
            {"0", "省内"},
            {"1", "省外"}
    };

    // 单位类型 生产单位  销售单位 使用单位 运输单位 储存单位 处置单位
    public static final String[][] COMP_TYPE = {
            {"", "全部"},
            {"SC", "生产单位"},
            {"XS", "销售单位"},
            {"SY", "使用单位"},
            {"YS", "运输单位"},
            {"CC", "储存单位"},
            {"CZ", "处置单位"}

    };

    // 人员角色  管理人员  操作人员 保管人员 治安保卫员 采购员  驾驶员 押运员  其他人员
    public static final String[][] PERSON_TYPE = {
            {"", "全部"},
            {"isGl", "管理人员"},
            {"isCz", "操作人员"},
            {"isBg", "保管人员"},
            {"isZa", "治安保卫员"},
            {"isCg", "采购员"},
            {"isJs", "驾驶员"},
            {"isYy", "押运员"},
            {"isQt", "其他人员"}

    };

    // 监控设备品牌 清新  海康 大华  其他
    public static final String[][] MONITOR_BRAND = {
            {"01", "清新"},
            {"02", "海康"},
            {"03", "大华"},
            {"04", "其他"}

    };

    // 解锁状态 全部 由我审核 未申请解锁 解锁申请中  已解锁
    public static final String[][] LOCK_STATE = {
            {"", "全部"},
            {"shenpi", "由我审核"},
            {"-1", "未申请解锁"},
            {"0", "解锁申请中"},
            {"1", "已解锁"}

    };

    /**
     * TextUtils.isEmpty catches both null and "". An unmatched code also gives "", so an empty
     * result means either case.
     */
    public static String translateUnit(String unit) {
        if (TextUtils.isEmpty(unit))
            return "";
        for (String[] strings : MEASUREMENT) {
            if(unit.equals(strings[0]))
                return strings[1];
        }
        return "";
    }


    /**
     * The inverse of translateUnit, written as a switch. A label with no case falls out of the
     * switch and gives "".
     */
    public static String translateUnitToEn(String unit) {
        if (TextUtils.isEmpty(unit))
            return "";
        switch (unit) {
            case "毫升":
                return "ml";
            case "升" :
                return "l";
            case "千升" :
                return "kl";
            case "毫克" :
                return "mg";
            case "克" :
                return "g";
            case "千克" :
                return "kg";
            case "吨" :
                return "t";
        }
        return "";
    }

    /**
     * Maps a one-letter packaging code to its label. Empty or unknown input gives "".
     */
    public static String translateWrapType(String type) {
        if (TextUtils.isEmpty(type))
            return "";
        switch (type) {
            case "G":
                return "罐装";
            case "T":
                return "桶装";
            case "P":
                return "瓶装";
            case "X":
                return "箱装";
            case "D":
                return "袋装";
            case "C":
                return "槽车";
            case "Q":
                return "其他";
        }
        return "";
    }
    /**
     * The exact inverse of translateWrapType over the same seven pairs.
     */
    public static String translateWrapTypeToEn(String type) {
        if (TextUtils.isEmpty(type))
            return "";
        switch (type) {
            case "罐装":
                return "G";
            case "桶装":
                return "T";
            case "瓶装":
                return "P";
            case "箱装":
                return "X";
            case "袋装":
                return "D";
            case "槽车":
                return "C";
            case "其他":
                return "Q";
        }
        return "";
    }

    /**
     * 转为kg或者l
     * 
     * @param num
     *            要转的数字
     * @param unit
     *            要转的单位，如果存在
     * @return 转换后的数值，单位未知时为0
     */
    public static Double transUnitStandard(Double num, String unit) {
        // Mass is scaled to kg and volume to l; kg and l break out and return num unchanged.
        // Examples: 2500 g gives 2.5, 500 ml gives 0.5, 3 t gives 3000. An empty or unknown unit
        // gives 0.0, which looks the same as a zero quantity.
        if (TextUtils.isEmpty(unit))
            return 0.0;
        switch (unit) {
            case "mg":
                return num/1000000;
            case "g" :
                return num / 1000;
            case "kg" :
                break;
            case "ml" :
                return num / 1000;
            case "l" :
                break;
            case "kl" :
                num = num * 1000;
                break;
            case "t" :
                num = num * 1000;
                break;
            default:
                return 0.0;
        }
        return num;
    }

    /**
     * 转为与提交对应的单位
     * 
     * @param num
     *            要转的数字
     * @param unit
     *            提交的特定的单位
     * @return 转换后的数值，单位未知时为0
     */
    public static Double transUnitAppoint(Double num, String unit) {
        // The inverse of transUnitStandard: num is in kg or l and comes back in the given unit.
        // For example 2.5 with "g" gives 2500, and 3000 with "t" gives 3. Passing the output of
        // transUnitStandard back with the same unit restores the input, up to floating-point
        // rounding.
        if (TextUtils.isEmpty(unit))
            return 0.0;
        switch (unit) {
            case "mg":
                return num * 1000000;
            case "g" :
                return num * 1000;
            case "kg" :
                break;
            case "ml" :
                return num * 1000;
            case "l" :
                break;
            case "kl" :
                num = num / 1000;
                break;
            case "t" :
                num = num / 1000;
                break;
            default:
                return 0.0;
        }
        return num;
    }

    /**
     * 根据购买方的不同参数判断现在撤销可购状态
     * 
     * @param version
     *            购买方联单版本
     * @param flowChoose
     *            流程选择
     * @param gmzState
     *            购买方流程状态
     * @param zxState
     *            购买方注销状态
     * @param gmRuku
     *            购买方入库状态
     * @param xsChuku
     *            销售方出库状态
     * @param gmHxState
     *            购买方核销状态
     * @param xsHxState
     *            销售方核销状态
     * @param xsCompOut
     *            销售方单位外部标志
     * @return 状态描述
     */
    public static String getLicnesePurchaseState(int version, int flowChoose, int gmzState, int zxState, int gmRuku, int xsChuku, int gmHxState, int xsHxState,
            int xsCompOut) {
        String licenseStr = "";
        // The checks have a fixed precedence. Flow choice 2 on an issued version gives "--" first,
        // then a version below 1 gives "未签发". Cancellation state is checked before any flow state.
        if (version >= 1 && flowChoose == 2) {
            licenseStr = "--";
        } else if (version < 1) {
            licenseStr = "未签发";
        } else {
            if (zxState == 1) {
                licenseStr = "已注销";
            } else if (zxState == 2) {
                licenseStr = "已申请注销";
            } else {
                // Only gmzState values 2, 3, 5, 8 and 9 give text; any other value leaves the
                // result "".
                if (gmzState == 3) {
                    licenseStr = "核销完成";
                } else {
                    // Example: gmHxState 0 and gmRuku 1 give "购买方入库完成  二联已核销". If gmRuku is not 0,
                    // 1 or 2 and no verification branch matched, the text is only "  二联已核销".
                    if (gmzState == 8) {
                        if (gmHxState == 1) {
                            licenseStr = "已申请核销一联";
                        } else if (gmHxState == 2) {
                            licenseStr = "核销一联未通过";
                        } else {
                            if (gmRuku == 0) {
                                licenseStr = "购买方未入库";
                            } else if (gmRuku == 1) {
                                licenseStr = "购买方入库完成";
                            } else if (gmRuku == 2) {
                                licenseStr = "购买方入库中";
                            }
                        }
                        licenseStr += "  二联已核销";
                    } else if (gmzState == 9) {
                        // The seller-side detail is added only when xsCompOut is 0; otherwise only
                        // "一联已核销" is shown.
                        if (xsCompOut == 0) {
                            if (xsHxState == 1) {
                                licenseStr = "已申请核销二联";
                            } else if (xsHxState == 2) {
                                licenseStr = "核销二联未通过";
                            } else {
                                if (xsChuku == 0) {
                                    licenseStr = "销售方未出库";
                                } else if (xsChuku == 1) {
                                    licenseStr = "销售方出库完成";
                                } else if (xsChuku == 2) {
                                    licenseStr = "销售方出库中";
                                }
                            }
                            licenseStr = "一联已核销  " + licenseStr;
                        } else {
                            licenseStr = "一联已核销";
                        }
                    } else if (gmzState == 2) {
                        licenseStr = "已审批待销售";
                    } else if (gmzState == 5) {
                        // Builds the buyer part first. Then, when xsCompOut is 0, it joins buyer
                        // and seller parts with two spaces; otherwise only the buyer part is
                        // shown.
                        String gmLicenseState = "";
                        if (gmHxState == 1) {
                            gmLicenseState = "已申请核销一联";
                        } else if (gmHxState == 2) {
                            gmLicenseState = "核销一联未通过";
                        } else {
                            if (gmRuku == 0) {
                                gmLicenseState = "购买方未入库";
                            } else if (gmRuku == 1) {
                                gmLicenseState = "购买方入库完成";
                            } else if (gmRuku == 2) {
                                gmLicenseState = "购买方入库中";
                            }
                        }
                        if (xsCompOut == 0) {
                            if (xsHxState == 1) {
                                licenseStr = "已申请核销二联";
                            } else if (xsHxState == 2) {
                                licenseStr = "核销二联未通过";
                            } else {
                                if (xsChuku == 0) {
                                    licenseStr = "销售方未出库";
                                } else if (xsChuku == 1) {
                                    licenseStr = "销售方出库完成";
                                } else if (xsChuku == 2) {
                                    licenseStr = "销售方出库中";
                                }
                            }
                            licenseStr = gmLicenseState + "  " + licenseStr;
                        } else {
                            licenseStr = gmLicenseState;
                        }
                    }
                }
            }
        }
        return licenseStr;
    }

    /**
     * 获取检查类型
     * 
     * @param type
     *            类型参数
     * @return 检查类型描述
     */
    public static String getCheckTypeStr(String type) {
        // Empty input and unmatched codes both give "未知类型".
        if (TextUtils.isEmpty(type))
            return "未知类型";

        String result = "";
        switch (type) {
            case "1":
                result = "企业自检";
                break;
            case "2":
                result = "派出所检查";
                break;
            case "3":
                result = "分局检查";
                break;
            case "4":
                result = "市局检查";
                break;
            default:
                result = "未知类型";
        }
        return result;
    }

    /**
     * 获取标识状态
     * 
     * @param state
     *            状态
     * @return 状态描述
     */
    public static String getLabelState(String state) {
        // Empty input and unmatched codes both give "状态异常".
        if (TextUtils.isEmpty(state))
            return "状态异常";

        String result = "";
        switch (state) {
            case "0":
                result = "未确认";
                break;
            case "1":
                result = "已确认";
                break;
            case "2":
                result = "标识制作中";
                break;
            case "3":
                result = "制作完毕";
                break;
            default:
                result = "状态异常";
        }
        return result;
    }
    
    /**
     * Empty input gives "" because the isEmpty guard runs before the table's "全部" row can match. A
     * non-empty unmatched code gives "未知".
     */
    public static String getCommonState(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        
        for (String[] strings : COMMON_STATE) {
            if(state.equals(strings[0]))
                return strings[1];
        }
        return "未知";
    }

    /**
     * Maps a label to its code in COMMON_STATE, so "已确认" gives "1". Both "全部" and an unknown label
     * give "".
     */
    public static String getCommonStateV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : COMMON_STATE) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }

    /**
     * Maps a label to its code in SUSPEND_TYPE, so "转产" gives "3".
     */
    public static String getSuspendTypeK(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : SUSPEND_TYPE) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }
    /**
     * Maps a code to its label in SUSPEND_TYPE. Empty input returns "" before the "全部" row can
     * match.
     */
    public static String getSuspendTypeV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : SUSPEND_TYPE) {
            if(state.equals(strings[0]))
                return strings[1];
        }
        return "";
    }
    /**
     * Maps a label to its code, so "有库存" gives "1". Both "全部" and an unknown label give "".
     */
    public static String getHasStockV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : HAS_STOCK) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }
    /**
     * Maps a label to its code. "由我审核" gives the non-numeric code "shenpi".
     */
    public static String getUnitStatusV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : UNIT_STATUS) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }
    /**
     * Maps a label to its code, so "未备案" gives "-1".
     */
    public static String getUnitStatusV2(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : UNIT_STATUS2) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }
    /**
     * Maps a label to its code, so "省外" gives "1".
     */
    public static String getCompNWV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : COMP_NW) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }
    /**
     * Unlike the methods around it, this matches the code column and returns the label, so "CC"
     * gives "储存单位".
     */
    public static String getCompTypeV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : COMP_TYPE) {
            if(state.equals(strings[0]))
                return strings[1];
        }
        return "";
    }
    /**
     * Maps a role label to its code, so "驾驶员" gives "isJs".
     */
    public static String getPersonTypeV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : PERSON_TYPE) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }

    /**
     * Empty input and unmatched codes both give "未知品牌".
     */
    public static String getMonitorDevice(String num) {
        if (TextUtils.isEmpty(num))
            return "未知品牌";
        for (String[] strings : MONITOR_BRAND) {
            if(num.equals(strings[0]))
                return strings[1];
        }
        return "未知品牌";
    }

    /**
     * 判断当前解锁状态
     * @param flowNext 流程步骤
     * @param flowState 流程状态
     * @param version 锁定状态
     * @param lockType 锁定类型
     * @param lockType2 锁定子类型
     * @return 状态描述
     */
    public static String getLockState(String flowNext, String flowState, String version, String lockType, String lockType2) {
        //已解锁
        if ("1".equals(flowState) && "1".equals(version)) {
            return "已解锁";
        }
        //自动锁定，单位资质过期
        else if ("1".equals(lockType) && "1".equals(lockType2)) {
            return "单位资质更新后自动解锁";
        }
        //没有申请过
        else if ("-1".equals(flowState) && "0".equals(version) && flowNext == null) {
            // This branch requires flowNext to be null, while the next one requires it to be
            // non-null. For example flowState "-1", version "0" and a non-null flowNext fall
            // through to "状态异常".
            return "待申请解锁";
        }
        //申请过了，还未通过
        else if ("0".equals(flowState) && "0".equals(version) && flowNext != null) {
            // flowNext is appended to the text, so a step value of "X" gives "解锁申请中:X".
            return "解锁申请中:"+flowNext;
        }
        else {
            return "状态异常";
        }
    }

    /**
     * 获取锁定类型描述
     * @param lockType 锁定类型
     * @param lockType2 锁定子类型
     * @return 类型描述
     */

    public static String getLockType(String lockType,String lockType2){
        // lockType2 is read only when lockType is "1" or "2"; any other lockType, including null,
        // gives "其他". Constant-first equals makes null arguments safe.
        if("1".equals(lockType)){
            if("1".equals(lockType2)){
                return "自动锁定-单位资质过期";
            }else if("2".equals(lockType2)){
                return "自动锁定-未及时核销";
            }else{
                return "自动锁定";
            }
        }else if("2".equals(lockType)){
            if("1".equals(lockType2)){
                return "手动锁定-锁定单位";
            }else if("2".equals(lockType2)){
                return "手动锁定-锁定物品";
            }else{
                return "手动锁定";
            }
        }else{
            return "其他";
        }
    }

    /**
     * Maps a label to its code in LOCK_STATE, so "未申请解锁" gives "-1". Both "全部" and an unknown
     * label give "".
     */
    public static String getLockStateV(String state) {
        if (TextUtils.isEmpty(state))
            return "";
        for (String[] strings : LOCK_STATE) {
            if(state.equals(strings[1]))
                return strings[0];
        }
        return "";
    }
}
