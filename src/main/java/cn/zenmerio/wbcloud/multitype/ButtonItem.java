/*
 * Holds the label, background drawable id and optional click listener for one button row. The
 * three constructors differ only in which of these they set, and the background stays
 * selector_btn_primary unless one is given.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

import cn.zenmerio.wbcloud.R;

public class ButtonItem {
    public ButtonItem(String text) {
        this.text = text;
    }

    public ButtonItem(String text, View.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public ButtonItem(String text, int background, View.OnClickListener listener) {
        this.text = text;
        this.background = background;
        this.listener = listener;
    }

    public String text;
    public int background = R.drawable.selector_btn_primary;
    public View.OnClickListener listener;
}
