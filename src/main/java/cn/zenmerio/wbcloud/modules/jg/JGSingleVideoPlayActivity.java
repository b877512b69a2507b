/*
 * Plays one video from a URL given to launch, in landscape full screen, and returns RESULT_OK to
 * the caller only when playback completes. initData prepares the window and reads the URL, then
 * builds a BDCloudVideoView in code with this activity as its listener and hands it to the
 * MediaController bar. It then enters full screen by clicking the screen button itself. Lifecycle
 * callbacks save the position in whole seconds and send pause or resume messages to mHandler,
 * which drives playback through the controller's play button; onPrepared seeks back to the saved
 * position. A Timer hides the controller and header five seconds after they appear in full screen.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bdplayer.BDCloudVideoView;
import cn.zenmerio.wbcloud.bdplayer.FullScreenUtils;
import cn.zenmerio.wbcloud.bean.VideoInfo;
import cn.zenmerio.wbcloud.widget.MediaController;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class JGSingleVideoPlayActivity extends XActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, BDCloudVideoView.OnPlayerStateListener,
        MediaController.OnPositionUpdateListener {

    private static final String TAG = "VideoPlayActivity";

    @BindView(R.id.view_holder)
    RelativeLayout mViewHolder;
    @BindView(R.id.media_controller_bar)
    MediaController mediaController;
    @BindView(R.id.rl_header_bar)
    RelativeLayout headerBar;
    @BindView(R.id.rl_fullscreen_header)
    RelativeLayout fullHeaderRl;
    @BindView(R.id.rl_fullscreen_controller)
    RelativeLayout fullControllerRl;
    @BindView(R.id.rl_normalscreen_header)
    RelativeLayout normalHeaderRl;
    @BindView(R.id.rl_normalscreen_controller)
    RelativeLayout normalControllerRl;

    /**
     * ibBack, ibScreen and rlback are not bound by the view binder; initOtherUI looks them up with
     * findViewById, so they stay null until initData has run.
     */
    ImageButton ibBack;
    ImageButton ibScreen;

    RelativeLayout rlback;

    private BDCloudVideoView mVV;
    private VideoInfo info;

    /**
     * Saved playback position in whole seconds. onPause and onStop fill it and onPrepared uses it
     * once; zero means start from the beginning.
     */
    private int mLastPos = 0;

    private static final int MY_UI_EVENT_RESUME = 3;
    private static final int MY_UI_EVENT_PAUSE = 4;
    /**
     * Each case clicks the controller's play button only when the player is in the opposite state,
     * so a repeated message cannot toggle playback back and the button state keeps following the
     * player.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MY_UI_EVENT_RESUME:
                    if (!mVV.isPlaying()) {
                        mediaController.playButtonPerformClick();
                    }
                    break;
                case MY_UI_EVENT_PAUSE:
                    if (mVV.isPlaying()) {
                        mediaController.playButtonPerformClick();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Shows a completion notice, reports RESULT_OK to the launching activity and closes;
        // leaving by back gives the caller the default canceled result instead.
        getvDelegate().showInfo("视频播放完成，自动返回，请进行下一项");
        setResult(Activity.RESULT_OK);
        finish();

        Logger.v("onCompletion");
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // mLastPos holds seconds and is multiplied by 1000 for seekTo: a position of 73456 stored
        // 73, so playback resumes at 73000 and the part below a second is lost. Clearing it keeps
        // a later prepare from seeking again.
        if (mLastPos > 0) {
            mVV.seekTo(mLastPos * 1000);
            mLastPos = 0;
        }
        mVV.start();
    }

    @Override

    public void onPlayerStateChanged(BDCloudVideoView.PlayerState nowState) {
        // Only the notification reaches the controller bar; the new state value itself is not
        // passed on.
        if (mediaController != null) {
            mediaController.changeState();
        }
    }

    /**
     * getLayoutId
     *
     * @return 布局layout的id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    /**
     * The URL travels under "key1", which initIntentData reads back. The result is delivered with
     * requestCode.
     */
    public static void launch(Activity activity, String videoUrl, int requestCode) {
        Intent intent = new Intent(activity, JGSingleVideoPlayActivity.class);
        intent.putExtra("key1", videoUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the screen on and starts in portrait; the automatic full-screen click in
        // initOtherUI turns it to landscape right after.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        (JGSingleVideoPlayActivity.this).setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On API 21 and later the status bar gets a fixed opaque color, which only takes effect
        // with translucent status cleared and system bar backgrounds drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            // 设置状态栏颜色
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xFF282828);
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // initIntentData must run first: initUI passes videoUrl to setVideoPath.
        initIntentData();
        initUI();
    }

    /**
     * Stays null if the extra was missing, since getStringExtra returns null then.
     */
    String videoUrl = "";

    private void initIntentData() {
        // isFullScreen is static and outlives earlier instances, so it is reset here; the
        // automatic click in initOtherUI needs it false to enter full screen.
        isFullScreen = false;
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("key1");
    }

    private void initUI() {
        BDCloudVideoView.setAK("");

        mVV = new BDCloudVideoView(this);
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnBufferingUpdateListener(this);
        mVV.setOnPlayerStateListener(this);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewHolder.addView(mVV, layoutParams);

        // The controller drives the player through this reference; onDestroy sets it back to null
        // before the player is released.
        mediaController.setMediaPlayerControl(mVV);
        mediaController.setOnPositionUpdateListener(this);

        mVV.setLogEnabled(false);
        mVV.setMaxProbeTime(6000);
        mVV.setTimeoutInUs(1000000);
        mVV.setVideoPath(videoUrl);
        mVV.setVideoScalingMode(1);

        mVV.showCacheInfo(true);

        initOtherUI();
    }

    private void initOtherUI() {
        ibBack = findViewById(R.id.ibtn_back);
        ibBack.setOnClickListener(view -> onBackPressed());

        rlback = findViewById(R.id.rl_back);
        rlback.setOnClickListener(view -> ibBack.performClick());

        TextView tv = findViewById(R.id.tv_top_title);
        tv.setText("体能考试标准及要求");

        ibScreen = findViewById(R.id.ibtn_screen_control);
        // Switches layouts by moving the same header and controller views. The old containers are
        // emptied before addView, because a view that still has a parent cannot be added to
        // another.
        ibScreen.setOnClickListener(view -> {
            if (isFullScreen) {
                JGSingleVideoPlayActivity.this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                FullScreenUtils.toggleHideyBar(this);

                fullHeaderRl.removeAllViews();
                fullControllerRl.removeAllViews();

                normalHeaderRl.addView(headerBar);
                normalControllerRl.addView(mediaController);

                isFullScreen = false;

                ibScreen.setBackgroundResource(R.drawable.btn_to_fullscreen);
            } else {
                JGSingleVideoPlayActivity.this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                FullScreenUtils.toggleHideyBar(this);

                normalHeaderRl.removeAllViews();
                normalControllerRl.removeAllViews();

                fullHeaderRl.addView(headerBar);
                fullControllerRl.addView(mediaController);

                isFullScreen = true;
                ibScreen.setBackgroundResource(R.drawable.btn_to_mini);

                hideOuterAfterFiveSeconds();
            }
        });

        // Since initIntentData left isFullScreen false, this click enters landscape full screen;
        // hiding the button afterwards leaves no way back to portrait from the screen.
        ibScreen.performClick();
        ibScreen.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.v("onPause");
        // The flag marks the pause as lifecycle-driven, so onResume restarts only playback that
        // this method stopped, not playback the user paused.
        if (mVV.isPlaying()) {
            mLastPos = mVV.getCurrentPosition() / 1000;
            isPausedByOnPause = true;
            mHandler.sendEmptyMessage(MY_UI_EVENT_PAUSE);
        }
    }

    boolean isPausedByOnPause = false;

    @Override
    protected void onResume() {
        super.onResume();
        Logger.v("onResume");
        // Playback paused by onPause goes on again.
        if (isPausedByOnPause) {
            isPausedByOnPause = false;
            mHandler.sendEmptyMessage(MY_UI_EVENT_RESUME);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.v("onRestart");
        if (mVV != null) {
            mVV.enterForeground();
        }
    }

    @Override
    protected void onStop() {
        // The player is sent to the background before super.onStop. This path does not set
        // isPausedByOnPause, so onResume does not restart playback stopped here.
        if (mVV != null) {
            mVV.enterBackground();
        }
        super.onStop();
        Logger.v("onStop");
        if (mVV.isPlaying()) {
            mLastPos = mVV.getCurrentPosition() / 1000;
            mHandler.sendEmptyMessage(MY_UI_EVENT_PAUSE);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes full screen before teardown, so the static flag is false again and the shared
        // views are back in their normal containers.
        if (isFullScreen) {
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FullScreenUtils.toggleHideyBar(this);

            fullHeaderRl.removeAllViews();
            fullControllerRl.removeAllViews();

            normalHeaderRl.addView(headerBar);
            normalControllerRl.addView(mediaController);

            isFullScreen = false;
        }

        // Drops the controller's pending main-thread posts, including a queued auto-hide, before
        // it is released and detached from the player.
        if (mediaController != null) {
            mediaController.getMainThreadHandler().removeCallbacksAndMessages(null);
            mediaController.release();
            mediaController.setMediaPlayerControl(null);
        }

        if (mVV != null) {
            mVV.stopPlayback();
            mVV.release();
        }
        mVV = null;

        if (mediaController != null) {
            mediaController.release();
        }
        // Stops a pending auto-hide from firing after teardown.
        if (barTimer != null) {
            barTimer.cancel();
        }

        // Drops queued pause and resume messages, whose cases would otherwise call isPlaying on
        // the nulled mVV.
        mHandler.removeCallbacksAndMessages(null);

        Logger.v("onDestroy");
        super.onDestroy();
    }

    /**
     * The one pending auto-hide timer; each new start cancels the previous one.
     */
    private Timer barTimer;

    /**
     * Static, so it is shared by all instances and readable from other classes; initIntentData and
     * onDestroy reset it.
     */
    public static boolean isFullScreen = false;

    /**
     * Acts only in full screen. It cancels any pending hide, then hides the controller and header
     * if the controller is visible, or shows both and restarts the five-second countdown.
     */
    public void onClickEmptyArea(View view) {
        if (!isFullScreen) {
            return;
        }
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

    private void hideOuterAfterFiveSeconds() {
        if (!isFullScreen) {
            return;
        }
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        // The task runs on the timer's own thread. So isFullScreen is checked again when it fires,
        // and the view changes are posted to the controller's main-thread handler, since views may
        // only be changed on the UI thread.
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isFullScreen) {
                    return;
                }
                if (mediaController != null &&
                        mediaController.getMainThreadHandler() != null) {
                    mediaController.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mediaController.hide();
                            headerBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 5000);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mediaController != null && mVV != null) {
            // Turns the buffered percentage into a position: 40 percent of a duration of 300000
            // gives 120000. Multiplying before dividing keeps small percentages from truncating to
            // zero.
            mediaController.onTotalCacheUpdate(percent * mVV.getDuration() / 100);
        }
    }

    @Override
    public void onPositionUpdate(long newPositionInMilliSeconds) {
        // nothing to do, place holder
    }
}
