/*
 * Binds each GoodsItemUnitInsert into an editable row of a MultiType RecyclerView list: a name, a
 * unit translated by GetType.translateUnit, an amount field and four toggle buttons. Every edit
 * writes straight back into the item object. Typing sets yearConsume, and each toggle flips one
 * boolean flag and the button's selected state, so the adapter's items carry the user's input. The
 * delete icon asks for confirmation in an IosDialog and then removes the item from the adapter's
 * list.
 */
package cn.zenmerio.wbcloud.multitype;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.modules.common.entity.GetType;

import com.drakeet.multitype.ItemViewBinder;

public class GoodsItemUnitInsertViewBinder extends ItemViewBinder<GoodsItemUnitInsert, GoodsItemUnitInsertViewBinder.ViewHolder> {
    /**
     * Used only as the context of the delete-confirmation dialog.
     */
    private Activity mContext;

    public GoodsItemUnitInsertViewBinder(Activity context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_goods_unit_insert, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, GoodsItemUnitInsert item) {
        // A new watcher is built on every bind so it captures this bind's item, and edits land on
        // the item now shown rather than one from an earlier bind of the recycled holder.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores 0. Typing "12" sets yearConsume to 12, and clearing the field
                // back to "" sets it to 0.
                if (!TextUtils.isEmpty(s.toString())) {
                    item.yearConsume = Integer.valueOf(s.toString());
                } else {
                    item.yearConsume = 0;
                }
            }
        };
        holder.mTvName.setText(item.goodsName);
        holder.mTvMeasurement.setText(GetType.translateUnit(item.jldw));
        // Drop the watcher left over from a previous bind of this recycled view
        if (holder.mEtAmount.getTag() instanceof TextWatcher) {
            holder.mEtAmount.removeTextChangedListener((TextWatcher) holder.mEtAmount.getTag());
        }
        // The field is filled after the old watcher is removed and before the new one is added, so
        // loading the item's value fires neither; with the old watcher still attached, this value
        // would be written into the previous item.
        holder.mEtAmount.setText(String.valueOf(item.yearConsume));
        holder.mEtAmount.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so the next bind of this holder can find and remove it.
        holder.mEtAmount.setTag(textWatcher);

        // setOnClickListener replaces any listener from an earlier bind, so each button toggles
        // only the current item. With isSc false, one click sets it true and selects the button,
        // and a second click undoes both.
        holder.mBtnState1.setSelected(item.isSc);
        holder.mBtnState1.setOnClickListener(view -> {
            item.isSc = !item.isSc;
            holder.mBtnState1.setSelected(item.isSc);
        });

        holder.mBtnState2.setSelected(item.isXs);
        holder.mBtnState2.setOnClickListener(view -> {
            item.isXs = !item.isXs;
            holder.mBtnState2.setSelected(item.isXs);
        });

        holder.mBtnState3.setSelected(item.isCc);
        holder.mBtnState3.setOnClickListener(view -> {
            item.isCc = !item.isCc;
            holder.mBtnState3.setSelected(item.isCc);
        });

        holder.mBtnState4.setSelected(item.isSy);
        holder.mBtnState4.setOnClickListener(view -> {
            item.isSy = !item.isSy;
            holder.mBtnState4.setSelected(item.isSy);
        });

        holder.mIvDel.setOnClickListener(view -> {
            new IosDialog(mContext).builder().setMessage("确定删除？")
                    .setPositiveButton("是", dialogView -> {
                        // Removes the row's item from the list the adapter holds, then notifies
                        // the adapter so RecyclerView drops that row.
                        getAdapter().getItems().remove(holder.getAdapterPosition());
                        getAdapter().notifyItemRemoved(holder.getAdapterPosition());
                    })
                    .setNegativeButton("否", null).show();
        });
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and cleared again by the
     * matching unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.tv_measurement)
        TextView mTvMeasurement;
        @BindView(R.id.et_amount)
        EditText mEtAmount;
        @BindView(R.id.btn_state1)
        TextView mBtnState1;
        @BindView(R.id.btn_state2)
        TextView mBtnState2;
        @BindView(R.id.btn_state_3)
        TextView mBtnState3;
        @BindView(R.id.btn_state4)
        TextView mBtnState4;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
