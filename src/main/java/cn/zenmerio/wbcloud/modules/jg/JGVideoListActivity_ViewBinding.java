/*
 * Binds JGVideoListActivity's toolbar, title, RecyclerView, SwipeRefreshLayout and MultiStateView
 * from a root view into its fields, and nulls them in unbind. Every lookup is required: a missing
 * id or a view of the wrong type throws at bind time instead of leaving a null field.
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

public class JGVideoListActivity_ViewBinding implements Unbinder {
  private JGVideoListActivity target;

  public JGVideoListActivity_ViewBinding(JGVideoListActivity target) {
    // Searching from the decor view covers the whole window, so binding has to follow
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public JGVideoListActivity_ViewBinding(JGVideoListActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message if the view is missing.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    JGVideoListActivity target = this.target;
    // Clearing the target before the fields makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mMultiStateView = null;
  }
}
