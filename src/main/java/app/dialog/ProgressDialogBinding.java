/*
 * Holds the views of one inflated update screen so other code can set its texts, progress and
 * buttons. The caller finds each view and passes it to the constructor, and getRoot hands back the
 * outer layout.
 */
package app.dialog;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the update screen (layout zb_activity_zb_app_update), bound by the caller. The
 * download button is the positive button, the backup download the negative one.
 */
public class ProgressDialogBinding implements ViewBinding {

    /**
     * The outer layout stays private and is reached only through getRoot; the other views are
     * public and fixed for the binding's lifetime.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button positiveButton;
    @NonNull public final Button negativeButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView contentText;
    @NonNull public final TextView currentVersionText;
    @NonNull public final TextView newVersionText;

    public ProgressDialogBinding(@NonNull LinearLayout root, @NonNull Button downloadButton,
            @NonNull Button backupButton, @NonNull ProgressBar progressBar,
            @NonNull TextView contentText, @NonNull TextView currentVersionText,
            @NonNull TextView newVersionText) {
        // Each argument is stored as it is, so every field refers to the same view the caller
        // passed in.
        this.rootView = root;
        this.positiveButton = downloadButton;
        this.negativeButton = backupButton;
        this.progressBar = progressBar;
        this.contentText = contentText;
        this.currentVersionText = currentVersionText;
        this.newVersionText = newVersionText;
    }

    /**
     * The return type is narrowed from the View that ViewBinding declares to LinearLayout, so
     * callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
