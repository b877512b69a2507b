/*
 * Binds ApproveItem2 entries to MultiType list rows, showing the node name, person, unit, result,
 * suggestion and two time strings in the views ButterKnife finds for the ViewHolder. Either
 * constructor leaves an XActivity in mActivity, which is used only to read a color resource during
 * binding. The fragment form casts fragment.getActivity(), so that fragment must be attached to an
 * XActivity when the binder is built.
 */
package cn.zenmerio.wbcloud.multitype;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.mvp.XFragment;
import cn.zenmerio.wbcloud.R;

import com.drakeet.multitype.ItemViewBinder;

public class ApproveItemViewBinder2 extends ItemViewBinder<ApproveItem2, ApproveItemViewBinder2.ViewHolder> {


    private XActivity mActivity;

    public ApproveItemViewBinder2(XActivity activity) {
        mActivity = activity;
    }

    public ApproveItemViewBinder2(XFragment fragment) {
        // A host that is not an XActivity throws ClassCastException here. A detached fragment
        // yields null, and the later getResources call in onBindViewHolder then fails.
        mActivity = (XActivity) fragment.getActivity();
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_approve_muti_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ApproveItem2 item) {
        holder.mTvNode.setText(item.nodeName);
        holder.mTvPerson.setText(item.person);
        holder.mTvUnit.setText(item.personBelong);
        holder.mTvResult.setText(item.result);
        holder.mTvInfo.setText(item.suggest);
        // Only the exact result 不通过 turns red. Every other value, null included, takes the green1
        // color.
        if ("不通过".equals(item.result)) {
            holder.mTvResult.setTextColor(Color.RED);
        } else {
            holder.mTvResult.setTextColor(mActivity.getResources().getColor(R.color.green1));
        }
        holder.mTvDate.setText(item.time1);
        holder.mTvTime.setText(item.time2);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_node)
        TextView mTvNode;
        @BindView(R.id.tv_person)
        TextView mTvPerson;
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_result)
        TextView mTvResult;
        @BindView(R.id.tv_info)
        TextView mTvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
