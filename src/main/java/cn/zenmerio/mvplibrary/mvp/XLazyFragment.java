package cn.zenmerio.mvplibrary.mvp;

import android.os.Bundle;

/**
 * Base of the paged fragments: inflates getLayoutId() and binds the ButterKnife views, but calls
 * initData only when the page is first resumed, i.e. shown (XFragmentAdapter resumes only the
 * current page). It runs once for each view the fragment creates.
 */
public abstract class XLazyFragment extends XFragment {

    private boolean dataInitialised;
    private Bundle savedState;

    @Override
    void startData(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        dataInitialised = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataInitialised) {
            dataInitialised = true;
            initData(savedState);
        }
    }
}
