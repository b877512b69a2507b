/*
 * Renders AnnexItem rows in a multitype list, showing each attachment's name and size and wiring
 * its review and delete actions. A review click opens the attachment by suffix: images go to a
 * photo viewer, other files go to downloadFile when they have a URL or to OpenFileUtil's intent
 * when they have a local path. The delete button is hidden in DETAIL mode, the default, and
 * otherwise removes the row from the adapter's item list.
 */
package cn.zenmerio.wbcloud.multitype;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.mvplibrary.kit.OpenFileUtil;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.modules.common.PhotoViewActivity;
import cn.zenmerio.wbcloud.modules.common.PhotoViewActivity2;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.zenmerio.wbcloud.utils.CommonUtil;

import com.drakeet.multitype.ItemViewBinder;

/**
 * desc：附件
 */
public class AnnexItemViewBinder extends ItemViewBinder<AnnexItem, AnnexItemViewBinder.ViewHolder> {

    private ViewType mViewType = ViewType.DETAIL;
    /**
     * Used both to launch the photo viewers and to start the file-opening intent.
     */
    private XActivity mActivity;

    public AnnexItemViewBinder(XActivity activity) {
        mActivity = activity;
    }

    public AnnexItemViewBinder(XActivity activity, ViewType viewType) {
        mActivity = activity;
        mViewType = viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_annex_multi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AnnexItem item) {
        item.position = holder.getAdapterPosition();
        holder.mTvAnnexName.setText(item.annexName);
        // The size is printed as given plus "MB", so "2.5" shows "2.5MB" and a null size shows
        // "nullMB".
        holder.mTvAnnexSize.setText(item.annexSize + "MB");

        // Computed once per bind and captured by the click lambda below, so it reflects annexName
        // at bind time.
        String fileSuffix = CommonUtil.getFileSuffix(item.annexName);
        // 点击查看
        holder.mTvAnnexReview.setOnClickListener(v -> {
            // A server URL takes precedence over a local path; if both are empty the click does
            // nothing.
            if (!TextUtils.isEmpty(item.annexUrl)) {
                if (CommonUtil.isPhoto(fileSuffix)) {
                    String userPhoto = UrlKit.getUserPhoto(item.annexUrl);
                    PhotoViewActivity2.launch(mActivity, userPhoto);
                } else {
                    // 下载文件
                    downloadFile(item);
                }
            } else if (!TextUtils.isEmpty(item.filePath)) {
                if (CommonUtil.isPhoto(fileSuffix)) {
                    PhotoViewActivity.launch(mActivity, item.filePath, true);
                } else {
                    Intent intent = OpenFileUtil.openFile(item.filePath);
                    mActivity.startActivity(intent);
                }
            }
        });
        // 点击删除
        holder.mTvAnnexDelete.setVisibility(mViewType == ViewType.DETAIL ? View.GONE : View.VISIBLE);
        // The position is read at click time rather than at bind time, since earlier removals
        // shift the rows; both calls read it before the adapter is told of the removal, so they
        // use the same index.
        holder.mTvAnnexDelete.setOnClickListener(v -> {
            getAdapter().getItems().remove(holder.getAdapterPosition());
            getAdapter().notifyItemRemoved(holder.getAdapterPosition());
        });
        holder.mViewDivide.setVisibility(View.VISIBLE);
    }

    private void downloadFile(AnnexItem item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_annex_name)
        TextView mTvAnnexName;
        @BindView(R.id.tv_annex_size)
        TextView mTvAnnexSize;
        @BindView(R.id.tv_annex_review)
        TextView mTvAnnexReview;
        @BindView(R.id.tv_annex_delete)
        TextView mTvAnnexDelete;
        @BindView(R.id.view_divide)
        View mViewDivide;

        /**
         * ButterKnife.bind fills the annotated fields through
         * AnnexItemViewBinder$ViewHolder_ViewBinding.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
