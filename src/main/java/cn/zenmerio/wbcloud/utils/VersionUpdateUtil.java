/*
 * Checks the version code the server reports against the installed app and, when the server's is
 * higher, takes the user through a forced update: it asks for storage permissions, fetches the
 * version info and shows a prompt that can't be cancelled. It then downloads the APK behind a
 * progress dialog, launches the system installer and finishes the activity. Each step calls the
 * next one, so checkPermissionAndVersion or checkVersion is the entry point and the rest follow
 * from callbacks. One lazily created instance holds the two dialogs and the progress Handler that
 * the download callbacks share. The file also declares a Retrofit interface and two response
 * models.
 */
package cn.zenmerio.wbcloud.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.zenmerio.mvplibrary.kit.FileUtil;
import cn.zenmerio.mvplibrary.mvp.IView;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.mvp.XFragment;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.listener.NoDoubleClickListener;
import cn.zenmerio.wbcloud.modules.main.model.VersionResult;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.ISystemManageService;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.interceptor.LoggerInterceptor;
import cn.zenmerio.wbcloud.net.interceptor.ProgressInterceptor;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;
import cn.bradelin.baselibrary.kits.AppKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileIOUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.MyToast;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import timber.log.Timber;

public class VersionUpdateUtil {

    /**
     * The open update prompt. It is replaced on each versionUpdate call, after the previous one is
     * dismissed.
     */
    private AlertDialog mUpdateDialog;
    /**
     * The progress dialog of the current download. versionDownload creates it, and both
     * progressHandler and the download's error path read it.
     */
    private MaterialDialog downloadDialog;
    private static final int SHOW_PROGRESS = 1;
    private static final int DISMISS_PROGRESS = 2;

    /**
     * Carries progress from the download's network thread to the UI. The no-argument constructor
     * binds it to the Looper of the thread that creates the singleton, so the first getInstance
     * call decides which thread handles these messages.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_PROGRESS:
                    if (downloadDialog != null) {
                        // msg.obj is the 0–100 percentage that the progress listener boxed.
                        Integer progress = (Integer) msg.obj;
                        downloadDialog.setProgress(progress);
                    }
                    break;
                case DISMISS_PROGRESS:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Holder idiom: INSTANCE is built when Holder is first loaded, which is the first getInstance
     * call. JVM class initialization makes that happen once.
     */
    private static class Holder {
        private static final VersionUpdateUtil INSTANCE = new VersionUpdateUtil();
    }

    private VersionUpdateUtil() {
    }

    public static VersionUpdateUtil getInstance() {
        return VersionUpdateUtil.Holder.INSTANCE;
    }

    /**
     * 检查权限和版本
     */
    @SuppressLint("CheckResult")
    public void checkPermissionAndVersion(IView iView) {
        // RxPermissions needs a FragmentActivity, so a fragment view is resolved to its host
        // activity and any other IView is rejected.
        final FragmentActivity activity;
        if (iView instanceof XActivity) {
            activity = (XActivity) iView;
        } else if (iView instanceof XFragment) {
            XFragment fragment = (XFragment) iView;
            activity = fragment.getActivity();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }

        RxPermissions rxPermission = new RxPermissions(activity);
        // When several permissions are requested, request emits one boolean that is true only if
        // every one was granted, so refusing either permission stops the update check.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                checkVersion(iView);
            } else {
                MyToast.errorBig("获取存储权限失败，无法进行版本更新，请重试或在设置中打开授权");
            }
        });
    }

    public void checkVersion(IView iView) {
        ISystemManageService service = Api.getInstance().getSystemService();
        // Runs the version query on RxKit's schedulers for this view. A null result is ignored.
        service.version()
                .compose(RxKit.getScheduler(iView))
                .subscribe(new MySubscriber<VersionResult>(false) {

                    @Override
                    public void onSuccess(VersionResult versionResult) {
                        if (versionResult != null) {
                            versionCompare(versionResult, iView);
                        }
                    }
                });
    }

    /**
     * 判断版本号
     * @param data VersionResult
     */
    private void versionCompare(VersionResult data, IView iView) {
        int versionCode = data.versionCode;

        int appVersionCode = getAppVersionCode();
        // The test is strictly greater: a server code equal to or older than the installed one
        // (say 12 against 12) shows nothing.
        if (versionCode > appVersionCode) {
            //有新版本，提示升级
            versionUpdate(data, iView);
        }
    }

    public static int getAppVersionCode() {
        // Falls back to 0 if the package lookup throws, so any positive server code then counts as
        // newer and the prompt appears.
        int versionCode = 0;
        // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
        try {
            versionCode = AppKit.getContext().getPackageManager().getPackageInfo(AppKit.getContext().getPackageName(), 0).versionCode;
            if (versionCode > 0) {
                return versionCode;
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            MyToast.errorBig("获取APP版本失败");
        }

        return versionCode;
    }

    public static String getAppVersionName() {
        // Returns an empty string when the name is null or empty or the lookup fails, in which
        // case the dialog shows just "V".
        String versionName = "";
        // 获取软件版本名，对应AndroidManifest.xml下android:versionName
        try {
            versionName = AppKit.getContext().getPackageManager().getPackageInfo(AppKit.getContext().getPackageName(), 0).versionName;
            if (versionName != null && versionName.length() != 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            MyToast.errorBig("获取APP版本号失败");
        }
        return versionName;
    }

    /**
     * 有新版本，提示升级
     */
    @SuppressLint("SetTextI18n")
    public void versionUpdate(final VersionResult data, IView iView) {

        // Dismissing first keeps at most one prompt on screen, because the field only remembers
        // the latest one.
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }

        final Activity context;
        if (iView instanceof XActivity) {
            context = (XActivity) iView;
        } else if (iView instanceof XFragment) {
            XFragment fragment = (XFragment) iView;
            context = fragment.getActivity();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        TextView oldVersion = view.findViewById(R.id.tv_version_current);
        TextView newVersion = view.findViewById(R.id.tv_version_latest);
        TextView versionInfo = view.findViewById(R.id.tv_content);
        Button no = view.findViewById(R.id.btn_no);
        Button yes = view.findViewById(R.id.btn_yes);
        ImageView iv_line = view.findViewById(R.id.iv_line);

        oldVersion.setText(String.format("V%s", VersionUpdateUtil.getAppVersionName()));
        newVersion.setText(String.format("V%s", data.versionName));
        versionInfo.setText("有新版本发布，请尽快更新");

        //升级
        yes.setText("立即更新");

        // Hiding the "later" button and its divider, together with setCancelable(false) below,
        // leaves updating as the only way out of the dialog.
        no.setVisibility(View.GONE);
        iv_line.setVisibility(View.GONE);

        mUpdateDialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setView(view)
                .setCancelable(false)
                .show();

        // Starts the download, which opens its own progress dialog, and then closes the prompt.
        yes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                versionDownload(data, iView);
                mUpdateDialog.dismiss(); // 立即更新
            }
        });

        no.setOnClickListener(v -> mUpdateDialog.dismiss()); // 以后再说
    }

    private void versionDownload(VersionResult data, IView iView) {
        final Activity context;
        if (iView instanceof XActivity) {
            context = (XActivity) iView;
        } else if (iView instanceof XFragment) {
            XFragment fragment = (XFragment) iView;
            context = fragment.getActivity();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }

        //创建文件下载
        String path = new StringBuilder()
                .append("yzbpx-")
                .append(data.versionName)
                .append("-")
                .append(DateUtil.getCurrentDate())
                .append(".apk")
                .toString();

        //创建文件
        final File file = new File(FileUtil.DOWNLOAD_PATH, path);
        // versionName comes from the server, so a name with path parts such as "../x" could place
        // the file outside DOWNLOAD_PATH. Comparing canonical parents rejects any file that isn't
        // directly inside that folder.
        if (!isDirectChildOf(file, new File(FileUtil.DOWNLOAD_PATH, "."))) {
            MyToast.errorBig("下载失败");
            return;
        }
        // An older file with the same name is removed before the new one is written.
        if (file.exists()) {
            file.delete();
        }

        // A determinate 0–100 dialog that the user can't dismiss. Only the done callback or
        // onError closes it.
        downloadDialog = new MaterialDialog.Builder(context)
                .content("app下载中，请稍候")
                .progress(false, 100, true)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();

        // A dedicated client: 20 s to connect, 200 s between reads, and a ProgressInterceptor that
        // reports bytes as the body is read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(200000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("HTTP", true))
                .addInterceptor(new ProgressInterceptor(new ProgressInterceptor.ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        if (done) {
                            progressHandler.obtainMessage(DISMISS_PROGRESS).sendToTarget();
                        } else {
                            // Multiplying as long before dividing keeps large files from
                            // overflowing. For 5,000,000 of 20,000,000 bytes this gives
                            // 500,000,000 / 20,000,000 = 25.
                            int progressInt = (int) (bytesRead * 100 / contentLength);
                            progressHandler.obtainMessage(SHOW_PROGRESS, progressInt).sendToTarget();
                        }
                    }
                }))
                .build();

        // Uses the same base URL as the app's API setting, read at the time of download.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkSettingSp.getApiUrl(AppKit.getContext()))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        ISystemManageService service = retrofit.create(ISystemManageService.class);
        service.downloadApk()
                .subscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                .observeOn(Schedulers.io())
                .doOnNext(inputStream -> {
                    if (!FileIOUtils.writeFileFromIS(file, inputStream)) {
                        throw new IOException("写入文件失败");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(RxKit.bindToLifecycle(iView))
                .subscribe(new ResourceSubscriber<InputStream>() {
                    @Override
                    public void onNext(InputStream stream) {
                        MyToast.successBig(R.string.download_success);
                        // The emitted stream has already been drained into the file, so only the
                        // file is used here.
                        installApk(file, context);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("Download", "onError: ", t);
                        downloadDialog.dismiss();
                        MyToast.errorBig(String.format("下载失败%s", t.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Compares the canonical parent of file with the canonical folder, which resolves ".", ".."
     * and links. Any IOException counts as "not a child".
     */
    private static boolean isDirectChildOf(File file, File folder) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(folder.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    private void installApk(File file, Activity context) {
        try {
            //安装
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri apkUri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                //包名+.fileprovider，与清单文件中的provider中的authorities保持一致
                apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            context.startActivity(intent);
            // Finishes the calling activity once the installer is launched. Any exception is only
            // logged, and the activity stays open.
            context.finish();
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
        }
    }

    /**
     * Retrofit endpoints relative to whatever base URL a caller supplies. Both take the id as a
     * path segment and the token as a query parameter.
     */
    public interface FirImApi {
        @GET("latest/{id}")
        Flowable<FirImModel> getLatest(@Path("id") final String app_id, @Query("api_token") final String apiToken);

        @GET("{id}")
        Flowable<FirImMessageModel> getMessage(@Path("id") final String app_id, @Query("api_token") final String apiToken);
    }

    /**
     * Response model for getLatest, filled by Gson by field name.
     */
    public static class FirImModel {
        public String name;
        public String version;
        public String changelog;
        public String versionShort;
        public String build;
        public String installUrl;
        public String tencentUrl;

        @Override
        public String toString() {
            return "FirImModel{" +
                    "name='" + name + '\'' +
                    ", version='" + version + '\'' +
                    ", changelog='" + changelog + '\'' +
                    ", versionShort='" + versionShort + '\'' +
                    ", build='" + build + '\'' +
                    ", installUrl='" + installUrl + '\'' +
                    ", tecentUrl='" + tencentUrl + '\'' +
                    '}';
        }
    }

    /**
     * Response model for getMessage, filled by Gson by field name.
     */
    public static class FirImMessageModel {
        public String id;
        public String type;
        public String name;
        public String desc;
    }
}
