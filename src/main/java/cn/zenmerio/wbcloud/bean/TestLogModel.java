/*
 * Holds one exam-score record read through Gson. Each annotated field accepts either its pesc_ key
 * or the poesc_ alternate, so one class serves both reply shapes.
 */
package cn.zenmerio.wbcloud.bean;

import com.google.gson.annotations.SerializedName;

public class TestLogModel {


    /**
     * Has no annotation, so only the exact key s_idcard fills it.
     */
    public String s_idcard;

    @SerializedName(value = "pesc_id", alternate = {"poesc_id"})
    public String pescId;
    @SerializedName(value = "pesc_s_id", alternate = {"poesc_s_id"})
    public String pescSId;
    @SerializedName(value = "pesc_s_name", alternate = {"poesc_s_name"})
    public String pescSName;
    @SerializedName(value = "pesc_adddate", alternate = {"poesc_adddate"})
    public String pescAdddate;
    @SerializedName(value = "pesc_examscore", alternate = {"poesc_examscore"})
    public String pescExamscore;//  考试成绩
    @SerializedName(value = "pesc_ispassed", alternate = {"poesc_ispassed"})
    public String pescIspassed;//   是否通过 1是 2否
}
