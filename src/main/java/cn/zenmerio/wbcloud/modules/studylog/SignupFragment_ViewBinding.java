/*
 * Connects SignupFragment's three view fields to views under a given root and clears them on
 * unbind. Each lookup is required, so a missing id or a wrong view type throws at bind time with
 * the quoted field name in the message, unlike the optional lookups for PhotoCollectActivity.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class SignupFragment_ViewBinding implements Unbinder {
    private SignupFragment target;

    public SignupFragment_ViewBinding(SignupFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        SignupFragment target = this.target;
        // Guards against a second unbind, because target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the fragment no longer holds the views after unbind.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mMultiStateView = null;
    }
}
