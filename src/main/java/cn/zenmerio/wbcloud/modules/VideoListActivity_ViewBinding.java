/*
 * Assigns VideoListActivity's five @BindView fields from a root view and nulls them again in
 * unbind. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the layout is set. Each lookup throws, naming the field, when the id is missing or the
 * view is of another class.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    public VideoListActivity_ViewBinding(VideoListActivity target) {
        // Uses the decor view so that every id in the content layout can be found below it.
        this(target, target.getWindow().getDecorView());
    }

    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;
        target.mToolbarTitle     = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar          = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView     = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMultiStateView   = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        VideoListActivity target = this.target;
        // target is nulled below, so a second unbind throws and the bindings can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarTitle       = null;
        target.mToolbar            = null;
        target.mRecyclerView       = null;
        target.mSwipeRefreshLayout = null;
        target.mMultiStateView     = null;
    }
}
