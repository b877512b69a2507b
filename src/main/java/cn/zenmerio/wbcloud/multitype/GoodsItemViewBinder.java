/*
 * Shows each GoodsItem as a read-only row in a MultiType RecyclerView list. onCreateViewHolder
 * inflates item_goods_item without attaching it to the parent, and onBindViewHolder copies six
 * text fields of the item into the holder's TextViews. The binder keeps no state and adds no
 * listeners, so each bind depends only on the item passed in.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;

import com.drakeet.multitype.ItemViewBinder;

public class GoodsItemViewBinder extends ItemViewBinder<GoodsItem, GoodsItemViewBinder.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_goods_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, GoodsItem goodsItem) {
        holder.mTvGoodsName.setText(goodsItem.goodsName);
        holder.mTvGoodsUnit.setText(goodsItem.goodsUnit);
        holder.mTvGoodsStorage.setText(goodsItem.goodsStorage);
        holder.mTvGoodsStorageThen.setText(goodsItem.goodsStorageThen);
        holder.mTvGoodsCount.setText(goodsItem.goodsCount);
        holder.mTvGoodsUsage.setText(goodsItem.goodsUsage);
        // Set to GONE on every bind, so this binder never shows the top view and it also takes no
        // space in the row.
        holder.mViewItemTop.setVisibility(View.GONE);
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields from the row's layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_unit)
        TextView mTvGoodsUnit;
        @BindView(R.id.tv_goods_storage)
        TextView mTvGoodsStorage;
        @BindView(R.id.tv_goods_storage_then)
        TextView mTvGoodsStorageThen;
        @BindView(R.id.tv_goods_count)
        TextView mTvGoodsCount;
        @BindView(R.id.tv_goods_usage)
        TextView mTvGoodsUsage;
        @BindView(R.id.view_item_top)
        View mViewItemTop;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
