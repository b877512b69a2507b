/*
 * Binds JGGradeActivity's toolbar, title, list, swipe layout and state view from a root view and
 * releases them on unbind. Every lookup is optional, so a layout without one of these ids leaves
 * that field null instead of throwing. The activity's code therefore has to allow for null fields.
 * A second unbind throws, because the target is cleared on the first.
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

public final class JGGradeActivity_ViewBinding implements Unbinder {
  private JGGradeActivity target;

  /**
   * Binds against the decor view, so it needs the content view to be set first.
   */
  public JGGradeActivity_ViewBinding(JGGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JGGradeActivity_ViewBinding(JGGradeActivity target, View source) {
    this.target = target;

    // Optional lookup: an absent id gives null, while a view of the wrong type still fails.
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMultiStateView = Utils.findOptionalViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    JGGradeActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five references are dropped so the views can be released.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mMultiStateView = null;
  }
}
