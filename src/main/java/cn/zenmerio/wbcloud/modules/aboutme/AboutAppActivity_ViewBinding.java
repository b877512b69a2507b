/*
 * Generated ButterKnife binder for AboutAppActivity. The constructor looks up each annotated view
 * under a root view, casts it into the activity's fields and attaches a debounced click listener
 * to tx_result that calls onViewClicked. unbind reverses this by nulling the fields and detaching
 * that listener, and it may run only once.
 */
package cn.zenmerio.wbcloud.modules.aboutme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Holds the tx_result view so unbind can remove the click listener it was given.
   */
  private View view7f0803c0;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    target.mTxVersion = Utils.findRequiredViewAsType(source, R.id.tx_version, "field 'mTxVersion'", TextView.class);
    // One lookup serves both the mTxResult field and the onViewClicked handler. If the view is
    // missing, Utils throws with a message naming both.
    view = Utils.findRequiredView(source, R.id.tx_result, "field 'mTxResult' and method 'onViewClicked'");
    target.mTxResult = Utils.castView(view, R.id.tx_result, "field 'mTxResult'", TextView.class);
    view7f0803c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mLogo = null;
    target.mTxVersion = null;
    target.mTxResult = null;

    view7f0803c0.setOnClickListener(null);
    view7f0803c0 = null;
  }
}
