/*
 * List row entity for the adapter library's multi-type lists. getItemType picks the row layout,
 * while the other fields hold what a row shows: left and right text, a title, a divider flag and
 * an Intent. Each constructor sets only its own subset, and the fields it skips stay null or
 * false.
 */
package cn.zenmerio.wbcloud.bean;

import android.content.Intent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseMultiItem implements MultiItemEntity {


    /**
     * Returned through MultiItemEntity.getItemType. The value comes from callers and is not
     * checked here.
     */
    private int itemType;

    public BaseMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public BaseMultiItem(int itemType, String leftText, String rightText) {
        this.itemType = itemType;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public BaseMultiItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    /**
     * This is the only constructor that sets hasLine; the others leave it false.
     */
    public BaseMultiItem(int itemType, String leftText, String rightText, boolean hasLine) {
        this.itemType = itemType;
        this.leftText = leftText;
        this.rightText = rightText;
        this.hasLine = hasLine;
    }

    public BaseMultiItem(int itemType, String title, Intent intent) {
        this.itemType = itemType;
        this.title = title;
        this.intent = intent;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    private String leftText, rightText, title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    private boolean hasLine;

    /**
     * Stored as given and returned by getIntent; nothing in this class starts it.
     */
    private Intent intent;


    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
