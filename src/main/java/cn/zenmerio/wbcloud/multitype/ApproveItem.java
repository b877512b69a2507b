/*
 * Holds one approval record as public string fields that the list binders read and write directly,
 * plus the display mode in itemType. It implements Serializable and has no logic beyond its
 * constructors.
 */
package cn.zenmerio.wbcloud.multitype;

import java.io.Serializable;

public class ApproveItem implements Serializable {

    public String approveMessage;
    public String approveCompany;
    public String approvePerson;
    public String approveSuggestion;//yes:1 no:2
    public String approveTime;
    public String nodeName;

    /**
     * Every constructor except ApproveItem(ViewType) leaves the mode at DETAIL.
     */
    public ViewType itemType = ViewType.DETAIL; //只看

    public ApproveItem() {

    }
    public ApproveItem(ViewType viewType) {
        this.itemType = viewType;
    }


    /**
     * nodeName stays null with this constructor; the six-argument one below also sets it.
     */
    public ApproveItem(String approveMessage, String approveCompany, String approvePerson, String approveSuggestion, String approveTime) {
        this.approveMessage = approveMessage;
        this.approveCompany = approveCompany;
        this.approvePerson = approvePerson;
        this.approveSuggestion = approveSuggestion;
        this.approveTime = approveTime;
    }

    public ApproveItem(String approveMessage, String approveCompany, String approvePerson, String approveSuggestion, String approveTime, String nodeName) {
        this.approveMessage = approveMessage;
        this.approveCompany = approveCompany;
        this.approvePerson = approvePerson;
        this.approveSuggestion = approveSuggestion;
        this.approveTime = approveTime;
        this.nodeName = nodeName;
    }
}
