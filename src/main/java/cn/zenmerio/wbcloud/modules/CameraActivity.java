/*
 * Runs a forced photo capture: the screen counts down, takes a picture automatically and returns
 * the outcome to the screen that started it. Each onStart starts a background thread that sends
 * AUTO_TAKE_PHOTO to the main-thread Handler once a second. autoTakePhoto shows the remaining
 * seconds, and when the counter reaches zero it sets stopThread and asks CameraInterface to
 * capture. CameraInterface later calls cameraTakePhoto, which puts result and filePath on the
 * launching Intent and finishes. Both the screen orientation and the preview size follow
 * VideoPlayActivity.isFullScreen, and back presses are ignored.
 */
package cn.zenmerio.wbcloud.modules;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.widget.CameraSurfaceView;
import cn.zenmerio.wbcloud.widget.camera.CameraInterface;
import cn.zenmerio.wbcloud.widget.camera.DisplayUtil;

import com.orhanobut.logger.Logger;

/**
 * 强制拍照的时候使用的界面
 */
public class CameraActivity extends XActivity implements CameraInterface.CameraTakePhotoCallback {

    private static final String TAG = "CameraActivity";
    /**
     * 自动拍照
     */
    public static final int AUTO_TAKE_PHOTO = 888;
    /**
     * 相机SurfaceView
     */
    CameraSurfaceView surfaceView = null;
    private TextView tv_message;
    /**
     * 显示状态
     */
    private TextView tv_time;
    /**
     * 拍照倒计时的秒数
     */
    private int cameratime = 8;

    /**
     * Checked at the top of each tick-loop pass. The capture and onDestroy set it, and it is
     * volatile so the worker thread sees the main thread's write.
     */
    volatile boolean stopThread = false;
    /**
     * The tick thread of the current start; onStop clears it, so a hidden screen's countdown pauses
     * and the next onStart runs only one thread again.
     */
    private volatile Thread tickThread;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initUI();
        //设置SurfaceView的宽高
        initViewParams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation is chosen again on every resume from a static flag: landscape when full
        // screen, portrait otherwise. This matches the width and height swap in initViewParams.
        Logger.v("横屏isFullScreen==" + VideoPlayActivity.isFullScreen);
        if (VideoPlayActivity.isFullScreen) {
            CameraActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CameraActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initUI() {
        surfaceView = findViewById(R.id.camera_surfaceview);
        tv_message = findViewById(R.id.tv_message);
        tv_time = findViewById(R.id.tv_time);
    }

    /**
     * 设置SurfaceView的宽高
     */
    private void initViewParams() {
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        Point p = DisplayUtil.getScreenMetrics(this);
        //计算出预览界面的宽高
        int width = (int) (p.y * 1.33);
        int height = p.y;
        // The preview aims at 4:3 with the screen height as the short side. If that width is wider
        // than the screen, the screen width is used and the height becomes three quarters of it. A
        // 1080x1920 screen first gives 2553, then 1080x810.
        if (width > p.x) {
            width = p.x;
            height = (int) (p.x * 0.75);
        }
        // In portrait the two sides are swapped, so that example becomes 810 wide and 1080 tall.
        if(!VideoPlayActivity.isFullScreen){
            int temp = width;
            width = height;
            height = temp;
        }
        params.width = width;
        params.height=height;
        surfaceView.setLayoutParams(params);
    }

    /**
     * 自动拍照
     */
    private void autoTakePhoto() {
        // Runs on the main thread once per tick. Starting from 8, ticks show 8 down to 1 and the
        // ninth tick captures. The counter then falls below zero, so any later tick neither shows
        // a number nor captures again.
        if (cameratime == 0) {
            stopThread = true;
            CameraInterface.getInstance().doTakePicture(CameraActivity.this);
            tv_message.setText("");
            tv_time.setText("拍照中...");
        } else if(cameratime >0){
            tv_time.setText(cameratime + "");
        }
        cameratime--;
    }

    /**
     * The tick thread may not touch views, so it only posts messages. This Handler, built while
     * the activity is constructed on the main thread, does the UI work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUTO_TAKE_PHOTO:
                    autoTakePhoto();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        tickThread = new Thread() {
            public void run() {
                // The identity check makes a thread from an earlier start exit once onStop clears
                // the field or a newer start replaces it.
                while (!stopThread && tickThread == this) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked again after the sleep, so a thread that was waiting when onStop ran
                    // posts nothing.
                    if (tickThread == this) {
                        mHandler.sendEmptyMessage(AUTO_TAKE_PHOTO);
                    }
                }
            }
        };
        tickThread.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tickThread = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the tick loop; onStop has already kept it from posting more ticks.
        stopThread = true;
    }

    /**
     * 强制拍照不允许返回
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void cameraTakePhoto(boolean result, String filePath) {
        if (result) {
            tv_time.setText("拍照成功");
        } else {
            tv_time.setText("拍照失败");
        }

        Intent intent = getIntent();
        intent.putExtra("result", result);
        intent.putExtra("filePath", filePath);
        // The result code is AUTO_TAKE_PHOTO, 888, not RESULT_OK, so callers must check for that
        // value.
        setResult(AUTO_TAKE_PHOTO, intent);
        finish();
    }
}
