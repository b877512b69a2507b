/*
 * Looks up the name, xingtai and measurement TextViews, the delete ImageView and the amount
 * EditText of a goods row, stores them in GoodsItemStoreInsertViewBinder.ViewHolder, and nulls
 * them on unbind. Each lookup fails if the id is missing or the view has another type. unbind
 * works once; a second call throws IllegalStateException.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class GoodsItemStoreInsertViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which is how repeated unbinds are
   * detected.
   */
  private GoodsItemStoreInsertViewBinder.ViewHolder target;

  public GoodsItemStoreInsertViewBinder$ViewHolder_ViewBinding(
      GoodsItemStoreInsertViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mTvMeasurement = Utils.findRequiredViewAsType(source, R.id.tv_measurement, "field 'mTvMeasurement'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mTvXingtai = Utils.findRequiredViewAsType(source, R.id.tv_xingtai, "field 'mTvXingtai'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsItemStoreInsertViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvDel = null;
    target.mTvMeasurement = null;
    target.mEtAmount = null;
    target.mTvXingtai = null;
  }
}
