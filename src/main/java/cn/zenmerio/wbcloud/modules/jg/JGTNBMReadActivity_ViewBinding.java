/*
 * Looks up the reading screen's views by id under a root view and stores them in fields of the
 * given JGTNBMReadActivity, then clears those fields again in unbind. Each of the six lookups is
 * optional: a missing id leaves that field null rather than failing, so the activity must tolerate
 * null views. A view found with the wrong type still fails.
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

public final class JGTNBMReadActivity_ViewBinding implements Unbinder {
  private JGTNBMReadActivity target;

  public JGTNBMReadActivity_ViewBinding(JGTNBMReadActivity target) {
    // Using the window's decor view as the root searches the whole window, so this only finds
    // views after the content view has been set; earlier, every optional field stays null.
    this(target, target.getWindow().getDecorView());
  }

  public JGTNBMReadActivity_ViewBinding(JGTNBMReadActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", MarqueeTextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvZhiqingshu = Utils.findOptionalViewAsType(source, R.id.tv_zhiqingshu, "field 'tvZhiqingshu'", TextView.class);
    target.btnRead = Utils.findOptionalViewAsType(source, R.id.btn_read, "field 'btnRead'", Button.class);
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * unbind is single-use: it nulls its own target before clearing fields, so a second call finds
   * null and throws instead of touching a released activity.
   */
  @Override
  public void unbind() {
    JGTNBMReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.tvZhiqingshu = null;
    target.btnRead = null;
    target.checkBox = null;
    target.scrollView = null;
  }
}
