/*
 * Binds the fragment's eight view fields to views found by id under the given root view, and
 * clears them on unbind. The constructor fills every field at once; unbind nulls them and drops
 * the target, so it can succeed only once per binding.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class StudyLogListFragment_ViewBinding implements Unbinder {
  private StudyLogListFragment target;

  /**
   * Each lookup fails with an error naming the field when the id is missing or the view has
   * another type, so the fragment's fields are non-null after this constructor.
   */
  public StudyLogListFragment_ViewBinding(StudyLogListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.tv_num_learened = Utils.findRequiredViewAsType(source, R.id.tv_num_learened, "field 'tv_num_learened'", TextView.class);
    target.tv_num_requested = Utils.findRequiredViewAsType(source, R.id.tv_num_requested, "field 'tv_num_requested'", TextView.class);
    target.tv_num_reviewed = Utils.findRequiredViewAsType(source, R.id.tv_num_reviewed, "field 'tv_num_reviewed'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyLogListFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mMultiStateView = null;
    target.tv_num_learened = null;
    target.tv_num_requested = null;
    target.tv_num_reviewed = null;
    target.tv_username = null;
    target.iv_avatar = null;
  }
}
