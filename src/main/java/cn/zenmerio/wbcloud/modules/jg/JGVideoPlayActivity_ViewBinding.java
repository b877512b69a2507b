/*
 * Wires the video player screen's SurfaceView, media controller and layout containers from a root
 * view into fields of a JGVideoPlayActivity, and releases them in unbind. Every lookup is
 * required, so a layout lacking any of the eight ids, or holding a view of another type there,
 * throws when binding. There are separate header and controller containers for full-screen and
 * normal modes, plus a header bar and a holder view; which of them are shown is decided by the
 * activity, not here.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.widget.MediaController;

public class JGVideoPlayActivity_ViewBinding implements Unbinder {
  private JGVideoPlayActivity target;

  public JGVideoPlayActivity_ViewBinding(JGVideoPlayActivity target) {
    // The decor view as root means the whole window is searched, which works only after the
    // content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public JGVideoPlayActivity_ViewBinding(JGVideoPlayActivity target, View source) {
    this.target = target;

    // The SurfaceView is the drawing target the activity hands to its player.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    // MediaController is the app's own widget from cn.zenmerio.wbcloud.widget, so the layout must
    // declare that class under this id.
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller_bar, "field 'mediaController'", MediaController.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.rl_header_bar, "field 'headerBar'", RelativeLayout.class);
    // Full-screen and normal-screen header and controller containers are bound as separate fields,
    // so each mode's views can be addressed on their own.
    target.fullHeaderRl = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_header, "field 'fullHeaderRl'", RelativeLayout.class);
    target.fullControllerRl = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_controller, "field 'fullControllerRl'", RelativeLayout.class);
    target.normalHeaderRl = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_header, "field 'normalHeaderRl'", RelativeLayout.class);
    target.normalControllerRl = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_controller, "field 'normalControllerRl'", RelativeLayout.class);
    target.mViewHolder = Utils.findRequiredViewAsType(source, R.id.view_holder, "field 'mViewHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JGVideoPlayActivity target = this.target;
    // The target is nulled before the fields, so calling unbind twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mediaController = null;
    target.headerBar = null;
    target.fullHeaderRl = null;
    target.fullControllerRl = null;
    target.normalHeaderRl = null;
    target.normalControllerRl = null;
    target.mViewHolder = null;
  }
}
