/*
 * Looks up the views of a GoodsItemViewBinder.ViewHolder in a row's root view and stores them in
 * the holder: six TextViews and one plain View. unbind sets them back to null and works once; a
 * second call throws IllegalStateException because target is already null.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class GoodsItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private GoodsItemViewBinder.ViewHolder target;

  public GoodsItemViewBinder$ViewHolder_ViewBinding(GoodsItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // is not a TextView.
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'mTvGoodsUnit'", TextView.class);
    target.mTvGoodsStorage = Utils.findRequiredViewAsType(source, R.id.tv_goods_storage, "field 'mTvGoodsStorage'", TextView.class);
    target.mTvGoodsStorageThen = Utils.findRequiredViewAsType(source, R.id.tv_goods_storage_then, "field 'mTvGoodsStorageThen'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    target.mTvGoodsUsage = Utils.findRequiredViewAsType(source, R.id.tv_goods_usage, "field 'mTvGoodsUsage'", TextView.class);
    // The field is a plain View, so only presence is checked here, with no type check.
    target.mViewItemTop = Utils.findRequiredView(source, R.id.view_item_top, "field 'mViewItemTop'");
  }

  @Override
  public void unbind() {
    GoodsItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind hit the check above.
    this.target = null;

    target.mTvGoodsName = null;
    target.mTvGoodsUnit = null;
    target.mTvGoodsStorage = null;
    target.mTvGoodsStorageThen = null;
    target.mTvGoodsCount = null;
    target.mTvGoodsUsage = null;
    target.mViewItemTop = null;
  }
}
