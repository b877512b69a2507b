/*
 * Lists either mock exams (examType 1) or online exams (any other value), read from the "key1"
 * extra. From each row the user can open study records or start an exam. loadData picks one of two
 * service calls by examType and switches the MultiStateView to empty, content or error. Starting
 * an exam first checks attempt counts locally, then asks the server whether the theory exam is
 * already passed. If it is not, the user goes through PersonVerifyActivity with request code 1000,
 * and onActivityResult opens ExamActivity with the remembered s_id.
 */
package cn.zenmerio.wbcloud.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.Divider;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.OnlineExamIsPassModel;
import cn.zenmerio.wbcloud.bean.PersonExam;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.bradelin.baselibrary.net.ErrorKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import es.dmoral.toasty.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试 & 线上考试列表
 */
public class ExamListActivity extends XActivity {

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
    private TextView mTxError;

    private ContentAdapter mAdapter;
    private List<PersonExam> mDatas;
    private int examType;//考试类型

    /**
     * The type travels under "key1", which initData reads back.
     */
    public static void launch(Activity context, int examType) {
        Router.newIntent(context)
                .to(ExamListActivity.class)
                .putInt("key1", examType)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default is 1, so a launch without the extra shows mock exams. Any other value
        // selects the online title and loadFormalExam.
        examType = getIntent().getIntExtra("key1", 1);
        mToolbarTitle.setText(examType == 1 ? "模拟考试" : "线上考试");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Pull-to-refresh is switched off, although initView still registers a refresh listener
        // and loadData passes the layout to the load scheduler.
        mSwipeRefreshLayout.setEnabled(false);
        initView();
        loadData();
    }

    private void initView() {
        // This starts as the adapter's list. loadData later swaps in the server's list.
        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(Divider.transparentDivider(0));
        mRecyclerView.setPadding(0, 6, 0, 16);
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);

        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // The position indexes the adapter's current data, which is the last list given to
            // setNewData.
            PersonExam bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_look://查看学习记录
                    StudyLogActivity.launch(context, 0, bean.s_id, bean.s_id, false, examType);
                    break;
                case R.id.btn_test://参加考试
                    // Stored in a field before the asynchronous checks, so onActivityResult can
                    // use it after verification returns. Each tap on a test button overwrites it.
                    s_id = bean.s_id;
                    // isExam is compared as an attempt count: mock exams allow at most 3 and
                    // online exams 2. An online row with isExam 2 is refused here, while isExam 1
                    // goes on to the server check.
                    if (examType == 1 && bean.isExam >= 3) {//判断次数是否满足
                        getvDelegate().show("您已参加3次考试，不可再次考试");
                    } else if (examType == 2 && bean.isExam >= 2) {//判断次数是否满足
                        getvDelegate().show("您已参加2次考试，不可再次考试");
                    } else {
                        //查询该专业理论考试是否合格
                        Api.getInstance().getCbswService().checkCanJoinExam(s_id)
                                .compose(RxKit.getLoadScheduler(this))
                                .subscribe(new MySubscriber<OnlineExamIsPassModel>(){
                                    @Override
                                    public void onSuccess(OnlineExamIsPassModel onlineExamIsPassModel) {
                                        super.onSuccess(onlineExamIsPassModel);
                                        // Only isPass() == 0 leads to face verification; any other
                                        // value shows an error.
                                        if(onlineExamIsPassModel.isPass() == 0){//不合格才可以参加线上考试
                                            PersonVerifyActivity.launch(context, bean.s_id, examType, 1000);
                                        }else{
                                            getvDelegate().showError("理论考试已合格，无需再考试！！");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        MyToast.errorBig(e.getMessage());
                                    }
                                });
                    }
                    break;
            }
        });

        // The error view is looked up once. Its retry button reruns loadData, and its text view
        // receives messages from showErrorPage.
        View view = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (view != null) {
            mTxError = view.findViewById(R.id.tv_msg_error);
            view.findViewById(R.id.error_btn_retry).setOnClickListener(v -> loadData());
        }
    }

    private String s_id;

    /**
     * 人脸验证之后的逻辑
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the request code 1000 from PersonVerifyActivity and RESULT_OK must match. Any other
        // return leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            ExamActivity.launchCommit(context, 0, s_id, s_id, examType);
        }
    }

    /**
     * Both branches return the same model type, so the parenthesised choice can share one compose
     * and subscribe chain.
     */
    private void loadData() {
        (examType == 1
                ? Api.getInstance().getCbswService().loadPersonExam()//模拟考试
                : Api.getInstance().getCbswService().loadFormalExam())//线上考试
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<PersonExam>>() {
                    @Override
                    public void onSuccess(BaseModel<PersonExam> t) {
                        // A null or empty list shows the empty page and leaves the adapter holding
                        // its previous rows.
                        if (t.getDataList() == null || t.getDataList().size() == 0) {
                            showEmptyPage();
                            return;
                        }

                        showContent();
                        // The field now points at the server's list, and setNewData hands the same
                        // list to the adapter.
                        mDatas = t.getDataList();
                        mAdapter.setNewData(mDatas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorPage(ErrorKit.getErrorMessage(e));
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
     * Static, so it holds no reference to the activity. Clicks reach the activity only through the
     * child-click listener.
     */
    private static class ContentAdapter extends BaseQuickAdapter<PersonExam, BaseViewHolder> {

        ContentAdapter(List<PersonExam> datas) {
            super(R.layout.item_person_exam, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonExam item) {
            helper.setText(R.id.tv_username, item.s_name);
            helper.setText(R.id.tv_date, item.s_onlineAddDate);
            // The record button appears only after at least one attempt. Otherwise it is removed
            // from the layout rather than just hidden.
            if (item.isExam > 0) {
                helper.setVisible(R.id.btn_look, true);
            } else {
                helper.setGone(R.id.btn_look, false);
            }
            // Registering both ids sends taps on these buttons to the OnItemChildClickListener set
            // in initView.
            helper.addOnClickListener(R.id.btn_test);
            helper.addOnClickListener(R.id.btn_look);
        }
    }

}
