/*
 * Plays four short result sounds through a SoundPool that holds one stream at a time; loadCrkRes
 * must run before play, and release ends the pool.
 */
package cn.zenmerio.wbcloud.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import androidx.annotation.IntDef;

import cn.zenmerio.wbcloud.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPoolHelper {
    public static final int KEY_OUTPUT_SUCCESS = 1;
    public static final int KEY_INPUT_SUCCESS = 2;
    public static final int KEY_OUTPUT_FAIL = 3;
    public static final int KEY_INPUT_FAIL = 4;

    @IntDef({KEY_OUTPUT_SUCCESS, KEY_INPUT_SUCCESS, KEY_OUTPUT_FAIL, KEY_INPUT_FAIL})
    public @interface SOUND_TYPE {}

    private SoundPool soundPool;
    /**
     * Maps each KEY constant to the sound id the pool returned on load.
     */
    private Map<Integer, Integer> soundMap;

    public SoundPoolHelper() {
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        soundMap = new HashMap<>();
    }

    public SoundPoolHelper loadCrkRes(Context context) {
        // SoundPool loads asynchronously, so a play issued right after this may stay silent until
        // loading completes.
        soundMap.put(KEY_OUTPUT_SUCCESS, soundPool.load(context, R.raw.output_success, 1));
        soundMap.put(KEY_INPUT_SUCCESS, soundPool.load(context, R.raw.input_success, 1));
        soundMap.put(KEY_OUTPUT_FAIL, soundPool.load(context, R.raw.output_fail, 1));
        soundMap.put(KEY_INPUT_FAIL, soundPool.load(context, R.raw.input_fail, 1));
        return this;
    }

    public void play(@SOUND_TYPE int soundKey, boolean isLoop) {
        // Before loadCrkRes the map is empty and play silently does nothing.
        if (soundMap.containsKey(soundKey)) {
            // Full volume on both channels; isLoop true repeats endlessly, false plays once.
            soundPool.play(soundMap.get(soundKey), 1, 1, 1, isLoop ? -1 : 0, 1.0f);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
