package cn.zenmerio.wbcloud.modules.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.bradelin.baselibrary.kits.AppKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Same viewer as PhotoViewActivity, but remote requests attach the login token header here and
 * take no "name" extra.
 */
public class PhotoViewActivity2 extends XActivity {
    @BindView(R.id.photoView)
    PhotoView photoView;

    public static void launch(Activity activity, String url) {
        Router.newIntent(activity).to(PhotoViewActivity2.class)
                .putString("url", url)
                .launch();
    }

    public static void launch(Activity activity, String filePath, boolean isLocal) {
        Router.newIntent(activity).to(PhotoViewActivity2.class)
                .putString("url", filePath)
                .putBoolean("isLocal", isLocal)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String imageUrl = getIntent().getStringExtra("url");
        boolean isLocal = getIntent().getBooleanExtra("isLocal", false);
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏颜色
            getWindow().setStatusBarColor(Color.BLACK);
            // 设置导航栏颜色
            getWindow().setNavigationBarColor(Color.BLACK);

        }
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
            // Glide calls this header lambda when it builds the request. The token is therefore
            // read from LoginSp at load time, not at launch.
            GlideUrl url = new GlideUrl(imageUrl, () -> {
                Map<String, String> map = new HashMap<>(0);
                // The server receives the token under the header name "authorization-token".
                map.put("authorization-token", LoginSp.getToken(AppKit.getContext()));
                return map;
            });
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

    @Override
    public Object newP() {
        return null;
    }
}
