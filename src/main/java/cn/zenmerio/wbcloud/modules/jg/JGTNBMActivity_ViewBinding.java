/*
 * Sets the five view fields of JGTNBMActivity from a view tree and nulls them on unbind. Each
 * lookup is optional, so an id missing from the layout leaves its field null instead of throwing.
 * Code using these fields has to allow for null.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

public final class JGTNBMActivity_ViewBinding implements Unbinder {
  private JGTNBMActivity target;

  public JGTNBMActivity_ViewBinding(JGTNBMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JGTNBMActivity_ViewBinding(JGTNBMActivity target, View source) {
    this.target = target;

    // A view under this id that is not a MarqueeTextView still fails the type check, even though
    // the lookup is optional.
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", MarqueeTextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ll1 = Utils.findOptionalViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findOptionalViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JGTNBMActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
  }
}
