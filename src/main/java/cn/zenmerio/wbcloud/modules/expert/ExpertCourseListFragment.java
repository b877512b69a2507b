/*
 * Shows a fixed list of video entries handed in at creation, with no refresh and no loading step.
 * newInstance stores the list in the arguments under "key1". initData reads it back once the views
 * are bound, turns off pull-to-refresh and calls initView. initView fills the list and switches
 * the state view to EMPTY or CONTENT. The public show methods only change the state view.
 */
package cn.zenmerio.wbcloud.modules.expert;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XLazyFragment;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bean.TeacherDetailModel.InnerVideo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpertCourseListFragment extends XLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * Read from the arguments in initData and handed to the adapter. Stays null if the fragment
     * has no arguments.
     */
    private ArrayList<InnerVideo> mDatas;
    private ContentAdapter mAdapter;
    /**
     * Set only when the state view has an error layout. showErrorPage writes its message into this
     * view.
     */
    private TextView mTxError;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Object newP() {
        return null;
    }

    public static ExpertCourseListFragment newInstance(ArrayList<InnerVideo> datas) {
        ExpertCourseListFragment fragment = new ExpertCourseListFragment();
        Bundle args = new Bundle();
        // The list goes in as a Serializable under "key1", the same key initData reads back, so
        // both sides must change together.
        args.putSerializable("key1", datas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_all_list_page_state_withouttoolbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mDatas = (ArrayList<InnerVideo>) getArguments().getSerializable("key1");
        }
        // Pull-to-refresh is off because the list comes only from the arguments and nothing in
        // this class reloads it.
        mSwipeRefreshLayout.setEnabled(false);
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Looks up the error layout once, so showErrorPage can set its message without searching
        // again.
        View error = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (error != null) {
            mTxError = error.findViewById(R.id.tv_msg_error);
        }
        // An empty list shows the EMPTY state instead of a blank list.
        if (mDatas.size() == 0) {
            showEmptyPage();
        } else {
            showContent();
        }
    }

    /**
     * 显示内容界面
     */
    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    /**
     * Sets the ERROR state and puts the message into the view found in initView, so it must run
     * after initView.
     */
    public void showErrorPage(String error) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(error);
    }

    /**
     * 显示空界面
     */
    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }

    private static class ContentAdapter extends BaseQuickAdapter<InnerVideo, BaseViewHolder> {


        ContentAdapter(List<InnerVideo> data) {
            super(R.layout.item_onlinevideo_teachercourse, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InnerVideo item) {
            // The row number is the 1-based adapter position padded to two digits. Position 0
            // gives "01" and position 11 gives "12". Position 99 gives "100", because %02d sets
            // only a minimum width.
            helper.setText(R.id.tv_subjectName, item.getOv_chapter() + " " + item.getOv_subject())
                    .setText(R.id.tv_traintypename, item.getTrainTypeName())
                    .setText(R.id.tv_number, String.format(Locale.getDefault(), "%02d", helper.getAdapterPosition() + 1));
        }

    }
}
