/*
 * Shows a PhotoItem in a multitype RecyclerView list as a key label beside an annex thumbnail.
 * onCreateViewHolder inflates R.layout.item_key_value_photo, and the ViewHolder binds its six
 * views through ButterKnife. onBindViewHolder sets the spacers, required star and divider from the
 * item's flags, writes the key, loads the thumbnail with Glide, and installs a tap handler. A tap
 * opens PhotoViewActivity2 with a full-size URL built separately from the thumbnail's.
 */
package cn.zenmerio.wbcloud.multitype;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.modules.common.PhotoViewActivity2;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;
import cn.bradelin.baselibrary.kits.AppKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.drakeet.multitype.ItemViewBinder;

/**
 * multitype 数据展示
 * KeyValue 布局
 */
public class KeyValueAnnexViewBinder extends ItemViewBinder<PhotoItem, KeyValueAnnexViewBinder.ViewHolder> {

    /**
     * Activity that PhotoViewActivity2 is launched from when a thumbnail is tapped.
     */
    private Activity mActivity;

    public KeyValueAnnexViewBinder(Activity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_key_value_photo, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyValueAnnexViewBinder.ViewHolder holder, @NonNull PhotoItem item) {
        // Each of the four flags sets VISIBLE or GONE on every bind, so no visibility carries over
        // from a recycled row.
        holder.mViewItemTop.setVisibility(item.isShowTop ? View.VISIBLE : View.GONE);
        holder.mViewItemBottom.setVisibility(item.isShowBottom ? View.VISIBLE : View.GONE);
        holder.mTvStar.setVisibility(item.isRequired ? View.VISIBLE : View.GONE);
        holder.mLineBottom.setVisibility(item.isShowLine ? View.VISIBLE : View.GONE);
        holder.mTvKey.setText(item.key);

        // An empty annexUrl starts no load and clears the image (and any load still running) that
        // a recycled row kept. Otherwise the thumbnail comes from the GlideUrl built by
        // UrlKit.getAnnexImgUrlWithToken.
        if (!TextUtils.isEmpty(item.annexUrl)) {
            GlideUrl glideUrl = UrlKit.getAnnexImgUrlWithToken(item.annexUrl);
            Glide.with(holder.itemView.getContext()).load(glideUrl).into(holder.mIvValue);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.mIvValue);
        }

        // A new listener replaces the old one on every bind, and it captures this bind's item, so
        // a recycled row opens its current photo. The listener rereads annexUrl on tap, and an
        // empty value makes the tap do nothing.
        holder.mIvValue.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.annexUrl)) {
                // The URL is the API base from NetworkSettingSp, then the fixed
                // fileUpload/authc/dfsFile path, then annexUrl; with annexUrl "a1" it ends in
                // "/dfsFile/a1".
                String url = String.format("%s/fileUpload/authc/dfsFile/%s", NetworkSettingSp.getApiUrl(AppKit.getContext()), item.annexUrl);
                PhotoViewActivity2.launch(mActivity, url);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_item_top)
        View mViewItemTop;
        @BindView(R.id.tv_star)
        TextView mTvStar;
        @BindView(R.id.tv_key)
        TextView mTvKey;
        @BindView(R.id.iv_value)
        ImageView mIvValue;
        @BindView(R.id.line_bottom)
        View mLineBottom;
        /**
         * Spacer below the row, shown only when the item's isShowBottom is set.
         */
        @BindView(R.id.view_item_bottom)
        View mViewItemBottom;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
