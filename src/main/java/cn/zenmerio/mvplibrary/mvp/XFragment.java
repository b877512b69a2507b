/*
 * Base fragment that builds its message helper on attach, inflates and binds its view, and then
 * runs the subclass's setup through startData. Bindings are released when the view is destroyed,
 * and they are made again for the next view.
 */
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
 * Base fragment: inflates getLayoutId(), binds the ButterKnife views, then calls initData.
 */
public abstract class XFragment extends Fragment implements IView {

    protected Activity context;
    public VDelegate vDelegate;

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // Both the context and the delegate use the host activity, so they are ready before any
        // view callback.
        context = getActivity();
        vDelegate = new VDelegate(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound to the freshly inflated view before startData, so setup code can use
        // them.
        unbinder = ButterKnife.bind(this, view);
        startData(savedInstanceState);
    }

    /** Runs initData once the views are bound; XLazyFragment defers it until the page is shown. */
    void startData(Bundle savedInstanceState) {
        initData(savedInstanceState);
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
        // The view can be destroyed while the fragment lives on, for example on the back stack, so
        // the bindings are released here. The field is cleared so that a later onViewCreated binds
        // again and is not unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
