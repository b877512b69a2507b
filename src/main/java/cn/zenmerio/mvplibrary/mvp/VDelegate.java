package cn.zenmerio.mvplibrary.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Messages for one screen: toasts for short notes, dialogs for errors and confirmations, and one
 * loading dialog whose text can be changed while it shows. Null texts are shown as empty.
 */
public class VDelegate {

    private final Context context;
    private ProgressDialog loadingDialog;

    public VDelegate(Context context) {
        this.context = context;
    }

    public void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showInfo(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showSuccess(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(context, text(msg), duration).show();
    }

    public void showError(String msg) {
        showDialog("错误", msg);
    }

    public void showConfirm(String msg) {
        showDialog("提示", msg);
    }

    private void showDialog(String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text(msg))
                .setPositiveButton("确定", null)
                .show();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * Shows the loading dialog, or only changes its text when it is already showing.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text(msg));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private static String text(String msg) {
        return msg == null ? "" : msg;
    }
}
