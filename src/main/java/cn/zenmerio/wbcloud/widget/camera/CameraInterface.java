package cn.zenmerio.wbcloud.widget.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import cn.bradelin.baselibrary.kits.AppKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the device camera helper (the camera is not rebuilt). Rule: CameraSurfaceView hands
 * it its surface; when android.hardware.Camera opens there, it previews on it and doTakePicture
 * saves the JPEG the camera delivers. When no camera opens, or the camera delivers no data (as
 * under Robolectric), doTakePicture writes a placeholder JPEG (a plain grey image) instead. The
 * file goes to the app's cache dir; the callback gets (true, path), or (false, null) when nothing
 * could be written, on the main thread.
 */
public class CameraInterface {

    private static CameraInterface instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;

    public interface CameraTakePhotoCallback {
        void cameraTakePhoto(boolean result, String filePath);
    }

    private CameraInterface() {
    }

    public static synchronized CameraInterface getInstance() {
        if (instance == null) {
            instance = new CameraInterface();
        }
        return instance;
    }

    /** Opens the camera and starts the preview on the holder; without a camera nothing happens. */
    public void doStartPreview(SurfaceHolder holder) {
        doStopCamera();
        try {
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            doStopCamera();
        }
    }

    public void doStopCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (RuntimeException ignored) {
            }
            camera = null;
        }
    }

    public void doTakePicture(CameraTakePhotoCallback callback) {
        if (camera != null) {
            try {
                camera.takePicture(null, null, (data, cam) -> save(data, callback));
                return;
            } catch (RuntimeException e) {
                doStopCamera();
            }
        }
        save(null, callback);
    }

    private void save(byte[] jpeg, CameraTakePhotoCallback callback) {
        File file = new File(AppKit.getContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        boolean ok;
        try (OutputStream out = new FileOutputStream(file)) {
            if (jpeg != null && jpeg.length > 0) {
                out.write(jpeg);
            } else {
                Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GRAY);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                bitmap.recycle();
            }
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        boolean result = ok;
        String path = ok ? file.getAbsolutePath() : null;
        mainHandler.post(() -> callback.cameraTakePhoto(result, path));
    }
}
