/*
 * Looks up the seven views of a KeyValueViewBinder.ViewHolder in its row by id and nulls the same
 * fields on unbind. The key text, value text, star and icon are checked against their classes.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class KeyValueViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private KeyValueViewBinder.ViewHolder target;

  public KeyValueViewBinder$ViewHolder_ViewBinding(KeyValueViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field \'tvKey\'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field \'tvValue\'", TextView.class);
    // line and the two spacer views are plain Views, so only their presence is checked, not their
    // class.
    target.line = Utils.findRequiredView(source, R.id.line, "field \'line\'");
    target.ivValue = Utils.findRequiredViewAsType(source, R.id.iv_value, "field \'ivValue\'", ImageView.class);
    target.mViewItemBottom = Utils.findRequiredView(source, R.id.view_item_bottom, "field \'mViewItemBottom\'");
    target.mViewItemTop = Utils.findRequiredView(source, R.id.view_item_top, "field \'mViewItemTop\'");
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field \'mTvStar\'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyValueViewBinder.ViewHolder target = this.target;
    // Each binding can be cleared once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.line = null;
    target.ivValue = null;
    target.mViewItemBottom = null;
    target.mViewItemTop = null;
    target.mTvStar = null;
  }
}
