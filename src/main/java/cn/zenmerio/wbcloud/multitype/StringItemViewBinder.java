/*
 * Shows a plain String as a text row in a MultiType list. onCreateViewHolder inflates the row and
 * the ViewHolder binds the text view and a bottom view. onBindViewHolder writes only the string
 * into the text view.
 */
package cn.zenmerio.wbcloud.multitype;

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
 * 仅仅显示一个文字
 */
public class StringItemViewBinder extends ItemViewBinder<String, StringItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching, because RecyclerView adds it to parent later.
        View view = inflater.inflate(R.layout.item_content_multi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String string) {
        // Only the text changes per item. The bottom view keeps whatever state the layout gives
        // it.
        holder.mTvContent.setText(string);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.view_item_bottom)
        View mViewItemBottom;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
