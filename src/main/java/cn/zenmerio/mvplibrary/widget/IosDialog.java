package cn.zenmerio.mvplibrary.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert with a title, a message and up to two buttons. A button click runs its listener (which
 * may be null) with the clicked button, then closes the dialog. The setters also work after
 * show(), and show() may be called again to bring the same dialog back with the new values.
 */
public class IosDialog {

    private final Context context;
    private AlertDialog dialog;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private boolean cancelable = true;

    public IosDialog(Context context) {
        this.context = context;
    }

    public IosDialog builder() {
        return this;
    }

    public IosDialog setTitle(String title) {
        this.title = title;
        apply();
        return this;
    }

    public IosDialog setMessage(String message) {
        this.message = message;
        apply();
        return this;
    }

    public IosDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        apply();
        return this;
    }

    public IosDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        apply();
        return this;
    }

    public IosDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        apply();
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            // Title, message and buttons must be known before the first show lays the dialog out.
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (DialogInterface.OnClickListener) null);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
            }
            dialog.show();
            apply();
        } else {
            apply();
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void apply() {
        if (dialog == null) {
            return;
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        bindButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveText, positiveListener);
        bindButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeText, negativeListener);
    }

    private void bindButton(Button button, String text, View.OnClickListener listener) {
        if (button == null || text == null) {
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }
}
