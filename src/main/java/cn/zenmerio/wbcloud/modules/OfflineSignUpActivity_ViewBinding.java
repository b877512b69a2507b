/*
 * Looks up each OfflineSignUpActivity view field by resource id within a root view and assigns it,
 * checking its type. unbind clears those same fields again. Each binder serves one target: a
 * second unbind throws.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class OfflineSignUpActivity_ViewBinding implements Unbinder {
	private OfflineSignUpActivity target;

	/**
	 * Uses the activity window's decor view as the root, so every id is searched across the whole
	 * activity layout.
	 */
	public OfflineSignUpActivity_ViewBinding(OfflineSignUpActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup is required, so a layout missing one of these ids, or holding one of the wrong
	 * type, fails here instead of leaving a null field.
	 */
	public OfflineSignUpActivity_ViewBinding(OfflineSignUpActivity target, View source) {
		this.target = target;

		target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
		target.btnExam = Utils.findRequiredViewAsType(source, R.id.btn_exam, "field 'btnExam'", Button.class);
		target.btnLook = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btnLook'", Button.class);
	}

	/**
	 * Drops the target reference first, then nulls every bound field; calling it again throws
	 * "Bindings already cleared."
	 */
	@Override
	public void unbind() {
		OfflineSignUpActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbarTitle = null;
		target.mToolbar = null;
		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
		target.mMultiStateView = null;
		target.btnExam = null;
		target.btnLook = null;
	}
}
