/*
 * Connects StudyLogActivity to its layout. The constructor finds the toolbar, the tab layout and
 * the view pager by id and stores them in the activity's fields; when only the activity is given,
 * it searches the decor view. unbind nulls the fields. findRequiredViewAsType fails when an id is
 * missing or has another type.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.google.android.material.tabs.TabLayout;

public class StudyLogActivity_ViewBinding implements Unbinder {
    private StudyLogActivity target;

    public StudyLogActivity_ViewBinding(StudyLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyLogActivity_ViewBinding(StudyLogActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StudyLogActivity target = this.target;
        // A repeated unbind throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
