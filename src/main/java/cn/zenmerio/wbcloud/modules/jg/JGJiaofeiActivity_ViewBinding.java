/*
 * Binds JGJiaofeiActivity's toolbar, marquee title and the two layouts ll1 and ll2 from a root
 * view, then clears them on unbind. The lookups are optional, so any of these ids missing from the
 * layout leaves its field null rather than throwing. A second unbind throws because the target has
 * already been cleared.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

public final class JGJiaofeiActivity_ViewBinding implements Unbinder {
  private JGJiaofeiActivity target;

  /**
   * Takes the decor view as the root, so it has to be called after the content view is set.
   */
  public JGJiaofeiActivity_ViewBinding(JGJiaofeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JGJiaofeiActivity_ViewBinding(JGJiaofeiActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", MarqueeTextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // ll1 and ll2 come from ids ll_1 and ll_2 and must be LinearLayouts if they are present.
    target.ll1 = Utils.findOptionalViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JGJiaofeiActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.ll1 = null;
    target.ll2 = null;
  }
}
