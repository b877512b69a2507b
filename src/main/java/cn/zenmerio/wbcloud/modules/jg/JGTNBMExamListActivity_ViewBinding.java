/*
 * Sets the exam list screen's title, toolbar, list, pull-to-refresh container and multi-state
 * container from a view tree, and nulls them again on unbind. Every lookup is optional, so any
 * view missing from the inflated layout leaves its field null rather than stopping construction.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public final class JGTNBMExamListActivity_ViewBinding implements Unbinder {
  private JGTNBMExamListActivity target;

  public JGTNBMExamListActivity_ViewBinding(JGTNBMExamListActivity target) {
    // The one-argument form searches under the window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public JGTNBMExamListActivity_ViewBinding(JGTNBMExamListActivity target, View source) {
    this.target = target;

    // Only a missing view is tolerated; a view of the wrong type under one of these ids still
    // throws.
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMultiStateView = Utils.findOptionalViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    JGTNBMExamListActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mMultiStateView = null;
  }
}
