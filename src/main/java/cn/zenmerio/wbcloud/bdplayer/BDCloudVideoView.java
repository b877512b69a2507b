// Stand-in for the app's wrapper view around the Baidu cloud player (the SDK can't be had; the
// player is not rebuilt). It decodes and shows nothing. Rule: after setVideoPath(+WithToken) it
// "prepares" on the main thread; while playing, the position is the clock time elapsed
// (SystemClock.uptimeMillis, ticked every 250 ms) and completion fires at the duration.
// Duration: the `duration=<seconds>` query parameter of the URL if present, otherwise 60 s.
package cn.zenmerio.wbcloud.bdplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.baidu.cloud.media.player.IMediaPlayer;

import java.util.Locale;

/**
 * A view that plays no media: it keeps a state, a clock-driven position and a duration, reports
 * them through the player listeners, and draws the file name and position / duration in the
 * centre.
 */
public class BDCloudVideoView extends View {

    /**
     * start() acts only in PREPARED, PAUSED or PLAYBACK_COMPLETED; IDLE, PREPARING and ERROR are
     * left only through setVideoPath.
     */
    public enum PlayerState {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState nowState);
    }

    private static final int DEFAULT_DURATION_MS = 60 * 1000;
    /**
     * Both the drawn position and completion follow this tick, so completion is reported up to 250
     * ms after the duration is reached.
     */
    private static final int TICK_MS = 250;

    private static String sAK = "";

    // What the listeners receive as "the player".
    private final IMediaPlayer mPlayer = new IMediaPlayer() {
    };
    /**
     * Everything posted here runs on the main thread: the prepare step, the tick and the
     * seek-complete callback; setVideoPath, stopPlayback and release drop them all.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private OnPlayerStateListener mOnPlayerStateListener;

    private PlayerState mState = PlayerState.STATE_IDLE;
    private String mUrl;
    private int mDuration;
    private int mPosition;
    private long mPlayStartClock;// clock time at which position 0 would have been
    /**
     * Makes the rendering-start info go out once per path, not on every resume after a pause.
     */
    private boolean mRenderingStarted;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after the state has left PLAYING does nothing and is not posted
            // again.
            if (mState != PlayerState.STATE_PLAYING) {
                return;
            }
            // Example: started at position 0 when uptime was 10000, a tick at 10250 sets position
            // 250.
            mPosition = (int) (SystemClock.uptimeMillis() - mPlayStartClock);
            // With the default 60000 ms, the first tick at or past that clamps the position,
            // completes and stops posting.
            if (mPosition >= mDuration) {
                mPosition = mDuration;
                setState(PlayerState.STATE_PLAYBACK_COMPLETED);
                invalidate();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mPlayer);
                }
                return;
            }
            invalidate();
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public BDCloudVideoView(Context context) {
        super(context);
        setBackgroundColor(0xFF101010);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public static void setAK(String ak) {
        sAK = ak;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener l) {
        mOnPlayerStateListener = l;
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void setMaxProbeTime(int ms) {
    }

    public void setTimeoutInUs(int us) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void showCacheInfo(boolean show) {
    }

    public void setVideoPathWithToken(String path, String token) {
        // The token is not used; the path alone is loaded.
        setVideoPath(path);
    }

    public void setVideoPath(String path) {
        // Cancels a pending prepare, tick or seek-complete left from the previous path before it
        // can act on the new one.
        mHandler.removeCallbacksAndMessages(null);
        mUrl = path;
        mPosition = 0;
        mRenderingStarted = false;
        mDuration = durationOf(path);
        // Set before posting, so the posted step can tell whether stopPlayback ran in between and
        // then does nothing.
        setState(PlayerState.STATE_PREPARING);
        mHandler.post(() -> {
            if (mState != PlayerState.STATE_PREPARING) {
                return;
            }
            // A null or empty path reports error what=1, extra=0 instead of preparing.
            if (TextUtils.isEmpty(mUrl)) {
                setState(PlayerState.STATE_ERROR);
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(mPlayer, 1, 0);
                }
                return;
            }
            setState(PlayerState.STATE_PREPARED);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mPlayer);
            }
            // the whole file counts as buffered
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mPlayer, 100);
            }
        });
    }

    private static int durationOf(String path) {
        if (path != null) {
            try {
                String seconds = Uri.parse(path).getQueryParameter("duration");
                if (seconds != null) {
                    // Fractional seconds are allowed: duration=12.5 gives 12500 ms.
                    return (int) (Double.parseDouble(seconds) * 1000);
                }
            } catch (RuntimeException ignored) {
                // not a hierarchical URL or not a number: the default applies
            }
        }
        return DEFAULT_DURATION_MS;
    }

    public void start() {
        // Replaying after completion starts from 0 only when the position is at the end; a seek
        // after completion resumes from the sought point.
        if (mState == PlayerState.STATE_PLAYBACK_COMPLETED) {
            if (mPosition >= mDuration) {
                mPosition = 0;
            }
        } else if (mState != PlayerState.STATE_PREPARED && mState != PlayerState.STATE_PAUSED) {
            return;
        }
        // Backdates the start so elapsed time equals the position: position 5000 at uptime 20000
        // gives 15000.
        mPlayStartClock = SystemClock.uptimeMillis() - mPosition;
        setState(PlayerState.STATE_PLAYING);
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mPlayer, 3 /* video rendering start */, 0);
            }
        }
        // Removing first keeps exactly one tick chain running.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public void pause() {
        if (mState != PlayerState.STATE_PLAYING) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        // The clock is read once more so the paused position is exact rather than the last tick's,
        // and never past the duration.
        mPosition = Math.min((int) (SystemClock.uptimeMillis() - mPlayStartClock), mDuration);
        setState(PlayerState.STATE_PAUSED);
        invalidate();
    }

    public void seekTo(int msec) {
        // Works in any state; while playing, resetting the start clock makes the next tick
        // continue from the new position.
        mPosition = Math.max(0, Math.min(msec, mDuration));
        mPlayStartClock = SystemClock.uptimeMillis() - mPosition;
        invalidate();
        // Posted, so the listener hears of the seek after seekTo has returned.
        mHandler.post(() -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mPlayer);
            }
        });
    }

    public boolean isPlaying() {
        return mState == PlayerState.STATE_PLAYING;
    }

    public int getCurrentPosition() {
        if (mState == PlayerState.STATE_PLAYING) {
            // While playing the clock is read directly, so the value is finer than the 250 ms
            // tick.
            return Math.min((int) (SystemClock.uptimeMillis() - mPlayStartClock), mDuration);
        }
        return mPosition;
    }

    public int getDuration() {
        if (mState == PlayerState.STATE_IDLE || mState == PlayerState.STATE_PREPARING
                || mState == PlayerState.STATE_ERROR) {
            return 0;
        }
        return mDuration;
    }

    // Nothing is rendered, so there is no surface to give up or take back.
    public void enterForeground() {
    }

    public void enterBackground() {
    }

    public void stopPlayback() {
        // The URL and duration stay, but start() does nothing from IDLE until setVideoPath is
        // called again.
        mHandler.removeCallbacksAndMessages(null);
        mPosition = 0;
        setState(PlayerState.STATE_IDLE);
    }

    public void release() {
        // The state is left as it is; with the listeners cleared no later callback reaches the
        // caller.
        mHandler.removeCallbacksAndMessages(null);
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnPlayerStateListener = null;
    }

    private void setState(PlayerState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        // Listeners hear only real changes, on the calling thread.
        if (mOnPlayerStateListener != null) {
            mOnPlayerStateListener.onPlayerStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        String name = mUrl == null ? "" : Uri.parse(mUrl).getLastPathSegment();
        // When the URL has no last path segment the whole URL is drawn instead.
        canvas.drawText(name == null ? mUrl : name, x, y - mPaint.getTextSize(), mPaint);
        canvas.drawText(time(getCurrentPosition()) + " / " + time(getDuration()), x,
                y + mPaint.getTextSize(), mPaint);
    }

    private static String time(int ms) {
        // Example: 75300 ms gives "01:15"; minutes do not wrap into hours, so an hour shows as
        // "60:00".
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
