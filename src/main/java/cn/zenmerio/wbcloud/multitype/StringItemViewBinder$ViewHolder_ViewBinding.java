/*
 * Connects the text view and the bottom view of a StringItemViewBinder.ViewHolder to its layout,
 * and unbind later nulls both fields. A missing view, or a text view of the wrong class, makes the
 * constructor throw.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class StringItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private StringItemViewBinder.ViewHolder target;

  public StringItemViewBinder$ViewHolder_ViewBinding(StringItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mViewItemBottom = Utils.findRequiredView(source, R.id.view_item_bottom, "field 'mViewItemBottom'");
  }

  @Override
  public void unbind() {
    StringItemViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mViewItemBottom = null;
  }
}
