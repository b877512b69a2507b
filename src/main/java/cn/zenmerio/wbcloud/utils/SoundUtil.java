/*
 * Keeps one process-wide SoundPool preloaded with four result sounds, played by key at the music
 * stream's current volume, and separately plays any raw audio resource once through a throwaway
 * MediaPlayer.
 */
package cn.zenmerio.wbcloud.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import cn.zenmerio.wbcloud.R;

import java.util.HashMap;
import java.util.Map;

public class SoundUtil {
    public static  final Integer KEY_OUTPUT_SUCCESS =1;
    public static  final Integer KEY_INPUT_SUCCESS =2;
    public static  final Integer KEY_OUTPUT_FAIL =3;
    public static  final Integer KEY_INPUT_FAIL =4;

    /**
     * Created on the first getInstance call and kept for the process; later calls ignore their
     * context.
     */
    private static SoundUtil instance = null;
    /**
     * The context of that first call, kept to reach the audio service on every play.
     */
    private Context mContext;

    private SoundPool soundPool;
    private Map<Integer, Integer> soundMap;

    public static SoundUtil getInstance(Context context) {
        synchronized (SoundUtil.class) {
            if (instance == null) {
                instance = new SoundUtil(context);
            }
        }
        return instance;
    }

    @SuppressWarnings({"deprecation"})
    @SuppressLint("UseSparseArrays")
    private SoundUtil(Context context) {
        mContext = context;
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1); //参数3：指定声音的音质
        soundMap = new HashMap<Integer, Integer>();
        soundMap.put(KEY_OUTPUT_SUCCESS, soundPool.load(context, R.raw.output_success, 1) ); //加载音频，参数2：指定音频资源  参数3：指定音频的优先级，数字越小优先级越低（0:最低）
        soundMap.put(KEY_INPUT_SUCCESS, soundPool.load(context, R.raw.input_success, 1) );
        soundMap.put(KEY_OUTPUT_FAIL, soundPool.load(context, R.raw.output_fail, 1) );
        soundMap.put(KEY_INPUT_FAIL, soundPool.load(context, R.raw.input_fail, 1) );
    }

    //播放
    @SuppressWarnings({"deprecation"})
    public void play(int sound, int number) {
        // sound must be one of the four KEY constants; any other key has no entry and unboxing the
        // missing id throws NullPointerException.
        AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stream's current volume index is passed as both channel volumes.
        float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundPool.play(soundMap.get(sound), streamVolume, streamVolume, 1, number, 1.0f); //第一个参数为 加载的音频, 第二个参数为左声道，第三个参数为右声道， 第四个参数为优先级，第五个参数为循环次数 0不循环 -1循环  第六个参数播放速度（1为正常速度）
    }

    //播放成功提示音
    public static void playClockSuccess(Context context, int id) {
        // Each call makes its own player, and the listener releases it once playback ends, so
        // overlapping calls play side by side.
        MediaPlayer player = MediaPlayer.create(context, id);
        // create() has already prepared the player, so it starts at once.
        player.start();
        player.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.stop();
            mediaPlayer.release();
        });
    }
}
