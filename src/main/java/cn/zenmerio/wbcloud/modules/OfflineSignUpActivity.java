/*
 * Shows the signed-in user's offline exam plans as a list and lets them register for one. initData
 * fills the toolbar, initView wires the list, buttons and error-retry view, and then loadData
 * fetches the plans and switches the MultiStateView between content, empty and error. Confirming a
 * row's button calls joinPlan, which registers and then reloads the whole list so each row's flags
 * are redrawn. The exam button first opens PersonVerifyActivity with request code 1000. Only a
 * RESULT_OK reply for that code reaches onActivityResult and opens the exam screen.
 */
package cn.zenmerio.wbcloud.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.widget.Divider;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.OfflineSignUp;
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

public class OfflineSignUpActivity extends XActivity {

    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * Taken from the ERROR state view in initView; showErrorPage writes each load failure message
     * into it.
     */
    private TextView mTxError;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.btn_exam)
    Button btnExam;
    @BindView(R.id.btn_look)
    Button btnLook;
    /**
     * mDatas starts as the empty list handed to the adapter; loadData later swaps in the server's
     * list through setNewData.
     */
    private ContentAdapter mAdapter;
    private List<OfflineSignUp> mDatas;

    /**
     * The user's id from stored login data, passed to the verification, exam and study-log
     * screens.
     */
    private String s_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbarTitle.setText("考试报名");
        // back
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The pull gesture is off, but the layout is still given to the load scheduler in
        // loadData, and the refresh listener is still set in initView.
        mSwipeRefreshLayout.setEnabled(false);
        // initView must run before loadData, because the load callbacks use mAdapter and mTxError,
        // which initView sets.
        initView();
        loadData();
    }

    private void initView() {
        s_id = LoginSp.getLoginData(context).getS_id();
        mDatas = new ArrayList<>();
        // RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(Divider.transparentDivider(0));
        mRecyclerView.setPadding(0, 6, 0, 16);
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Only btn_test is registered for child clicks (in convert), so other ids do nothing;
        // confirming the dialog calls joinPlan with that row's item, and cancelling only closes
        // it.
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            OfflineSignUp item = mAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.btn_test) {
                new IosDialog(context).builder()
                        .setTitle("温馨提示")
                        .setMessage("是否确认参加报名？")
                        .setNegativeButton("再想一想", v -> {
                        })
                        .setPositiveButton("确认报名", (v) -> joinPlan(item))
                        .show();

            }
        });
        // Loading View
        View error = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        // Without an ERROR view there is no retry button and mTxError stays unset.
        if (error != null) {
            mTxError = error.findViewById(R.id.tv_msg_error);
            error.findViewById(R.id.error_btn_retry).setOnClickListener(v -> loadData());
        }

        // Request code 1000 is matched in onActivityResult; examType 2 makes the verification
        // screen use its online-exam title and success text.
        btnExam.setOnClickListener(view -> {
            PersonVerifyActivity.launch(this, s_id, 2, 1000);
        });

        btnLook.setOnClickListener(view -> StudyLogActivity.launch(context, 2000, s_id, s_id, false, 2));
    }

    /**
     * Binds one OfflineSignUp to item_offlinesignup and sets the register button's text and
     * enabled state from the item's flags.
     */
    private static class ContentAdapter extends BaseQuickAdapter<OfflineSignUp, BaseViewHolder> {

        ContentAdapter(List<OfflineSignUp> data) {
            super(R.layout.item_offlinesignup, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OfflineSignUp item) {

            helper.setText(R.id.tv_class_name, item.tp_planName);
            helper.setText(R.id.tv_unit_name, item.tp_unitName);
            helper.setText(R.id.tv_address, item.tp_address);
            // A missing count is written back onto the item as "0", so an empty tp_planNumber with
            // capacity 30 shows "0/30".
            if (TextUtils.isEmpty(item.tp_planNumber)) {
                item.tp_planNumber = "0";
            }
            helper.setText(R.id.tv_sign_num, item.tp_planNumber + "/" + item.capacity);
            helper.setText(R.id.tv_date_start, item.tp_startDate);
            helper.setText(R.id.tv_date_end, item.tp_endDate);

            helper.addOnClickListener(R.id.btn_test);

            // Having applied wins over being full: a row with isApply 1 and isFull 1 shows the
            // already-registered text. A disabled button takes no clicks, so only open rows reach
            // the confirm dialog.
            if (item.isApply == 1) {
                helper.setEnabled(R.id.btn_test, false)
                        .setText(R.id.btn_test, "您已报名线下考试");
            } else {
                if (item.isFull == 1) {
                    helper.setEnabled(R.id.btn_test, false)
                            .setText(R.id.btn_test, "线下考试报名已满员");
                } else {
                    helper.setEnabled(R.id.btn_test, true)
                            .setText(R.id.btn_test, "线下考试报名");
                }
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // PersonVerifyActivity sets RESULT_OK only after a successful face check, so backing out
        // of verification never opens the exam.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                ExamActivity.launchCommit(context, 0, s_id, s_id, 2);

            }
        }
    }

    /**
     * Registers the user for the plan's tp_id. On success it clears the list and reloads it from
     * the server, so the new isApply and isFull values redraw the buttons. A failure only shows
     * its message in a toast.
     */
    private void joinPlan(OfflineSignUp item) {
        Api.getInstance().getCbswService()
                .signupPlan(item.tp_id)
                .compose(RxKit.optScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result) {
                        super.onSuccess(result);
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        loadData();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.errorBig(t.getMessage());
                    }
                });
    }


    /**
     * Fetches the offline plans. A null or empty list shows the empty page; otherwise the content
     * page is shown and the list replaces the adapter's data. Failures show the error page with a
     * message from ErrorKit.
     */
    private void loadData() {
        Api.getInstance().getCbswService()
                .loadOfflineView()
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<OfflineSignUp>>() {
                    @Override
                    public void onSuccess(BaseModel<OfflineSignUp> result) {
                        if (result.getDataList() == null || result.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();
                            mDatas = result.getDataList();
                            mAdapter.setNewData(mDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showErrorPage(ErrorKit.getErrorMessage(t));
                    }
                });
    }

    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    /**
     * Needs mTxError from initView to show the message text.
     */
    public void showErrorPage(String error) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(error);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }


    public void checkExamNum() {
    }
}
