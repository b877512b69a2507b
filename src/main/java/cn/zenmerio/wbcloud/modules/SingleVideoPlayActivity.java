/*
 * Plays one video in full-screen landscape. The intent supplies the video info, an access key and
 * an optional token; initUI builds the player view inside mViewHolder, hands it to the
 * MediaController bar, and the activity listens to both. The screen button moves the header bar
 * and controller between the normal and full-screen containers; it is clicked once at startup and
 * then hidden. Lifecycle callbacks save the position in seconds and pause or resume through
 * mHandler, and onPrepared seeks back to that position. In full screen a Timer hides the bars five
 * seconds after they appear.
 */
package cn.zenmerio.wbcloud.modules;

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

public class SingleVideoPlayActivity extends XActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, BDCloudVideoView.OnPlayerStateListener, MediaController.OnPositionUpdateListener {
    private static final String TAG = "VideoPlayActivity";

    /**
     * Static, so it is shared by every instance of this activity; initData resets it to false on
     * each launch before the first toggle.
     */
    public static boolean isFullScreen = false;
    ImageButton ibBack, ibScreen;
    RelativeLayout rlback;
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
    @BindView(R.id.view_holder)
    RelativeLayout mViewHolder;

    private BDCloudVideoView mVV;
    private VideoInfo info;
    /**
     * Pending task that hides the header and controller bars; null when none is scheduled, and
     * cancelled before a new one is made.
     */
    private Timer barTimer;

    /**
     * Playback position in seconds, saved by onPause or onStop and used up by onPrepared; 0 means
     * no saved position.
     */
    private int mLastPos = 0;
    private String ak = "";
    private String video_token = "";
    private static final int MY_UI_EVENT_RESUME = 0x03;
    private static final int MY_UI_EVENT_PAUSE = 0x04;
    /**
     * Both messages act through the controller's play button, so the controller's own state and
     * icon stay in step with the player. The isPlaying check makes each message do nothing when
     * the player is already in the wanted state.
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
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the intent is read and the player is built. It keeps the screen on and fixes
        // the orientation to portrait; on API 21 and above the status bar gets a solid colour
        // instead of a translucent one.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(0xFF282828);
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // initData must run before initUI, which reads info, ak and video_token.
        initData();
        initUI();
    }


    private void initData() {
        isFullScreen = false;
        Intent intent = getIntent();
        // initUI and initOtherUI use info without a null check, so the launching intent must carry
        // this extra.
        info = intent.getParcelableExtra("videoInfo");
        ak = intent.getStringExtra("ACCESS_KEY_ID");
        // The token may be absent; initUI treats null and empty the same way.
        video_token = intent.getStringExtra("VIDEO_TOKEN");
    }

    private void initUI() {
        //设置 AccessKey Id
        BDCloudVideoView.setAK(ak);
        // The key is set on the class before the view exists. The activity then registers itself
        // for prepare, completion, error, info, buffering and player-state events.
        mVV = new BDCloudVideoView(this);
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnBufferingUpdateListener(this);
        //设置播放器状态监听器
        mVV.setOnPlayerStateListener(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The player fills mViewHolder and is centred in it; the header and controller bars live
        // in other containers.
        mViewHolder.addView(mVV, layoutParams);

        // The controller drives mVV for play and seek and reports positions back through
        // onPositionUpdate.
        mediaController.setMediaPlayerControl(mVV);
        mediaController.setOnPositionUpdateListener(this);

        mVV.setLogEnabled(false);
        mVV.setMaxProbeTime(6 * 1000);
        mVV.setTimeoutInUs(1000000);
        // With a missing or empty token the plain URL is played; otherwise the token is passed
        // along with the URL.
        if (video_token == null||video_token.length()==0){
            mVV.setVideoPath(info.getUrl());
        }else {
            mVV.setVideoPathWithToken(info.getUrl(),video_token);
        }
        mVV.setVideoScalingMode(1);

        mVV.showCacheInfo(true);
        initOtherUI();
    }

    private void initOtherUI() {
        //为视频界面顶部按钮栏设置点击事件
        ibBack = findViewById(R.id.ibtn_back);
        // The back arrow and its larger surrounding layout both end in onBackPressed; the layout
        // gets there by clicking the arrow.
        ibBack.setOnClickListener(view -> onBackPressed());
        rlback = findViewById(R.id.rl_back);
        rlback.setOnClickListener(view -> {
            ibBack.performClick();
        });
        TextView tvVideoTitle = findViewById(R.id.tv_top_title);
        tvVideoTitle.setText(info.getTitle());

        //为全屏和小屏幕之间切换的按钮设置事件监听器
        ibScreen = findViewById(R.id.ibtn_screen_control);
        // A view can have only one parent, so each branch empties the containers it leaves before
        // adding headerBar and mediaController to the others; adding first would throw
        // IllegalStateException. Only entering full screen starts the hide timer.
        ibScreen.setOnClickListener(view -> {
            if (isFullScreen) {
                // 切换为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                FullScreenUtils.toggleHideyBar(this);
                fullHeaderRl.removeAllViews();
                fullControllerRl.removeAllViews();
                normalHeaderRl.addView(headerBar);
                normalControllerRl.addView(mediaController);
                isFullScreen = false;
                ibScreen.setBackgroundResource(R.drawable.btn_to_fullscreen);
            } else {
                // 切换为横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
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


        // 启动即切换为全屏，并隐藏切换按钮
        ibScreen.performClick();
        // isFullScreen is false at this point, so the click above takes the landscape branch.
        // Hiding the button then keeps the activity in full screen until onDestroy.
        ibScreen.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.v("onPause");
        // Only a playing video is paused and flagged; a position of 83,500 ms is stored as 83. The
        // pause is posted to mHandler and runs after onPause returns.
        if (mVV.isPlaying()) {
            mLastPos = mVV.getCurrentPosition() / 1000;
            isPausedByOnPause = true;
            mHandler.sendEmptyMessage(MY_UI_EVENT_PAUSE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.v("onResume");
        // Resumes only when onPause did the pausing, so a video the user paused stays paused.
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
        if (mVV != null) {
            mVV.enterBackground();
        }
        super.onStop();
        Logger.v("onStop");
        // Saves the position as onPause does but leaves isPausedByOnPause alone, so this pause
        // alone does not make onResume restart playback.
        if (mVV.isPlaying()) {
            mLastPos = mVV.getCurrentPosition() / 1000;
            mHandler.sendEmptyMessage(MY_UI_EVENT_PAUSE);
        }
    }

    @Override
    protected void onDestroy() {
        // Puts the bars back in their normal containers and the orientation back to portrait
        // before the player is torn down.
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FullScreenUtils.toggleHideyBar(this);
            fullHeaderRl.removeAllViews();
            fullControllerRl.removeAllViews();
            normalHeaderRl.addView(headerBar);
            normalControllerRl.addView(mediaController);
            isFullScreen = false;
        }
        // Cancelling the timer stops a pending hide task from posting to the released controller.
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        if (mVV != null) {
            // Playback is stopped before the player is released, and mVV is then nulled.
            mVV.stopPlayback();
            mVV.release();
        }
        mVV = null;
        if (mediaController != null) {
            mediaController.release();
        }
        Logger.v("onDestroy");
        super.onDestroy();
    }

    /**
     * Toggles the bars in full screen only. Any pending hide is cancelled first. Showing the bars
     * starts a fresh five-second timer; hiding them needs none.
     */
    public void onClickEmptyArea(View v) {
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

    /**
     * The Timer fires on its own thread, so the hide is posted to the controller's main-thread
     * handler. isFullScreen is checked again when the task runs, since the user may have left full
     * screen within the 5000 ms.
     */
    private void hideOuterAfterFiveSeconds() {
        if (!isFullScreen) {
            return;
        }
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isFullScreen) {
                    return;
                }
                if (mediaController != null && mediaController.getMainThreadHandler() != null) {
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
    public void onCompletion(IMediaPlayer mp) {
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
    public void onSeekComplete(IMediaPlayer arg0) {
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // 开始播放
        // seek to last pos
        if (mLastPos > 0) {
            // mLastPos is in seconds, so 83 seeks to 83,000 ms. It is reset so that a later
            // prepare starts without seeking.
            mVV.seekTo(mLastPos * 1000);
            mLastPos = 0;
        }
        mVV.start();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mediaController != null && mVV != null) {
            // Turns the buffered percentage into a cached time for the controller: 40 percent of a
            // 120,000 ms video gives 48,000. Multiplying before dividing keeps the integer result
            // from dropping to 0.
            mediaController.onTotalCacheUpdate(percent * mVV.getDuration() / 100);
        }
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState nowState) {
        // Any state change makes the controller refresh itself; nowState is not inspected.
        if (mediaController != null) {
            mediaController.changeState();
        }
    }

    @Override
    public void onPositionUpdate(long newPositionInMilliSeconds) {

    }


    /**
     * Set by onPause only when it paused a playing video, and cleared by onResume when it resumes.
     */
    boolean isPausedByOnPause = false;
}
