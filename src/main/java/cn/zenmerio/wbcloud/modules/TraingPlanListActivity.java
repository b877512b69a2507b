/*
 * Shows the signed-in user's training plans in a pull-to-refresh list, along with a hint panel for
 * an offline exam sign-up and a one-time button for extending the study period. loadData is the
 * shared refresh path. It is called from initData, onNewIntent, pull-to-refresh, the error page's
 * retry button, a successful extension, and OK results for request codes of 100 or more. It reads
 * stored login data through LoginSp and starts two independent requests: one for the signed plan
 * (the hint panel) and one for the plan list. The plan-list result switches mMultiStateView
 * between content, empty and error. Child clicks on a row are dispatched by view id to other
 * screens.
 */
package cn.zenmerio.wbcloud.modules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.kit.IntentUtil;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.widget.Divider;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.bean.OfflineSignUp;
import cn.zenmerio.wbcloud.bean.SignItem;
import cn.zenmerio.wbcloud.bean.TrainPlanModel;
import cn.zenmerio.wbcloud.modules.aboutme.AboutMeActivity;
import cn.zenmerio.wbcloud.modules.studylog.PhotoCollectActivity;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.zenmerio.wbcloud.utils.VersionUpdateUtil;
import cn.bradelin.baselibrary.net.RxKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import es.dmoral.toasty.MyToast;

import java.util.List;

public class TraingPlanListActivity extends XActivity {

    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = TraingPlanListActivity.class.getSimpleName();

    @BindView(R.id.tv_username)
    TextView mTVUserName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView mLearnTime;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_strency)
    Button mBtnStrency;
    @BindView(R.id.tv_hint)
    TextView mTVHint;
    @BindView(R.id.hintLayou)
    View hintLayout;
    @BindView(R.id.hintLayou2)
    View hintLayout2;
    @BindView(R.id.tv_hint2)
    TextView mTVHint2;
    /**
     * The message text inside the error-state view, looked up once in initData; it stays null if
     * mMultiStateView has no error view.
     */
    private TextView mTxError;
    /**
     * Created with null data in initData, which BaseQuickAdapter treats as an empty list; it is
     * filled by the planList success callback.
     */
    private ContentAdapter mAdapter;
    private String targetTsId = "";

    /**
     * Runs when an existing instance receives a new launch intent. It rebuilds the "real name,
     * newline, account name" label from the stored login, then reloads both requests.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(TAG, "onNewIntent: ");
        LoginModel loginData = LoginSp.getLoginData(context);
        String str = String.format("%s\n%s", loginData.getRealityName(), loginData.getAccountName());
        mTVUserName.setText(str);

        loadData();
    }

    /**
     * Repeats the version and permission check every time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        VersionUpdateUtil.getInstance().checkPermissionAndVersion(this);
    }

    /**
     * Wires the views in order: user label, settings icon, refresh listener, list layout and
     * divider, adapter and its child-click routing, first load, then the error retry button.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Log.d(TAG, "initData: ");
        LoginModel loginData = LoginSp.getLoginData(context);
        String str = String.format("%s\n%s", loginData.getRealityName(), loginData.getAccountName());
        mTVUserName.setText(str);
        findViewById(R.id.iv_set).setOnClickListener(v -> IntentUtil.openIntent(this, AboutMeActivity.class));
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // Separates rows with a divider 10 high in the bg_common color.
        Divider divider = new Divider(new ColorDrawable(getResources().getColor(R.color.bg_common)), LinearLayout.VERTICAL);
        divider.setHeight(10);
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new ContentAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Receives clicks on the child ids registered in ContentAdapter.convert; a position with
        // no item is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TrainPlanModel model = mAdapter.getItem(position);
            if (model != null)
                switch (view.getId()) {
                    case R.id.ll_photo: {
                        // The photo screen opens only when the plan needs photos; request code 100
                        // makes an OK result reload the list in onActivityResult.
                        if (model.getNeedTakePhoto()==1){
                            PhotoCollectActivity.launch(this,model.s_id,100);
                        }
                        }break;//拍照
                    case R.id.ll_wsxx://网上选学
                        // Online study first asks the server to check the plan's study time; the
                        // video list opens only if that check succeeds. Its request code of 1000
                        // is also at least 100, so an OK result triggers a reload.
                        Api.getInstance()
                                .getCbswService()
                                .checkStudyTime(model.s_id)
                                .compose(RxKit.getLoadScheduler(this))
                                .subscribe(new MySubscriber<BaseModel>() {
                                    @Override
                                    public void onSuccess(BaseModel result) {
                                        super.onSuccess(result);
                                        VideoListActivity.launch(TraingPlanListActivity.this, 1000, model.s_id);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // On failure the base subscriber handles the error and no
                                        // screen is opened.
                                        super.onError(t);
                                    }
                                });


                        break;
                    case R.id.ll_xxrz://学习日志
                        // The clicked plan's s_id is passed for both id arguments.
                        StudyLogActivity.launch(context, 0, model.s_id, model.s_id, true, 1);
                        break;
                    case R.id.ll_pxcy://培训考试
                        // The exam list and offline sign-up screens do not depend on the clicked
                        // plan.
                        ExamListActivity.launch(context, 1);
                        break;
                    case R.id.ll_xxpxbm://线下培训报名
                        IntentUtil.openIntent(context, SelectExamOrSignUpActivity.class);
                        break;
                    case R.id.ll_instructions://学习说明
                        UrlKit.openStudyInstructions(context);
                        break;

                }
        });
        loadData();
        // The retry button repeats the whole loadData, not only the list request.
        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            errorView.findViewById(R.id.error_btn_retry).setOnClickListener(v -> loadData());
        }
    }

    /**
     * Refreshes the header from stored login data, decides whether the extend button is shown,
     * then sends the signed-plan and plan-list requests without waiting for each other.
     */
    private void loadData() {
        VersionUpdateUtil.getInstance().checkPermissionAndVersion(this);
        LoginModel loginData = LoginSp.getLoginData(this);
        String learnTime = loginData.getLearnTime();
        mLearnTime.setText(learnTime);

        // Visibility is first set from the login model's delay state, where 0 shows the button.
        // When learnTime contains "~", LoginSp's separate delay state overrides it, with 1 hiding
        // it. For example, a login delaystate of 0 with a stored delay state of 1 and a "~" time
        // leaves the button hidden. The click listener is attached only in the "~" case.
        if (loginData.getDelaystate() == 0) {
            mBtnStrency.setVisibility(View.VISIBLE);
        } else {
            mBtnStrency.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(learnTime) && learnTime.contains("~")) {
            if (LoginSp.getDelayState(context) == 1) {
                mBtnStrency.setVisibility(View.GONE);
            } else {
                mBtnStrency.setVisibility(View.VISIBLE);
            }
            mBtnStrency.setOnClickListener(v -> strencyStudyTime());
        }
        Api.getInstance().getCbswService()
                .loadSignedPlan()
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<SignItem>() {
                    // On success the hint panel is shown; onError hides it and does not call
                    // super, so the base subscriber's error handling is skipped for this request.
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(SignItem result) {
                        super.onSuccess(result);
                        hintLayout.setVisibility(View.VISIBLE);
                        OfflineSignUp obj = result.obj;

                        // The short form keeps the first 16 characters of each start value and
                        // characters 11 to 15 of each end value. If a field is null or too short,
                        // the exception falls through to the catch, which prints the full unsliced
                        // values instead.
                        try {
                            mTVHint.setText(String.format("温馨提示：您已报名考试，请提前半小时到考场集合签到。\n理论考试时间:%s\n体能考试时间:%s\n地址:%s",
                                    obj.tp_startDate.substring(0,16)+"~"+obj.tp_endDate.substring(11,16),
                                    obj.tp_examStartDate.substring(0,16)+"~"+obj.tp_examEndDate.substring(11,16),
                                    obj.tp_address));
                        }catch (Exception exception){
                            mTVHint.setText(String.format("温馨提示：您已报名考试，请提前半小时到考场集合签到。\n理论考试时间段:\n开始日期：%s\n结束日期：%s\n地址：%s\n体能考试时间段:\n开始日期：%s\n结束日期：%s\n", obj.tp_startDate, obj.tp_endDate, obj.tp_address, obj.tp_examStartDate, obj.tp_examEndDate));

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        hintLayout.setVisibility(View.GONE);
                    }
                })
        ;

        // The refresh layout is passed to the scheduler along with the activity, unlike the
        // signed-plan request.
        Api.getInstance().getCbswService()
                .planList()
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<TrainPlanModel>>() {


                    @Override
                    public void onSuccess(BaseModel<TrainPlanModel> result) {
                        // An empty list shows the empty page. Otherwise the rows are replaced and
                        // the first plan's s_id is saved, but only when it is non-empty.
                        if (result.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();
                            mAdapter.setNewData(result.getDataList());
                            if (result.getDataList().size() > 0) {
                                String s_id = result.getDataList().get(0).s_id;
                                if (!TextUtils.isEmpty(s_id)) {
                                    LoginSp.saveS_ID(context, s_id);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable's message is shown on the error page through mTxError.
                        super.onError(t);
                        showErrorPage(t.getMessage());
                    }
                });
    }

    //延长时间
    private void strencyStudyTime() {
        // Asks for confirmation, warning that only one extension is allowed. On success it shows
        // the server message, stores delay state 1 and the returned learn time, hides the button
        // and updates the date label. The following loadData reads these stored values, so the "~"
        // branch keeps the button hidden.
        new IosDialog(context).builder().setTitle("温馨提示").setMessage("只有一次延期的机会。")
                .setPositiveButton("延长时间", v -> Api.getInstance().getCbswService()
                        .strencyStudyDate()
                        .compose(RxKit.optScheduler(this))
                        .subscribe(new MySubscriber<BaseModel>() {
                            @Override
                            public void onSuccess(BaseModel result) {
                                super.onSuccess(result);
                                getvDelegate().show(result.getMessage());
                                LoginSp.setDelayState(context, 1);
                                LoginSp.setLearnTime(context, result.time);
                                mBtnStrency.setVisibility(View.GONE);
                                mLearnTime.setText(result.time);
                                loadData();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // The failure message is shown in a large error toast, and the
                                // stored state is left unchanged.
                                MyToast.errorBig(t.getMessage());
                            }
                        }))
                .setNegativeButton("取消", v -> {
                }).show();
    }

    /**
     * Reloads only on RESULT_OK with a request code of 100 or more, which covers the photo screen
     * (100) and the video list (1000).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode >= 100)
            loadData();
    }

    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    /**
     * Writes into mTxError, which initData sets only when the error view exists.
     */
    public void showErrorPage(String error) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(error);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_plan_list;
    }

    @Override
    public Object newP() {
        // Returns no presenter object.
        return null;
    }


    /**
     * Binds one item_training_plan_new row per plan and exposes the row's six entry areas as
     * child-click targets.
     */
    private static class ContentAdapter extends BaseQuickAdapter<TrainPlanModel, BaseViewHolder> {
        private ContentAdapter(List<TrainPlanModel> data) {
            super(R.layout.item_training_plan_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainPlanModel item) {
            // These ids must match the cases in initData's child-click switch, or clicks on them
            // are not dispatched.
            helper.addOnClickListener(R.id.ll_photo);
            helper.addOnClickListener(R.id.ll_wsxx);
            helper.addOnClickListener(R.id.ll_xxrz);
            helper.addOnClickListener(R.id.ll_pxcy);
            helper.addOnClickListener(R.id.ll_xxpxbm);
            helper.addOnClickListener(R.id.ll_instructions);

            // setGone(id, true) shows the view and false hides it. A plan with needTakePhoto 1
            // shows only the photo entry; any other value hides the photo entry and shows the
            // other five.
            if (item.getNeedTakePhoto()==1){
                helper.setGone(R.id.ll_photo,true);
                helper.setGone(R.id.ll_wsxx,false);
                helper.setGone(R.id.ll_xxrz,false);
                helper.setGone(R.id.ll_pxcy,false);
                helper.setGone(R.id.ll_xxpxbm,false);
                helper.setGone(R.id.ll_instructions,false);
            }else {
                helper.setGone(R.id.ll_photo,false);
                helper.setGone(R.id.ll_wsxx,true);
                helper.setGone(R.id.ll_xxrz,true);
                helper.setGone(R.id.ll_pxcy,true);
                helper.setGone(R.id.ll_xxpxbm,true);
                helper.setGone(R.id.ll_instructions,true);
            }
        }
    }
}
