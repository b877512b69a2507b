/*
 * Holds one navigation entry with a title, a count and a resource id, plus an optional Activity
 * class to open.
 */
package cn.zenmerio.wbcloud.modules.main.model;

public class MainNavigateBItem {
    public String title;
    public int num;
    public int resId;
    public Class activity;

    /**
     * Leaves activity null, so anything opening this entry gets no target class.
     */
    public MainNavigateBItem(String title, int num, int resId) {
        this.title = title;
        this.num = num;
        this.resId = resId;
    }

    public MainNavigateBItem(String title, int num, int resId, Class activity) {
        this.title = title;
        this.num = num;
        this.resId = resId;
        this.activity = activity;
    }
}
