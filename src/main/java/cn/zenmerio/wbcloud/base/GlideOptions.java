package cn.zenmerio.wbcloud.base;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type; GlideRequests keeps its default options in this type.
 */
public final class GlideOptions extends RequestOptions {

    public GlideOptions() {
    }
}
