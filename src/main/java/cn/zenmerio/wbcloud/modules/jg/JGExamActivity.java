/*
 * Runs a timed theory exam and shows finished attempts. initData reads the launch extras, initView
 * wires the two horizontal lists, and loadData fetches a paper that showPaper splits into three
 * per-type lists held in typeLists; mType and mPosition then pick the list and the question that
 * setType and showPosition put on screen. Answers live on the Question objects themselves, so
 * chooseAnswer, both adapters and submit read and write the same state. In formal take mode a
 * front-camera photo is taken at up to three random question numbers and checked remotely; a
 * failed check forces a submit, and a successful submit turns the screen read-only.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.ExamQuestionModel;
import cn.zenmerio.wbcloud.bean.ExamQuestionModel.Answer;
import cn.zenmerio.wbcloud.bean.ExamQuestionModel.Capture;
import cn.zenmerio.wbcloud.bean.ExamQuestionModel.Question;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.bradelin.baselibrary.net.RxKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import timber.log.Timber;

/**
 * 在线考试 / 考试详情。
 * Take mode (launchCommit) loads the paper by s_id, keeps the time limit and submits the answers
 * as a mock (examType 1) or formal (examType 2) result. Detail mode (launchDetail, in ExamActivity)
 * shows a finished attempt read-only with the right answers. The fields and handlers are public
 * because modules/ExamActivity_ViewBinding binds them on the subclass from another package.
 */
public class JGExamActivity extends XActivity implements SurfaceHolder.Callback {
    @BindView(R.id.toolbar_title)
    public MarqueeTextView mToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.numRecyclerView)
    public RecyclerView numRecyclerView;
    @BindView(R.id.examRecyclerView)
    public LoopRecyclerViewPager examRecyclerView;
    @BindView(R.id.btn_single)
    public TextView btn_single;
    @BindView(R.id.btn_junge)
    public TextView btn_junge;
    @BindView(R.id.btn_multi)
    public TextView btn_multi;
    @BindView(R.id.tv_grade)
    public TextView tv_grade;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.btn_up)
    public Button btn_up;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.btn_commit)
    public TextView btn_commit;
    @BindView(R.id.bottomLayout)
    public View bottomLayout;
    @BindView(R.id.bottomLine)
    public View bottomLine;
    @BindView(R.id.surfaceView)
    public SurfaceView mSurfaceView;
    @BindView(R.id.ivPhoto)
    public ImageView ivPhoto;

    /**
     * These index typeLists and TYPE_NAMES, so all three must stay in this order: single, judge,
     * multi.
     */
    private static final int TYPE_SINGLE = 0;
    private static final int TYPE_JUDGE = 1;
    private static final int TYPE_MULTI = 2;
    private static final String[] TYPE_NAMES = {"单选题", "判断题", "多选题"};
    private static final int CAPTURE_NUM = 3;//考试过程随机抓拍3次
    /**
     * ARGB colours for the selected tab and number, and for normal text.
     */
    private static final int COLOR_SELECTED = 0xFF2196F3;
    private static final int COLOR_TEXT = 0xFF333333;

    private String sId;
    private String paperId;//详情模式: pesc_id / poesc_id
    private int examType; // 1-模拟考试 2-正式考试
    /**
     * isDetail is fixed by the launch; readOnly starts equal to it and also turns true after a
     * successful submit, and every edit and capture path checks readOnly.
     */
    private boolean isDetail;
    private boolean readOnly;
    /**
     * True while a submit request is in flight, so the dialog, the timer and a failed face check
     * cannot send a second one.
     */
    private boolean committing;

    private ExamQuestionModel mModel;
    /**
     * Always holds three lists, one per type index: initData adds empty ones and showPaper
     * replaces them, so get(type) never goes out of range.
     */
    private final List<List<Question>> typeLists = new ArrayList<>();
    private int mType = TYPE_SINGLE;
    /**
     * Index within typeLists.get(mType) of the question on screen; -1 when the current type has no
     * questions.
     */
    private int mPosition;
    private NumAdapter numAdapter;
    private QuestionAdapter examAdapter;
    private CountDownTimer countDownTimer;
    /**
     * Preset question numbers for photos, counted across all three types; filled only in formal
     * take mode.
     */
    private final List<Capture> captures = new ArrayList<>();
    private boolean surfaceReady;
    /**
     * Non-null only while a photo is being taken; checkCapture uses it as a busy flag.
     */
    private Camera mCamera;

    /**
     * "key1"/"key2" carry the two ids (both the student's s_id here), "key3" the examType,
     * "key4" false for taking the exam.
     */
    public static void launchCommit(Activity activity, int requestCode, String pId, String sId, int examType) {
        // pId goes to "key1", which initData reads as sId, and sId goes to "key2", read as
        // paperId, the id that loadExamQuestion receives.
        newIntent(activity, JGExamActivity.class, pId, sId, examType, false)
                .requestCode(requestCode)
                .launch();
    }

    /**
     * Shared with subclasses so every launch uses the same four keys that initData reads.
     */
    protected static Router newIntent(Activity activity, Class<?> cls, String id1, String id2,
                                      int examType, boolean isDetail) {
        return Router.newIntent(activity)
                .to(cls)
                .putString("key1", id1)
                .putString("key2", id2)
                .putInt("key3", examType)
                .putBoolean("key4", isDetail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    public Object newP() {
        // No presenter; requests go straight through Api.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sId = getIntent().getStringExtra("key1");
        paperId = getIntent().getStringExtra("key2");
        // A missing "key3" falls back to the mock exam (1).
        examType = getIntent().getIntExtra("key3", 1);
        isDetail = getIntent().getBooleanExtra("key4", false);
        readOnly = isDetail;
        mToolbarTitle.setText(isDetail ? "考试详情" : (examType == 1 ? "模拟理论考试" : "理论考试"));
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Fills typeLists with three empty lists before initView, so setType and the adapters can
        // index any type before the paper arrives.
        for (int i = 0; i < 3; i++) {
            typeLists.add(new ArrayList<>());
        }
        initView();
        loadData();
    }

    private void initView() {
        numRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        numAdapter = new NumAdapter();
        numRecyclerView.setAdapter(numAdapter);
        // Tapping a number jumps to that question within the current type.
        numAdapter.setOnItemClickListener((adapter, view, position) -> showPosition(position));

        examRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        examAdapter = new QuestionAdapter();
        examRecyclerView.setAdapter(examAdapter);
        // Swipes in the question pager update the selection; a page equal to mPosition is ignored,
        // so the question already shown is not processed again.
        examRecyclerView.addOnPageChangedListener((oldPosition, newPosition) -> {
            if (newPosition != mPosition) {
                showPosition(newPosition);
            }
        });

        tv_grade.setVisibility(View.GONE);
        tv_time.setVisibility(isDetail ? View.GONE : View.VISIBLE);
        bottomLayout.setVisibility(isDetail ? View.GONE : View.VISIBLE);
        bottomLine.setVisibility(isDetail ? View.GONE : View.VISIBLE);
        ivPhoto.setVisibility(View.GONE);
        // 正式考试才抓拍人脸，预览窗口一直打开
        mSurfaceView.setVisibility(!isDetail && examType == 2 ? View.VISIBLE : View.GONE);
        // The callback is added in every mode; surfaceReady turns true only once the surface
        // exists, and checkCapture waits for that.
        mSurfaceView.getHolder().addCallback(this);
    }

    private void loadData() {
        Flowable<ExamQuestionModel> request;
        // Taking the exam loads the paper, while detail mode loads the mock or the formal record
        // depending on examType; all three requests use paperId.
        if (!isDetail) {
            request = Api.getInstance().getCbswService().loadExamQuestion(paperId);
        } else if (examType == 1) {
            request = Api.getInstance().getCbswService().loadExamDetail(paperId);
        } else {
            request = Api.getInstance().getCbswService().loadFormalExamDetail(paperId);
        }
        request.compose(RxKit.getLoadScheduler(this, "试卷加载中，请稍候..."))
                .subscribe(new MySubscriber<ExamQuestionModel>() {
                    @Override
                    public void onSuccess(ExamQuestionModel result) {
                        super.onSuccess(result);
                        // In take mode an examTime of 0 means no exam is open, so the screen
                        // closes without showing a paper.
                        if (!isDetail && result.examTime == 0) {
                            getvDelegate().showInfo("当前没有可参加的考试");
                            finish();
                            return;
                        }
                        showPaper(result);
                    }
                });
    }

    private void showPaper(ExamQuestionModel model) {
        mModel = model;
        // Null lists from the server become empty ones, so later loops and size() calls need no
        // null checks.
        typeLists.set(TYPE_SINGLE, model.sList == null ? new ArrayList<>() : model.sList);
        typeLists.set(TYPE_JUDGE, model.cList == null ? new ArrayList<>() : model.cList);
        typeLists.set(TYPE_MULTI, model.mList == null ? new ArrayList<>() : model.mList);
        for (List<Question> list : typeLists) {
            for (Question q : list) {
                // 用户答案以 answer 为准（字母串，如 "AC"）
                if (q.answers == null) q.answers = new ArrayList<>();
                for (Answer a : q.answers) {
                    // Restores saved choices from the answer string by containment: with answer
                    // "AC", the options numbered A and C are checked.
                    a.isChecked = q.answer != null && a.answerno != null && q.answer.contains(a.answerno);
                }
                q.isChecked = !TextUtils.isEmpty(q.answer);
                // In detail mode this drives the right/wrong colours; in take mode submit computes
                // it again.
                q.isUserRight = isRight(q);
            }
        }
        btn_single.setText(TYPE_NAMES[TYPE_SINGLE] + "(" + typeLists.get(TYPE_SINGLE).size() + ")");
        btn_junge.setText(TYPE_NAMES[TYPE_JUDGE] + "(" + typeLists.get(TYPE_JUDGE).size() + ")");
        btn_multi.setText(TYPE_NAMES[TYPE_MULTI] + "(" + typeLists.get(TYPE_MULTI).size() + ")");
        if (isDetail) {
            showGrade(model.total);
        } else {
            // A positive haveTime is taken as seconds left and wins; otherwise examTime is in
            // minutes, so examTime 90 with haveTime 0 starts a 5400-second timer.
            startTimer(model.haveTime > 0 ? model.haveTime : model.examTime * 60);
            if (examType == 2) {
                int count = questionCount();
                Random random = new Random();
                // Picks up to CAPTURE_NUM random question numbers in [0, count), none when the
                // paper is empty; picks may repeat.
                for (int i = 0; i < CAPTURE_NUM && count > 0; i++) {
                    captures.add(new Capture(random.nextInt(count)));
                }
            }
        }
        int type = TYPE_SINGLE;
        while (type < TYPE_MULTI && typeLists.get(type).isEmpty()) type++;
        setType(type);
    }

    /**
     * 剩余时间倒计时，时间到自动交卷
     */
    private void startTimer(int seconds) {
        // Ticks every second; onTick shows whole seconds left as minutes:seconds, so 5399000 ms
        // shows "89:59".
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                tv_time.setText(String.format("剩余时间 %02d:%02d", s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                tv_time.setText("剩余时间 00:00");
                getvDelegate().showInfo("考试时间到，系统自动交卷");
                // Submits as a normal hand-in; submit ignores the call when the paper is already
                // read-only or a submit is under way.
                submit(BaseModel.FACE_COMPARE_SUCCESS);
            }
        };
        countDownTimer.start();
    }

    @OnClick({R.id.btn_single, R.id.btn_junge, R.id.btn_multi})
    public void changeExamType(View view) {
        switch (view.getId()) {
            case R.id.btn_single:
                setType(TYPE_SINGLE);
                break;
            case R.id.btn_junge:
                setType(TYPE_JUDGE);
                break;
            case R.id.btn_multi:
                setType(TYPE_MULTI);
                break;
        }
    }

    /**
     * Both lists get the same Question objects of the chosen type, so answers given earlier
     * survive a tab switch.
     */
    private void setType(int type) {
        mType = type;
        btn_single.setTextColor(type == TYPE_SINGLE ? COLOR_SELECTED : COLOR_TEXT);
        btn_junge.setTextColor(type == TYPE_JUDGE ? COLOR_SELECTED : COLOR_TEXT);
        btn_multi.setTextColor(type == TYPE_MULTI ? COLOR_SELECTED : COLOR_TEXT);
        numAdapter.setNewData(typeLists.get(type));
        examAdapter.setNewData(typeLists.get(type));
        // Reset so an empty type leaves no stale index behind; otherwise showPosition(0) sets it
        // to 0.
        mPosition = -1;
        if (!typeLists.get(type).isEmpty()) {
            showPosition(0);
        }
    }

    @OnClick({R.id.btn_up, R.id.btn_next})
    public void chagneExamQuestionNumber(View view) {
        // Prev and next move only within the current type and show a notice at either end instead
        // of moving to another type.
        List<Question> list = typeLists.get(mType);
        if (list.isEmpty()) return;
        if (view.getId() == R.id.btn_up) {
            if (mPosition <= 0) {
                getvDelegate().show("已经是第一题了");
            } else {
                showPosition(mPosition - 1);
            }
        } else {
            if (mPosition >= list.size() - 1) {
                getvDelegate().show("已经是最后一题了");
            } else {
                showPosition(mPosition + 1);
            }
        }
    }

    /**
     * Marks exactly one question as current, which NumAdapter paints in COLOR_SELECTED, scrolls
     * both lists to it, then checks whether this question number is due for a photo.
     */
    private void showPosition(int position) {
        List<Question> list = typeLists.get(mType);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isCurrentShow = i == position;
        }
        mPosition = position;
        examRecyclerView.scrollToPosition(position);
        numAdapter.notifyDataSetChanged();
        numRecyclerView.scrollToPosition(position);
        checkCapture();
    }

    @OnClick(R.id.btn_commit)
    public void commitData() {
        if (mModel == null || readOnly || committing) return;
        // Counts over all three types, so the warning gives the paper-wide number of blank
        // questions.
        int unanswered = 0;
        for (List<Question> list : typeLists) {
            for (Question q : list) {
                if (!q.isChecked) unanswered++;
            }
        }
        new IosDialog(context).builder()
                .setTitle("温馨提示")
                .setMessage(unanswered > 0 ? "还有" + unanswered + "道题未作答，确定交卷吗？" : "确定交卷吗？")
                .setNegativeButton("继续答题", null)
                .setPositiveButton("交卷", view -> submit(BaseModel.FACE_COMPARE_SUCCESS))
                .show();
    }

    /**
     * 交卷。singleAnswers/multiAnswers/judgeAnswers: 单选/多选/判断的作答，键 "s_"/"m_"/"c_" + questionId，值为所选字母（未答为空）；
     * scores: 各题型得分 s_score/m_score/c_score。peaState: 1 正常交卷，-1 人脸比对不通过强制交卷（仅正式考试）。
     */
    private void submit(int peaState) {
        // Same guard as commitData, so the timer, the dialog and the face check cannot send two
        // submissions or resubmit after success.
        if (mModel == null || readOnly || committing) return;
        committing = true;
        // Prefix per type index: single "s_", judge "c_", multi "m_"; each map key is prefix plus
        // questionId, for example "c_12".
        String[] prefixes = {"s_", "c_", "m_"};
        List<Map<String, String>> answerMaps = new ArrayList<>();
        Map<String, String> scoreMap = new HashMap<>();
        int total = 0;
        for (int type = TYPE_SINGLE; type <= TYPE_MULTI; type++) {
            Map<String, String> map = new HashMap<>();
            int score = 0;
            for (Question q : typeLists.get(type)) {
                // Scores are worked out here from rightAnswer: a type's score is the sum of grade
                // over its right questions, so two right single questions of 2 points each give
                // s_score "4", and total adds the three types.
                q.isUserRight = isRight(q);
                if (q.isUserRight) score += q.grade;
                // Unanswered questions are still sent, with an empty string.
                map.put(prefixes[type] + q.questionId, q.answer == null ? "" : q.answer);
            }
            answerMaps.add(map);
            scoreMap.put(prefixes[type] + "score", String.valueOf(score));
            total += score;
        }
        ExamQuestionModel m = mModel;
        // Mock and formal submissions carry the same fields and formal adds l_id and peaState;
        // both take the answer maps in single, multi, judge order, not in type-index order.
        Flowable<BaseModel> request = examType == 1
                ? Api.getInstance().getCbswService().commitExamResult(m.pid, m.s_id, m.idcard, m.classId,
                m.paperId, m.examMode, m.currUserId, m.currRealName, String.valueOf(total), m.questtions,
                answerMaps.get(TYPE_SINGLE), answerMaps.get(TYPE_MULTI), answerMaps.get(TYPE_JUDGE), scoreMap)
                : Api.getInstance().getCbswService().commitFormalExamResult(m.pid, m.s_id, m.idcard, m.classId,
                m.paperId, m.examMode, m.currUserId, m.currRealName, String.valueOf(total), m.questtions,
                m.l_id, peaState,
                answerMaps.get(TYPE_SINGLE), answerMaps.get(TYPE_MULTI), answerMaps.get(TYPE_JUDGE), scoreMap);
        request.compose(RxKit.getLoadScheduler(this, "正在交卷，请稍候..."))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result) {
                        super.onSuccess(result);
                        // The grade shown is the one the server returns, not the locally summed
                        // total.
                        onCommitted(result.grade);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only a failure clears the flag so the user can submit again; after
                        // success it stays set and readOnly is true as well.
                        committing = false;
                    }
                });
    }

    /**
     * 交卷成功：停止计时和抓拍，显示成绩，试卷转为只读并显示正确答案
     */
    private void onCommitted(int grade) {
        // readOnly is set first so the adapter refreshes below draw right/wrong colours, disabled
        // options and the answer line.
        readOnly = true;
        if (countDownTimer != null) countDownTimer.cancel();
        releaseCamera();
        tv_time.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        mSurfaceView.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.GONE);
        showGrade(grade);
        numAdapter.notifyDataSetChanged();
        examAdapter.notifyDataSetChanged();
        // Tells the screen that started this one for a result that an attempt was submitted.
        setResult(Activity.RESULT_OK);
        getvDelegate().showConfirm("交卷成功，本次考试得分：" + grade + "分");
    }

    private void showGrade(int grade) {
        tv_grade.setVisibility(View.VISIBLE);
        tv_grade.setText("得分：" + grade + "分");
    }

    private int questionCount() {
        int count = 0;
        for (List<Question> list : typeLists) count += list.size();
        return count;
    }

    /**
     * 答案按字母比较，不计顺序
     */
    private static boolean isRight(Question q) {
        // Compares the letters as sorted arrays, so "CA" matches "AC"; an empty answer or a
        // missing right answer counts as wrong.
        if (TextUtils.isEmpty(q.answer) || q.rightAnswer == null) return false;
        char[] a = q.answer.toCharArray();
        char[] b = q.rightAnswer.toCharArray();
        Arrays.sort(a);
        Arrays.sort(b);
        return Arrays.equals(a, b);
    }

    /**
     * For multi the tapped option toggles; for single and judge it becomes the only checked one.
     * The answer string is rebuilt in option order, so checking C and then A still gives "AC".
     */
    private void chooseAnswer(Question q, Answer answer) {
        StringBuilder sb = new StringBuilder();
        for (Answer a : q.answers) {
            if (mType == TYPE_MULTI) {
                if (a == answer) a.isChecked = !a.isChecked;
            } else {
                a.isChecked = a == answer;
            }
            if (a.isChecked) sb.append(a.answerno);
        }
        q.answer = sb.toString();
        q.isChecked = q.answer.length() > 0;
        // Only the number strip is refreshed here; the option buttons are re-synced by the click
        // handler in QuestionAdapter.
        numAdapter.notifyDataSetChanged();
    }

    // ---------------- 考试过程抓拍 ----------------

    /**
     * 翻到预定的题号时抓拍一次（题号按 单选、判断、多选 依次编号）
     */
    private void checkCapture() {
        // Skips when read-only, when nothing is scheduled, while a photo is already being taken,
        // before the preview surface exists, or when the current type is empty.
        if (readOnly || captures.isEmpty() || mCamera != null || !surfaceReady
                || typeLists.get(mType).isEmpty()) return;
        int global = mPosition;
        // Turns the in-type position into a paper-wide number by adding the sizes of earlier
        // types: with 10 single and 5 judge questions, multi position 2 becomes 17.
        for (int type = TYPE_SINGLE; type < mType; type++) global += typeLists.get(type).size();
        int index = ExamQuestionModel.indexOfPendingCapture(captures, global);
        if (index < 0) return;
        // The capture is marked before the photo is taken.
        captures.get(index).isCapture = true;
        takePicture();
    }

    /**
     * 用前置摄像头拍一张；设备没有可用的前置摄像头时不拍
     */
    private void takePicture() {
        // Opens the first front-facing camera found; with none, mCamera stays null and no photo is
        // taken, though the capture is already marked.
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mCamera = Camera.open(i);
                    break;
                }
            }
            if (mCamera == null) return;
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
            // The third callback receives the JPEG; the camera is released before the upload so a
            // later capture can open it again.
            mCamera.takePicture(null, null, (data, camera) -> {
                releaseCamera();
                if (data != null) verifyFace(data);
            });
        } catch (Exception e) {
            // Any camera failure is logged and the camera released, and the exam carries on.
            Timber.e(e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    private void verifyFace(byte[] jpeg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only a preview at a quarter of the width and height, a sixteenth of the pixels;
        // the full JPEG is what gets uploaded, as Base64 without line breaks, together with the
        // paper's l_id.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        if (bitmap != null) {
            ivPhoto.setImageBitmap(bitmap);
            ivPhoto.setVisibility(View.VISIBLE);
        }
        Api.getInstance().getCbswService()
                .mobileVerifyForExam(Base64.encodeToString(jpeg, Base64.NO_WRAP), mModel.l_id)
                .compose(RxKit.getScheduler(this))
                .subscribe(new ResourceSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel result) {
                        // A result arriving after submit or after the screen is gone is ignored.
                        if (readOnly || isDestroyed()) return;
                        ivPhoto.setVisibility(View.GONE);
                        // Either failure status forces a submit with the failure state; any other
                        // status only hides the photo.
                        if (result.getStatus() == BaseModel.FACE_COMPARE_FAILED
                                || result.getStatus() == BaseModel.MULTI_FACE_COMPARE_FAILED) {
                            getvDelegate().showError("人脸比对不通过，系统将强制交卷");
                            submit(BaseModel.FACE_COMPARE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors are only logged and do not affect the exam.
                        Timber.e(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // A capture due on the question already on screen had to wait for the surface; this call
        // gives it its chance.
        checkCapture();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview needs the surface, so the camera is released along with it.
        surfaceReady = false;
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from submitting after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        releaseCamera();
        super.onDestroy();
    }

    // ---------------- 列表 ----------------

    private class NumAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

        NumAdapter() {
            super(R.layout.item_exam_num, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Question item) {
            int bg;
            // Colour priority: the current question first, then right or wrong when read-only,
            // then answered or blank.
            if (item.isCurrentShow) {
                bg = COLOR_SELECTED;
            } else if (readOnly) {
                bg = item.isUserRight ? 0xFF4CAF50 : 0xFFF44336;
            } else {
                bg = item.isChecked ? 0xFF90CAF9 : 0xFFE0E0E0;
            }
            // Numbers restart at 1 within each type, taken from the item's place in the current
            // list.
            helper.setText(R.id.tv_num, String.valueOf(getData().indexOf(item) + 1));
            helper.setTextColor(R.id.tv_num, item.isCurrentShow || readOnly ? Color.WHITE : COLOR_TEXT);
            helper.getView(R.id.tv_num).setBackgroundColor(bg);
        }
    }

    private class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

        QuestionAdapter() {
            super(R.layout.item_exam_question, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Question item) {
            helper.setText(R.id.tv_question_content, (getData().indexOf(item) + 1) + ".(" + TYPE_NAMES[mType]
                    + "，" + item.grade + "分) " + item.questionContent);
            LinearLayout layout = helper.getView(R.id.answersLayout);
            layout.removeAllViews();
            for (Answer answer : item.answers) {
                // Multi uses check boxes, single and judge radio buttons; the row's options are
                // rebuilt on every bind because views are recycled.
                CompoundButton button = mType == TYPE_MULTI ? new CheckBox(context) : new RadioButton(context);
                button.setTextColor(Color.BLACK);
                button.setTextSize(15);
                // Judge options show only their text; the others are prefixed with their letter,
                // as in "  A.text".
                button.setText(mType == TYPE_JUDGE ? "  " + answer.answer : "  " + answer.answerno + "." + answer.answer);
                button.setChecked(answer.isChecked);
                button.setEnabled(!readOnly);
                button.setOnClickListener(v -> {
                    chooseAnswer(item, answer);
                    // Re-syncs every button in the row from the answers, since a single choice
                    // unchecks the others; child i matches answer i because the loop adds one
                    // button per answer in order.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        ((CompoundButton) layout.getChildAt(i)).setChecked(item.answers.get(i).isChecked);
                    }
                });
                layout.addView(button);
            }
            TextView tvAnswer = helper.getView(R.id.tv_answer);
            // The answer line appears only when read-only, green when the user's answer is right
            // and red otherwise.
            tvAnswer.setVisibility(readOnly ? View.VISIBLE : View.GONE);
            tvAnswer.setText("你的答案：" + (TextUtils.isEmpty(item.answer) ? "未作答" : item.answer)
                    + "    正确答案：" + item.rightAnswer);
            tvAnswer.setTextColor(item.isUserRight ? 0xFF4CAF50 : 0xFFF44336);
        }
    }
}
