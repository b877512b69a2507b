/*
 * Finds the seven TextViews of an item_approve_muti_2 row by id and assigns them to
 * ApproveItemViewBinder2.ViewHolder, then nulls them again on unbind. The holder's fields are
 * usable only between the constructor and unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class ApproveItemViewBinder2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which clears it before touching any field, so a repeated unbind fails
   * at once.
   */
  private ApproveItemViewBinder2.ViewHolder target;

  public ApproveItemViewBinder2$ViewHolder_ViewBinding(ApproveItemViewBinder2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a view there that is not a TextView.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ApproveItemViewBinder2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvNode = null;
    target.mTvPerson = null;
    target.mTvUnit = null;
    target.mTvResult = null;
    target.mTvInfo = null;
  }
}
