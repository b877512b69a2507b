/*
 * Renders one goods row of a multitype list and writes the user's edits back into that row's
 * GoodsLedgerInsertItem. The binder's public flags apply to every row it binds: they set the
 * titles, which sections are visible, and whether the row is editable (launchType 1) or read-only.
 * Binding attaches text watchers that store amount1, amount2 and remark on the bound item, and
 * amount1 may be capped by the stock on hand when isOut is set. Label-tracked goods list their
 * labels in a nested ContentAdapter; editing or deleting a label calls reLoadView, which rebinds
 * the parent row so its total is summed again. Static helpers search the adapter's mixed list for
 * goods items and labels.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.modules.common.entity.GetType;
import cn.zenmerio.wbcloud.utils.MathUtils;
import cn.bradelin.baselibrary.kits.TransUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drakeet.multitype.ItemViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Item is provided by {@link GoodsLedgerInsertItem}
 *
 * @see GoodsLedgerInsertItem
 */
public class GoodsLedgerInsertViewBinder extends ItemViewBinder<GoodsLedgerInsertItem, GoodsLedgerInsertViewBinder.ViewHolder> {
    /**
     * 1 enables the scan, delete and unit-choice controls and attaches the watchers; any other
     * value fills the fields once and disables editing.
     */
    public int launchType = 1;//不同启动类型，显示不同界面
    /**
     * When false, the stock check in the amount1 watcher is skipped and any parsed value is
     * stored.
     */
    public boolean isOut = true;//是否出库，出库时数量不能大于现存量
    public String existTitle = "当前库存量";//现存量标题
    public String amount1Title = "";//第一个数值输入框名称标题
    public String amount2Title = "";//第二个数值输入框名称标题
    public boolean showExist = true;//是否显示库存
    public boolean showAmount2 = false;//是否显示第二个数输入框
    public boolean showRemark = false;//是否显示备注信息
    public boolean showXkz = false;//是否显示许可证信息
    public boolean canSelectDw = true;//是否可选单位
    public boolean canEditLabel = true;//是否可编辑标识数量
    /**
     * Used for the toasts, the unit-choice dialog, the delete confirmations and the label list's
     * layout manager.
     */
    private Activity mContext;

    /**
     * A new adapter is assigned on every bind, so this holds the label adapter of the most
     * recently bound row.
     */
    private ContentAdapter mAdapter;

    /**
     * 获取选中物品列表
     */
    public static List<GoodsLedgerInsertItem> getSelectedGoodsList(List<Object> dataList) {
        // Keeps only GoodsLedgerInsertItem entries, in list order; entries of other types, such as
        // headers, are skipped. An empty input gives an empty list.
        List<GoodsLedgerInsertItem> list = new ArrayList<>();
        for (Object data : dataList) {
            if (data instanceof GoodsLedgerInsertItem) {
                list.add((GoodsLedgerInsertItem) data);
            }
        }
        return list;
    }

    /**
     * 检查标识是否存在
     */
    public static boolean labelExistOrNot(List<Object> dataList, String label) {
        // Collects the label of every LabelBean across all goods items, then tests membership with
        // equals, so the match is exact and case-sensitive.
        List<String> list = new ArrayList<>();
        for (Object data : dataList) {
            if (data instanceof GoodsLedgerInsertItem) {
                for (GoodsLedgerInsertItem.LabelBean bean : ((GoodsLedgerInsertItem) data).labelList) {
                    list.add(bean.label);
                }
            }
        }
        return list.contains(label);
    }

    public GoodsLedgerInsertViewBinder(Activity context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_goods_ledger_insert_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, GoodsLedgerInsertItem item) {
        /**
         * 出库量监听
         */
        TextWatcher textWatcherOut = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, a trailing "." or a lone "0" store 0 and leave the text as typed.
                // For example, "3." gives 0 while typing, "05" gives 5, and "0.5" gives 0.5.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!s.toString().endsWith(".")) {
                        if (s.toString().equals("0")) {
                            item.amount1 = 0d;
                        } else {
                            Double tmp = Double.parseDouble(s.toString());
                            // The amount is accepted if there is no stock figure (amount 0 or an
                            // empty unit), if this is not an outbound entry, or if the typed
                            // amount does not exceed the stock once both go through
                            // GetType.transUnitStandard with their own units. For example, a stock
                            // amount of 0 skips the comparison, so any amount is stored.
                            if (item.goodsExistAmount == 0 || TextUtils.isEmpty(item.goodsExistDw) || !isOut || GetType.transUnitStandard(tmp, item.jldw) <= GetType.transUnitStandard(item.goodsExistAmount, item.goodsExistDw)) {
                                item.amount1 = tmp;
                            } else {
                                // A rejected amount is stored as 0, but the typed text stays in
                                // the field.
                                Toast.makeText(mContext, amount1Title + "不能大于" + existTitle, Toast.LENGTH_SHORT).show();
                                item.amount1 = 0d;
                            }
                        }
                    } else {
                        item.amount1 = 0d;
                    }
                } else {
                    item.amount1 = 0d;
                }
            }
        };

        /**
         * 第二个数量监听
         */
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!s.toString().endsWith(".")) {
                        if (s.toString().equals("0")) {
                            item.amount2 = 0d;
                        } else {
                            // Unlike amount1, this value has no upper bound.
                            item.amount2 = Double.parseDouble(s.toString());
                        }
                    } else {
                        item.amount2 = 0d;
                    }
                } else {
                    item.amount2 = 0d;
                }
            }
        };

        //备注监听器
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.remark = editable.toString();
            }
        };


        /**
         * 当前界面初始化
         */
        holder.mTvAmount1Title.setText(amount1Title);
        holder.mTvAmount2Title.setText(amount2Title);
        holder.mTvExistTitle.setText(existTitle);

        //是否显示第二个数值输入框
        if (showAmount2) {
            holder.mTvAmount2Title.setVisibility(View.VISIBLE);
            holder.mEtAmount2.setVisibility(View.VISIBLE);
        }

        //是否显示备注信息
        if (showRemark) {
            holder.mLlRemark.setVisibility(View.VISIBLE);
        }

        //是否显示许可证信息
        if (showXkz) {
            holder.mLlXkz.setVisibility(View.VISIBLE);
            holder.mTvXkzInitAmount.setText(MathUtils.keepOriginNum(item.xkzNumInit));
            holder.mTvXkzRemainedAmount.setText(MathUtils.keepOriginNum(item.xkzNumRemained) + GetType.translateUnit(item.xkzJldw));
            holder.mTvXkzConsumedAmount.setText(MathUtils.keepOriginNum(item.xkzNumConsumed) + GetType.translateUnit(item.xkzJldw));
            holder.mTvXkzRemainedTitle.setText("可" + item.xkzTitleHead + "数量：");
            holder.mTvXkzConsumedTitle.setText("已" + item.xkzTitleHead + "数量：");
        }

        //是否显示现存量
        if (!showExist) {
            holder.mTvExistTitle.setVisibility(View.GONE);
            holder.mTvExistAmount.setVisibility(View.GONE);
        }

        //非扫描启动时，隐藏*号、扫描和删除按钮，禁止编辑
        if (launchType != 1) {
            holder.mTvStar1.setVisibility(View.GONE);
            holder.mTvStar2.setVisibility(View.GONE);
            holder.mIvScan.setVisibility(View.GONE);
            holder.mIvDel.setVisibility(View.GONE);
            holder.mEtAmount1.setEnabled(false);
            holder.mEtAmount2.setEnabled(false);
            holder.mEtRemark.setEnabled(false);

            //查看入库物品信息时，如果物品为可标识物品
            if ((item.labelState == 1) && (item.labelAmount > 0)) {
                holder.mIvLabel.setVisibility(View.VISIBLE);
            }
        }


        //获取现存量并处理
        String existTmpStr = MathUtils.keepThreeBit(item.goodsExistAmount) + GetType.translateUnit(item.goodsExistDw);

        /**
         * 绑定数据
         */
        holder.mTvName.setText(item.goodsName);//名称
        holder.mTvOtherName.setText(TransUtils.getNotnullResult(item.goodsOtherName));//别名
        holder.mTvMeasurement.setText(GetType.translateUnit(item.jldw));//计量单位

        // These fields are filled only in read-only mode; in scan mode the block below fills them,
        // with each watcher removed first.
        if (launchType != 1) {
            holder.mEtAmount1.setText(MathUtils.keepOriginNum(item.amount1));//出库量
            holder.mEtAmount2.setText(MathUtils.keepOriginNum(item.amount2));//第二个数
            holder.mEtRemark.setText(TransUtils.getNotnullResult(item.remark));//备注
        }
        holder.mTvExistAmount.setText(existTmpStr);//现存量

        if (launchType == 1) {
            //扫描物品获得
            if (item.labelState == 1) {//如果是可标识物品
                // Label-tracked goods get their amount from scanned labels. The unit click listener
                // a recycled row may carry is cleared here, so the unit stays fixed.
                holder.mIvScan.setVisibility(View.VISIBLE);
                holder.mIvScan.setOnClickListener(item.scanListener);
                holder.mTvMeasurement.setHint("");//单位不能选择
                holder.mTvMeasurement.setOnClickListener(null);
            } else {
                holder.mIvScan.setVisibility(View.GONE);
                holder.mTvMeasurement.setHint("请选择");//单位更换
                holder.mEtAmount1.setEnabled(true);
                //选择单位
                if (canSelectDw) {
                    // A form of "Y" offers the volume units; anything else, null included, offers
                    // the mass units.
                    final String[] measurement = (item.goodsXingtai != null && item.goodsXingtai.equals("Y")) ? new String[]{"毫升", "升", "千升"} : new String[]{"毫克", "克", "千克", "吨"};
                    holder.mTvMeasurement.setOnClickListener(v -> new MaterialDialog.Builder(mContext)
                            .items(measurement)
                            .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                                holder.mTvMeasurement.setText(text);
                                item.jldw = GetType.translateUnitToEn(text.toString());
                                return false;
                            }).show());
                }
            }


            if (item.labelState == 1) {
                holder.mEtAmount1.setEnabled(false);
                // The watcher a recycled row may carry is removed, or setText below would write this
                // total into the previous item's amount1.
                if (holder.mEtAmount1.getTag() instanceof TextWatcher)
                    holder.mEtAmount1.removeTextChangedListener((TextWatcher) holder.mEtAmount1.getTag());
                // The label amounts are summed in the standard unit, then converted to the item's
                // unit. For example, labels of 500 克 and 1 千克 on an item in 千克 show 1.5. No
                // watcher is added afterwards, so this total is displayed but not written into
                // item.amount1 here.
                double amountTotal = 0;
                if (item.labelList != null)
                    for (GoodsLedgerInsertItem.LabelBean labelBean : item.labelList) {
                        amountTotal += GetType.transUnitStandard(labelBean.labelAmount, labelBean.labelDw);
                    }
                holder.mEtAmount1.setText(MathUtils.keepOriginNum(GetType.transUnitAppoint(amountTotal, item.jldw)));
            } else {
                holder.mEtAmount1.setEnabled(true);
                // The order matters: remove the old watcher, set the text, then add the new one.
                // This stops setText from firing either watcher, and the tag keeps the watcher so
                // the next bind can remove it.
                if (holder.mEtAmount1.getTag() instanceof TextWatcher)
                    holder.mEtAmount1.removeTextChangedListener((TextWatcher) holder.mEtAmount1.getTag());
                holder.mEtAmount1.setText(MathUtils.keepOriginNum(item.amount1));
                holder.mEtAmount1.addTextChangedListener(textWatcherOut);
                holder.mEtAmount1.setTag(textWatcherOut);
            }

            // The second amount follows the same remove, set, add order in scan mode, whatever
            // showAmount2 is.
            if (holder.mEtAmount2.getTag() instanceof TextWatcher)
                holder.mEtAmount2.removeTextChangedListener((TextWatcher) holder.mEtAmount2.getTag());
            holder.mEtAmount2.setText(MathUtils.keepOriginNum(item.amount2));
            holder.mEtAmount2.addTextChangedListener(textWatcher2);
            holder.mEtAmount2.setTag(textWatcher2);


            // The remark watcher is only attached when the remark section is shown.
            if (showRemark) {
                if (holder.mEtRemark.getTag() instanceof TextWatcher)
                    holder.mEtRemark.removeTextChangedListener((TextWatcher) holder.mEtRemark.getTag());
                holder.mEtRemark.setText(TransUtils.getNotnullResult(item.remark));
                holder.mEtRemark.addTextChangedListener(remarkWatcher);
                holder.mEtRemark.setTag(remarkWatcher);
            }
        }

        //删除
        holder.mIvDel.setOnClickListener(v -> new IosDialog(mContext).builder()
                .setMessage("是否刪除该物品？")
                .setPositiveButton("确认", view -> {
                    // The position is read when the user confirms, not at bind time, so a row that
                    // has moved since binding still removes the right entry; the whole list is
                    // then refreshed.
                    getAdapterItems().remove(holder.getAdapterPosition());
                    getAdapter().notifyDataSetChanged();
                }).setNegativeButton("取消", null).show());

        //标识列表，recyclerView
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ContentAdapter(item.labelList);
        holder.mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 重新加载界面
     */
    private void reLoadView(GoodsLedgerInsertItem.LabelBean item) {
        // Finds the first goods item whose goodsId equals the label's labelBelong and rebinds only
        // that row, which sums the label amounts again. If nothing matches, nothing is refreshed.
        for (int i = 0; i < getAdapterItems().size(); i++) {
            if (((GoodsLedgerInsertItem) getAdapterItems().get(i)).goodsId.equals(item.labelBelong)) {
                getAdapter().notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 标识列表适配器
     */
    private class ContentAdapter extends BaseQuickAdapter<GoodsLedgerInsertItem.LabelBean, BaseViewHolder> {
        private ContentAdapter(List<GoodsLedgerInsertItem.LabelBean> data) {
            super(R.layout.item_goods_ledger_insert_label, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsLedgerInsertItem.LabelBean item) {
            // The same EditText is reused across recycled label rows, so its old watcher is found
            // through the tag.
            EditText etLabelAmount = helper.getView(R.id.et_label_amount);

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (!s.toString().endsWith(".")) {
                            if (s.toString().equals("0")) {
                                item.labelAmount = 0d;
                            } else {
                                // An amount above labelAmountInit is stored as labelAmountInit,
                                // but the text is left as typed. For example, with an initial
                                // amount of 5, typing 8 stores 5. Only a nonzero parsed value
                                // refreshes the parent row; "0", empty text or a trailing "."
                                // store 0 without refreshing it.
                                if (item.labelAmountInit < Double.parseDouble(s.toString())) {
                                    item.labelAmount = item.labelAmountInit;
                                } else {
                                    item.labelAmount = Double.parseDouble(s.toString());
                                }
                                reLoadView(item);
                            }
                        } else {
                            item.labelAmount = 0d;
                        }
                    } else {
                        item.labelAmount = 0d;
                    }
                }
            };

            // Labels are numbered from 1 using the current adapter position.
            helper.setText(R.id.tv_label_name, (helper.getAdapterPosition() + 1 + ". " + item.label));
            helper.setText(R.id.tv_label_measurement, GetType.translateUnit(item.labelDw));

            // Label amounts are editable only in scan mode and only when canEditLabel is set.
            if (launchType == 1 && canEditLabel) {
                etLabelAmount.setEnabled(true);
            } else {
                etLabelAmount.setEnabled(false);
            }

            //先移除旧的监听器
            if (etLabelAmount.getTag() instanceof TextWatcher)
                etLabelAmount.removeTextChangedListener((TextWatcher) etLabelAmount.getTag());
            etLabelAmount.setText(MathUtils.keepOriginNum(item.labelAmount));
            etLabelAmount.addTextChangedListener(textWatcher);
            etLabelAmount.setTag(textWatcher);

            helper.getView(R.id.iv_label_del).setOnClickListener(v -> new IosDialog(mContext).builder()
                    .setMessage("是否刪除该标识？")
                    .setPositiveButton("确认", view -> {
                        // The label is removed at its current position, and then the parent row is
                        // rebound so its total no longer includes that label.
                        ContentAdapter.this.remove(helper.getAdapterPosition());
                        reLoadView(item);
                    }).setNegativeButton("取消", null).show());
        }
    }

    /**
     * The fields are package-visible so the generated binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.iv_scan)
        ImageView mIvScan;
        @BindView(R.id.iv_label)
        ImageView mIvLabel;
        @BindView(R.id.tv_measurement)
        TextView mTvMeasurement;
        @BindView(R.id.et_amount1)
        EditText mEtAmount1;
        @BindView(R.id.et_amount2)
        EditText mEtAmount2;
        @BindView(R.id.tv_exist_amount)
        TextView mTvExistAmount;
        @BindView(R.id.tv_star1)
        TextView mTvStar1;
        @BindView(R.id.tv_star2)
        TextView mTvStar2;
        @BindView(R.id.tv_amount1_title)
        TextView mTvAmount1Title;
        @BindView(R.id.tv_amount2_title)
        TextView mTvAmount2Title;
        @BindView(R.id.tv_exist_title)
        TextView mTvExistTitle;
        @BindView(R.id.tv_other_name)
        TextView mTvOtherName;
        @BindView(R.id.et_remark)
        EditText mEtRemark;
        @BindView(R.id.ll_remark)
        LinearLayout mLlRemark;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_xkz_remained_title)
        TextView mTvXkzRemainedTitle;
        @BindView(R.id.tv_xkz_amount_remained)
        TextView mTvXkzRemainedAmount;
        @BindView(R.id.tv_xkz_resumed_title)
        TextView mTvXkzConsumedTitle;
        @BindView(R.id.tv_xkz_amount_resumed)
        TextView mTvXkzConsumedAmount;
        @BindView(R.id.tv_xkz_amount_init)
        TextView mTvXkzInitAmount;
        @BindView(R.id.ll_xkz)
        LinearLayout mLlXkz;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView and throws if any id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
