/*
 * Attaching a player with setMediaPlayerControl calls changeState. changeState sets the icon, the
 * seek-bar range and the texts from the player and, while it plays, schedules poll on the
 * main-looper handler. poll then reposts itself every POLL_MS and stops once the player is absent
 * or paused. The play button and the seek bar's release both act on the player, and the button
 * re-runs changeState, so polling starts or stops with it. dragging, shared by the seek-bar
 * listener and updateProgress, keeps polling from moving the thumb under the user's finger;
 * release drops a pending poll.
 */
package cn.zenmerio.wbcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zenmerio.wbcloud.bdplayer.BDCloudVideoView;

import java.util.Locale;

/**
 * Control bar under the player: play/pause button, position, seek bar and duration. While the
 * attached player plays, it polls the position every 500 ms and reports it to the
 * OnPositionUpdateListener. Polling goes on while the bar is hidden, because the full-screen
 * screens hide it after 5 s and still save progress and ask questions from these reports.
 */
public class MediaController extends LinearLayout {

    public interface OnPositionUpdateListener {
        void onPositionUpdate(long newPositionInMilliSeconds);
    }

    private static final int POLL_MS = 500;

    /**
     * Bound to the main looper, so poll and its view updates run on the UI thread whatever thread
     * posts them.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private ImageButton playButton;
    private TextView positionView;
    private TextView durationView;
    private SeekBar seekBar;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean dragging;

    private BDCloudVideoView player;
    private OnPositionUpdateListener positionUpdateListener;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            // The bar is updated even when the player has just paused, so the last position is
            // shown, but the listener hears only positions reached while playing.
            long position = player.getCurrentPosition();
            updateProgress(position);
            if (!player.isPlaying()) {
                return;
            }
            if (positionUpdateListener != null) {
                positionUpdateListener.onPositionUpdate(position);
            }
            // the listener may have paused or detached the player
            if (player != null && player.isPlaying()) {
                // Each run posts at most one repeat, so there is a single chain of polls as long
                // as every caller removes a pending one before posting.
                mainThreadHandler.postDelayed(this, POLL_MS);
            }
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);

        playButton = new ImageButton(context);
        playButton.setBackgroundColor(Color.TRANSPARENT);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // Re-syncing after the toggle starts polling on play and cancels it on pause.
            changeState();
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        positionView = timeView(context);
        addView(positionView);

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only the user's moves change the position text here, showing where a seek would
                // land; updateProgress sets the text itself for the player's own moves.
                if (fromUser) {
                    positionView.setText(time(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (player != null) {
                    // Progress is in ms because setMax takes the duration in ms, so the thumb's
                    // position is the seek target.
                    player.seekTo(bar.getProgress());
                }
            }
        });
        // Zero width with weight 1 lets the seek bar fill whatever the button and the two time
        // views leave.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        durationView = timeView(context);
        addView(durationView);
    }

    private static TextView timeView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        tv.setText(time(0));
        return tv;
    }

    public void setMediaPlayerControl(BDCloudVideoView player) {
        this.player = player;
        // Drops the pending poll before the new player takes over; with a null player nothing
        // restarts and the views keep their last values.
        mainThreadHandler.removeCallbacks(poll);
        if (player != null) {
            changeState();
        }
    }

    public void setOnPositionUpdateListener(OnPositionUpdateListener listener) {
        positionUpdateListener = listener;
    }

    public void playButtonPerformClick() {
        playButton.performClick();
    }

    /**
     * Follows the player: play/pause icon, duration, and polling while it plays.
     */
    public void changeState() {
        boolean playing = player != null && player.isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        // With no player the range and duration fall back to 0, shown as 00:00.
        int duration = player == null ? 0 : player.getDuration();
        seekBar.setMax(duration);
        durationView.setText(time(duration));
        if (player != null) {
            updateProgress(player.getCurrentPosition());
        }
        // Removing first keeps a call made while a poll is pending from starting a second chain.
        mainThreadHandler.removeCallbacks(poll);
        if (playing) {
            mainThreadHandler.postDelayed(poll, POLL_MS);
        }
    }

    /**
     * @param cachedMs how far the video is buffered, in ms
     */
    public void onTotalCacheUpdate(long cachedMs) {
        // Uses the same ms scale as setMax, so the buffered part lines up with the played part.
        seekBar.setSecondaryProgress((int) cachedMs);
    }

    private void updateProgress(long position) {
        // While the user drags, the thumb and the text follow the finger, not the player.
        if (dragging) {
            return;
        }
        seekBar.setProgress((int) position);
        positionView.setText(time(position));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public void release() {
        mainThreadHandler.removeCallbacks(poll);
    }

    private static String time(long ms) {
        // Seconds are truncated and minutes don't roll over into hours: 125,400 ms gives 02:05,
        // and 3,725,000 ms gives 62:05.
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
