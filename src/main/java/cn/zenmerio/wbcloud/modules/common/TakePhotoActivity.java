package cn.zenmerio.wbcloud.modules.common;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.utils.FileHelp;
import cn.zenmerio.wbcloud.utils.FileUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.MyToast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 调用摄像机进行拍照，返回照片绝对路径
 */
public class TakePhotoActivity extends XActivity {
    private static final String TAG = "TakePhotoActivity";

    /**
     * These are the codes this activity uses with the camera and crop apps. Callers choose their
     * own code for starting this activity. REQUEST_NONE only finishes.
     */
    public static final int REQUEST_NONE = 0x10;
    public static final int REQUEST_PHOTO          = 0x11;  //拍照
    public static final int REQUEST_PHOTO_CROP     = 0x12;  //裁剪照片

    /**
     * ARG_REQUEST must be present, or initData closes the screen at once. Its value decides
     * whether to crop.
     */
    public static final String ARG_REQUEST    = "arg_request";  //是否需要裁剪照片
    public static final String ARG_REQUEST_SOLID   = "arg_request_solid";  //裁剪时是否不设定宽高比例
    /**
     * Key for the absolute path of either the photo or the cropped image.
     */
    public static final String RESULT = "result";

    public Uri photoUri;
    public Uri cropPhotoUri;

    public boolean needCrop = false;  //是否需要拍照完成后裁剪图片
    public boolean needSolid = false;  //裁剪时是否不设定宽高比例

    /**
     * Set when the camera or crop intent is launched. It stays empty if no camera app resolves.
     */
    String imagePath = "";
    String cropImagePath = "";

    //拍照，不裁剪
    public static void requestPhoto(Activity oriActivity, int requestCode) {
        // requestEach reports each permission on its own. The two denial branches separate a plain
        // refusal from one where the system will no longer show the prompt.
        new RxPermissions(oriActivity)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Intent intent = new Intent(oriActivity, TakePhotoActivity.class);
                        intent.putExtra(ARG_REQUEST, false);
                        oriActivity.startActivityForResult(intent, requestCode);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        MyToast.errorBig(permission.name + "未授权，请在设置中打开授权");
                    } else {
                        MyToast.errorBig("您没有授权相机该权限，请重试或在设置中打开授权");
                    }
                });

    }

    //拍照后裁剪，不设定宽高比例
    public static void requestPhotoAndCropSolid(Activity oriActivity, int requestCode) {
        // Like the other two entry points, this one starts only once the camera is granted.
        new RxPermissions(oriActivity)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(oriActivity, TakePhotoActivity.class);
                        intent.putExtra(ARG_REQUEST, true);
                        intent.putExtra(ARG_REQUEST_SOLID, true);
                        oriActivity.startActivityForResult(intent, requestCode);
                    } else {
                        MyToast.errorBig("您没有授权相机该权限，请重试或在设置中打开授权");
                    }
                });
    }

    //拍照后按 3:4 比例裁剪
    public static void requestPhotoAndCrop(Activity oriActivity, int requestCode) {
        // request folds all three permissions into one boolean, which is true only if every one is
        // granted.
        new RxPermissions(oriActivity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(oriActivity, TakePhotoActivity.class);
                        intent.putExtra(ARG_REQUEST, true);
                        oriActivity.startActivityForResult(intent, requestCode);
                    } else {
                        MyToast.errorBig("您没有授权该权限，请重试或在设置中打开授权");
                    }
                });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FileHelp.initPath();
        Intent intent = getIntent();
        // Without ARG_REQUEST there is nothing to do, so the screen closes with a message.
        if (null != intent && intent.hasExtra(ARG_REQUEST)) {
            //获取是否需要拍照完成后裁剪图片
            needCrop = intent.getBooleanExtra(ARG_REQUEST, false);
            if (intent.hasExtra(ARG_REQUEST_SOLID))
                needSolid = intent.getBooleanExtra(ARG_REQUEST_SOLID, false);
            try {
                // Always starts with the camera. Cropping, if requested, follows in
                // onActivityResult.
                requestPhoto(REQUEST_PHOTO);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            getvDelegate().show("没有携带请求参数");
            finish();
        }
    }

    private void requestPhoto(int requestCode) throws IOException {
        switch (requestCode) {
            case REQUEST_NONE:
                finish();
                break;
            case REQUEST_PHOTO:  //调用相机拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no camera app handles the intent, nothing is launched and the screen stays
                // open with no result.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File imagePhoto = createImageFile(this);
                    if (imagePhoto != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(
                                    getApplicationContext(),
                                    context.getPackageName() + ".fileprovider",
                                    imagePhoto);
                        } else {
                            photoUri = Uri.fromFile(imagePhoto);
                        }
                        //授予 Uri 读写权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // This is the file the camera writes into, and it is returned when no crop
                        // is needed.
                        imagePath = imagePhoto.getAbsolutePath();
                        startActivityForResult(intent, REQUEST_PHOTO);
                    }
                }
                break;
            case REQUEST_PHOTO_CROP:
                File imageCrop = createImageFile(this);
                // The crop reads photoUri from the capture step, so this case relies on
                // REQUEST_PHOTO having run first. Its output goes to a new file.
                Intent intentCrop = new Intent("com.android.camera.action.CROP");
                cropPhotoUri = Uri.fromFile(imageCrop);
                cropImagePath = imageCrop.getAbsolutePath();
                //赋予拍照后输入文件的Uri读写权限
                intentCrop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //赋予裁剪后输出文件的Uri读写权限
                intentCrop.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intentCrop.setDataAndType(photoUri, "image/*");
                intentCrop.putExtra("crop", "true");
                intentCrop.putExtra("scale", true);
                // needSolid drops the fixed ratio. Otherwise the crop is locked to 3:4. Either
                // way, 300x400 output is requested.
                if (!needSolid) {
                    intentCrop.putExtra("aspectX", 3);
                    intentCrop.putExtra("aspectY", 4);
                }
                intentCrop.putExtra("outputX", 300);
                intentCrop.putExtra("outputY", 400);
                intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, cropPhotoUri);
                // With return-data false, the crop app writes to EXTRA_OUTPUT instead of returning
                // a bitmap in the intent.
                intentCrop.putExtra("return-data", false);
                intentCrop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intentCrop.putExtra("noFaceDetection", false);
                // Without a crop app the screen closes with no result, as a cancelled step does.
                try {
                    startActivityForResult(intentCrop, requestCode);
                } catch (ActivityNotFoundException e) {
                    getvDelegate().showError("没有可用的裁剪应用");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        // A cancelled or failed step finishes without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_PHOTO:
                    Log.d(TAG, "@Image#REQUEST_PHOTO_CROP() : imagePath = " + imagePath);
                    // When cropping, the activity stays open. The crop result comes back later
                    // under REQUEST_PHOTO_CROP.
                    if (needCrop) {  //拍照完成后是否需要裁剪照片
                        try {
                            requestPhoto(REQUEST_PHOTO_CROP);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (TextUtils.isEmpty(imagePath)) {
                            getvDelegate().showError("图片路径为空");
                        } else {
                            try {
                                intent = new Intent();
                                intent.putExtra(RESULT, imagePath);
                                setResult(Activity.RESULT_OK, intent);
                                finish();

                            } catch (Exception e) {
                                intent = new Intent();
                                intent.putExtra(RESULT, imagePath);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                        break;
                    }
                    break;
                case REQUEST_PHOTO_CROP:
                    Log.d(TAG, "@Image#REQUEST_PHOTO_CROP() : imagePath = " + imagePath);
                    intent = new Intent();
                    // Returns the cropped file's path, not the original photo's.
                    intent.putExtra(RESULT, cropImagePath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * Android 11 及以上使用 FileUtils.getFileDir 返回的目录，
     * 之前使用外部存储下的 winetalk 目录。
     */
    public static String getDownloadPath(Context context) {
        String fileDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fileDir = FileUtils.getFileDir(context) + File.separator;
        } else {
            fileDir = Environment.getExternalStorageDirectory() + "/winetalk/";
        }
        return fileDir;
    }

    private Uri getDestinationUri() {
        // Name comes from the current milliseconds, for example "winetalk_123.jpg" when the clock
        // reads 123.
        String imgName = String.format("winetalk_%s.jpg", System.currentTimeMillis());
        return Uri.fromFile(new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgName));
    }

    public static File createImageFile(Context context) {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Names have second precision, so two calls within one second share a name. createNewFile
        // then leaves the existing file as is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        String fileName = date + ".jpg";
        File file = null;
        // Errors are only logged. The File object is returned even if nothing was created on disk.
        try {
            file = new File(storageDir + "/" + fileName);
            file.createNewFile();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return file;
    }

    /**
     * Only builds a path under the internal files directory and creates nothing on disk. prefix is
     * used as the whole file name.
     */
    public static File createImageFile(Context context, String prefix) throws IOException {
        return new File(context.getFilesDir(), prefix);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

}
