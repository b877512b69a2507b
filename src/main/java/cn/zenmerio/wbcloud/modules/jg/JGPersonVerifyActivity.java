/*
 * Runs a face-comparison check before a mock or theory exam. On start it downloads the user's
 * stored face photo into a temporary cache file and shows it in the first image. The first button
 * opens TakePhotoActivity; the returned photo is compressed and shown in the second image. The
 * second button sends the taken photo, Base64-encoded, to mobileVerifyByID, and on success returns
 * RESULT_OK and closes. oriPhotoFile and currentPhotoFile are the shared state: verification
 * refuses to run until both are non-null.
 */
package cn.zenmerio.wbcloud.modules.jg;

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

public class JGPersonVerifyActivity extends XActivity {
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
   * 1 selects the mock-exam title and success text; any other value selects the theory-exam
   * wording.
   */
  private int examType;
  /**
   * Holds the compressed photo the user took. It stays null until a compression succeeds, and each
   * later success replaces it.
   */
  private File currentPhotoFile;
  /**
   * Holds the downloaded stored photo. It becomes null when creating, downloading or writing the
   * file fails.
   */
  private File oriPhotoFile;
  private static String mCurrentPhotoPath;
  private static Uri mCurrentPhotoUri;

  /**
   * Starts the activity for a result: id goes in as "key1" and examType as "key2". The caller gets
   * RESULT_OK under reqCode only after a successful verification.
   */
  public static void launch(Activity activity, String id, int examType, int reqCode) {
    Router.newIntent(activity)
        .to(JGPersonVerifyActivity.class)
        .putString("key1", id)
        .putInt("key2", examType)
        .requestCode(reqCode)
        .launch();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    id = getIntent().getStringExtra("key1");
    // A missing extra defaults to 1, which gives the mock-exam wording.
    examType = getIntent().getIntExtra("key2", 1);
    setSupportActionBar(mToolbar);
    mToolbar.setTitle("");
    getSupportActionBar().setTitle("");

    toolbarTitle.setText(examType == 1 ? "模拟考试人脸比对校验" : "理论考试人脸比对校验");
    mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    findViewById(R.id.btn_photo1).setOnClickListener(this::buttonClick);
    findViewById(R.id.btn_photo2).setOnClickListener(this::buttonClick);
    // The logged-in user's s_id selects whose stored face photo is loaded.
    String s_id = LoginSp.getLoginData(context).getS_id();
    try {
      // createTempFile gives a unique name in the cache directory. The delete and createNewFile
      // that follow still leave an empty file there ready to be written.
      oriPhotoFile = File.createTempFile("ori_photo", ".tmp",
          context.getCacheDir());
      if (oriPhotoFile.exists()) {
        oriPhotoFile.delete();
      }
      oriPhotoFile.createNewFile();
      // The first call returns a record whose obj.fma_id builds the photo URL. downloadImage
      // fetches that URL, and map writes the response stream into oriPhotoFile, emitting whether
      // the write succeeded.
      Api.getInstance()
          .getCbswService()
          .loadBasicFace(s_id)
          .flatMap(it -> Api.getInstance()
              .getSystemService()
              .downloadImage(UrlKit.getBasicFacePhoto(it.obj.fma_id)))
          .map(i -> FileIOUtils.writeFileFromIS(oriPhotoFile, i.byteStream()))
          .compose(RxKit.getLoadScheduler(this))
          .subscribe(new ResourceSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
              // A failed write counts as no server photo, as a failed download does.
              if (!aBoolean) {
                oriPhotoFile = null;
              }
              // Both caches are skipped so the image is read from the file as just written. A null
              // file falls back to the grey drawable.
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
              GlideApp.with(context)
                  .load(R.drawable.log_img_grey)
                  .into(ivPhoto);
              // With the file cleared, the verify button shows the "collect photo" prompt instead
              // of sending.
              oriPhotoFile = null;
            }

            @Override
            public void onComplete() {

            }
          });
    } catch (Exception e) {
      // If the temp file can't be created, oriPhotoFile stays null and verification stays blocked.
      e.printStackTrace();
    }
  }


  public void buttonClick(View view) {
    try {
      if (view.getId() == R.id.btn_photo1) {
        // Request code 91 is the one onActivityResult checks for the returned path.
        TakePhotoActivity.requestPhoto(this, 91);
      } else if (view.getId() == R.id.btn_photo2) {
        // Both the server photo and a taken photo are needed. oriPhotoFile is null after a failed
        // download or write.
        if (oriPhotoFile == null || currentPhotoFile == null) {
          getvDelegate().show("请采集照片");
          return;
        }
        // Only the taken photo is sent. If Base64 encoding throws, the outer catch shows the "try
        // again" message.
        Api.getInstance()
            .getCbswService()
            .mobileVerifyByID(FileUtil.encodeBase64File(currentPhotoFile.getAbsolutePath()))
            .compose(RxKit.getLoadScheduler(this))
            .subscribe(new MySubscriber<LoginModel>() {
              @Override
              public void onSuccess(LoginModel result) {
                super.onSuccess(result);
                getvDelegate().showSuccess(examType == 1 ? "验证成功，请继续参加模拟考试" : "验证成功，请继续参加理论考试");
                // Lets the caller that launched with reqCode continue to the exam.
                setResult(Activity.RESULT_OK);
                finish();
              }

              @Override
              public void onError(Throwable t) {
                // The activity stays open on failure, so the user can take another photo and
                // retry.
                getvDelegate().showError(t.getMessage());
              }
            });
      }
    } catch (Exception e) {
      // Catches only errors thrown while building the request; errors from the request itself go
      // to onError.
      getvDelegate().show("请重新尝试");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled capture or any other request code is ignored, and the previous photo is kept.
    if (resultCode == Activity.RESULT_OK && requestCode == 91) {
      String filePath = data.getStringExtra("result");
      // A missing or empty "result" path stops here with an "image empty" message, so nothing is
      // compressed.
      if (TextUtils.isEmpty(filePath)) {
        getvDelegate().show("图片为空");
        return;
      }
      compressPhoto(filePath);
    }
  }

  private void compressPhoto(String path) {
    // Luban compresses in the background and reports to the listener. A failure leaves
    // currentPhotoFile unchanged.
    Luban.with(context).load(path).setCompressListener(new OnCompressListener() {
      @Override
      public void onStart() {
      }

      @Override
      public void onSuccess(File file) {
        currentPhotoFile = file;
        GlideApp.with(context)
            .load(currentPhotoFile)
            .into(ivPhoto2);
      }

      @Override
      public void onError(Throwable e) {
        getvDelegate().showError("图片压缩失败，" + e.getMessage());
        e.printStackTrace();
      }
    }).launch();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_photo_verify;
  }
}
