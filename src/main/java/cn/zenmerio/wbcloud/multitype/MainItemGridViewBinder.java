/*
 * Renders a MainItem as a grid cell with an icon and a title inside a MultiType-backed
 * RecyclerView. Taps on any cell go to one shared MultiItemClickListener. onCreateViewHolder
 * inflates the cell and the ViewHolder binds its views. onBindViewHolder fills those views and,
 * when a listener exists, puts a NoDoubleClickListener on the cell root.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.listener.MultiItemClickListener;
import cn.zenmerio.wbcloud.listener.NoDoubleClickListener;

import com.drakeet.multitype.ItemViewBinder;

/**
 * 主页面，gridview hold
 */
public class MainItemGridViewBinder extends ItemViewBinder<MainItem, MainItemGridViewBinder.ViewHolder> {

    /**
     * May be null. In that case no cell gets a click handler.
     */
    private MultiItemClickListener mListener;

    public MainItemGridViewBinder(MultiItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view to parent itself.
        View view = inflater.inflate(R.layout.item_main_grid_multi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MainItem item) {
        // Unlike the list binder, this does not check resId for 0.
        holder.mIvItem.setImageResource(item.resId);
        holder.mTvItem.setText(item.name);
        if (mListener != null) {
            holder.mRootView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after items move. It is stored before onClick runs.
                    mListener.setPosition(holder.getAdapterPosition());
                    mListener.onClick(view);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item)
        ImageView mIvItem;
        @BindView(R.id.tv_item)
        TextView mTvItem;
        @BindView(R.id.root_view)
        LinearLayout mRootView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
