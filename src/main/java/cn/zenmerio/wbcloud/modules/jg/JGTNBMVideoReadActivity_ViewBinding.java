/*
 * Assigns the video reading screen's toolbar, title, VideoView and read button from a root view
 * into fields of a JGTNBMVideoReadActivity, and nulls them in unbind. All four lookups are
 * optional, so a layout without one of these ids leaves that field null. Only a view of the wrong
 * type fails.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

public final class JGTNBMVideoReadActivity_ViewBinding implements Unbinder {
  private JGTNBMVideoReadActivity target;

  public JGTNBMVideoReadActivity_ViewBinding(JGTNBMVideoReadActivity target) {
    // The decor view covers the whole window, so the content view has to be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public JGTNBMVideoReadActivity_ViewBinding(JGTNBMVideoReadActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", MarqueeTextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.videoView = Utils.findOptionalViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.btn_read = Utils.findOptionalViewAsType(source, R.id.btn_read, "field 'btn_read'", Button.class);
  }

  @Override
  public void unbind() {
    JGTNBMVideoReadActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.videoView = null;
    target.btn_read = null;
  }
}
