/*
 * Sets the study log screen's toolbar, tab layout and view pager from a view tree and clears them
 * on unbind. The lookups are required, so a missing or mistyped view throws at construction,
 * before initData uses the fields.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.google.android.material.tabs.TabLayout;

public class JGStudyLogActivity_ViewBinding implements Unbinder {
    private JGStudyLogActivity target;

    public JGStudyLogActivity_ViewBinding(JGStudyLogActivity target) {
        // Without an explicit source, views are found under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public JGStudyLogActivity_ViewBinding(JGStudyLogActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        JGStudyLogActivity target = this.target;
        // Unbinding twice throws, since target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
