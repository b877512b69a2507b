/*
 * Binds JGJiaoFeiReadActivity's toolbar, consent text, read button, checkbox and scroll view, the
 * same ids used by the exam read screen's binding. Each lookup is optional, so any id missing from
 * the layout leaves its field null instead of throwing. unbind nulls every field and throws if it
 * is called again after the target has been cleared.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

public final class JGJiaoFeiReadActivity_ViewBinding implements Unbinder {
  private JGJiaoFeiReadActivity target;

  /**
   * Roots the lookups at the window's decor view, which is only populated once the content view is
   * set.
   */
  public JGJiaoFeiReadActivity_ViewBinding(JGJiaoFeiReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JGJiaoFeiReadActivity_ViewBinding(JGJiaoFeiReadActivity target, View source) {
    this.target = target;

    // The title id must resolve to a MarqueeTextView if it is present at all.
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", MarqueeTextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvZhiqingshu = Utils.findOptionalViewAsType(source, R.id.tv_zhiqingshu, "field 'tvZhiqingshu'", TextView.class);
    target.btnRead = Utils.findOptionalViewAsType(source, R.id.btn_read, "field 'btnRead'", Button.class);
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    JGJiaoFeiReadActivity target = this.target;
    // Clearing target before the fields means a repeated call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards, every bound field on the activity is null.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.tvZhiqingshu = null;
    target.btnRead = null;
    target.checkBox = null;
    target.scrollView = null;
  }
}
