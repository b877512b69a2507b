/*
 * Binds StudyLogFragment's tab layout and pager fields to views in a root view and clears them on
 * unbind. Both lookups are required, so the layout must contain both ids with the right types.
 * unbind can run only once per binding.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.google.android.material.tabs.TabLayout;

public class StudyLogFragment_ViewBinding implements Unbinder {
  private StudyLogFragment target;

  public StudyLogFragment_ViewBinding(StudyLogFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not of the requested class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyLogFragment target = this.target;
    // Repeated unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
