/*
 * Fills the six view fields of a KeyValueAnnexViewBinder.ViewHolder from its row view and nulls
 * them on unbind. Every lookup is required, so construction throws if item_key_value_photo lacks
 * any id. This lets onBindViewHolder use each field without a null check.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class KeyValueAnnexViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private KeyValueAnnexViewBinder.ViewHolder target;

  public KeyValueAnnexViewBinder$ViewHolder_ViewBinding(KeyValueAnnexViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The spacer, star, key, image, divider and bottom-spacer fields are assigned in this order; a
    // missing id stops construction at the first failing lookup.
    target.mViewItemTop = Utils.findRequiredView(source, R.id.view_item_top, "field 'mViewItemTop'");
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStar'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mIvValue = Utils.findRequiredViewAsType(source, R.id.iv_value, "field 'mIvValue'", ImageView.class);
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    target.mViewItemBottom = Utils.findRequiredView(source, R.id.view_item_bottom, "field 'mViewItemBottom'");
  }

  @Override
  public void unbind() {
    KeyValueAnnexViewBinder.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewItemTop = null;
    target.mTvStar = null;
    target.mTvKey = null;
    target.mIvValue = null;
    target.mLineBottom = null;
    target.mViewItemBottom = null;
  }
}
