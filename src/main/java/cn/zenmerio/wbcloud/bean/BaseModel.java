/*
 * Generic response wrapper: status and result are checked against the status_ constants, message
 * carries text, and dataList holds the payload list of T. Subclasses add their own fields beside
 * these. getDataList never returns null.
 */
package cn.zenmerio.wbcloud.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 所有model都要继承
 */
public class BaseModel<T> implements Serializable{

    /**
     * isSuccessful compares this with status_success and isNeedReLogin with status_relogin, so any
     * other value, such as status_fail or status_nodata, makes both false.
     */
    private int status;
    public static final int status_fail=-1;
    public static final int status_success=1;
    public static final int status_nodata=0;
    public static final int status_relogin=-88;
    public static final int FACE_COMPARE_SUCCESS=1;
    public static final int FACE_COMPARE_FAILED=-1;
    public static final int MULTI_FACE_COMPARE_FAILED=-88;

    public String pesc_id;

    public String poesc_id;

    private String message;

    public int grade;

    public int times;

    public String time;

    public ArrayList<SelectRuleModel> getSelectRuleList() {
        return selectRuleList;
    }

    private ArrayList<SelectRuleModel> selectRuleList;

    /**
     * Checked apart from status, by isResultOk, against the same status_success value of 1.
     */
    private int result;

    private ArrayList<T> dataList;//真正数据

    //----方法----
    public boolean isSuccessful() {
        return status == status_success;
    }
    public boolean isResultOk(){
        return result==status_success;
    }
    public int getStatus() {
        return status;
    }

    public int getResult(){
        return result;
    }

    public boolean isNeedReLogin() {
        return status == status_relogin;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getDataList() {
        // On a null dataList a new empty list is returned but not stored, so items added to it are
        // lost; use setDataList to keep items.
        return dataList==null? new ArrayList<T>() :dataList;
    }

    public void setDataList(ArrayList<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

}
