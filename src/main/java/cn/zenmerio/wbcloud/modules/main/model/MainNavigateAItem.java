/*
 * Holds one navigation entry: a display name, a resource id and, optionally, the Activity class to
 * open.
 */
package cn.zenmerio.wbcloud.modules.main.model;

public class MainNavigateAItem {
    public String name;
    public int resId;
    public Class activity;
    public String path;

    public MainNavigateAItem(String name, int resId, Class activity) {
        this.name = name;
        this.resId = resId;
        this.activity = activity;
    }

    /**
     * Leaves activity null, and neither constructor sets path, so path stays null until assigned
     * directly.
     */
    public MainNavigateAItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
