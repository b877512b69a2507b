/*
 * A Serializable holder of attachment metadata with public fields and no behaviour.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

import java.io.Serializable;

/**
 * desc：附件item
 */
public class AnnexItem2 implements Serializable {

    public String annexId;
    public String annexUrl;
    public String annexName;
    public String annexType;
    public String annexNum;
    public String annexPublishGroup;
    public String annexStartDate;
    public String annexEndDate;
    public String annexPath;
    public String annexSize;
    public String annexTypeId; // 附件类型id
    public String annexServerFileId; // 服务器附件id
    public View.OnClickListener listener;

    public AnnexItem2() {

    }

    /**
     * Sets only the display fields; annexId, annexPath, annexSize, annexTypeId, annexServerFileId
     * and listener stay null.
     */
    public AnnexItem2(String annexUrl, String annexName, String annexType, String annexNum, String annexPublishGroup, String annexStartDate, String annexEndDate) {
        this.annexUrl = annexUrl;
        this.annexName = annexName;
        this.annexType = annexType;
        this.annexNum = annexNum;
        this.annexPublishGroup = annexPublishGroup;
        this.annexStartDate = annexStartDate;
        this.annexEndDate = annexEndDate;
    }
}
