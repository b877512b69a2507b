/*
 * Data holder for one entry of a main-page list or grid. MainItemViewBinder and
 * MainItemGridViewBinder read its public fields to draw the icon, title and counter, and to decide
 * what a tap does. The constructors differ only in which fields they set. Any field a constructor
 * leaves out keeps its Java default of null, 0 or false.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

public class MainItem {

    public String name;
    /**
     * Drawable used as the icon. MainItemViewBinder hides the icon when this is 0, which is also
     * the value left by the constructors that take no resId.
     */
    public int resId;
    /**
     * When set, MainItemViewBinder attaches this to the title, counter and arrow views. If neither
     * this nor activity is set, a tap on the row root shows a "developing" toast.
     */
    public View.OnClickListener listener;
    /**
     * 保存itemId
     */
    public String itemId;
    public
    /**
     * 用于统计item数量，如：待处理的，已处理的
     */
    String count;
    /**
     * 是否显示底部分割线
     */
    public boolean showBottomLine = false;
    /**
     * 高度
     */
    public int height;
    /**
     * 背景色
     */
    public int bgColor;
    /**
     * Screen that Router opens when the row root is tapped. For the root view it takes priority
     * over listener.
     */
    public Class activity;

    public MainItem() {
    }

    public MainItem(String name) {
        this.name = name;
    }

    public MainItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public MainItem(String name, int resId, Class activity) {
        this.name = name;
        this.resId = resId;
        this.activity = activity;
    }

    public MainItem(String name, int resId, View.OnClickListener listener) {
        this.name = name;
        this.resId = resId;
        this.listener = listener;
    }

    public MainItem(String name, int resId, boolean showBottomLine) {
        this.name = name;
        this.resId = resId;
        this.showBottomLine = showBottomLine;
    }

    public MainItem(String name, int resId, String count) {
        this.name = name;
        this.resId = resId;
        this.count = count;
    }

    public MainItem(String name, int resId, Class activity, boolean showBottomLine) {
        this.name = name;
        this.resId = resId;
        this.activity = activity;
        this.showBottomLine = showBottomLine;
    }

    public MainItem(String name, int resId, String count, Class activity) {
        this.name = name;
        this.resId = resId;
        this.activity = activity;
        this.count = count;
    }

    /**
     * Unlike the three-argument String form, the third String here is itemId and count comes
     * fourth.
     */
    public MainItem(String name, int resId, String itemId, String count){
        this.name = name;
        this.resId = resId;
        this.itemId = itemId;
        this.count = count;
    }

}
