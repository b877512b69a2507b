/*
 * Base activity that gives every screen a message helper, registers it so all screens can be
 * closed together, and ties its coroutines to its lifetime. Subclasses supply the layout id and
 * the setup step.
 */
package cn.zenmerio.mvplibrary.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zenmerio.mvplibrary.kit.ActivityCollector;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Base of every screen: inflates getLayoutId(), binds the ButterKnife views, then hands over to
 * initData. Coroutines launched on the activity run on the main thread and are cancelled when it
 * is destroyed.
 */
public abstract class XActivity extends AppCompatActivity implements IView, CoroutineScope {

    protected Activity context;
    public VDelegate vDelegate;

    private Unbinder unbinder;
    /**
     * The scope exists from construction, but it runs its coroutines on the main thread until
     * onDestroy cancels it.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Created before initData, so subclasses can show messages during setup; showLoading and
        // hideLoading depend on it.
        vDelegate = new VDelegate(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the content view.
        unbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // initData runs last, so it sees the bound views, the delegate and the registration.
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Returns null by default; subclasses may override it.
     */
    public Object newP() {
        return null;
    }

    public Activity getContext() {
        return context;
    }

    public VDelegate getvDelegate() {
        return vDelegate;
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
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    protected void onDestroy() {
        // Cancelled with no cause before the activity is torn down, so no running coroutine
        // touches it afterwards.
        CoroutineScopeKt.cancel(scope, null);
        ActivityCollector.removeActivity(this);
        // The unbinder is null if onCreate ended before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
