package cn.zenmerio.wbcloud.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Entry to Glide that hands out GlideRequests: a request retriever of its own builds GlideRequests
 * for each activity, fragment or context, tied to its lifecycle as Glide.with does.
 * (Written by hand; Glide's annotation processor is not run.)
 */
public final class GlideApp {

    private static RequestManagerRetriever retriever;

    private GlideApp() {
    }

    private static synchronized RequestManagerRetriever retriever() {
        if (retriever == null) {
            retriever = new RequestManagerRetriever(GlideRequests::new);
        }
        return retriever;
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) retriever().get(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) retriever().get(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) retriever().get(fragment);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) retriever().get(view);
    }
}
