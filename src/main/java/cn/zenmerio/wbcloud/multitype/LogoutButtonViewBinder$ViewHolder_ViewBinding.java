/*
 * Finds the logout Button of a LogoutButtonViewBinder.ViewHolder by R.id.btn_logout and fails if
 * the row lacks it or it is not a Button. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class LogoutButtonViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private LogoutButtonViewBinder.ViewHolder target;

  public LogoutButtonViewBinder$ViewHolder_ViewBinding(LogoutButtonViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field \'mButton\'", Button.class);
  }

  @Override
  public void unbind() {
    LogoutButtonViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
