package cn.zenmerio.wbcloud.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class JGOnlineScore {

    /**
     * Formats in the device's default time zone on every call; time 0 gives 1970-01-01 08:00:00 on
     * a UTC+8 device.
     */
    public String getTime() {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return  format.format(new Date(time));
    }
    //考试时间,毫秒时间戳
    public long time;

    public int isResit;
    /**
     * For LL, 60 or more passes, and a blank or non-numeric score gives "". For TN, a null score
     * throws in the switch. Unknown codes and types give "".
     */
    public String getExamScoreDesc() {
        if(Objects.equals(type, "LL")){
            //表示笔试
            if(interviewScore == null || !interviewScore.matches("\\d+(\\.\\d+)?")) return "";
            if(Double.parseDouble(interviewScore)>=60) return "合格";
            else return "不合格";
        }
        if(Objects.equals(type, "TN")){
            //表示实操
            switch (interviewScore){
                case "1":
                    return "通过";

                case"0":
                    return "不通过";

                case "-1":
                    return "缺考";

                case "-2":
                    return "作弊";

            }
        }
        return "";
    }

    // 成绩
    public String interviewScore;

    /**
     * 考试类型,TN实操   LL笔试
     */
    public String type;



}
