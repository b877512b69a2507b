/*
 * Connects SingleVideoPlayActivity to its layout. The constructor finds the media controller bar,
 * the header bar, the full-screen and normal header and controller containers, and the player
 * holder by id, and assigns them to the activity's fields; unbind sets them back to null. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType fails when
 * an id is absent or the view has another type.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.widget.MediaController;

public class SingleVideoPlayActivity_ViewBinding implements Unbinder {
    private SingleVideoPlayActivity target;

    public SingleVideoPlayActivity_ViewBinding(SingleVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SingleVideoPlayActivity_ViewBinding(SingleVideoPlayActivity target, View source) {
        this.target = target;

        // Every one of these views is required, so the layout must declare all seven ids with
        // these exact types.
        target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller_bar, "field 'mediaController'", MediaController.class);
        target.headerBar = Utils.findRequiredViewAsType(source, R.id.rl_header_bar, "field 'headerBar'", RelativeLayout.class);
        target.fullHeaderRl = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_header, "field 'fullHeaderRl'", RelativeLayout.class);
        target.fullControllerRl = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_controller, "field 'fullControllerRl'", RelativeLayout.class);
        target.normalHeaderRl = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_header, "field 'normalHeaderRl'", RelativeLayout.class);
        target.normalControllerRl = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_controller, "field 'normalControllerRl'", RelativeLayout.class);
        target.mViewHolder = Utils.findRequiredViewAsType(source, R.id.view_holder, "field 'mViewHolder'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SingleVideoPlayActivity target = this.target;
        // Clearing twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaController = null;
        target.headerBar = null;
        target.fullHeaderRl = null;
        target.fullControllerRl = null;
        target.normalHeaderRl = null;
        target.normalControllerRl = null;
        target.mViewHolder = null;
    }
}
