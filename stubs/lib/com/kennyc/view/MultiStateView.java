// Stand-in for MultiStateView 2.x (com.kennyc.view; library not served here), written from this
// app's callers. A FrameLayout showing one of four views: the child declared in XML (CONTENT) or
// the layouts named by app:msv_loadingView / msv_errorView / msv_emptyView (declared in
// res/values/attrs_stubs.xml); app:msv_viewState picks the first state (default content).
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

public class MultiStateView extends FrameLayout {

    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    // Attribute names in the order of the views they name; msv_viewState's enum values follow ViewState.
    private static final String[] ATTRS = {"msv_viewState", "msv_loadingView", "msv_errorView", "msv_emptyView"};

    private final View[] mViews = new View[ViewState.values().length];
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        // The attributes are looked up by name, so this view needs no generated R class.
        long[] idAndIndex = new long[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            idAndIndex[i] = ((long) id << 8) | i;
        }
        Arrays.sort(idAndIndex); // obtainStyledAttributes wants the ids in ascending order
        int[] ids = new int[ATTRS.length];
        int[] slot = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = (int) (idAndIndex[i] >> 8);
            slot[(int) (idAndIndex[i] & 0xff)] = i;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 1; i < ATTRS.length; i++) {
            int layout = a.getResourceId(slot[i], 0);
            if (layout != 0) {
                View view = inflater.inflate(layout, this, false);
                mViews[i] = view;
                addView(view);
            }
        }
        mViewState = ViewState.values()[a.getInt(slot[0], 0)];
        a.recycle();
        applyState();
    }

    /** Any child that is not one of the state layouts is the content view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        boolean stateView = false;
        for (int i = 1; i < mViews.length; i++) {
            stateView |= mViews[i] == child;
        }
        if (!stateView) {
            mViews[ViewState.CONTENT.ordinal()] = child;
        }
        super.addView(child, index, params);
        applyState();
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        applyState();
    }

    /** The view shown for the state, or null when none was given. */
    public View getView(ViewState state) {
        return mViews[state.ordinal()];
    }

    private void applyState() {
        for (int i = 0; i < mViews.length; i++) {
            if (mViews[i] != null) {
                mViews[i].setVisibility(i == mViewState.ordinal() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
