package cn.zenmerio.wbcloud.modules.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.net.kit.UrlKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Full-screen zoomable image viewer. It reads the "url" extra, plus the optional "name" and
 * "isLocal" extras that the launch overloads set.
 */
public class PhotoViewActivity extends XActivity {
    @BindView(R.id.photoView)
    PhotoView photoView;

    /**
     * Remote image. The "isLocal" extra is absent here, so initData reads it as false.
     */
    public static void launch(Activity activity, String url) {
        Router.newIntent(activity).to(PhotoViewActivity.class)
                .putString("url", url)
                .launch();
    }

    public static void launch(Activity activity, String filePath, boolean isLocal) {
        Router.newIntent(activity).to(PhotoViewActivity.class)
                .putString("url", filePath)
                .putBoolean("isLocal", isLocal)
                .launch();
    }

    /**
     * name is handed to UrlKit together with the path when the remote request is built. Local
     * files ignore it.
     */
    public static void launch(Activity activity, String filePath, String name, boolean isLocal) {
        Router.newIntent(activity).to(PhotoViewActivity.class)
                .putString("url", filePath)
                .putString("name", name)
                .putBoolean("isLocal", isLocal)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String imageUrl = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        boolean isLocal = getIntent().getBooleanExtra("isLocal", false);
        // Bar colours can only be set from Lollipop on. Older devices keep the theme colours.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏颜色
            getWindow().setStatusBarColor(Color.BLACK);
            // 设置导航栏颜色
            getWindow().setNavigationBarColor(Color.BLACK);

        }
        // Disk and memory caching are both off, so every open loads the image again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_empty_photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)  //不做缓存
                .skipMemoryCache(true);  //跳过内存缓存
        if (isLocal) {
            Glide.with(context)
                    .load("file://" + imageUrl)
                    .apply(options)
                    .into(photoView);
        } else {
            GlideUrl url = UrlKit.getAnnexImgUrlWithToken(imageUrl, name);
            // The loading GIF shows as a thumbnail until the full image arrives.
            Glide.with(context)
                    .load(url)
                    .thumbnail(Glide.with(context).load(R.drawable.gif_loading))
                    .apply(options)
                    .into(photoView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    /**
     * There is no presenter. This screen only loads one image.
     */
    @Override
    public Object newP() {
        return null;
    }
}
