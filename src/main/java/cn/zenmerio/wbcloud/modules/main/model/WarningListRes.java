/*
 * Holds one warning record from the server, with helpers that turn its numeric state into a label
 * and map filter labels back to their codes.
 */
package cn.zenmerio.wbcloud.modules.main.model;

public class WarningListRes {

    public int state;//0是未处置，1是已处置，2是处置中
    public String yjId;
    public String ycId;
    public String ycName;
    public String subName;
    public String subId;
    public String retName;
    public String retId;
    public int num;
    public String content;
    public String czUserId;
    public String czUserName;
    public String createDate;
    public String updateDate;
    public String fz1;
    public String fz2;
    public String fz3;
    public String fz4;
    public String fkUserId;
    public String fkUserName;
    public int fkState;
    public String fkResult;
    public String fkDate;
    public String retCode;
    public String czBeginDate;
    public String czEndDate;
    public String fkCompId;
    public String fkCompName;
    public String czCompId;
    public String czCompName;
    public String czResult;


    public String getState(){
        // Codes 0, 1 and 2 map to their labels. Any other value, such as 3 or a negative number,
        // yields the abnormal-state label.
        switch (state){
            case 0:
                return "未处置";
            case 1:
                return "已处置";
            case 2:
                return "处置中";
            default:
                return "状态异常";
        }
    }

    /**
     * Each row is {code, label}. The first row pairs an empty code with the "all" label.
     */
    public final static String[][] WARNING_TYPE=new String[][]{
            new String[]{"","全部"},
            new String[]{"Y2_10","单位备案-重点人员任法人"},
            new String[]{"Y2_10_1","人员备案-重点人员从业"},
            new String[]{"Q1","待办事件提醒"},
            new String[]{"Q2_11_1","人员备案-重点人员从业"},
            new String[]{"Q2_11_2","单位备案-自定义布控人员任法人"},
            new String[]{"Q2_11_3","人员备案-自定义布控人员从业"},
            new String[]{"Q3_1","单位备案-单位资质过期"},
            new String[]{"Q3_1_1","单位备案-单位资质即将过期"},
            new String[]{"Q3_2","出入库-购销及库存不平衡"},
            new String[]{"Q3_3","出入库-购买证/证明核放后30天内未出入库"},
            new String[]{"Q3_4","出入库-30天无任何出入库"},
            new String[]{"Q3_5","出入库-连续5天未上报实行销售信息"},
            new String[]{"Q3_6","出入库-5天备案不及时"},
            new String[]{"T0_1","账号分配后提醒"},
            new String[]{"Q3_7","人员备案-资质证件过期"},
            new String[]{"Q3_8","储存场所库存量"},
            new String[]{"Q3_9","标志状态"},
            new String[]{"Q3_10","人员比对预警"}
    };
    /**
     * Offers only codes 0 and 1 plus "all"; state 2 (in progress) has no row, so it cannot be
     * chosen through this table.
     */
    public final static String[][] WARNING_STATE = new String[][]{
            new String[]{"","全部"},
            new String[]{"0","未处置"},
            new String[]{"1","已处置"}
    };
    /**
     * Looks up by label and returns the code, ws[0], of the first row whose label equals k. The
     * "all" label, an unknown label and null all return an empty string, so callers cannot tell
     * them apart. A label listed twice, such as the staff-filing key-person one, yields the
     * earlier row's code, Y2_10_1.
     */
    public static String getWarningTypeV(String k){
        if(k==null){
            return "";
        }
        for(String[] ws:WARNING_TYPE){
            if(k.equals(ws[1])){
                return ws[0];
            }
        }
        return "";
    }
    /**
     * Same label-to-code lookup over WARNING_STATE: "已处置" gives "1", and an unmatched or null
     * label gives an empty string.
     */
    public static String getWarningStateV(String k){
        if(k==null){
            return "";
        }
        for(String[] ws:WARNING_STATE){
            if(k.equals(ws[1])){
                return ws[0];
            }
        }
        return "";
    }


}
