package cn.zenmerio.mvplibrary.kit;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list divider used when a screen asks for none in particular.
 */
public class Divider {

    public static RecyclerView.ItemDecoration getDefaultDividerItemDecoration() {
        return cn.zenmerio.mvplibrary.widget.Divider.defaultDivider();
    }
}
