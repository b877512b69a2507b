/*
 * Connects the three annotated views of ExpertCourseListFragment to the layout and later releases
 * them. The constructor looks up each id in the source view and stores the result in the matching
 * field. unbind clears those fields and can run only once per binding.
 */
package cn.zenmerio.wbcloud.modules.expert;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class ExpertCourseListFragment_ViewBinding implements Unbinder {
  private ExpertCourseListFragment target;

  @UiThread
  public ExpertCourseListFragment_ViewBinding(ExpertCourseListFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type fails here, at bind time, rather
    // than later in the fragment.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertCourseListFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mMultiStateView = null;
  }
}
