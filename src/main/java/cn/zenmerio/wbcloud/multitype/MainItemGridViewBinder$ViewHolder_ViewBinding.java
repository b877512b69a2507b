/*
 * Connects the views of a MainItemGridViewBinder.ViewHolder to its layout and later releases them.
 * The constructor finds each id under source and stores the view in the matching holder field.
 * unbind nulls those fields again.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class MainItemGridViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MainItemGridViewBinder.ViewHolder target;

  public MainItemGridViewBinder$ViewHolder_ViewBinding(MainItemGridViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mIvItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvItem'", ImageView.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainItemGridViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItem = null;
    target.mTvItem = null;
    target.mRootView = null;
  }
}
