/*
 * Binds the toolbar, its title and the two photo image views of JGPersonVerifyActivity to its
 * fields. unbind() clears them again, and may be called only once.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

public class JGPersonVerifyActivity_ViewBinding implements Unbinder {
  private JGPersonVerifyActivity target;

  public JGPersonVerifyActivity_ViewBinding(JGPersonVerifyActivity target) {
    // The decor view serves as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public JGPersonVerifyActivity_ViewBinding(JGPersonVerifyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", MarqueeTextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
  }

  @Override
  public void unbind() {
    JGPersonVerifyActivity target = this.target;
    // Throws on a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.ivPhoto = null;
    target.ivPhoto2 = null;
  }
}
