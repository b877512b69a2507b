/*
 * Fills a HeaderViewBinder3.ViewHolder's three view fields from its row view, and clears them on
 * unbind. The lookups here are required: construction throws if the layout lacks any of the ids,
 * so after it returns none of the fields is null.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class HeaderViewBinder3$ViewHolder_ViewBinding implements Unbinder {
  private HeaderViewBinder3.ViewHolder target;

  public HeaderViewBinder3$ViewHolder_ViewBinding(HeaderViewBinder3.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
  }

  @Override
  public void unbind() {
    HeaderViewBinder3.ViewHolder target = this.target;
    // Because target was nulled by the first unbind, calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeader = null;
    target.mTvJump = null;
    target.mLineBottom = null;
  }
}
