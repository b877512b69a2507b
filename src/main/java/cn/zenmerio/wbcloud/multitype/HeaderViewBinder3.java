/*
 * Displays a HeaderItem as a header row in a multitype RecyclerView list built from
 * R.layout.header_table3. onCreateViewHolder inflates the row and the ViewHolder constructor binds
 * its views via ButterKnife. On each bind the header text, jump link and divider are set as in the
 * sibling header binders. The header's color and size are also set from the item, with fallbacks
 * when the item leaves them at 0. mContext supplies the resources for the color lookup.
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
public class HeaderViewBinder3 extends ItemViewBinder<HeaderItem, HeaderViewBinder3.ViewHolder> {

    private Context mContext;

    public HeaderViewBinder3(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public HeaderViewBinder3.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.header_table3, parent, false);
        return new HeaderViewBinder3.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewBinder3.ViewHolder holder, @NonNull HeaderItem item) {
        if (holder.mTvHeader != null) {
            holder.mTvHeader.setText(item.header);
        }
        if(holder.mTvJump != null) {
            if (TextUtils.isEmpty(item.jumpText)) {
                holder.mTvJump.setVisibility(View.GONE);
            } else {
                holder.mTvJump.setVisibility(View.VISIBLE);
                holder.mTvJump.setText(item.jumpText);
                holder.mTvJump.setOnClickListener(item.jumpListener);
            }
        }
        if (holder.mLineBottom != null) {
            holder.mLineBottom.setVisibility(item.hasLine ? View.VISIBLE : View.GONE);
        }
        // mTvHeader is used without a null check; this holder's binding requires the view, so it
        // is set. headerTextColor is passed to getColor as a color resource id, and 0 means unset
        // and falls back to R.color.main_text. Both branches set a color, so a recycled row never
        // keeps the previous item's color.
        if (item.headerTextColor != 0) {
            holder.mTvHeader.setTextColor(mContext.getResources().getColor(item.headerTextColor));
        }else{
            holder.mTvHeader.setTextColor(mContext.getResources().getColor(R.color.main_text));
        }
        // setTextSize(float) reads its number in scaled pixels, so a headerTextSize of 14 gives
        // 14sp and 0 gives the default 18sp. Setting it on every bind stops a size carrying over
        // to a recycled row.
        if (item.headerTextSize != 0) {
            holder.mTvHeader.setTextSize(item.headerTextSize);
        }else{
            holder.mTvHeader.setTextSize(18);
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

            ButterKnife.bind(this, itemView);
        }
    }
}
