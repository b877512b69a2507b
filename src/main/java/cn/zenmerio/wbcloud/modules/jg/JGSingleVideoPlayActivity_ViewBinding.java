/*
 * Sets the video activity's seven bound view fields from a view tree and clears them again on
 * unbind. Every lookup is required, so a missing id or a view of the wrong type throws while the
 * binder is constructed. The back and screen buttons are not bound here.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.widget.MediaController;

public class JGSingleVideoPlayActivity_ViewBinding implements Unbinder {
    private JGSingleVideoPlayActivity target;

    public JGSingleVideoPlayActivity_ViewBinding(JGSingleVideoPlayActivity target) {
        // Without an explicit source, views are searched under the window's decor view, so binding
        // must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public JGSingleVideoPlayActivity_ViewBinding(JGSingleVideoPlayActivity target, View source) {
        this.target = target;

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
        JGSingleVideoPlayActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's bound fields are null; only its null-checked uses of
        // mediaController still run without failing.
        target.mediaController = null;
        target.headerBar = null;
        target.fullHeaderRl = null;
        target.fullControllerRl = null;
        target.normalHeaderRl = null;
        target.normalControllerRl = null;
        target.mViewHolder = null;
    }
}
