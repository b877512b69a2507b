/*
 * Connects PhotoCollectActivity's view fields to views from its layout and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Every lookup is optional, so a missing id leaves that
 * field null instead of failing, and code using these fields must handle null.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

public final class PhotoCollectActivity_ViewBinding implements Unbinder {
    private PhotoCollectActivity target;

    public PhotoCollectActivity_ViewBinding(PhotoCollectActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoCollectActivity_ViewBinding(PhotoCollectActivity target, View source) {
        this.target = target;

        // If a view is found but is not of the given class, the cast fails, and the quoted field
        // name identifies it in the error.
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle =  Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", MarqueeTextView.class);
        target.ivPhoto = Utils.findOptionalViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivPhoto2 = Utils.findOptionalViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
        target.ivPhoto3 = Utils.findOptionalViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
        target.llPerson = Utils.findOptionalViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.ivPerson = Utils.findOptionalViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
        target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdCard = Utils.findOptionalViewAsType(source, R.id.tv_idcard, "field 'tvIdCard'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoCollectActivity target = this.target;
        // A second unbind call throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released while the activity object lives on.
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.ivPhoto = null;
        target.ivPhoto2 = null;
        target.ivPhoto3 = null;
        target.llPerson = null;
        target.ivPerson = null;
        target.tvName = null;
        target.tvIdCard = null;

    }
}
