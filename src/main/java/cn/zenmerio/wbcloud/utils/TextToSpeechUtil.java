/*
 * Speaks Chinese text through one shared TextToSpeech engine. The engine initialises
 * asynchronously, and playText only speaks once initialisation succeeded with Chinese set;
 * stopPlay shuts the engine down and drops the shared instance so the next getInstance builds a
 * fresh one.
 */
package cn.zenmerio.wbcloud.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class TextToSpeechUtil {

    private Context mContext;

    private TextToSpeech mTextToSpeech;

    private static TextToSpeechUtil instance = null;

    private boolean success;//是否初始化成功

    public static TextToSpeechUtil getInstance(Context context){
        synchronized (TextToSpeechUtil.class) {
            if (instance == null) {
                instance = new TextToSpeechUtil(context);
            }
        }
        return instance;
    }

    /**
     * The application context is kept so the singleton outlives any one screen; the toast in
     * onInit still uses the context passed in.
     */
    private TextToSpeechUtil(final Context context){
        mContext = context.getApplicationContext();
        mTextToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    // Set true first; a missing or unsupported Chinese voice clears it again
                    // below, and any other init status leaves it false.
                    success = true;
                    int result = mTextToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // Language data is missing or the language is not supported.
                        Toast.makeText(context, "系统不支持中文播报", Toast.LENGTH_SHORT).show();
                        success = false;
                    }
                }
            }
        });
    }

    public void playText(String str){
        // Calls made before onInit reports also land here, as success starts false.
        if (!success){
            Toast.makeText(mContext, "TextToSpeech未初始化成功", Toast.LENGTH_SHORT).show();
            return;
        }
        mTextToSpeech.setPitch(1.0f);
        // 0.8 speaks slower than normal; QUEUE_FLUSH drops whatever is still being spoken.
        mTextToSpeech.setSpeechRate(0.8f);
        mTextToSpeech.speak(str,
                TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Stops speech and shuts the engine down; the next getInstance starts a new engine.
     */
    public void stopPlay(){
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
        }
        instance = null;
    }
}
