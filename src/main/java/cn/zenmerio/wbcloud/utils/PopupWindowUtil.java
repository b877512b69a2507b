/*
 * Builds modal list popups anchored to a view, 100 dp wide and as tall as their content, from
 * either display-named items or plain strings; callers still set a click listener and call show().
 */
package cn.zenmerio.wbcloud.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import cn.zenmerio.wbcloud.widget.CustomDialog;

public class PopupWindowUtil {

    public static <T extends CustomDialog.DialogNameInterface> ListPopupWindow  initView(Context context, View anchorView, T items[]) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        String[] bannerItems=new String[items.length];
        // Labels keep the array order, so a clicked position indexes straight back into items.
        for (int i=0;i<items.length;i++){
            bannerItems[i]=items[i].getShowName();
        }
        listPopupWindow.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, bannerItems));
        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setWidth(DensityUtil.dip2px(context, 100));
        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setModal(true);
        return listPopupWindow;
    }

    public static  ListPopupWindow  initView(Context context, View anchorView, String items[]) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        listPopupWindow.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setWidth(DensityUtil.dip2px(context, 100));
        // Offsets are in pixels, shifting the list 12 left and 12 down from the anchor.
        listPopupWindow.setHorizontalOffset(-12);
        listPopupWindow.setVerticalOffset(12);

        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        // setDropDownGravity exists only from API 19, so older devices keep the default start
        // alignment.
        if (Build.VERSION.SDK_INT >= 19) {
            listPopupWindow.setDropDownGravity(Gravity.END);
        }
        // Prompt position only matters if a prompt view is set.
        listPopupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
        listPopupWindow.setModal(true);
        return listPopupWindow;
    }

}
