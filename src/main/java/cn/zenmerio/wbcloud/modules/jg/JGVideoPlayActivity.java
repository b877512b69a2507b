/*
 * Plays one course video and tracks the viewer's progress against a study log on the server.
 * initData reads the intent extras, builds the BDCloudVideoView and starts in landscape full
 * screen. onPrepared seeks to the saved position and starts playback. The MediaController's
 * onPositionUpdate ticks then drive everything else: they record watch progress, save it roughly
 * every two minutes of playback, and, once playback reaches five seconds before the end, pause the
 * video and run the quiz. The quiz goes loadQuestions → showQuestions → showNextQuestion →
 * commitAllQuestionFinished. Playback is paused and resumed through mHandler messages, and the
 * shared fields unansweredNum and isShowingTips decide when the quiz, automatic resume and the
 * completion dialog may happen.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bdplayer.BDCloudVideoView;
import cn.zenmerio.wbcloud.bdplayer.FullScreenUtils;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.UserStudyModel;
import cn.zenmerio.wbcloud.bean.UserStudyQuestion;
import cn.zenmerio.wbcloud.bean.UserStudyQuestionAnswer;
import cn.zenmerio.wbcloud.bean.VideoInfo;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.utils.NetUtil;
import cn.zenmerio.wbcloud.widget.MediaController;
import cn.zenmerio.wbcloud.widget.MyCheckBox;
import cn.zenmerio.wbcloud.widget.MyRadioButton;
import cn.bradelin.baselibrary.net.RxKit;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 类名: 视频播放Activity <br/>
 */

public class JGVideoPlayActivity extends XActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, BDCloudVideoView.OnPlayerStateListener,
        MediaController.OnPositionUpdateListener, SurfaceHolder.Callback {

    /**
     * Created in initUI and set to null in onDestroy after release, so the handler and the
     * buffering callback check it for null before use.
     */
    private BDCloudVideoView mVV;

    /**
     * Window in milliseconds for isFastClick: a click less than 500 ms after the previous one is
     * reported as fast.
     */
    private static final int MIN_DELAY_TIME = 500;
    private static final String TAG = "VideoPlayActivity";
    /**
     * Resume position in seconds. It starts from the saved study progress and is overwritten by
     * onPause and onStop. onPrepared uses it once and then resets it to 0.
     */
    private int mLastPos = 0;
    @BindView(R.id.media_controller_bar)
    public MediaController mediaController;
    @BindView(R.id.view_holder)
    public RelativeLayout mViewHolder;
    /**
     * Holds the only pending auto-hide timer. Each new schedule cancels the previous one first, so
     * at most one hide is pending.
     */
    private Timer barTimer;
    private Toast toast;
    private boolean mIsPreviewInit;
    /**
     * Message codes handled by mHandler. RELOGIN and SHOW are accepted but do nothing.
     */
    private static final int MY_UI_EVENT_RELOGIN = 0X001;
    private static final int MY_UI_EVENT_SHOW = 0X002;
    private static final int MY_UI_EVENT_RESUME = 0X003;
    private static final int MY_UI_EVENT_PAUSE = 0X004;
    private static final int MY_UI_EVENT_TAKE_PHOTO_AGAIN = 0X005;
    private static final int MY_UI_EVENT_ASK_FOR_ABANDON_STUDYLOG = 0X006;
    /**
     * Static, so every instance of this activity shares one click clock.
     */
    private static long lastClickTime;
    /**
     * Static and read from the Timer thread in hideOuterAfterFiveSeconds. Because it outlives an
     * instance, initIntentData and onDestroy reset it to false.
     */
    public static boolean isFullScreen = false;
    RelativeLayout rlback;
    ImageButton ibBack;
    ImageButton ibScreen;
    @BindView(R.id.rl_header_bar)
    public RelativeLayout headerBar;
    @BindView(R.id.rl_fullscreen_header)
    public RelativeLayout fullHeaderRl;
    @BindView(R.id.rl_fullscreen_controller)
    public RelativeLayout fullControllerRl;
    @BindView(R.id.rl_normalscreen_header)
    public RelativeLayout normalHeaderRl;
    @BindView(R.id.rl_normalscreen_controller)
    public RelativeLayout normalControllerRl;
    @BindView(R.id.surfaceView)
    public SurfaceView mSurfaceView;

    //用户刷课进度相关属性
    private int watchProgress;//视频课程播放到多少秒
    private String tp_id;
    private VideoInfo info;
    private String sv_id;
    private int needPhotoNum;//需要拍照的数量
    private int photoNum;//已拍照的数量
    private int unansweredNum;//待回答问题的数量
    private String sl_id;//视频学习日志ID
    private String sl_watchProgress;//学习日志记录的学习进度，即视频观看到的位置，秒数
    private String sv_ov_chapter;//课程章数
    /**
     * The same playButtonPerformClick call both pauses and resumes, so each case checks isPlaying
     * first to make sure the click goes the intended way. A pause request while already paused
     * therefore does nothing instead of starting playback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int messageID = msg.what;
            switch (messageID) {
                case MY_UI_EVENT_RELOGIN://重新登录
                    break;
                case MY_UI_EVENT_SHOW://人脸拍照
                    break;
                case MY_UI_EVENT_PAUSE://暂停视频
                    if (mVV != null && mVV.isPlaying()) {
                        if (mediaController != null)
                            mediaController.playButtonPerformClick();//暂停播放
                    }
                    break;
                case MY_UI_EVENT_TAKE_PHOTO_AGAIN://暂停视频
                    if (mVV != null && mVV.isPlaying()) {
                        if (mediaController != null)
                            mediaController.playButtonPerformClick();//暂停播放
                    }
                    break;
                case MY_UI_EVENT_RESUME://恢复播放
                    if (mVV != null && !mVV.isPlaying()) {
                        if (mediaController != null)
                            mediaController.playButtonPerformClick();//恢复播放
                    }
                    break;
                case MY_UI_EVENT_ASK_FOR_ABANDON_STUDYLOG://询问是否继续刷课
                    if (mVV != null && mVV.isPlaying()) {
                        if (mediaController != null)
                            mediaController.playButtonPerformClick();//暂停播放
                    }
                    // The video is paused in the lines above before the blocking dialog appears.
                    askForAbandonStudyLog();//询问是否放弃本次刷课列表
                    break;
            }
        }
    };

    // 用户答题相关属性
    private int questionCount;//题目数量
    /**
     * Question order comes from this list. showNextQuestion counts its index back from the end
     * using unansweredNum.
     */
    private List<UserStudyQuestion> dataList = null;// 本视频观看后的题目集合
    private UserStudyQuestion currentQuestion = null;// 当前要显示的题目
    private NetUtil net;
    /**
     * Goes from 0 to 1 once initVideoTimes has run, which happens on the first position tick that
     * reports a positive duration.
     */
    private int isInitFlag = 0;//播放初始化标志，是否调用过initVideoTimes()
    private int totalVideoTime = 0;//播放视频总时长
    /**
     * Set to total length minus 5. For example, a 600 s video asks its questions once playback
     * reaches second 595.
     */
    private int showQuestionTime = 0;//答题弹出的时间点，以秒为单位
    /**
     * 1 while the quiz is loading or open. It blocks a second quiz trigger, automatic resume in
     * onResume, and the completion dialog in onCompletion.
     */
    private volatile int isShowingTips = 0;//是否正在答题，0否，1是
    private int isTakingPhoto = 0;//是否正在拍照
    private int haveAnsweredNum = 0;//已回答的问题数量
    /**
     * Despite the unit in the comment, this is assigned from watchProgress, so it holds a video
     * position in seconds, not a wall-clock time.
     */
    private long lastSaveTime = 0; //上次保存刷课进度时间，以秒为单位

    /**
     * Updated only when a save succeeds, so a failed save does not move this mark.
     */
    private int watchProgressLastSave;//上次保存的播放进度，以秒为单位
    /**
     * Incremented after each successful progress save and after a successful abandon.
     */
    private int saveWatchProgressNum = 0;//最近一共保存进度的次数


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    /**
     * initIntentData must run before initUI, because initUI reads ak, video_token and info, which
     * it sets.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The activity starts in portrait, but initOtherUI immediately clicks the screen toggle,
        // which switches it to landscape full screen.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // 自定义状态栏颜色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xFF282828);
        }
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initIntentData();//初始化数据，应用AK，视频信息info，学习进度等
        initUI();
        // The surface holder is stored in a field and receives the SurfaceHolder.Callback methods
        // of this activity.
        holder = mSurfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(this);
    }

    /**
     * 初始化数据，应用AK，视频信息info，学习进度等
     */
    private void initIntentData() {
        // A previous instance may have left the static flag true. Resetting it here makes the
        // first toggle click in initOtherUI enter full screen.
        isFullScreen = false;
        net = new NetUtil(this);
        Intent intent = getIntent();
        tp_id = intent.getStringExtra("tp_id");
        info = intent.getParcelableExtra("videoInfo");
        sv_id = intent.getStringExtra("sv_id");
        ak = intent.getStringExtra("ACCESS_KEY_ID");
        video_token = intent.getStringExtra("VIDEO_TOKEN");
        needPhotoNum = intent.getIntExtra("needPhotoNum", 0);
        photoNum = intent.getIntExtra("photoNum", 0);
        unansweredNum = intent.getIntExtra("unansweredNum", 0);
        sl_id = intent.getStringExtra("sl_id");
        sl_watchProgress = intent.getStringExtra("sl_watchProgress");
        sv_ov_chapter = intent.getStringExtra("sv_ov_chapter");
//        取用户上次学习进度
        if (!TextUtils.isEmpty(sl_watchProgress)) {
            // The saved progress may carry a fraction: "123.7" parses to 123.7 and is truncated to
            // 123 s. A non-numeric string throws NumberFormatException. All three fields start
            // from the same value, so the first periodic save comes only after 120 more seconds of
            // playing.
            double dd = Double.valueOf(sl_watchProgress);
            mLastPos = (int) dd;
            watchProgress = (int) dd;
            watchProgressLastSave = (int) dd;
        }
    }

    /**
     * Called once from onPositionUpdate with the duration in whole seconds. It fixes
     * totalVideoTime, which every progress save sends, and the second at which the quiz is
     * triggered.
     */
    private void initVideoTimes(int playSeconds) {
        Logger.v("视频ID==" + sv_id + "，日志ID==" + sl_id);
        Logger.v("上次播放到的时间==" + watchProgress);
        Logger.v("需要拍照的数量==" + needPhotoNum + "，已拍数量==" + photoNum);
        Logger.v("待回答问题数量==" + unansweredNum);
        Logger.v("初始化视频总时长==" + playSeconds);
        totalVideoTime = playSeconds;
        // Example: a 300 s video gives 295. For a video of 5 s or less the value is 0 or negative,
        // so the first normal tick triggers the quiz.
        showQuestionTime = playSeconds - 5;
        Logger.v("初始化答题时间==" + showQuestionTime);
        this.isInitFlag = 1;
    }

    private String ak = "";
    private String video_token = "";

    /**
     * Builds the player view, registers this activity for its callbacks and binds it to the
     * MediaController, then starts loading the URL from info. The actual start happens later, in
     * onPrepared.
     */
    private void initUI() {
        // The access key is set through a static call before the view is constructed.
        BDCloudVideoView.setAK(ak);
        mVV = new BDCloudVideoView(this);
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnBufferingUpdateListener(this);
        mVV.setOnPlayerStateListener(this);
        // 创建布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The player fills mViewHolder, centred in it.
        mViewHolder.addView(mVV, layoutParams);
        mediaController.setMediaPlayerControl(mVV);
        mediaController.setOnPositionUpdateListener(this);
        mVV.setLogEnabled(false);
        mVV.setMaxProbeTime(6000);
        mVV.setTimeoutInUs(1000000);
        // A non-empty token selects the tokened path. A null or empty token falls back to the
        // plain URL.
        if (this.video_token != null && this.video_token.length() != 0) {
            mVV.setVideoPathWithToken(info.getUrl(), this.video_token);
        } else {
            mVV.setVideoPath(info.getUrl());
        }
        mVV.setVideoScalingMode(1);
        mVV.showCacheInfo(true);
        initOtherUI();
    }

    /**
     * 返回按钮、标题
     * 切换全屏按钮
     */
    private void initOtherUI() {
        // 左上角返回按钮
        ibBack = findViewById(R.id.ibtn_back);
        ibBack.setOnClickListener(view -> onBackPressed());
        rlback = findViewById(R.id.rl_back);
        // Forwards clicks to the back button, so the surrounding area acts as the same back
        // action.
        rlback.setOnClickListener(view -> ibBack.performClick());
        TextView title = findViewById(R.id.tv_top_title);
        title.setText(info.getTitle());
        // 切换全屏按钮
        ibScreen = findViewById(R.id.ibtn_screen_control);
        // Moves headerBar and mediaController between the portrait and full-screen containers. The
        // holding containers are emptied before each addView because a View that still has a
        // parent makes addView throw IllegalStateException.
        ibScreen.setOnClickListener(view -> {
            if (isFullScreen) {
//                全屏->小屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                FullScreenUtils.toggleHideyBar(this);
                fullHeaderRl.removeAllViews();
                fullControllerRl.removeAllViews();
                normalHeaderRl.addView(headerBar);
                normalControllerRl.addView(mediaController);
                isFullScreen = false;
                ibScreen.setBackgroundResource(R.drawable.btn_to_fullscreen);
            } else {
//                小屏->全屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                FullScreenUtils.toggleHideyBar(this);
                normalHeaderRl.removeAllViews();
                normalControllerRl.removeAllViews();
                fullHeaderRl.addView(headerBar);
                fullControllerRl.addView(mediaController);
                isFullScreen = true;
                ibScreen.setBackgroundResource(R.drawable.btn_to_mini);
                // In full screen the header and controls hide themselves after 5 s.
                // onClickEmptyArea brings them back.
                hideOuterAfterFiveSeconds();
            }
        });
        // With isFullScreen false at this point, this click always switches to landscape full
        // screen. The button is then hidden, so the user has no control to return to portrait.
        ibScreen.performClick();
        ibScreen.setVisibility(View.GONE);
    }

    /**
     * Records that onPause paused the video, so onResume only resumes playback that onPause
     * stopped, not playback the user paused.
     */
    boolean isPausedByOnPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("onPause");
        if (mVV.isPlaying()) {
            // Milliseconds are floored to whole seconds. For example, 83450 becomes 83.
            mLastPos = mVV.getCurrentPosition() / 1000;
            isPausedByOnPause = true;
            mHandler.sendEmptyMessage(MY_UI_EVENT_PAUSE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("onResume");
        if (isPausedByOnPause) {
            isPausedByOnPause = false;
            // While the quiz is open, resuming is left to commitAllQuestionFinished.
            if ((isShowingTips == 0))
                mHandler.sendEmptyMessage(MY_UI_EVENT_RESUME);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.e("onRestart");
        if (mVV != null) {
            // Paired with enterBackground in onStop.
            mVV.enterForeground();
        }
    }

    @Override
    protected void onStop() {
        if (mVV != null) {
            mVV.enterBackground();
        }
        super.onStop();
        Logger.e("onStop");
        // This branch pauses without setting isPausedByOnPause, so onResume will not restart
        // playback that was paused here.
        if (mVV.isPlaying()) {
            mLastPos = mVV.getCurrentPosition() / 1000;
            mHandler.sendEmptyMessage(MY_UI_EVENT_PAUSE);
        }
    }

    @Override
    protected void onDestroy() {
        // Puts the moved header and controller back into their portrait containers and clears the
        // static flag, so the next instance starts from the normal layout.
        if (isFullScreen) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FullScreenUtils.toggleHideyBar(this);
            fullHeaderRl.removeAllViews();
            fullControllerRl.removeAllViews();
            normalHeaderRl.addView(headerBar);
            normalControllerRl.addView(mediaController);
            isFullScreen = false;
        }
        if (mVV != null) {
            // Playback is stopped and the player released before the field is nulled. Callbacks
            // that arrive later see null and return.
            mVV.stopPlayback();
            mVV.release();
        }
        mVV = null;
        if (mediaController != null) {
            // Clears anything posted to the controller's main handler, including a pending hide
            // Runnable from the auto-hide timer.
            mediaController.getMainThreadHandler().removeCallbacksAndMessages(null);
            mediaController.release();
            mediaController.setMediaPlayerControl(null);
        }
        if (toast != null) {
            toast.cancel();
        }
        if (barTimer != null) {
            barTimer.cancel();
        }

        // Drops queued pause and resume messages so none run against the released player.
        mHandler.removeCallbacksAndMessages(null);
        Logger.e("onDestroy");
        super.onDestroy();
    }

    /**
     * 全屏时点击空白区域，切换控制栏的显示与隐藏
     */
    public void onClickEmptyArea(View view) {
        // Only acts in full screen. A pending auto-hide is cancelled first, so it cannot fire just
        // after the bars are shown. Showing the bars restarts the 5 s countdown, while hiding them
        // leaves no timer.
        if (!JGVideoPlayActivity.isFullScreen)
            return;
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        if (mediaController != null) {
            if (mediaController.getVisibility() == View.VISIBLE) {
                mediaController.hide();
                headerBar.setVisibility(View.GONE);
            } else {
                mediaController.show();
                headerBar.setVisibility(View.VISIBLE);
                hideOuterAfterFiveSeconds();
            }
        }
    }

    /**
     * 隐藏播放 控件 5秒后
     */
    private void hideOuterAfterFiveSeconds() {
        // java.util.Timer runs its task on its own background thread. The task therefore posts the
        // view changes to the controller's main-thread handler. It also checks the flag and the
        // controller again when it fires, because either can change during the 5 s.
        if (!JGVideoPlayActivity.isFullScreen)
            return;
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {
                              @Override
                              public void run() {
                                  if (!JGVideoPlayActivity.isFullScreen)
                                      return;

                                  if (mediaController == null)
                                      return;

                                  if (mediaController.getMainThreadHandler() == null)
                                      return;
                                  mediaController.getMainThreadHandler().post(new Runnable() {
                                      @Override
                                      public void run() {
                                          mediaController.hide();
                                          headerBar.setVisibility(View.GONE);
                                      }
                                  });
                              }
                          }
                , 5000);
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        // Takes no action and returns false for every error.
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        Logger.e("onCompletion");
        // Runs only when no quiz is open and no questions remain. If questions are still due,
        // reaching the end does nothing here.
        if ((isShowingTips == 0)
                && unansweredNum == 0) {
            // Saves the full length as progress. totalVideoTime is still 0 if the duration was
            // never reported as positive.
            mySaveWatchProgress(totalVideoTime);
            new IosDialog(context).builder().setTitle("温馨提示")
                    .setMessage("已完成此视频学习。")
                    .setPositiveButton("好的", view -> onBackPressed())
                    .setCancelable(false).show();
        }
    }


    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }


    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // The stored position is in seconds and the player seeks in milliseconds: 83 becomes
        // 83000. Resetting it to 0 keeps a later prepare from seeking again.
        if (mLastPos > 0) {
//            播放前 快速定位到 指定位置
            mVV.seekTo(mLastPos * 1000);
            mLastPos = 0;
        }
        mVV.start();
    }

    /**
     * Threshold in seconds. A position jump of 10 s or more between ticks is treated as a seek,
     * not as playback.
     */
    private final int ALLOW_TIME_DIFF = 10;

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        if (mediaController == null)
            return;
        if (mVV == null)
            return;
        // Converts the buffered percentage into a position in the same unit as getDuration. For
        // example, 40% of 600000 gives 240000.
        mediaController.onTotalCacheUpdate(percent*mVV.getDuration()/100);
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
        if (mediaController == null)
            return;
        mediaController.changeState();
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Logger.e("onSeekComplete");
        int playSeconds = mVV.getCurrentPosition() / 1000;
    }

    /**
     * Called with the controller's position in milliseconds. The tick sets the initial timings
     * once, advances watchProgress, saves progress and may start the quiz. Only ticks that move
     * forward by 1–9 s count as normal playback, and only those can save or start the quiz.
     */
    @Override
    public void onPositionUpdate(long position) {
        if (isInitFlag == 0) {//只执行一次
            int playSeconds = mVV.getDuration() / 1000;
            if (playSeconds > 0)
                initVideoTimes(playSeconds);
        }
        // The delta is measured in whole seconds. Position 100500 against watchProgress 100 gives
        // 0, and nothing changes until the next full second.
        long currentSecond = position / 1000;
        long secondCount = currentSecond - watchProgress;//时间差
        // A forward jump, for example from 100 to 400, moves watchProgress without saving or
        // asking questions in this tick. A backward seek gives a negative delta, which falls
        // through both branches. watchProgress then stays at the higher mark until playback passes
        // it again.
        if (secondCount >= ALLOW_TIME_DIFF) {
            watchProgress = (int) currentSecond;
        } else if (secondCount >= 1) {//正常播放
            watchProgress = (int) currentSecond;
            // Both marks must be at least 120 s behind. Example: with watchProgressLastSave 300
            // and lastSaveTime 0, the save fires at 420 and lastSaveTime becomes 420. If that save
            // fails, the next attempt comes at 540.
            if (watchProgress >= watchProgressLastSave + 120) {//120s=2min
                if (watchProgress >= lastSaveTime + 120) {// 只有跟上次保存时间相差两分钟，才进行提交
                    lastSaveTime = watchProgress;
                    Logger.e("保存进度==%s", currentSecond + "");
                    mySaveWatchProgress(watchProgress);
                }
            }
            // Questions are due, no quiz is open, and the trigger second has been reached. A seek
            // past the trigger second starts the quiz on the next normal tick.
            if ((unansweredNum > haveAnsweredNum)
                    && (isShowingTips == 0)//没有答题框
                    && (showQuestionTime <= currentSecond)) {
//                答题
                mHandler.sendEmptyMessage(MY_UI_EVENT_PAUSE);
                // The flag is set before the asynchronous load starts, so the following ticks
                // cannot start a second load.
                isShowingTips = 1;
                loadQuestions();
            }
        }
    }

    /**
     * 保存进度
     */
    private void mySaveWatchProgress(final int saveWatchProgress) {
        Api.getInstance().getCbswService()
                .saveWatchProgress(sl_id, "" + saveWatchProgress,"" + totalVideoTime)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        super.onSuccess(baseModel);
//                        保存成功后，记录本次保存的进度
                        watchProgressLastSave = saveWatchProgress;
                        saveWatchProgressNum++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mVV.isPlaying()) {
                            mediaController.playButtonPerformClick();//暂停播放
                        }
                        getvDelegate().showError("保存进度失败：" + e.getMessage());
                    }
                });
    }

    /**
     * The dialog cannot be cancelled and offers one button, which calls abandonStudyLog.
     */
    private void askForAbandonStudyLog() {
        new IosDialog(context).builder()
                .setTitle("温馨提示")
                .setMessage("抱歉！人脸比对不通过，系统无法自动审核通过你当前视频的学习日志,请重新学习")
                .setNegativeButton("马上重新学习", view -> {
                    abandonStudyLog();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 提交后台，让此视频之前刷过的课程全部作废，即abandon
     */
    private void abandonStudyLog() {
        // Asks the server to abandon the study log given by sl_id. Only success leaves the screen,
        // through onBackPressed. On error nothing happens beyond the default handling.
        Api.getInstance().getCbswService()
                .abandonStudyLog(sl_id)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        super.onSuccess(baseModel);
                        saveWatchProgressNum++;
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }


    //    加载题目并创建答题框
    private void loadQuestions() {
        // The server's reply replaces questionCount, unansweredNum and dataList, so the quiz uses
        // the server's count, not the one passed in the intent.
        Api.getInstance().getCbswService()
                .loadAnswers(sl_id)
                .compose(RxKit.getLoadScheduler(this, "题目加载中，请稍候..."))
                .subscribe(new MySubscriber<UserStudyModel<UserStudyQuestion>>() {
                    @Override
                    public void onSuccess(UserStudyModel<UserStudyQuestion> userStudyModel) {
                        super.onSuccess(userStudyModel);
                        questionCount = userStudyModel.getQuestionCount();
                        unansweredNum = userStudyModel.getUnansweredNum();
                        dataList = userStudyModel.getDataList();
                        if (unansweredNum > 0 && dataList != null && dataList.size() > 0) {
                            for (UserStudyQuestion question : dataList) {
                                // Each question's answer list is decoded here, before
                                // showQuestions builds views from getAnswerList.
                                question.decodeJsonAnswerList();
                            }
                            showQuestions();
                        } else {
                            // Nothing left to answer: playback goes on.
                            isShowingTips = 0;
                            mHandler.sendEmptyMessage(MY_UI_EVENT_RESUME);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The questions stay due; they are asked for again once playback goes on.
                        isShowingTips = 0;
                    }
                });
    }

    /**
     * 显示答题框，这里只是创建，填充数据在{@link #showNextQuestion}中完成
     */
    private void showQuestions() {
        // The dialog cannot be dismissed by touching outside or by Back. It closes only in
        // commitAllQuestionFinished or on a failed answer upload.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // AlertDialog installs its own content when it is first shown, so the custom layout is set
        // after show() to replace it.
        window.setContentView(R.layout.dialog_show_questions);
        // 设置内容
        TextView tv_show_message = window.findViewById(R.id.tv_show_message);
        tv_show_message.setText("请您回答" + unansweredNum + "道题目，完成此视频学习：");
        final ScrollView scrollView = window.findViewById(R.id.id_scroll_view);
        final LinearLayout answersLayout = window.findViewById(R.id.answersLayout);
        Button confirm = window.findViewById(R.id.btn_confirm);
        // For a RadioGroup the value of the checked button is taken. For checkboxes the values of
        // the checked boxes are concatenated in view order: checking B and D gives "BD". The
        // result must equal the stored right answer exactly, so both the letters and their order
        // have to match.
        confirm.setOnClickListener((view) -> {
            int childViewsNum = 0;
            String userSelected = "";
            // Taps less than 500 ms after the previous tap are ignored.
            if (JGVideoPlayActivity.isFastClick())
                return;
            childViewsNum = answersLayout.getChildCount();
            for (int index = 0; index < childViewsNum; index++) {
                View child = answersLayout.getChildAt(index);
                if (child instanceof RadioGroup) {
                    RadioGroup rg = (RadioGroup) child;
                    int childNum = rg.getChildCount();
                    for (int i = 0; i < childNum; i++) {
                        MyRadioButton mrb = (MyRadioButton) rg.getChildAt(i);
                        if (mrb.isChecked()) {
                            userSelected = mrb.getTextValue();
                            break;
                        }
                    }
                } else if (child instanceof MyCheckBox) {
                    MyCheckBox cb = (MyCheckBox) child;
                    if (cb.isChecked()) {
                        userSelected += cb.getTextValue();
                    }
                }
            }
            String rightAnswer = currentQuestion.getSq_q_rightAnswer();
            if (userSelected.equals("")) {
                getvDelegate().show("请选择题目答案！");
            } else if (!userSelected.equals(rightAnswer)) {
                getvDelegate().show("回答错误，请重新回答！");
            } else {
                // unansweredNum goes down only on a correct answer. A wrong answer leaves the same
                // question on screen.
                unansweredNum--;
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                showNextQuestion(dialog, answersLayout);
            }
        });

        showNextQuestion(dialog, answersLayout);
    }

    /**
     * 显示下一题目，全部答完后提交答题结果
     */
    private void showNextQuestion(Dialog dialog, LinearLayout layout_answers) {
        // Needs unansweredNum to be between 1 and dataList.size() while questions remain. Example:
        // with 5 questions and 3 unanswered, the index is 2 and the label reads "3.". A type other
        // than "1", "2" or "3" leaves the previous label and answer views in place.
        if (unansweredNum > 0) {
            Window window = dialog.getWindow();
            TextView tv_question_type = window.findViewById(R.id.tv_question_type);
            TextView tv_question_content = window.findViewById(R.id.tv_question_content);
            int getterIndex = dataList.size() - unansweredNum;//获取元素用
            int realIndex = dataList.size() - unansweredNum + 1;
            currentQuestion = dataList.get(getterIndex);
            tv_question_content.setText(currentQuestion.getSq_q_content());
            String qType = currentQuestion.getSq_q_groupType();// 题目种类：1单选，2多选，3判断
            if ("1".equals(qType)) {// 单选题
                tv_question_type.setText(realIndex + ".单选题");
                View myRadioGroup = createMyRadioGroup(qType, currentQuestion.getAnswerList());
                layout_answers.removeAllViews();
                layout_answers.addView(myRadioGroup);
            } else if ("2".equals(qType)) {
                tv_question_type.setText(realIndex + ".多选题");
                List<UserStudyQuestionAnswer> answers = currentQuestion.getAnswerList();
                layout_answers.removeAllViews();
                for (UserStudyQuestionAnswer answer : answers) {
                    String textValue = answer.getAnswerno();
                    View cb = createMyCheckBox(textValue, "  " + textValue + "." + answer.getAnswer());
                    layout_answers.addView(cb);
                }
            } else if ("3".equals(qType)) {//判断题
                tv_question_type.setText(realIndex + ".判断题");
                View myRadioGroup = createMyRadioGroup(qType, currentQuestion.getAnswerList());
                layout_answers.removeAllViews();
                layout_answers.addView(myRadioGroup);
            }
        } else {
            getvDelegate().showToast("答题完成", Toast.LENGTH_SHORT);
            // flatMap sends one saveAnswers request per question, each with that question's stored
            // right answer. Their order is not fixed. onComplete fires only after every request
            // succeeds, and any error ends the stream and goes to onError.
            Flowable.fromIterable(dataList)
                    .flatMap(userStudyQuestion -> {
                        String sq_id = userStudyQuestion.getSq_id();
                        String selectedAnswer = userStudyQuestion.getSq_q_rightAnswer();
                        return Api.getInstance().getCbswService().saveAnswers(sq_id, selectedAnswer);
                    })
                    .compose(RxKit.getLoadScheduler(this, "正在保存数据中...请勿关闭APP"))
                    .subscribe(new MySubscriber<BaseModel>() {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            super.onNext(baseModel);
                            Log.e(TAG, "onNext: " + baseModel.toString());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dialog.dismiss();
                            getvDelegate().showError("保存答题进度失败，请检查网络：" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            commitAllQuestionFinished(dialog);
                        }
                    });
        }
    }

    /**
     * 所有题目滴回答完成，执行提交操作，完成答题
     */
    private void commitAllQuestionFinished(Dialog dialog) {
        // The flag is cleared before the resume message is sent, so onResume and onCompletion see
        // no open quiz. The save of the full length comes last.
        dialog.dismiss();
        isShowingTips = 0;//answered Questions,end it
        mHandler.sendEmptyMessage(MY_UI_EVENT_RESUME);
        mySaveWatchProgress(totalVideoTime);
    }

    /**
     * 创建单选RadioGroup
     */
    private View createMyRadioGroup(String qType, List<UserStudyQuestionAnswer> answerList) {
        // Builds one radio button per answer. Judgement questions ("3") show the answer text
        // alone, other types show "letter.text". A null list gives an empty group.
        RadioGroup rg_answers = new RadioGroup(this);
        // 创建布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rg_answers.setLayoutParams(layoutParams);
        if (answerList != null) {
            for (UserStudyQuestionAnswer answer : answerList) {
                String textValue = answer.getAnswerno();
                rg_answers.addView(createMyRadioButton(textValue, ("3".equals(qType) ? "  " + answer.getAnswer() : "  " + textValue + "." + answer.getAnswer())));
            }
        }
        return rg_answers;
    }

    /**
     * 创建MyRadioButton
     */
    private View createMyRadioButton(String textValue, String answer) {
        final MyRadioButton mrb = new MyRadioButton(this);
        RadioGroup.LayoutParams rlp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        // A negative bottom margin of 10 pixels pulls the rows closer together.
        rlp.setMargins(0, 0, 0, -10);//通过自定义 LayoutParams 来调整间距
        mrb.setLayoutParams(rlp);
        mrb.setGravity(Gravity.CENTER_VERTICAL);
        mrb.setTextColor(Color.BLACK);// 设置文字颜色
        mrb.setTextSize(15);// 15sp
        mrb.setTextValue(textValue);// 选项字母（即答案编号）
        mrb.setText(answer);// 答案文本内容
        return mrb;
    }

    /**
     * 创建MyCheckBox
     */
    private View createMyCheckBox(String textValue, String text) {
        final MyCheckBox cb = new MyCheckBox(this);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(0, 0, 0, -10);//通过自定义 LayoutParams 来调整间距
        cb.setLayoutParams(rlp);
        cb.setGravity(Gravity.CENTER_VERTICAL);
        cb.setTextColor(Color.BLACK);// 设置文字颜色
        cb.setTextSize(15);// 15sp
        cb.setTextValue(textValue);// 选项字母
        cb.setText(text);// 答案文本内容
        return cb;
    }

    /**
     * lastClickTime is updated on every call, fast or not. Taps at 0, 400 and 800 ms return false,
     * true and true, because each tap is measured against the one just before it.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = time - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = time;
        return isFast;
    }

    /**
     * Checks camera ids in order and opens the first front-facing one. Returns null if there is
     * none. Camera.open throws a RuntimeException if the camera cannot be opened, and the caller
     * owns the returned Camera and must release it.
     */
    public Camera openFrontCamera() {
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing
                    == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(camIdx);
            }
        }
        return null;

    }

    private SurfaceHolder holder;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            int mOrientation = newConfig.orientation;
        }
    }

    private void takePicture() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Timber.e("surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void showCaptureCountdown() {
        mSurfaceView.setVisibility(View.VISIBLE);
        getvDelegate().showLoading("准备进行抓拍，请对准摄像头");
        // Emits 0 to 10, the first after 1 s and then one per second, mapped to 10 down to 0.
        // onNext shows only 9 to 1. onComplete follows the last value, about 11 s after the start.
        Flowable.intervalRange(0, 11, 1, 1, TimeUnit.SECONDS)
                .map(aLong -> 10 - aLong)
                .compose(RxKit.getLoadScheduler(JGVideoPlayActivity.this, "准备进行抓拍，请对准摄像头"))
                .subscribe(new ResourceSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        Logger.e("准备拍照：" + aLong);
                        if (aLong <= 9 && aLong > 0) {
                            getvDelegate().showLoading("倒计时：" + aLong + "秒");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getvDelegate().showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e("VideoPlayActivity", "onNext: 准备拍照");
                        getvDelegate().showLoading("正在进行抓拍...");
                        // Shows the capture message and then calls takePicture once the countdown
                        // has finished.
                        takePicture();
                    }
                });
    }
}
