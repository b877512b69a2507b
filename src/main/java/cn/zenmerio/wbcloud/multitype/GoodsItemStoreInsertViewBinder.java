/*
 * Shows each GoodsItemStoreInsert as an editable row and writes the user's changes straight back
 * into the item: a typed amount goes to amountInit, a unit picked in a dialog goes to jldw, and
 * the delete icon removes the entry from the adapter's list. Each bind builds a fresh TextWatcher
 * and keeps it in the EditText's tag. The next bind of a recycled holder uses that tag to detach
 * the old watcher before setting new text.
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

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.modules.common.entity.GetType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drakeet.multitype.ItemViewBinder;

public class GoodsItemStoreInsertViewBinder extends ItemViewBinder<GoodsItemStoreInsert, GoodsItemStoreInsertViewBinder.ViewHolder> {

    private Activity mContext;

    public GoodsItemStoreInsertViewBinder(Activity context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_goods_store_insert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final GoodsItemStoreInsert item) {
        // Captures this bind's item, so it must stop listening once the holder is rebound to
        // another entry.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Maps the typed text to amountInit: "" gives 0.0, "12." gives 0.0 until a digit
                // follows the dot, "0" gives 0.0, "07" gives 7.0, "0.5" gives 0.5 and "12.5" gives
                // 12.5.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!s.toString().endsWith(".")) {
                        if (s.toString().equals("0")) {
                            item.amountInit = 0.0;
                        } else {
                            item.amountInit = Double.valueOf(s.toString());
                        }
                    } else {
                        item.amountInit = 0.0;
                    }
                } else {
                    item.amountInit = 0.0;
                }
            }
        };

        holder.mTvName.setText(item.goodName);
        // Any goodXingtai other than exactly Y, null included, is shown as 固态.
        holder.mTvXingtai.setText("Y".equals(item.goodXingtai) ? "液态" : "固态");
        holder.mTvMeasurement.setText(GetType.translateUnit(item.jldw));


        // The old watcher is removed before setText so the new text is not written into the item
        // the holder showed before. On a fresh holder the tag is null and nothing is removed.
        if (holder.mEtAmount.getTag() instanceof TextWatcher) {
            holder.mEtAmount.removeTextChangedListener((TextWatcher) holder.mEtAmount.getTag());
        }
        // The amount shows as a Double string, so 3 appears as 3.0. The new watcher is added only
        // after this call, so the initial text does not pass back through afterTextChanged.
        holder.mEtAmount.setText(String.valueOf(item.amountInit));
        holder.mEtAmount.addTextChangedListener(textWatcher);
        holder.mEtAmount.setTag(textWatcher);

        // A Y entry offers three volume units and any other entry four mass units. The list is
        // fixed at bind time, so a later change to goodXingtai needs a rebind.
        String[] units = ((item.goodXingtai == null) || !item.goodXingtai.equals("Y")) ? new String[]{"毫克", "克", "千克", "吨"} : new String[]{"毫升", "升", "千升"};

        holder.mTvMeasurement.setOnClickListener(view -> new MaterialDialog.Builder(mContext)
                .items(units)
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                    // The picked label is shown as chosen and also stored in jldw after
                    // GetType.translateUnitToEn converts it.
                    holder.mTvMeasurement.setText(text);
                    item.jldw = GetType.translateUnitToEn(text.toString());
                    return false;
                }).show());

        // canDel only hides the icon. The click listener below is set either way.
        if (item.canDel) {
            holder.mIvDel.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.GONE);
        }
        holder.mIvDel.setOnClickListener(view -> {
            // Removes the row at the holder's position at click time. The adapter's item list must
            // allow removal. A second tap while the row is being removed finds no position and
            // does nothing.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            getAdapter().getItems().remove(holder.getAdapterPosition());
            getAdapter().notifyItemRemoved(holder.getAdapterPosition());
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.tv_measurement)
        TextView mTvMeasurement;
        @BindView(R.id.et_amount)
        EditText mEtAmount;
        @BindView(R.id.tv_xingtai)
        TextView mTvXingtai;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
