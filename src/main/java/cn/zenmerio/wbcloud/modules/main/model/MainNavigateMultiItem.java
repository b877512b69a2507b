/*
 * Wraps one row of a multi-type list. getItemType tells the list adapter which layout the row
 * needs, and one payload field (title, aItem, bItem or videoItem) carries its data. Each
 * constructor fills the type plus at most one payload and leaves the others null, so code reading
 * a payload must match it to the type.
 */
package cn.zenmerio.wbcloud.modules.main.model;

import cn.zenmerio.wbcloud.modules.main.adapter.MainNavigateMultiAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainNavigateMultiItem implements MultiItemEntity {
    private int itemType;

    // item type 3 is the title (header) row
    public boolean isHeader() {
        return itemType == MainNavigateMultiAdapter.TYPE_TITLE;
    }

    public String title;

    public MainNavigateAItem aItem;

    public MainNavigateBItem bItem;

    public MainVideoItem videoItem;

    public MainNavigateMultiItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    /**
     * itemType stays 0, the int default, until something else sets it.
     */
    public MainNavigateMultiItem() {
    }

    public MainNavigateMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public MainNavigateMultiItem(int itemType, MainNavigateAItem aItem) {
        this.itemType = itemType;
        this.aItem = aItem;
    }

    public MainNavigateMultiItem(int itemType, MainNavigateBItem bItem) {
        this.itemType = itemType;
        this.bItem = bItem;
    }

    /**
     * Fixes the type to TYPE_VIDEO here, so the wrapped video item and the row type cannot
     * disagree.
     */
    public MainNavigateMultiItem(MainVideoItem videoItem) {
        this.itemType = MainNavigateMultiAdapter.TYPE_VIDEO;
        this.videoItem = videoItem;
    }

    /**
     * Read by the quick-adapter library's multi-item support to choose the view type for this row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
