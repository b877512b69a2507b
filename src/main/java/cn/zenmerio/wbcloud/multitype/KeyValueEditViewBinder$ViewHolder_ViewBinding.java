/*
 * Fills the view fields of a KeyValueEditViewBinder.ViewHolder from its row and clears them again
 * on unbind. The constructor looks up each field by its id in the source view, and unbind nulls
 * the same eight fields. Both lists must therefore stay in step with the holder's @BindView
 * fields.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class KeyValueEditViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private KeyValueEditViewBinder.ViewHolder target;

  public KeyValueEditViewBinder$ViewHolder_ViewBinding(KeyValueEditViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the row, and the typed lookup also fails
    // when the view is not of the given class. The quoted field name is used in that error.
    target.mViewItemTop = Utils.findRequiredView(source, R.id.view_item_top, "field \'mViewItemTop\'");
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field \'mTvStar\'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field \'mTvKey\'", TextView.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field \'mEtValue\'", EditText.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field \'mTvValue\'", TextView.class);
    target.mIvValue = Utils.findRequiredViewAsType(source, R.id.iv_value, "field \'mIvValue\'", ImageView.class);
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field \'mLineBottom\'");
    target.mViewItemBottom = Utils.findRequiredView(source, R.id.view_item_bottom, "field \'mViewItemBottom\'");
  }

  @Override
  public void unbind() {
    KeyValueEditViewBinder.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewItemTop = null;
    target.mTvStar = null;
    target.mTvKey = null;
    target.mEtValue = null;
    target.mTvValue = null;
    target.mIvValue = null;
    target.mLineBottom = null;
    target.mViewItemBottom = null;
  }
}
