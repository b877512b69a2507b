/*
 * Looks up VideoPlayActivity's surface view, media controller and six RelativeLayout containers by
 * id and assigns them to its fields, then nulls the same eight fields on unbind. The normal-screen
 * and full-screen header and controller containers are bound separately, so the activity can
 * switch between them without further lookups.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.widget.MediaController;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    /**
     * Binds against the window's decor view, which holds the layout only after setContentView.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if source lacks the id or the view is not of the requested class, so the
     * layout must contain all eight ids.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;
       target.mSurfaceView  = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        // The controller is the app's own MediaController widget class, and it is checked against
        // that class at lookup.
        target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller_bar, "field 'mediaController'", MediaController.class);
      target.headerBar   = Utils.findRequiredViewAsType(source, R.id.rl_header_bar, "field 'headerBar'", RelativeLayout.class);
        target.fullHeaderRl        = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_header, "field 'fullHeaderRl'", RelativeLayout.class);
       target.fullControllerRl = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_controller, "field 'fullControllerRl'", RelativeLayout.class);
       target.normalHeaderRl   = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_header, "field 'normalHeaderRl'", RelativeLayout.class);
       target.normalControllerRl    = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_controller, "field 'normalControllerRl'", RelativeLayout.class);
        target.mViewHolder         = Utils.findRequiredViewAsType(source, R.id.view_holder, "field 'mViewHolder'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first makes a repeated unbind throw
        // rather than clear the fields twice.
        VideoPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the activity holds no references to its views, and it must not
        // use these fields again.
        target.mSurfaceView        = null;
        target.mediaController     = null;
        target.headerBar      = null;
        target.fullHeaderRl        = null;
        target.fullControllerRl    = null;
        target.normalHeaderRl      = null;
        target.normalControllerRl  = null;
        target.mViewHolder         = null;
    }
}
