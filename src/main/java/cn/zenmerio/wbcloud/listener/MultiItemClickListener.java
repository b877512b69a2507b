package cn.zenmerio.wbcloud.listener;

import android.view.View;

/**
 * One click listener shared by the cells of a list: the list sets the clicked cell's position
 * just before calling onClick.
 */
public abstract class MultiItemClickListener implements View.OnClickListener {

    protected int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
