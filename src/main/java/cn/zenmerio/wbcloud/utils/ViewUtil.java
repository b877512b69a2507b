/*
 * Static helpers for groups of views: margins, radio-like selection and turning off enabled or
 * clickable.
 */
package cn.zenmerio.wbcloud.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    /**
     * Does nothing unless the current layout params support margins. requestLayout applies the
     * change.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * A click clears every view in the group and then toggles the clicked one. With A selected,
     * tapping B leaves only B; tapping B again leaves none.
     */
    public static void setSelectedViewListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> {
                boolean selected = view.isSelected();
                for (View tempView : views) {
                    tempView.setSelected(false);
                }
                view.setSelected(!selected);
            });
        }
    }

    public static void setViewNotSelected(View... views) {
        for (View view : views) {
            view.setSelected(false);
        }
    }

    /**
     * Returns the first selected view in argument order, or null if none is selected.
     */
    public static View getSelectedView(View... views) {
        View selectedView = null;
        for (View tempView : views) {
            if (tempView.isSelected()) {
                selectedView = tempView;
                break;
            }
        }
        return selectedView;
    }

    public static void setViewEnableFalse(View... views) {
        for (View view : views) {
            view.setEnabled(false);
        }
    }

    public static void setViewClickableFalse(View... views) {
        for (View view : views) {
            view.setClickable(false);
        }
    }
}
