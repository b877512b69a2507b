package cn.zenmerio.wbcloud.bdplayer;

import android.app.Activity;
import android.view.View;

/**
 * Switches the immersive full-screen mode (status and navigation bars hidden) on or off.
 */
public class FullScreenUtils {

    public static void toggleHideyBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int options = decorView.getSystemUiVisibility();
        options ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        options ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        options ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(options);
    }
}
