/*
 * Looks up each view of a GoodsItemUnitInsertViewBinder.ViewHolder in a row's root view by
 * resource id, checks its type and stores it in the matching holder field. unbind later sets all
 * eight fields back to null. The constructor must run first, and unbind works once: a second call
 * finds target already null and throws IllegalStateException.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class GoodsItemUnitInsertViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private GoodsItemUnitInsertViewBinder.ViewHolder target;

  public GoodsItemUnitInsertViewBinder$ViewHolder_ViewBinding(
      GoodsItemUnitInsertViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mTvMeasurement = Utils.findRequiredViewAsType(source, R.id.tv_measurement, "field 'mTvMeasurement'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mBtnState1 = Utils.findRequiredViewAsType(source, R.id.btn_state1, "field 'mBtnState1'", TextView.class);
    target.mBtnState2 = Utils.findRequiredViewAsType(source, R.id.btn_state2, "field 'mBtnState2'", TextView.class);
    // The id here is btn_state_3 with an extra underscore, matching the @BindView on mBtnState3,
    // so a layout rename must keep both in step.
    target.mBtnState3 = Utils.findRequiredViewAsType(source, R.id.btn_state_3, "field 'mBtnState3'", TextView.class);
    target.mBtnState4 = Utils.findRequiredViewAsType(source, R.id.btn_state4, "field 'mBtnState4'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsItemUnitInsertViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, which is what the null check
    // above relies on.
    this.target = null;

    target.mTvName = null;
    target.mIvDel = null;
    target.mTvMeasurement = null;
    target.mEtAmount = null;
    target.mBtnState1 = null;
    target.mBtnState2 = null;
    target.mBtnState3 = null;
    target.mBtnState4 = null;
  }
}
