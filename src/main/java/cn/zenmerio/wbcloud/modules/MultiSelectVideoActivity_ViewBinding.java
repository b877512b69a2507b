/*
 * Binds MultiSelectVideoActivity's annotated fields to views found by id under a root view, wires
 * the confirm button to attemptCommit, and undoes all of this in unbind. The one-argument
 * constructor uses the activity's decor view as the root. unbind clears every field it set and can
 * run only once, since a second call throws.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class MultiSelectVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MultiSelectVideoActivity target;

  /**
   * Holds the confirm button so unbind can detach its click listener after the field on the
   * activity has been cleared.
   */
  private View view7f08008d;

  public MultiSelectVideoActivity_ViewBinding(MultiSelectVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiSelectVideoActivity_ViewBinding(final MultiSelectVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so layout
    // and fields must agree.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_totalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tv_totalNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btn_queding' and method 'attemptCommit'");
    target.btn_queding = Utils.castView(view, R.id.btn_queding, "field 'btn_queding'", Button.class);
    view7f08008d = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession, so a double tap
    // does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptCommit();
      }
    });
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MultiSelectVideoActivity target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any code that runs later has to
    // check them before use.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mMultiStateView = null;
    target.tv_total = null;
    target.tv_totalNum = null;
    target.btn_queding = null;
    target.cb_selectAll = null;

    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
  }
}
