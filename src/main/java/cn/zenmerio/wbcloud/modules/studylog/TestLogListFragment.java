/*
 * Shows one user's exam records for a given session id: loadData fires two independent requests,
 * one for the avatar photo and one for the record list, which reads either practice or formal
 * records depending on examType. The list result fills the header counters (record count and best
 * score) and is handed to ContentAdapter. The adapter's convert reads the fragment's mDatas and
 * examType, so mDatas must stay the same list the adapter holds. initData must read the arguments
 * before initView and loadData run, because both depend on tsId and examType.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XLazyFragment;
import cn.zenmerio.mvplibrary.widget.Divider;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.FaceBasicResult;
import cn.zenmerio.wbcloud.bean.TestLogModel;
import cn.zenmerio.wbcloud.modules.ExamActivity;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.bradelin.baselibrary.net.ErrorKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A lazily loaded fragment with no presenter (newP returns null) that uses a MultiStateView to
 * switch between content, empty and error pages.
 */
public class TestLogListFragment extends XLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.tv_num_learened)
    TextView tv_num_learened;
    @BindView(R.id.tv_num_requested)
    TextView tv_num_requested;
    @BindView(R.id.tv_num_reviewed)
    TextView tv_num_reviewed;

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    private TextView mTxError;

    private ContentAdapter mAdapter;

    /**
     * Starts as the empty list given to the adapter and is later replaced by the server list,
     * which is also passed to setNewData, so mDatas.size() equals the adapter's item count.
     */
    private List<TestLogModel> mDatas;

    /**
     * These defaults hold when no arguments are set; examType then stays 0, so loadData takes the
     * loadFormalLogList branch and rows get 正考/补考 labels instead of numbers.
     */
    private String tpId = "";
    private String tsId = "";
    private int examType;

    /**
     * The bundle keys here must match the ones read in initData.
     */
    public static TestLogListFragment newInstance(String tpId, String tsId, int examType) {
        TestLogListFragment fragment = new TestLogListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key1", tpId);
        bundle.putString("key2", tsId);
        bundle.putInt("key3", examType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testlog_list_page_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            tpId = getArguments().getString("key1");
            tsId = getArguments().getString("key2");
            examType = getArguments().getInt("key3");
        }

        // The pull gesture is off, so the retry button on the error page is the only way to reload
        // from the UI.
        mSwipeRefreshLayout.setEnabled(false);

        initView();

        loadData();
    }

    @Override
    public Object newP() {
        return null;
    }

    private void initView() {
        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(Divider.defaultDivider());
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // The listener calls loadData, but it cannot fire from a swipe while the layout is
        // disabled above.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);

        // 条目点击
        mAdapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            TestLogModel model = mAdapter.getData().get(position);

            // Only examType 1 rows open the exam detail; clicks on other rows do nothing.
            if (examType == 1) {
                ExamActivity.launchDetail(this, model.pescSId, model.pescId, examType);
            }
        });

        // If the error layout lacks this view, mTxError stays null and no retry handler is
        // attached.
        View view = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (view != null) {
            mTxError = view.findViewById(R.id.tv_msg_error);
            view.findViewById(R.id.error_btn_retry).setOnClickListener(v -> loadData());
        }

        tv_username.setText(LoginSp.getLoginData(context).getRealityName());

    }

    /**
     * The two requests run independently, so the avatar and the list may arrive in either order,
     * and a failed avatar request does not change the page state.
     */
    private void loadData() {
        // 图像
        Api.getInstance().getCbswService()
                .loadBasicFace(tsId)
                .compose(RxKit.getScheduler(this))
                .subscribe(new MySubscriber<FaceBasicResult>() {
                    @Override
                    public void onSuccess(FaceBasicResult result) {
                        super.onSuccess(result);
                        // The photo URL is built from the fma_id in the face result.
                        GlideApp.with(context)
                                .load(UrlKit.getBasicFacePhoto(result.obj.fma_id))
                                .into(iv_avatar);
                    }
                });

        // 考试记录
        (examType == 1 ?
                Api.getInstance().getCbswService().loadTestLogList(tsId) :
                Api.getInstance().getCbswService().loadFormalLogList(tsId))
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<TestLogModel>>() {
                    @Override
                    public void onSuccess(BaseModel<TestLogModel> result) {
                        // A null or empty list shows the empty page and resets the header to "无"
                        // for the best score and "0" for the count.
                        if (result.getDataList() == null || result.getDataList().size() == 0) {
                            showEmptyPage();
                            tv_num_requested.setText("无");
                            tv_num_learened.setText("0");
                        } else {
                            showContent();
                            // Replacing the reference before setNewData keeps convert's
                            // mDatas.size() in step with the rows being bound.
                            mDatas = result.getDataList();
                            tv_num_learened.setText(result.getDataList().size() + "");
                            // Best score: blank or non-numeric scores count as 0. For scores "80",
                            // "" and "85.5", the count shows 3 and the best 85.5. If every score is
                            // blank, the best is 0.
                            BigDecimal maxScore = BigDecimal.ZERO;
                            for (TestLogModel model : result.getDataList()) {
                                String pescExamscore = model.pescExamscore;
                                // The pattern accepts only digits with an optional fractional
                                // part, so "-5", ".5" or "1e2" are also counted as 0.
                                if (TextUtils.isEmpty(pescExamscore) || !pescExamscore.matches("\\d+(\\.\\d+)?")) {
                                    pescExamscore = "0";
                                }
                                // compareTo ignores scale, so "85" and "85.0" tie and the earlier
                                // one is kept; toPlainString below prints without an exponent.
                                BigDecimal score = new BigDecimal(pescExamscore);
                                if (score.compareTo(maxScore) > 0) {
                                    maxScore = score;
                                }
                            }
                            tv_num_requested.setText(maxScore.toPlainString());

                            mAdapter.setNewData(mDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request resets the header the same way the empty case does,
                        // then shows the error text.
                        tv_num_requested.setText("无");
                        tv_num_learened.setText("0");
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
     * Binds one record row; the row label depends on examType and on the row's position within
     * mDatas.
     */
    private class ContentAdapter extends BaseQuickAdapter<TestLogModel, BaseViewHolder> {

        ContentAdapter(List<TestLogModel> data) {
            super(R.layout.item_testloglist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TestLogModel item) {
            // For non-practice exams the last row is the main exam and earlier rows are resits:
            // with 3 records, positions 0 and 1 show 补考 and position 2 shows 正考. For examType 1
            // the rows are numbered from 1.
            if (examType != 1) {
                if (mDatas.size() == 1) {
                    helper.setText(R.id.tv_number, "正考");
                } else {
                    if (helper.getAdapterPosition() == mDatas.size() - 1) {
                        helper.setText(R.id.tv_number, "正考");
                    } else {
                        helper.setText(R.id.tv_number, "补考");
                    }
                }
            } else {
                helper.setText(R.id.tv_number, helper.getAdapterPosition() + 1 + "");
            }
            helper.setText(R.id.tv_testdate, item.pescAdddate);
            // 成绩
            if (!TextUtils.isEmpty(item.pescExamscore)) {
                helper.setText(R.id.tv_grade_num, item.pescExamscore + "分");
            } else {
                helper.setText(R.id.tv_grade_num, "无");
            }
            // 状态
            try {
                // 60 and above is 合格 in green, below is 红 不合格. A blank or non-numeric score clears
                // the status text.
                double s = Double.parseDouble(item.pescExamscore);
                helper.setText(R.id.tv_grade_result, s >= 60 ? "合格" : "不合格");
                helper.setTextColor(R.id.tv_grade_result, s >= 60 ? Color.GREEN : Color.RED);
            } catch (Exception ignored) {
                helper.setText(R.id.tv_grade_result, "");
            }
        }
    }
}
