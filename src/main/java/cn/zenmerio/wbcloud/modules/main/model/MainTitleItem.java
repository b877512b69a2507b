/*
 * Marks a title row in the multi-type list and carries its text and whether a "more" button should
 * appear.
 */
package cn.zenmerio.wbcloud.modules.main.model;

import cn.zenmerio.wbcloud.modules.main.adapter.MainNavigateMultiAdapter;

public class MainTitleItem extends MainNavigateMultiItem {

    public boolean showMoreButton;
    public String title;

    public MainTitleItem(String title, boolean showMoreButton) {
        // The type is fixed to TYPE_TITLE, so isHeader returns true for every instance.
        super(MainNavigateMultiAdapter.TYPE_TITLE);
        this.title = title;
        this.showMoreButton = showMoreButton;
    }
}
