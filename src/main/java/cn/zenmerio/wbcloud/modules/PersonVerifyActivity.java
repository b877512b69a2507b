/*
 * Face check before an exam. On start it downloads the user's stored face photo into a cache file
 * and shows it. The user then takes a new photo through TakePhotoActivity (request 91), and the
 * result is compressed and shown. Pressing verify needs both files: it sends the new photo as
 * base64 and, on success, returns RESULT_OK and finishes, which the calling screen uses to open
 * the exam. Shared state is oriPhotoFile, nulled when the download fails, and currentPhotoFile,
 * set only by compression.
 */
package cn.zenmerio.wbcloud.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.kit.FileUtil;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.modules.common.TakePhotoActivity;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.blankj.utilcode.util.FileIOUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonVerifyActivity extends XActivity {

    private static String mCurrentPhotoPath;
    private static Uri mCurrentPhotoUri;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    MarqueeTextView toolbarTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;

    private String id = "";
    /**
     * Holds the downloaded base photo; null after a failed download, which blocks verification in
     * buttonClick.
     */
    private File oriPhotoFile; //基础照片

    /**
     * The compressed new photo; it stays null until compressPhoto succeeds.
     */
    private File currentPhotoFile; //人脸校验照片
    private int examType;
    /**
     * Passes the id under "key1" and examType under "key2"; the caller's reqCode comes back to its
     * onActivityResult.
     */
    public static void launch(Activity activity, String id,int examType,int reqCode) {
        Router.newIntent(activity)
                .to(PersonVerifyActivity.class)
                .putString("key1", id)
                .putInt("key2",examType)
                .requestCode(reqCode)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_verify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("key1");
        // Missing examType defaults to 1, which selects the mock-exam title and success text; any
        // other value selects the online-exam ones.
        examType = getIntent().getIntExtra("key2",1);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        getSupportActionBar().setTitle("");
        toolbarTitle.setText(examType == 1 ? "模拟考试人脸比对校验" : "线上考试人脸比对校验");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_photo1).setOnClickListener(this::buttonClick);
        findViewById(R.id.btn_photo2).setOnClickListener(this::buttonClick);

        String manId = LoginSp.getLoginData(context).getS_id();
        try {
            // Makes an empty file in the app cache dir for writeFileFromIS to fill.
            oriPhotoFile = File.createTempFile("ori_photo", ".tmp", context.getCacheDir());
            if (oriPhotoFile.exists()) {
                oriPhotoFile.delete();
            }
            oriPhotoFile.createNewFile();
            // Chain: fetch the face record for the login id, download the image named by its
            // fma_id, then stream the body into oriPhotoFile; the subscriber sees
            // writeFileFromIS's boolean.
            Api.getInstance().getCbswService()
                    .loadBasicFace(manId)
                    .flatMap(j -> Api.getInstance().getSystemService().downloadImage(
                            UrlKit.getBasicFacePhoto(j.obj.fma_id)
                    ))
                    .map(b -> FileIOUtils.writeFileFromIS(oriPhotoFile, b.byteStream()))
                    .compose(RxKit.getLoadScheduler(this))
                    .subscribe(new ResourceSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Memory and disk caching are off, so Glide decodes the bytes just
                            // written to the file.
                            GlideApp.with(context)
                                    .load(oriPhotoFile)
                                    .error(R.drawable.log_img_grey)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .placeholder(R.drawable.log_img_grey)
                                    .into(ivPhoto);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A grey placeholder is shown and the file dropped, so verification
                            // asks the user to take photos instead of sending.
                            GlideApp.with(context)
                                    .load(R.drawable.log_img_grey)
                                    .into(ivPhoto);
                            oriPhotoFile = null;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * btn_photo1 opens the camera screen (request 91). btn_photo2 sends the verification. Any
     * exception while encoding or sending becomes a "please retry" message.
     */
    public void buttonClick(View view) {
        try {
            if (view.getId() == R.id.btn_photo1) {
                TakePhotoActivity.requestPhoto(this, 91);
            } else if (view.getId() == R.id.btn_photo2) {
                if (oriPhotoFile == null || currentPhotoFile == null) {
                    getvDelegate().show("请采集照片");
                    return;
                }

                String filePath = currentPhotoFile.getAbsolutePath();
                // Only the new photo is sent; the base photo just has to exist for the check above
                // to pass.
                String base64 = FileUtil.encodeBase64File(filePath);
                Api.getInstance().getCbswService()
                        .mobileVerifyByID(base64)
                        .compose(RxKit.getLoadScheduler(this))
                        .subscribe(new MySubscriber<LoginModel>(){

                            @Override
                            public void onSuccess(LoginModel result) {
                                super.onSuccess(result);
                                getvDelegate().showSuccess(examType == 1 ? "验证成功，请继续参加模拟考试" : "验证成功，请继续参加线上考试");
                                // Setting the result before finish makes RESULT_OK reach the
                                // caller's onActivityResult.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                getvDelegate().showError(t.getMessage());
                            }
                        });
            }
        } catch (Exception e) {
            getvDelegate().show("请重新尝试");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 91) {
                // TakePhotoActivity returns the saved image path under "result"; an empty path
                // stops before compression.
                String path = data.getStringExtra("result");
                if (TextUtils.isEmpty(path)) {
                    getvDelegate().show("图片为空");
                    return;
                }

                compressPhoto(path);
            }
        }
    }



    /**
     * Compresses the captured image with Luban. On success the output becomes currentPhotoFile and
     * is shown in ivPhoto2. A null file or an error leaves currentPhotoFile as it was and shows a
     * message.
     */
    private void compressPhoto(final String picsPath) {
        Luban.with(context).load(new File(picsPath)).
                setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file != null) {
                            currentPhotoFile = file;
                            GlideApp.with(context)
                                    .load(currentPhotoFile)
                                    .into(ivPhoto2);
                        } else {
                            getvDelegate().show("压缩图片为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getvDelegate().showError("图片压缩失败，" + e.getMessage());
                    }
                }).launch();
    }



}
