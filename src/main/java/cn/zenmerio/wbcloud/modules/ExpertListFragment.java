/*
 * Shows the list of experts in a RecyclerView inside a MultiStateView that switches between
 * content, empty and error states. initData disables pull-to-refresh, lets initView build the
 * adapter and the click and retry handlers, then calls loadData. loadData requests the teacher
 * list and either shows the empty state or hands the list to the adapter. Tapping a row opens
 * ExpertDetailActivity with that row's teacher id, and the retry button in the error view calls
 * loadData again.
 */
package cn.zenmerio.wbcloud.modules;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XLazyFragment;
import cn.zenmerio.mvplibrary.widget.Divider;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.TeacherModel;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.bradelin.baselibrary.net.ErrorKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class ExpertListFragment extends XLazyFragment {


    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * Message label inside the error view; assigned only when the MultiStateView supplies an error
     * view.
     */
    private TextView mTxError;

    /**
     * Starts as an empty list given to the adapter; each successful load replaces it with the
     * response's list.
     */
    private List<TeacherModel> mDatas;
    private ContentAdapter mAdapter;

    @Override
    public android.content.Context getContext() {
        return super.getContext();
    }

    public static ExpertListFragment newInstance() {
        Bundle bundle = new Bundle();
        ExpertListFragment fragment = new ExpertListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pull-to-refresh is disabled, so the refresh listener set in initView does not fire from
        // a swipe; loads start here and from the retry button.
        mSwipeRefreshLayout.setEnabled(false);

        // initView must run before loadData because the load callbacks use mAdapter and mTxError,
        // which initView sets.
        initView();
        loadData();
    }

    private void initView() {

        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(Divider.transparentDivider(0));
        // Padding is given in raw pixels (6 top, 16 bottom), not dp.
        mRecyclerView.setPadding(0, 6, 0, 16);
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Reads from the adapter's current data rather than mDatas, so the position matches
            // the rows on screen.
            TeacherModel item = mAdapter.getData().get(position);
            ExpertDetailActivity.launch(context, item.getT_id());
        });

        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            errorView.findViewById(R.id.error_btn_retry).setOnClickListener(v -> {
                loadData();
            });
        }
    }

    private void loadData() {

        Api.getInstance().getCbswService().loadTeacherList()
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<TeacherModel>>() {
                    @Override
                    public void onSuccess(BaseModel<TeacherModel> result) {

                        // A null list and an empty list both lead to the empty state; the adapter
                        // keeps any earlier rows, hidden behind that state.
                        if (result.getDataList() == null || result.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();

                            // setNewData replaces the adapter's rows with the new list, and mDatas
                            // then refers to that same list.
                            mDatas = result.getDataList();
                            mAdapter.setNewData(mDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // ErrorKit turns the throwable into the text shown in the error view's
                        // message label.
                        showErrorPage(ErrorKit.getErrorMessage(t));
                    }

                });
    }

    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    public void showErrorPage(String error) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(error);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }


    /**
     * 专家列表
     */
    private static class ContentAdapter extends BaseQuickAdapter<TeacherModel, BaseViewHolder> {

        /**
         * Each row uses item_expert_list; the class is static, so it holds no reference to the
         * fragment.
         */
        ContentAdapter(List<TeacherModel> data) {
            super(R.layout.item_expert_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeacherModel item) {
            helper.setText(R.id.tv_expertName, item.getT_name());
            helper.setText(R.id.tv_desc, item.getT_resume());

            //使用圆角
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            // The photo URL is built from the teacher id and drawn with a 20-pixel corner radius;
            // a failed load shows the grey placeholder instead.
            GlideApp.with(mContext).load(UrlKit.getExpertPhoto(item.getT_id()))
                    .error(R.drawable.log_img_grey)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_photo));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    public Object newP() {
        // No presenter is used; the fragment calls the service itself in loadData.
        return null;
    }
}
