package cn.zenmerio.wbcloud.utils;

import android.content.Context;

/**
 * Network helper of a screen; the video screen only creates it, so it holds nothing yet.
 */
public class NetUtil {

    public NetUtil(Context context) {
    }
}
