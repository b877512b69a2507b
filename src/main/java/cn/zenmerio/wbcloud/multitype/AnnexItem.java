/*
 * A mutable holder for one attachment row that AnnexItemViewBinder displays and opens, either from
 * a server URL or from a local file path.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

/**
 * desc：附件Item
 */
public class AnnexItem {
    public String dataId;
    public String annexName;
    public String annexSize;
    public String annexUrl;
    public String filePath;

    /**
     * Written by AnnexItemViewBinder on each bind, so it holds the row's last bound adapter
     * position.
     */
    public int position;
    public boolean isShowDivide = false;
    public View.OnClickListener listener;

    public AnnexItem() {
    }

    public AnnexItem(String annexName, String annexSize) {
        this.annexName = annexName;
        this.annexSize = annexSize;
    }

    public AnnexItem(String annexName, String annexSize, String annexUrl) {
        this.annexName = annexName;
        this.annexSize = annexSize;
        this.annexUrl = annexUrl;
    }

    /**
     * The fourth argument is stored in annexUrl; because the binder checks annexUrl before
     * filePath, a non-empty value makes the row open as a server file.
     */
    public AnnexItem(String annexName, String annexSize, String filePath, String localOrServer) {
        this.annexName = annexName;
        this.annexSize = annexSize;
        this.filePath = filePath;
        this.annexUrl = localOrServer;
    }
}
