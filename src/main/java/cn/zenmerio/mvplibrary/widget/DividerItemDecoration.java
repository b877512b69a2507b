package cn.zenmerio.mvplibrary.widget;

import android.content.Context;

/**
 * The theme's list divider between items; orientation 0 = horizontal, 1 = vertical list.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
