/*
 * Asks at runtime for camera and storage read/write permissions and, once they are granted, opens
 * the Matisse image picker for an Activity or a Fragment; the picked images come back to that
 * host's activity result with the given request code. The two-argument overloads pick one image,
 * and refusal only shows an error toast.
 */
package cn.zenmerio.wbcloud.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import cn.zenmerio.wbcloud.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import es.dmoral.toasty.MyToast;

public class PermissionUtils {
    public static void requestPhoto(final Activity activity, final int requestCode) {
        requestPhoto(activity, 1, requestCode);
    }

    /**
     * selectCount caps how many images may be picked; countable numbers the selections.
     */
    public static void requestPhoto(final Activity activity, final int selectCount, final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Captured photos are written through a FileProvider whose authority is
                        // the package name plus ".fileprovider", so the app must declare a
                        // provider with that authority; the picker is locked to portrait and uses
                        // the Dracula theme.
                        Matisse.from(activity)
                                .choose(MimeType.ofImage())
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(selectCount)
                                .imageEngine(new GlideEngine())
                                .forResult(requestCode);
                    } else {
                        MyToast.errorBig("您没有授权该权限，请重试或在设置中打开授权");
                    }
                });
    }

    public static void requestPhoto(final Fragment fragment, final int requestCode) {
        requestPhoto(fragment, 1, requestCode);
    }


    public static void requestPhoto(final Fragment fragment, final int selectCount, final int requestCode) {
        // The fragment must be attached, since its activity backs both the permission request and
        // the provider authority.
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Starting from the fragment delivers the result to the fragment's own
                        // onActivityResult rather than the activity's.
                        Matisse.from(fragment)
                                .choose(MimeType.ofImage())
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, fragment.getActivity().getPackageName() + ".fileprovider"))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(selectCount)
                                .imageEngine(new GlideEngine())
                                .forResult(requestCode);
                    } else {
                        MyToast.errorBig("您没有授权该权限，请重试或在设置中打开授权");
                    }
                });
    }

}
