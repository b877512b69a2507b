/*
 * Holds one approval step as seven public strings, all set by the single constructor and then read
 * or changed directly; it implements Serializable and has no behaviour of its own.
 */
package cn.zenmerio.wbcloud.multitype;

import java.io.Serializable;

public class ApproveItem2 implements Serializable {

    public String nodeName;
    public String person;
    public String personBelong;
    public String result;
    public String suggest;
    public String time1;
    public String time2;

    public ApproveItem2(String nodeName, String person, String personBelong, String result, String suggest, String time1, String time2) {
        this.nodeName = nodeName;
        this.person = person;
        this.personBelong = personBelong;
        this.result = result;
        this.suggest = suggest;
        this.time1 = time1;
        this.time2 = time2;
    }
}
