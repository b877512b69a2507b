/*
 * Sizes and styles ImageViews for photo slots: a fixed 300x400 slot, equal 3:4 slots sharing the
 * screen width, or an empty-photo background drawable. Sizes are raw pixels, not scaled for screen
 * density.
 */
package cn.bradelin.baselibrary.kits;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bradelin.baselibrary.R;

public class ScreenUtil {
    public static int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static void setIDCardParams(Context mContext, ImageView... ivs) {
        // LinearLayout params, so the views are expected to sit in a LinearLayout; a single params
        // object is shared by all of them.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(300, 400);
        for (ImageView iv : ivs) {
            iv.setMaxWidth(params.width);
            iv.setLayoutParams(params);
        }
    }

    public static void setImageViewEquals(Context mContext, ImageView... ivs) {
        int wtemp = getScreenWidth(mContext);
        // Example: a 1080 px wide screen and 3 views give width 1080/3 - 10 = 350 and height
        // (int)(350 * 4/3) = 466. An empty ivs array divides by zero.
        int width = wtemp / ivs.length - 10;
        // 宽高比 3:4
        int height = (int) (width * (4.0 / 3.0));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        for (ImageView iv : ivs) {
            iv.setMaxWidth(width);
            iv.setLayoutParams(params);
            iv.setPadding(5, 5, 5, 5);
        }

    }

    /**
     * 设置边框背景
     */
    public static void setImageViewBorder(Context mContext, ImageView... ivs) {
        for (ImageView iv : ivs) {
            iv.setBackgroundResource(R.drawable.ic_empty_photo);
        }
    }

}
