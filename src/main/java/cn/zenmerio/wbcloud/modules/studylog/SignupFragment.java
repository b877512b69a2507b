/*
 * Shows a list of study videos fetched for tpId and switches a MultiStateView between content,
 * empty and error states. initData sets up the list and adapter first, then loadData requests the
 * videos. A non-empty result replaces the adapter's whole list, an empty result shows the empty
 * page, and a failure shows the error page, whose retry button calls loadData again.
 * Pull-to-refresh is disabled, though the swipe layout is still passed to the loading scheduler.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XFragment;
import cn.zenmerio.mvplibrary.widget.DividerItemDecoration;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.StudyVideoModel;
import cn.zenmerio.wbcloud.bean.VideoInfo;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.bradelin.baselibrary.net.ErrorKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SignupFragment extends XFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    private TextView mTxError;

    private ContentAdapter mAdapter;
    private List<StudyVideoModel> mDatas;

    /**
     * Passed to loadStudyVideos on each load; it starts empty.
     */
    private String tpId = "";

    @Override
    public int getLayoutId() {
        return R.layout.view_all_list_page_state_withouttoolbar;
    }

    @Override
    public Object newP() {
        // No presenter: this fragment calls Api directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the pull gesture, so users cannot trigger the refresh listener set in
        // initView.
        mSwipeRefreshLayout.setEnabled(false);
        // initView must run before loadData, because the load callbacks use mAdapter and mTxError,
        // which initView creates.
        initView();
        loadData();
    }

    private void initView() {
        // Starts with an empty list so the adapter has data to show before the first response
        // arrives.
        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Item taps fetch the row's StudyVideoModel by adapter position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> playVideo(mAdapter.getItem(position)));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StudyVideoModel videoModel = mAdapter.getItem(position);
            switch (view.getId()) {
            }
        });
        //错误页面逻辑处理
        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        // mTxError is assigned only when an error view exists, and showErrorPage dereferences it,
        // so the error view must contain tv_msg_error.
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            // Retry reruns the same load with the same tpId.
            errorView.findViewById(R.id.error_btn_retry).setOnClickListener(v -> loadData());
        }
    }

    private void playVideo(StudyVideoModel bean) {
        String title = bean.getSv_ov_subject();
        String videoUrl = bean.getSv_ov_file_url();
        VideoInfo videoInfo = new VideoInfo(title, videoUrl);
    }

    private void loadData() {
        Api.getInstance().getCbswService().loadStudyVideos(tpId)
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<StudyVideoModel>>() {
                    @Override
                    public void onSuccess(BaseModel<StudyVideoModel> data) {
                        // A null list and an empty list are both treated as no data.
                        if (data.getDataList() == null || data.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();
                            // Replaces rather than appends: mDatas is repointed to the response
                            // list, which is then handed to the adapter.
                            mDatas = data.getDataList();
                            mAdapter.setNewData(mDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // MySubscriber's own error handling runs before the error page is shown.
                        super.onError(e);
                        showErrorPage(ErrorKit.getErrorMessage(e));
                    }
                });
    }


    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    public void showErrorPage(String errorMsg) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(errorMsg);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }


    /**
     * Binds each StudyVideoModel to one item_onlinevideo_list row.
     */
    private static class ContentAdapter extends BaseQuickAdapter<StudyVideoModel, BaseViewHolder> {
        ContentAdapter(List<StudyVideoModel> datas) {
            super(R.layout.item_onlinevideo_list, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, StudyVideoModel item) {
            // The title line joins chapter and subject with one space.
            holder.setText(R.id.tv_subjectName, item.getSv_ov_chapter() + " " + item.getSv_ov_subject());
            holder.setText(R.id.tv_expertName, item.getSv_ov_speaker());
            holder.setText(R.id.tv_videoType, item.getGroupTypeName());
            holder.setText(R.id.tv_totaltime, item.getTotalTimeStr());
            // Appends the study-hours unit after the period value.
            holder.setText(R.id.tv_totalhours, item.getSv_ov_period() + "学时");
            // Numbers rows from 1 with at least two digits: position 0 shows 01, position 11 shows
            // 12, and position 99 shows 100.
            holder.setText(R.id.tv_number, String.format(Locale.getDefault(), "%02d", holder.getAdapterPosition() + 1));
            // Taps on the expert name go to the item-child listener instead of the item listener.
            holder.addOnClickListener(R.id.tv_expertName);

            // RoundedCorners(20) rounds the thumbnail with a 20-pixel corner radius.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            GlideApp.with(mContext).load(item.getSv_ov_image_url()).apply(options).into((ImageView) holder.getView(R.id.iv_video));
        }
    }

}
