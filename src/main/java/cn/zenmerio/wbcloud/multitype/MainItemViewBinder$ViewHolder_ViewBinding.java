/*
 * Connects the six row views of a MainItemViewBinder.ViewHolder to its layout and later releases
 * them. The constructor finds each id under source and stores it in the matching holder field,
 * failing if the view is missing or has the wrong type. unbind clears all six fields.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class MainItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MainItemViewBinder.ViewHolder target;

  public MainItemViewBinder$ViewHolder_ViewBinding(MainItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvItem'", ImageView.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    // The divider field is a plain View, so findRequiredView checks only that the view exists, not
    // its class.
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
  }

  @Override
  public void unbind() {
    MainItemViewBinder.ViewHolder target = this.target;
    // The target is cleared before the fields are, and a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItem = null;
    target.mTvItem = null;
    target.mTvItemCount = null;
    target.mIvArrowRight = null;
    target.mRootView = null;
    target.mViewLineBottom = null;
  }
}
