/*
 * Binds the views of one goods-row holder to its fields and clears them again. The constructor
 * looks up each view in the inflated row by resource id and assigns it to the matching holder
 * field; unbind() sets every one of those fields back to null. The binding keeps a reference to
 * its holder until unbind() runs, and it can be unbound only once.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

/**
 * Holds the holder that the constructor filled, so unbind() can reach the same object later.
 */
public class GoodsLedgerInsertViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind(); a second call finds null and throws.
   */
  private GoodsLedgerInsertViewBinder.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if its id is missing from source or the view is not of
   * the requested class, so a layout without one of these 23 ids fails here rather than at first
   * use. The quoted string names the field in that error message.
   */
  public GoodsLedgerInsertViewBinder$ViewHolder_ViewBinding(
      GoodsLedgerInsertViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mTvMeasurement = Utils.findRequiredViewAsType(source, R.id.tv_measurement, "field 'mTvMeasurement'", TextView.class);
    target.mEtAmount1 = Utils.findRequiredViewAsType(source, R.id.et_amount1, "field 'mEtAmount1'", EditText.class);
    target.mEtAmount2 = Utils.findRequiredViewAsType(source, R.id.et_amount2, "field 'mEtAmount2'", EditText.class);
    target.mTvExistAmount = Utils.findRequiredViewAsType(source, R.id.tv_exist_amount, "field 'mTvExistAmount'", TextView.class);
    target.mTvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'mTvStar1'", TextView.class);
    target.mTvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'mTvStar2'", TextView.class);
    target.mTvAmount1Title = Utils.findRequiredViewAsType(source, R.id.tv_amount1_title, "field 'mTvAmount1Title'", TextView.class);
    target.mTvAmount2Title = Utils.findRequiredViewAsType(source, R.id.tv_amount2_title, "field 'mTvAmount2Title'", TextView.class);
    target.mTvExistTitle = Utils.findRequiredViewAsType(source, R.id.tv_exist_title, "field 'mTvExistTitle'", TextView.class);
    target.mTvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'mTvOtherName'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvXkzRemainedTitle = Utils.findRequiredViewAsType(source, R.id.tv_xkz_remained_title, "field 'mTvXkzRemainedTitle'", TextView.class);
    target.mTvXkzRemainedAmount = Utils.findRequiredViewAsType(source, R.id.tv_xkz_amount_remained, "field 'mTvXkzRemainedAmount'", TextView.class);
    // The two consumed-amount fields are bound to ids spelled with "resumed", as shown; a layout
    // change must keep those ids, not ids matching the field names.
    target.mTvXkzConsumedTitle = Utils.findRequiredViewAsType(source, R.id.tv_xkz_resumed_title, "field 'mTvXkzConsumedTitle'", TextView.class);
    target.mTvXkzConsumedAmount = Utils.findRequiredViewAsType(source, R.id.tv_xkz_amount_resumed, "field 'mTvXkzConsumedAmount'", TextView.class);
    target.mTvXkzInitAmount = Utils.findRequiredViewAsType(source, R.id.tv_xkz_amount_init, "field 'mTvXkzInitAmount'", TextView.class);
    target.mLlXkz = Utils.findRequiredViewAsType(source, R.id.ll_xkz, "field 'mLlXkz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsLedgerInsertViewBinder.ViewHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.mTvName = null;
    target.mIvDel = null;
    target.mIvScan = null;
    target.mIvLabel = null;
    target.mTvMeasurement = null;
    target.mEtAmount1 = null;
    target.mEtAmount2 = null;
    target.mTvExistAmount = null;
    target.mTvStar1 = null;
    target.mTvStar2 = null;
    target.mTvAmount1Title = null;
    target.mTvAmount2Title = null;
    target.mTvExistTitle = null;
    target.mTvOtherName = null;
    target.mEtRemark = null;
    target.mLlRemark = null;
    target.mRecyclerView = null;
    target.mTvXkzRemainedTitle = null;
    target.mTvXkzRemainedAmount = null;
    target.mTvXkzConsumedTitle = null;
    target.mTvXkzConsumedAmount = null;
    target.mTvXkzInitAmount = null;
    target.mLlXkz = null;
  }
}
