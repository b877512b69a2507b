package cn.zenmerio.mvplibrary.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the paged fragments: inflates getLayoutId() and binds the ButterKnife views, but calls
 * initData only when the page is first resumed, i.e. shown (XFragmentAdapter resumes only the
 * current page). It runs once for each view the fragment creates.
 */
public abstract class XLazyFragment extends Fragment implements IView {

    protected Activity context;
    public VDelegate vDelegate;

    private Unbinder unbinder;
    private boolean dataInitialised;
    private Bundle savedState;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
        vDelegate = new VDelegate(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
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

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public Object newP() {
        return null;
    }

    @Override
    public void showLoading() {
        vDelegate.showLoading();
    }

    @Override
    public void hideLoading() {
        vDelegate.dismissLoading();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
