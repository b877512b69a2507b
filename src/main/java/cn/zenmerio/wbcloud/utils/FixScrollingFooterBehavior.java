/*
 * Lays a scrolling view out below an AppBarLayout, as the stock behavior does, and also pads the
 * view's bottom by however much of the app bar is still on screen, so content at the bottom stays
 * reachable while the bar is expanded.
 */
package cn.zenmerio.wbcloud.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FixScrollingFooterBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute.
     */
    public FixScrollingFooterBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = ((AppBarLayout) dependency);
        }
        boolean superBoolean = super.onDependentViewChanged(parent, child, dependency);
        // Example: scroll range 200 and app bar top -50 give padding 150; fully collapsed (top
        // -200) gives 0.
        int bottomPadding = calculateBottomPadding(appBarLayout);
        boolean shouldUpdate = bottomPadding != child.getPaddingBottom();
        if (shouldUpdate) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottomPadding
            );
            child.requestLayout();
        }
        return shouldUpdate || superBoolean;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    private AppBarLayout appBarLayout;
}
