package cn.zenmerio.wbcloud.modules.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewTxCopyright;

  private View viewTxForgetPassword;

  /**
   * Uses the activity window's decor view as the root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the target method
    // in that error.
    view =
        Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.tx_copyright, "method 'onViewClicked'");
    viewTxCopyright = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.tx_forget_password, "method 'onViewClicked'");
    viewTxForgetPassword = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  public void unbind() {
    // A second call fails here instead of dereferencing the already nulled view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxCopyright.setOnClickListener(null);
    viewTxCopyright = null;
    viewTxForgetPassword.setOnClickListener(null);
    viewTxForgetPassword = null;
  }
}
