/*
 * Renders a HeaderItem as a header row in a multitype RecyclerView list using
 * R.layout.header_table2. Each holder is inflated once in onCreateViewHolder and bound to its
 * views by ButterKnife in the ViewHolder constructor. onBindViewHolder runs for every item shown
 * and sets the header text, the optional jump link and the divider. Each view is null-checked
 * because its binding allows the layout to omit it.
 */
package cn.zenmerio.wbcloud.multitype;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;

import com.drakeet.multitype.ItemViewBinder;

/**
 * multitype 数据展示
 * 头部
 */
public class HeaderViewBinder2 extends ItemViewBinder<HeaderItem, HeaderViewBinder2.ViewHolder> {

    private Context mContext;

    public HeaderViewBinder2(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public HeaderViewBinder2.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.header_table2, parent, false);
        return new HeaderViewBinder2.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewBinder2.ViewHolder holder, @NonNull HeaderItem item) {
        if (holder.mTvHeader != null) {
            holder.mTvHeader.setText(item.header);
        }
        if(holder.mTvJump != null) {
            // TextUtils.isEmpty treats null and "" alike, so either one hides the link; otherwise
            // its text and click listener come from the item.
            if (TextUtils.isEmpty(item.jumpText)) {
                holder.mTvJump.setVisibility(View.GONE);
            } else {
                holder.mTvJump.setVisibility(View.VISIBLE);
                holder.mTvJump.setText(item.jumpText);
                holder.mTvJump.setOnClickListener(item.jumpListener);
            }
        }
        if (holder.mLineBottom != null) {
            // hasLine false uses GONE, so the divider takes up no space.
            holder.mLineBottom.setVisibility(item.hasLine ? View.VISIBLE : View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView mTvHeader;
        @BindView(R.id.tv_jump)
        TextView mTvJump;
        @BindView(R.id.line_bottom)
        View mLineBottom;

        ViewHolder(View itemView) {
            super(itemView);

            // Binds the annotated fields to views inside itemView before any onBindViewHolder call
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
