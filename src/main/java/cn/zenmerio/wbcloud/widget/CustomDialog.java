/*
 * Shows the app's dialogs, mostly by building an AlertDialog and handing it to a CustomDialog
 * fragment. That fragment's onCreateDialog just returns the prebuilt Dialog, so the
 * FragmentManager shows and dismisses it under the tag "CustomDialog". The static helpers cover
 * hints, confirmations, item lists, a text field and an image, and the XFragment overloads forward
 * to the activity versions with the fragment's activity. The hint helper and the Context-based
 * confirm instead show an IosDialog directly, without a fragment. setCustomDialog must be called
 * before show, because mDialog is only read when the fragment creates its dialog.
 */
package cn.zenmerio.wbcloud.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.zenmerio.mvplibrary.mvp.XFragment;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;

public class CustomDialog extends AppCompatDialogFragment {


    /**
     * Held only in memory and never saved to the Bundle, so it is null when the system recreates
     * the fragment.
     */
    private Dialog mDialog;

    public static CustomDialog newInstance() {
        return new CustomDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate.
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        // Rebuilt after a rotation or a restored process, the fragment has no dialog to show.
        if (mDialog == null) {
            setShowsDialog(false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the caller's dialog instead of building one; when mDialog is null, onCreate has
        // already switched dialog showing off.
        return mDialog;
    }

    /**
     * Returns this so creating, configuring and showing can be chained in one expression, as the
     * fragment-based helpers below do.
     */
    public CustomDialog setCustomDialog(Dialog dialog) {
        this.mDialog = dialog;
        return this;
    }

    public void show(FragmentManager fm) {
        // The tag is fixed, so two dialogs open at the same time share the same fragment tag.
        super.show(fm, "CustomDialog");
    }

    // ----------------------------------------------------------------------------------------------------------------
    // ------------------------------------------------------------------------ Static Fun
    // ----------------------------------------------------------------------------------------------------------------

    @SuppressLint("ResourceAsColor")
    public static void showHintDialog(FragmentActivity activity, String title, String message) {
        // Shown directly through IosDialog rather than wrapped in a CustomDialog fragment.
        new IosDialog(activity).builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("关闭", null)
                .show();
    }

    @SuppressLint("ResourceAsColor")
    public static void showHintWithScrollViewDialog(FragmentActivity activity, String title, String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        //使用我们自定义好的布局文件dialog_with_scrollview
        View dialogView = inflater.inflate(R.layout.dialog_with_scrollview, null);
        TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        tvHeader.setText(title);
        tvMessage.setText(message);

        Dialog dialog = new AlertDialog.Builder(activity)
                .setView(dialogView)//自定义固定的布局文件
                .setPositiveButton("关闭", (dialog1, which) -> dialog1.dismiss())
                .create();
        CustomDialog.newInstance()
                .setCustomDialog(dialog)
                .show(activity.getSupportFragmentManager());
    }


    public static void confirmDialog(FragmentActivity activity, String message, DialogInterface.OnClickListener listener) {
        // Only the confirm button reaches the caller's listener; cancel just dismisses, so the
        // caller is never told about a cancellation.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确认", listener)
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        CustomDialog.newInstance()
                .setCustomDialog(dialog)
                .show(activity.getSupportFragmentManager());
    }

    @SuppressLint("ResourceAsColor")
    public static void confirmDialog(Context context, String message, View.OnClickListener listener) {
        // Takes a View.OnClickListener because IosDialog buttons use view click callbacks, and
        // passes no listener for cancel.
        new IosDialog(context).builder()
                .setMessage(message)
                .setPositiveButton("确认", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    public static void confirmDialog(XFragment fragment, String message, DialogInterface.OnClickListener listener) {
        // Forwards to the FragmentActivity overload with the fragment's host activity.
        confirmDialog(fragment.getActivity(), message, listener);
    }

    public static void select(XFragment fragment, String title, String[] items, DialogInterface.OnClickListener listener) {
        select(fragment.getActivity(), title, items, listener);
    }

    /**
     * 选择框
     *
     * @param activity activity
     * @param title    标题
     * @param items    所需要的数据
     * @param listener listener
     */
    public static void select(FragmentActivity activity, String title, String[] items, DialogInterface.OnClickListener listener) {
        // The listener's which is the index of the tapped entry in items; tapping the second
        // entry, for example, gives which 1.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, listener)
                .create();
        dialog.getListView();
        CustomDialog.newInstance()
                .setCustomDialog(dialog)
                .show(activity.getSupportFragmentManager());
    }

    public static <T extends DialogNameInterface> void select(FragmentActivity activity, String title, T[] items, DialogSelectListener<T> listener) {
        // Labels are read once, up front. The click lambda captures both arrays and maps the
        // tapped index back to its label and object. For example, items {a, b} labelled "A" and
        // "B": tapping the second row calls listener.onClick(dialog, "B", 1, b). An empty array
        // gives a list with no rows.
        String[] showNames = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            showNames[i] = items[i].getShowName();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(showNames, (dialog1, which) -> listener.onClick(dialog1, showNames[which], which, items[which]))
                .create();
        dialog.getListView();
        CustomDialog.newInstance()
                .setCustomDialog(dialog)
                .show(activity.getSupportFragmentManager());
    }

    public static void showEditDialog(XFragment fragment, String defaultStr, DialogClickListener listener) {
        showEditDialog(fragment.getActivity(), defaultStr, listener);
    }

    public static void showEditDialog(FragmentActivity activity, String defaultStr, DialogClickListener listener) {
        // The wrapper layout gives the field 20 pixels of padding inside the dialog; setPadding
        // takes pixels, not dp.
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(20, 20, 20, 20);

        EditText etEdit = new EditText(activity);
        // Limits the field's width to 200 ems, not the length of its text.
        etEdit.setMaxEms(200);
        etEdit.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        etEdit.setText(defaultStr);
        layout.addView(etEdit);


        Dialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setTitle("请填写信息")
                .setPositiveButton("确定", (dialog1, which) -> listener.onClick(dialog1, etEdit.getText().toString().trim(), which))
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .create();
        CustomDialog.newInstance()
                .setCustomDialog(dialog)
                .show(activity.getSupportFragmentManager());
    }

    public static void showImageDialog(FragmentActivity activity, String title, Bitmap bitmap, DialogInterface.OnClickListener listener) {
        // Same wrapper as the edit dialog, holding an ImageView that fills it instead of a text
        // field.
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(20, 20, 20, 20);

        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setImageBitmap(bitmap);
        layout.addView(imageView);


        Dialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("关闭", listener)
                .create();
        // Taps outside the dialog do not close it; the close button runs the caller's listener
        // instead.
        dialog.setCanceledOnTouchOutside(false);
        CustomDialog.newInstance()
                .setCustomDialog(dialog)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Forwards to the FragmentActivity overload with the fragment's host activity.
     */
    public static void showImageDialog(XFragment fragment, String title, Bitmap bitmap, DialogInterface.OnClickListener listener) {
        showImageDialog(fragment.getActivity(), title, bitmap, listener);
    }

    // ----------------------------------------------------------------------------------------------------------------
    // ------------------------------------------------------------------------ Interface
    // ----------------------------------------------------------------------------------------------------------------


    public interface DialogClickListener {
        /**
         * 用于点击的监听
         *
         * @see DialogInterface.OnClickListener
         */
        void onClick(DialogInterface dialog, String result, int which);
    }

    /**
     * Receives the tapped row's label, its index and the object it was built from, as passed by
     * the generic select.
     */
    public interface DialogSelectListener<T extends DialogNameInterface> {
        /**
         * 用于点击的监听
         *
         * @see DialogInterface.OnClickListener
         */
        void onClick(DialogInterface dialog, String showName, int which, T t);
    }

    /**
     * Implemented by the objects given to the generic select; getShowName supplies each row's
     * label.
     */
    public interface DialogNameInterface {
        /**
         * 列表中显示的名称
         */
        String getShowName();
    }
}
