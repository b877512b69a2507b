/*
 * Renders a MainItem as a list row with an optional icon, a title, a counter, an arrow and an
 * optional bottom divider, and routes taps from the row. onBindViewHolder sets each view's state
 * from the item on every bind, because RecyclerView reuses holders across items. A tap on the row
 * root opens item.activity through Router when that field is set. Otherwise the item's own
 * listener handles taps on the title, counter and arrow, and a row with neither shows an error
 * toast.
 */
package cn.zenmerio.wbcloud.multitype;

import android.app.Activity;
import android.text.TextUtils;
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

import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.listener.NoDoubleClickListener;

import com.drakeet.multitype.ItemViewBinder;

import es.dmoral.toasty.MyToast;

/**
 * 主页面，listview hold
 */
public class MainItemViewBinder extends ItemViewBinder<MainItem, MainItemViewBinder.ViewHolder> {

    /**
     * Context passed to Router.newIntent when an item's activity is launched.
     */
    private Activity mActivity;

    public MainItemViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_main_multi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MainItem item) {
        // A resId of 0 means no icon, and GONE also removes the icon's space. The else branch must
        // set VISIBLE again because a reused holder may have been hidden for an earlier item.
        if (item.resId == 0) {
            holder.mIvItem.setVisibility(View.GONE);
        } else {
            holder.mIvItem.setVisibility(View.VISIBLE);
            holder.mIvItem.setImageResource(item.resId);
        }
        holder.mTvItem.setText(item.name);
        holder.mTvItemCount.setText(item.count);
        // 没有数量文字，则隐藏
        holder.mTvItemCount.setVisibility(TextUtils.isEmpty(item.count) ? View.GONE : View.VISIBLE);
        holder.mViewLineBottom.setVisibility(item.showBottomLine ? View.VISIBLE : View.GONE);
        // The root handler is replaced on every bind, so it always refers to the current item
        // rather than one from a recycled row.
        holder.mRootView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // If an item has both activity and listener, a root tap only launches the
                // activity.
                if (item.activity != null) {
                    Router.newIntent(mActivity)
                            .to(item.activity)
                            .launch();
                } else {
                    // 既没有跳转页面也没有设置监听时，提示功能开发中
                    if (item.listener == null) {
                        MyToast.errorBig(R.string.all_developing);
                    }
                }
            }
        });
        // A child view with a click listener takes the tap itself, so the root handler runs only
        // for taps elsewhere on the row.
        if (item.listener != null) {
            holder.mTvItem.setOnClickListener(item.listener);
            holder.mTvItemCount.setOnClickListener(item.listener);
            holder.mIvArrowRight.setOnClickListener(item.listener);
        } else {
            // A recycled holder may still carry an earlier item's listener: clear it, so taps
            // fall through to the root handler.
            holder.mTvItem.setOnClickListener(null);
            // setOnClickListener(null) alone leaves the view clickable, and it would still take
            // the tap. setClickable(false) lets the tap reach the root.
            holder.mTvItem.setClickable(false);
            holder.mTvItemCount.setOnClickListener(null);
            holder.mTvItemCount.setClickable(false);
            holder.mIvArrowRight.setOnClickListener(null);
            holder.mIvArrowRight.setClickable(false);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item)
        ImageView mIvItem;
        @BindView(R.id.tv_item)
        TextView mTvItem;
        @BindView(R.id.tv_item_count)
        TextView mTvItemCount;
        @BindView(R.id.iv_arrow_right)
        ImageView mIvArrowRight;
        @BindView(R.id.view_line_bottom)
        View mViewLineBottom;
        @BindView(R.id.root_view)
        LinearLayout mRootView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
