/*
 * Generated ButterKnife binder for ChangePasswordActivity. The constructor looks up the toolbar
 * views and the three password fields under a root view, and attaches a debounced listener to
 * btn_commit that calls commit. unbind nulls the fields and removes that listener, and it may run
 * only once.
 */
package cn.zenmerio.wbcloud.modules.aboutme;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Keeps btn_commit so unbind can detach its listener, since the button has no field of its own
   * in the activity.
   */
  private View view7f08007a;

  /**
   * Binds against the window's decor view, which requires the activity's content to be set
   * already.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxOldPsw = Utils.findRequiredViewAsType(source, R.id.tx_old_psw, "field 'mTxOldPsw'", EditText.class);
    target.mTxNewPsw = Utils.findRequiredViewAsType(source, R.id.tx_new_psw, "field 'mTxNewPsw'", EditText.class);
    target.mTxNewPswRep = Utils.findRequiredViewAsType(source, R.id.tx_new_psw_rep, "field 'mTxNewPswRep'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view7f08007a = view;
    // The debounced listener drops rapid repeat clicks before calling commit. This class can call
    // commit because commit is package-private and this class shares its package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTxOldPsw = null;
    target.mTxNewPsw = null;
    target.mTxNewPswRep = null;

    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
