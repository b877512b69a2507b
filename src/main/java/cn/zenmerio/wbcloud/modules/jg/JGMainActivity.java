/*
 * The main screen after login shows the account's name, its learning period and exam time, and a
 * list of menu tiles whose set, order, colours and locks depend on the first training plan and a
 * few server checks. loadData starts two threads of work. One fills the signed-up hint. The other
 * chains checkSignCommitment, then loadPlanList, then, unless a photo is still needed,
 * checkCanJoinExam, loadOnlineScore and mobileExamBookTimes. These calls share loginData,
 * mTnKsSign, mItems and the second hint view, which each later step may overwrite. A reload runs
 * on pull-to-refresh, on the error page's retry button, on a new Intent, and on an OK result from
 * the photo or physical-notice screens.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.kit.IntentUtil;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.JGOnlineScore;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.bean.MainMenuItem;
import cn.zenmerio.wbcloud.bean.OfflineSignUp;
import cn.zenmerio.wbcloud.bean.OnlineExamIsPassModel;
import cn.zenmerio.wbcloud.bean.SignCommitmentModel;
import cn.zenmerio.wbcloud.bean.SignItem;
import cn.zenmerio.wbcloud.bean.TrainPlanModel;
import cn.zenmerio.wbcloud.modules.aboutme.AboutMeActivity;
import cn.zenmerio.wbcloud.modules.studylog.PhotoCollectActivity;
import cn.zenmerio.wbcloud.multitype.MainMenuViewBinder;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.zenmerio.wbcloud.utils.VersionUpdateUtil;
import cn.bradelin.baselibrary.net.RxKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JGMainActivity extends XActivity {


    private static final String TAG = JGMainActivity.class.getSimpleName();
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * Message label inside the MultiStateView error page. It is looked up in initData only when
     * that page exists, and showErrorPage writes the failure text into it.
     */
    private TextView mTxError;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hintLayou)
    View hintLayout;
    @BindView(R.id.hintLayou2)
    View hintLayout2;

    @BindView(R.id.tv_hint)
    TextView mTVHint;
    @BindView(R.id.tv_hint2)
    TextView mTVHint2;
    @BindView(R.id.tv_date)
    TextView mLearnTime;
    @BindView(R.id.tv_username)
    TextView mTVUserName;
    @BindView(R.id.tv_exam_time)
    TextView mTVExamTime;
    @BindView(R.id.iv_set)
    ImageView mIvSet;
    @BindView(R.id.ll_exam)
    View mLlExam;
    @BindView(R.id.btn_strency)
    Button mBtnStrency;

    private MultiTypeAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, and setMainMenu clears and refills it in
     * place on every rebuild.
     */
    private List<MainMenuItem> mItems = new ArrayList<>();

    private String targetTsId = "";
    /**
     * Stored login data, read again in initData and onNewIntent. Nearly every method dereferences
     * it, so it must be loaded before loadData or setTimeView run.
     */
    LoginModel loginData = null;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(TAG, "onNewIntent: ");
        loginData = LoginSp.getLoginData(context);
        String userN = String.format("%s\n%s", loginData.getRealityName(), loginData.getAccountName());
        mTVUserName.setText(userN);
        loadData();
        setTimeView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Because loadData makes the same call, a first show or a reload can
        // trigger the check more than once.
        VersionUpdateUtil.getInstance().checkPermissionAndVersion(this);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_plan_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        loginData = LoginSp.getLoginData(context);
        String userN = String.format("%s\n%s", loginData.getRealityName(), loginData.getAccountName());
        mTVUserName.setText(userN);
        mIvSet.setOnClickListener((v) -> {
            IntentUtil.openIntent(this, AboutMeActivity.class);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // Replaces the field's initial list, so the adapter and setMainMenu share this instance
        // from here on.
        mItems = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mItems);
        mAdapter.register(MainMenuItem.class, new MainMenuViewBinder(context));
        mRecyclerView.setAdapter(mAdapter);

        loadData();
        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            // The retry button on the error page runs the whole loadData chain again, not only the
            // failed request.
            errorView.findViewById(R.id.error_btn_retry).setOnClickListener((v) -> {
                loadData();
            });
        }
        setTimeView();
    }

    /**
     * The exam block is hidden when the stored exam time is null or empty and shows the raw string
     * otherwise. It reads loginData only and makes no request.
     */
    private void setTimeView() {
        if (TextUtils.isEmpty(loginData.getExamTime())) {
            mLlExam.setVisibility(View.GONE);
        } else {
            mLlExam.setVisibility(View.VISIBLE);
            mTVExamTime.setText(loginData.getExamTime());
        }
    }

    /**
     * Rebuilds the tile list from the plan and the account. A plan that still needs a photo yields
     * the single photo tile. Otherwise the tiles are added in this order: theory study (only when
     * videoState is 1), mock exam, theory exam, physical notice, physical booking (only for
     * accounts where isJG() is false), my scores and the instructions link. mTnKsSign and dt's
     * can-join flag must already be set, because they decide colours and locks. The tiles are new
     * objects on each call.
     */
    private void setMainMenu(TrainPlanModel dt) {
        int videoState = loginData.getVideoState();
        mItems.clear();


        MainMenuItem mmuPzCj = new MainMenuItem("照片采集", true, R.drawable.icon_zpcj, R.drawable.shape_bg_1_rect_corners20dp,
                (v) -> {
                    // Opens photo capture with request code 100 only while the plan still needs a
                    // photo; onActivityResult reloads on an OK result for that code.
                    if (dt != null && dt.getNeedTakePhoto() == 1) {
                        PhotoCollectActivity.launch(JGMainActivity.this, dt.s_id, 100);
                    }
                });

        MainMenuItem mmuLLXX = new MainMenuItem("理论学习", true, R.drawable.icon_jrxx, R.drawable.shape_bg_2_rect_corners20dp,
                (v) -> {
                    // Request code 1000 is not one that onActivityResult handles, so returning
                    // from the video list does not reload the screen.
                    JGVideoListActivity.launch(this, 1000, dt.s_id);

                });

        MainMenuItem mmuJiaofei = new MainMenuItem("缴      费", true, R.drawable.icon_zpcj, R.drawable.shape_bg_1_rect_corners20dp,
                (v) -> {
                    IntentUtil.openIntent(this, JGJiaofeiActivity.class);
                });
        MainMenuItem mmuKSDT = new MainMenuItem("模拟考试", true, R.drawable.icon_mlks, R.drawable.shape_bg_3_rect_corners20dp,
                (v) -> {
                    JGExamListActivity.launch(context, 1);
                });

        MainMenuItem mmuLLKS = new MainMenuItem("理论考试", true, R.drawable.icon_ksbm, R.drawable.shape_bg_4_rect_corners20dp,
                (v) -> {
                    JGExamListActivity.launch(context, 2);
                });

        MainMenuItem mmuTNXZ = new MainMenuItem("体能考试须知", true, R.drawable.icon_xxjl, R.drawable.shape_bg_5_rect_corners20dp,
                (v) -> {
                    // The physical-notice tile opens with request code 88 only after the theory
                    // exam is passed (can-join flag 1); otherwise it shows an error message. An OK
                    // result for code 88 reloads the screen.
                    if (dt != null && dt.getIsCanJoinExam() == 1) {
                        JGTNBMActivity.launch(this, 88);
                    } else {
                        getvDelegate().showError("理论考试合格之后，才能解锁此功能！！");
                    }
                });
        MainMenuItem mmuTNBM = new MainMenuItem("体能考试预约", true, R.drawable.icon_jrxx, R.drawable.shape_bg_2_rect_corners20dp,
                (v) -> {
                    // Booking unlocks only when the commitment check returned 1; any other value,
                    // including the 0 set on a failed check, shows the locked message instead.
                    if (mTnKsSign == 1) {
                        IntentUtil.openIntent(this, JGTNBMExamListActivity.class);
                    } else {
                        getvDelegate().showError("体能考试须知签订之后，才能解锁此功能！！");
                    }
                });

        MainMenuItem mmuWDCJ = new MainMenuItem("我的成绩", true, R.drawable.icon_ksbm, R.drawable.shape_bg_4_rect_corners20dp,
                (v) -> {
                    loadGrade();
                });

        MainMenuItem mmuAPPSM = new MainMenuItem("APP使用说明书→", false, null, R.drawable.shape_bg_1_rect_corners20dp,
                (v) -> {
                    UrlKit.openStudyInstructions(context);
                });

        // Circled-number prefixes. At most six tiles are numbered, because the loop skips the last
        // one, so eight labels always suffice.
        String[] strs = new String[]{"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧"};

        // 需要拍照采集
        if (dt.getNeedTakePhoto() == 1) {
            mItems.add(mmuPzCj);
        } else {
            if (dt.getIsCanJoinExam() == 0) {
                // Background 6 marks a locked tile. The notice and booking tiles use it while
                // their unlock condition is not met, and their normal colours otherwise.
                mmuTNXZ.setBgColor(R.drawable.shape_bg_6_rect_corners20dp);
            } else {
                mmuTNXZ.setBgColor(R.drawable.shape_bg_5_rect_corners20dp);
            }
            if (mTnKsSign == 1) {
                mmuTNBM.setBgColor(R.drawable.shape_bg_2_rect_corners20dp);
            } else {
                mmuTNBM.setBgColor(R.drawable.shape_bg_6_rect_corners20dp);
            }
            if (videoState == 1) {
                mItems.add(mmuLLXX);
            }
            mItems.add(mmuKSDT);
            mItems.add(mmuLLKS);
            mItems.add(mmuTNXZ);
            // The booking tile appears only for accounts where isJG() is false. For other accounts
            // the tile list is one shorter, so the numbers below shift.
            if (!loginData.isJG()) {            // 非机构添加体能预约
                mItems.add(mmuTNBM);
            }
            mItems.add(mmuWDCJ);
            mItems.add(mmuAPPSM);

            // Every tile except the last, the instructions link, gets a number prefix. With
            // videoState 0 and isJG() true, the list is mock, theory, notice, scores, link, which
            // become ① to ④ plus the unnumbered link. The tiles are freshly built on each call, so
            // prefixes never pile up.
            for (int i = 0; i < mItems.size() - 1; i++) {
                mItems.get(i).setName(String.format("%s %s", strs[i], mItems.get(i).getName()));
            }
        }

        // setItems is given the same list the adapter already holds. notifyDataSetChanged then
        // redraws every row.
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }


    public void loadGrade() {
        // Only opens the grade screen; no scores are fetched here.
        IntentUtil.openIntent(context, JGGradeActivity.class);
    }

    /**
     * Resets the screen before fetching. It shows the stored learning time, and hides the extend
     * button and both hint blocks so that only hints confirmed by this round's responses reappear.
     * The signed-plan request then runs on its own, while checkSignCommitment starts the chain
     * that builds the menu.
     */
    private void loadData() {
        VersionUpdateUtil.getInstance().checkPermissionAndVersion(JGMainActivity.this);
        String learnTime = loginData.getLearnTime();
        mLearnTime.setText(learnTime);
        mBtnStrency.setVisibility(View.GONE);
        hintLayout.setVisibility(View.GONE);
        hintLayout2.setVisibility(View.GONE);

        // 获取已报名信息
        Api.getInstance().getCbswService()
                .loadSignedPlan()
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<SignItem>() {
                    @Override
                    public void onSuccess(SignItem cbswModel) {
                        super.onSuccess(cbswModel);
                        // The first hint is shown only when a signed-up plan comes back; onError
                        // keeps it hidden.
                        hintLayout.setVisibility(View.VISIBLE);
                        OfflineSignUp signedItem = cbswModel.obj;
                        try {
                            // Each time range takes the first 16 characters of the start string
                            // and characters 11 to 15 of the end string. isResit 0 picks the
                            // first-sitting label and any other value picks the resit label.
                            mTVHint.setText(String.format("温馨提示：您已报名%s，请提前半小时到考场集合签到。\n" +
                                            "理论考试时间:%s\n" +
                                            "体能考试时间:%s\n" +
                                            "地址:%s",
                                    signedItem.isResit == 0 ? "体能考试" : "体能补考",
                                    signedItem.tp_startDate.substring(0, 16) + "~" + signedItem.tp_endDate.substring(11, 16),
                                    signedItem.tp_examStartDate.substring(0, 16) + "~" + signedItem.tp_examEndDate.substring(11, 16),
                                    signedItem.tp_address
                            ));
                        } catch (Exception e) {
                            // Reached when any date string is null or too short for those
                            // substrings. The raw exam start and end strings are shown instead,
                            // without the theory time.
                            mTVHint.setText(String.format("温馨提示：您已报名%s，请提前半小时到考场集合签到。\n" +
                                            "体能考试时间段:\n" +
                                            "开始日期：%s\n" +
                                            "结束日期：%s\n" +
                                            "地址:%s",
                                    signedItem.isResit == 0 ? "体能考试" : "体能补考",
                                    signedItem.tp_examStartDate,
                                    signedItem.tp_examEndDate,
                                    signedItem.tp_address
                            ));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hintLayout.setVisibility(View.GONE);
                    }
                });
        // Started right after the signed-plan request without waiting for it, so the two responses
        // can arrive in either order.
        checkSignCommitment();
    }

    /**
     * Result of the commitment check, where 1 means signed. It stays 0 until the check answers and
     * is reset to 0 on failure, which leaves the booking tile locked.
     */
    private int mTnKsSign = 0;

    /**
     * Must finish before the menu is built: setMainMenu reads mTnKsSign to colour and gate the
     * physical-exam booking item, so loadPlanList is only started once the check has answered
     * (a transport error ends the stream with onError alone, without onComplete).
     */
    private void checkSignCommitment() {
        Api.getInstance().getCbswService()
                .checkSignCommitment(loginData.getS_id())
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<SignCommitmentModel>() {
                    @Override
                    public void onSuccess(SignCommitmentModel model) {
                        super.onSuccess(model);
                        // Whatever integer the server returns is stored as is; setMainMenu treats
                        // only 1 as signed.
                        mTnKsSign = model.getSign();
                        loadPlanList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mTnKsSign = 0;
                        loadPlanList();
                    }
                });
    }

    private void loadPlanList() {
        // Loads the training plans, but only the first entry drives the menu and the stored s_id.
        // The refresh layout is passed to the scheduler together with the activity.
        Api.getInstance().getCbswService()
                .planList()
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<TrainPlanModel>>() {
                    @Override
                    public void onSuccess(BaseModel<TrainPlanModel> planListModel) {
                        // An empty plan list shows the empty page and builds no menu, so tiles
                        // from an earlier load stay in mItems.
                        if (planListModel.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();
                            // A plan that still needs a photo builds the menu at once and skips
                            // the exam check, score hints and booking count. Any other plan waits
                            // for checkCanJoinExam, which builds the menu itself.
                            if (planListModel.getDataList().get(0).getNeedTakePhoto() == 1) {
                                setMainMenu(planListModel.getDataList().get(0));
                            } else {
                                checkCanJoinExam(planListModel.getDataList().get(0));
                            }
                            if (planListModel.getDataList().size() > 0) {
                                String s_id = planListModel.getDataList().get(0).s_id;
                                if (!TextUtils.isEmpty(s_id)) {
                                    // The first plan's s_id is saved only when it is non-empty, so
                                    // an empty value never overwrites a stored one.
                                    LoginSp.saveS_ID(context, s_id);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Switches to the error page with the exception message; the retry button
                        // there runs loadData again.
                        showErrorPage(e.getMessage());
                    }
                });
    }

    /**
     * 获取体能和理论考试成绩
     */
    private void loadOnlineScore() {
        // Runs only after checkCanJoinExam completes. It may replace the second hint text that the
        // exam check set, and on completion it starts mobileExamBookTimes, which can replace it
        // again.
        Api.getInstance().getCbswService()
                .loadOnlineScore(loginData.getS_id())
                .compose(RxKit.getScheduler(this))
                .subscribe(new MySubscriber<BaseModel<JGOnlineScore>>() {
                    @Override
                    public void onSuccess(BaseModel<JGOnlineScore> cbswModel) {

                        // isResit = 0 体能考试，isResit = 1 体能补考
                        List<JGOnlineScore> listT = new ArrayList<>();
                        // Theory records collected here feed the attempts-left rules below;
                        // physical records go to listT.
                        List<JGOnlineScore> listL = new ArrayList<>();

                        int llFailCount = 0;
                        int tnFailCount = 0;

                        // Splits records by type: "TN" physical, "LL" theory. llFailCount counts theory
                        // records scored below 60; a blank or non-numeric score is not counted.
                        if (cbswModel.getDataList().size() > 0) {
                            for (JGOnlineScore score : cbswModel.getDataList()) {
                                if (Objects.equals(score.type, "TN")) {
                                    listT.add(score);
                                    // Any physical record whose interviewScore is not exactly the
                                    // string "1", including null, counts as failed.
                                    if (!Objects.equals(score.interviewScore, "1")) {
                                        ++tnFailCount;
                                    }
                                } else if (Objects.equals(score.type, "LL")) {
                                    listL.add(score);
                                    // A theory record counts as failed only when its score
                                    // description equals the fail label exactly; all other
                                    // descriptions are not counted.
                                    if ("不合格".equals(score.getExamScoreDesc())) {
                                        ++llFailCount;
                                    }
                                }
                            }
                        }

                        // Rules for accounts where isJG() is false: one theory record that failed
                        // means one attempt left; two that failed means none left; otherwise a
                        // physical failure hint when tnFailCount equals the physical record count and is
                        // over 1. Only the first matching branch sets the text.
                        if (!loginData.isJG()) {      // false 个人，不绑定机构
                            // Example: one theory record marked failed gives the one-attempt-left
                            // hint. Two records with both failed give the no-attempts-left hint.
                            // Two physical records with both failed, and no matching theory case,
                            // give the process-ended hint.
                            if (listL.size() == 1 && llFailCount == 1) {
                                hintLayout2.setVisibility(View.VISIBLE);
                                mTVHint2.setText("温馨提示：您的理论考试机会已剩余1次，请抓紧参加第2次理论考试！");
                            } else if (listL.size() == 2 && llFailCount == 2) {
                                hintLayout2.setVisibility(View.VISIBLE);
                                mTVHint2.setText("温馨提示：您的理论考试机会已用完，考试成绩不合格。如要继续参加考试，请重新在一体化平台录入及缴费！");
                            } else if (listT.size() == tnFailCount && tnFailCount > 1) {
                                hintLayout2.setVisibility(View.VISIBLE);
                                mTVHint2.setText("温馨提示：您的体能考试不通过，考试流程结束。如要继续参加考试，请重新在一体化平台录入及缴费！");
                            }
                        } else {
                            // For accounts where isJG() is true, the hint appears only when there
                            // is exactly one physical record, that record is a first sitting
                            // (isResit 0) and it has no passing score.
                            if (listT.size() == 1 && listT.get(0).isResit == 0 && !Objects.equals(listT.get(0).interviewScore, "1")) {
                                hintLayout2.setVisibility(View.VISIBLE);
                                mTVHint2.setText("请联系机构老师，参加体能补考！");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows only a stream that did not end in error, so a failed
                        // score request never reaches the booking-count check.
                        mobileExamBookTimes();
                    }
                });
    }

    private void checkCanJoinExam(TrainPlanModel dt) {
        // Asks whether the theory exam is passed and stores the answer in the plan before building
        // the menu. On success, completion then starts loadOnlineScore. On error the menu is built
        // as locked and the score and booking steps are skipped.
        Api.getInstance().getCbswService()
                .checkCanJoinExam(loginData.getS_id())
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<OnlineExamIsPassModel>() {
                    @Override
                    public void onSuccess(OnlineExamIsPassModel data) {
                        super.onSuccess(data);
                        // isPass() is copied into the plan's can-join flag, which setMainMenu then
                        // reads for the notice tile's colour and lock.
                        dt.setIsCanJoinExam(data.isPass());
                        setMainMenu(dt);
                        // This hint comes first in the chain, so the score or booking steps that
                        // follow may replace its text.
                        if (data.isPass() == 1) {
                            hintLayout2.setVisibility(View.VISIBLE);
                            if (!loginData.isJG()) {        //非机构
                                mTVHint2.setText("温馨提示：您已通过理论考试，体能考试预约有3次机会，请自行预约体能考试！");
                            } else {                            //机构
                                mTVHint2.setText("温馨提示：请联系机构老师，参加体能考试！");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed check is treated as not passed, so the notice tile is drawn and
                        // handled as locked.
                        dt.setIsCanJoinExam(0);
                        JGMainActivity.this.setMainMenu(dt);
                    }

                    @Override
                    public void onComplete() {
                        // Starts the score step only after a successful check.
                        loadOnlineScore();
                    }
                });
    }

    private void mobileExamBookTimes() {
        Api.getInstance().getCbswService()
                .mobileExamBookTimes()
                .compose(RxKit.getScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel bookTimesModel) {
                        // Exactly 3 bookings used shows the no-changes-left hint, replacing any
                        // earlier second hint; other counts leave the hint as it was.
                        if (bookTimesModel.times == 3) {
                            hintLayout2.setVisibility(View.VISIBLE);
                            mTVHint2.setText("温馨提示：体能考试预约次数已用完，无法修改。请按预约时间参加考试，否则视为缺考。");
                        }

                    }
                });
    }

    private static class ContentAdapter extends BaseQuickAdapter<TrainPlanModel, BaseViewHolder> {

        public int videoState = 0;  // 0 关闭视频课程 ，1打开视频课程

        public String text1 = "① 理论学习";
        public String text2 = "② 模拟考试";

        public String textJiaofei = "③ 缴      费";
        public String text3 = "③ 理论考试";
        public String text4 = "④ 体能考试须知";
        public String text5 = "⑤ 体能考试成绩";

        private ContentAdapter(List<TrainPlanModel> data) {
            super(R.layout.item_training_plan_new2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainPlanModel item) {
            helper.addOnClickListener(R.id.ll_photo);

            helper.addOnClickListener(R.id.ll_wsxx);
            helper.addOnClickListener(R.id.ll_xxrz);
            helper.addOnClickListener(R.id.ll_pxcy);

            helper.addOnClickListener(R.id.ll_xxpxbm);

            helper.addOnClickListener(R.id.ll_instructions);
            helper.addOnClickListener(R.id.ll_last);

            helper.addOnClickListener(R.id.ll_jiaofei);

            helper.setText(R.id.tv_button1, text1);
            helper.setText(R.id.tv_button2, text2);
            helper.setText(R.id.tv_button3, text3);
            helper.setText(R.id.tv_button4, text4);
            helper.setText(R.id.tv_button5, text5);

            helper.setText(R.id.tv_jiaofei, textJiaofei);

            if (item.getNeedTakePhoto() == 1) {
                helper.setGone(R.id.ll_photo, true);
                helper.setGone(R.id.ll_wsxx, false);
                helper.setGone(R.id.ll_xxrz, false);
                helper.setGone(R.id.ll_pxcy, false);
                helper.setGone(R.id.ll_xxpxbm, false);
                helper.setGone(R.id.ll_instructions, false);
                helper.setGone(R.id.ll_last, false);

                helper.setGone(R.id.ll_jiaofei, false);
            } else {
                helper.setGone(R.id.ll_photo, false);
                helper.setGone(R.id.ll_wsxx, videoState == 1);
                helper.setGone(R.id.ll_xxrz, true);
                helper.setGone(R.id.ll_pxcy, true);
                helper.setGone(R.id.ll_xxpxbm, true);

                helper.setGone(R.id.ll_instructions, true);
                helper.setGone(R.id.ll_last, true);

                helper.setGone(R.id.ll_jiaofei, false);

                if (item.getIsCanJoinExam() == 0) {
                    helper.setBackgroundRes(R.id.ll_xxrz, R.drawable.shape_bg_6_rect_corners20dp);
                    helper.setBackgroundRes(R.id.ll_last, R.drawable.shape_bg_6_rect_corners20dp);
                } else {
                    helper.setBackgroundRes(R.id.ll_xxrz, R.drawable.shape_bg_5_rect_corners20dp);
                    helper.setBackgroundRes(R.id.ll_last, R.drawable.shape_bg_4_rect_corners20dp);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads, and only for code 88 (physical notice) or 100 (photo
        // capture); all other codes and results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 88 || requestCode == 100) {
                loadData();
            }
        }
    }

    private void strencyStudyTime() {
        new IosDialog(context).builder()
                .setTitle("温馨提示")
                .setMessage("只有一次延期的机会。")
                .setPositiveButton("延长时间", (v) -> {
                    Api.getInstance().getCbswService()
                            .strencyStudyDate()
                            .compose(RxKit.optScheduler(this))
                            .subscribe(new MySubscriber<BaseModel>() {
                                @Override
                                public void onSuccess(BaseModel model) {
                                    super.onSuccess(model);
                                    getvDelegate().show(model.getMessage());
                                    LoginSp.setDelayState(context, 1);
                                    LoginSp.setLearnTime(context, model.time);
                                    mBtnStrency.setVisibility(View.GONE);
                                    mLearnTime.setText(model.time);
                                    loadData();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    getvDelegate().showError(e.getMessage());
                                }
                            });

                }).setNegativeButton("取消", (v) -> {
            // no operation here
        }).show();
    }

    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    public void showErrorPage(String msg) {
        // mTxError is set only when the error page was found in initData.
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(msg);
    }

    public void showEmptyPage() {
        // Shown when the plan list is empty; the pull-to-refresh listener still calls loadData.
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }
}
