/*
 * Fills a HeaderViewBinder1.ViewHolder's header, jump and bottom-line fields from its row view,
 * and clears them again on unbind. All three lookups are optional, so a field stays null when the
 * inflated layout lacks that id.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class HeaderViewBinder1$ViewHolder_ViewBinding implements Unbinder {
  private HeaderViewBinder1.ViewHolder target;

  public HeaderViewBinder1$ViewHolder_ViewBinding(HeaderViewBinder1.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvHeader = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    target.mTvJump = Utils.findOptionalViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    target.mLineBottom = source.findViewById(R.id.line_bottom);
  }

  @Override
  public void unbind() {
    HeaderViewBinder1.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeader = null;
    target.mTvJump = null;
    target.mLineBottom = null;
  }
}
