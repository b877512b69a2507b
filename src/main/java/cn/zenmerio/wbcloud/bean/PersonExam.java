/*
 * Serializable exam record for one person, where isExam marks whether they took it.
 */
package cn.zenmerio.wbcloud.bean;

import java.io.Serializable;

public class PersonExam implements Serializable {

    public String s_onlineAddDate;
    public String s_name;
    public String s_idcard;
    public String s_id;
    public String st_s_hours;

    public int isExam;//1：考试  0：未考
}
