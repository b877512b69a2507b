/*
 * Fills TraingPlanListActivity's annotated view fields from a root view and clears them again on
 * unbind. Each field is looked up by its R.id, and a missing or wrongly typed view fails with a
 * message naming the field. The activity constructor uses the window's decor view as the root.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class TraingPlanListActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as released.
     */
    private TraingPlanListActivity target;

    @UiThread
    public TraingPlanListActivity_ViewBinding(TraingPlanListActivity target) {
        // Searches the whole window hierarchy for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TraingPlanListActivity_ViewBinding(TraingPlanListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class, so an id bound to a different
        // widget type fails here instead of at first use.
        target.mTVUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTVUserName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mLearnTime'", TextView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mBtnStrency = Utils.findRequiredViewAsType(source, R.id.btn_strency, "field 'mBtnStrency'", Button.class);
        target.mTVHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTVHint'", TextView.class);
        // The two hint layouts are bound as plain View, so only their presence is required and not
        // their type.
        target.hintLayout = Utils.findRequiredView(source, R.id.hintLayou, "field 'hintLayout'");
        target.hintLayout2 = Utils.findRequiredView(source, R.id.hintLayou2, "field 'hintLayout2'");
        target.mTVHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTVHint2'", TextView.class);
    }

    /**
     * Clearing target before nulling the fields makes a second call throw instead of silently
     * repeating the work.
     */
    @Override
    public void unbind() {
        TraingPlanListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTVUserName = null;
        target.mRecyclerView = null;
        target.mLearnTime = null;
        target.mMultiStateView = null;
        target.mSwipeRefreshLayout = null;
        target.mBtnStrency = null;
        target.mTVHint = null;
        target.hintLayout = null;
        target.hintLayout2 = null;
        target.mTVHint2 = null;
    }
}
