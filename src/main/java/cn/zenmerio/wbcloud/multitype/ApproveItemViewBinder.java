/*
 * Renders ApproveItem entries as rows of a MultiType list. onCreateViewHolder inflates
 * item_approve_multi and wraps it in a ViewHolder whose fields ButterKnife fills. onBindViewHolder
 * then copies the item's message, node name, person, company and time into those views. The
 * suggestion view's text and color are chosen from the item, and the color is read through the
 * Activity passed to the constructor, so that Activity must stay usable while rows bind.
 */
package cn.zenmerio.wbcloud.multitype;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;

import com.drakeet.multitype.ItemViewBinder;

public class ApproveItemViewBinder extends ItemViewBinder<ApproveItem, ApproveItemViewBinder.ViewHolder> {

    /**
     * Used only to read the green or red color resource for the suggestion view.
     */
    private Activity mActivity;

    public ApproveItemViewBinder(Activity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_approve_multi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ApproveItem item) {
        holder.mTvContent.setText(item.approveMessage);
        holder.mTvNode.setText(item.nodeName);
        holder.mTvPerson.setText(item.approvePerson);
        holder.mTvUnit.setText(item.approveCompany);
        holder.mTvTime.setText(item.approveTime);
        // Only the exact string 通过 shows green with that label. Any other value, null included,
        // shows the fixed text 不通过 in red rather than the item's own text.
        if ("通过".equals(item.approveSuggestion)) {
            holder.mTvSuggestion.setText("通过");
            holder.mTvSuggestion.setTextColor(mActivity.getResources().getColor(R.color.green_custom));
        } else {
            holder.mTvSuggestion.setText("不通过");
            holder.mTvSuggestion.setTextColor(mActivity.getResources().getColor(R.color.red_custom));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_node)
        TextView mTvNode;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_person)
        TextView mTvPerson;
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_suggestion)
        TextView mTvSuggestion;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.view_divide)
        View mViewDivide;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
