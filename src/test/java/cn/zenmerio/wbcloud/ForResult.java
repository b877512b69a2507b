package cn.zenmerio.wbcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/** Activities started for a result: the app's own, run here, and the device's camera apps, played here. */
final class ForResult {
    private ForResult() {
    }

    /**
     * Launches the activity {@code from} started for a result last; once it has finished, its
     * result goes back to {@code from}. Returns the launched activity.
     */
    static Activity run(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity screen = Host.launch(started.intent);
        Host.waitFor(screen::isFinishing);
        passBack(from, started.intent, screen);
        return screen;
    }

    static void passBack(Activity to, Intent request, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(to).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        Host.idle();
    }

    /** Makes an image-capture intent resolve, as on a device with a camera app. */
    static void installCameraApp() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.android.camera";
        info.activityInfo.packageName = "com.android.camera";
        info.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.camera", "com.android.camera.Camera"));
    }

    /**
     * Plays the camera (or crop) app that {@code from} started: writes a picture where its
     * EXTRA_OUTPUT asks and answers RESULT_OK. Returns the request.
     */
    static Intent camera(Activity from) throws Exception {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0xC8, 0xA0, 0x80));
        try (OutputStream out = new FileOutputStream(file(from, output))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent());
        Host.idle();
        return request;
    }

    /**
     * The file behind a file: or FileProvider content: Uri (Robolectric on Java 17 can't open a
     * provider's file descriptors).
     */
    private static File file(Context context, Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Method strategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
        strategy.setAccessible(true);
        Object paths = strategy.invoke(null, context, uri.getAuthority());
        Method toFile = paths.getClass().getMethod("getFileForUri", Uri.class);
        toFile.setAccessible(true);
        return (File) toFile.invoke(paths, uri);
    }
}
