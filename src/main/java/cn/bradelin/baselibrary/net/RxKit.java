package cn.bradelin.baselibrary.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.zenmerio.mvplibrary.mvp.IView;
import cn.zenmerio.mvplibrary.mvp.VDelegate;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.mvp.XFragment;
import cn.zenmerio.mvplibrary.mvp.XLazyFragment;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the screens' requests: work on the io threads, results on the main thread,
 * and a loading indicator from subscription until the request ends or is cancelled. The loading
 * state goes away before the subscriber gets the end of the stream.
 */
public class RxKit {

    /** Threads only, no loading state. */
    public static <T> FlowableTransformer<T, T> getScheduler(IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** With the view's own loading state. */
    public static <T> FlowableTransformer<T, T> getLoadScheduler(IView view) {
        return withLoading(view::showLoading, view::hideLoading);
    }

    /** With the pull-to-refresh indicator (the view's loading state when there is none). */
    public static <T> FlowableTransformer<T, T> getLoadScheduler(IView view, SwipeRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return getLoadScheduler(view);
        }
        return withLoading(() -> refreshLayout.setRefreshing(true), () -> refreshLayout.setRefreshing(false));
    }

    /** With the screen's loading dialog showing the given text. */
    public static <T> FlowableTransformer<T, T> getLoadScheduler(IView view, String message) {
        VDelegate delegate = delegateOf(view);
        if (delegate == null) {
            return getLoadScheduler(view);
        }
        return withLoading(() -> delegate.showLoading(message), delegate::dismissLoading);
    }

    /** For one-off operations started by the user; same as getLoadScheduler(view). */
    public static <T> FlowableTransformer<T, T> optScheduler(IView view) {
        return getLoadScheduler(view);
    }

    /** Cancels the stream when the view (an activity or fragment) is destroyed. */
    public static <T> FlowableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        PublishProcessor<Boolean> destroyed = PublishProcessor.create();
        ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onNext(true);
            }
        });
        return upstream -> upstream.takeUntil(destroyed);
    }

    private static <T> FlowableTransformer<T, T> withLoading(Action show, Action hide) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> show.run())
                .doOnTerminate(hide)
                .doOnCancel(hide);
    }

    private static VDelegate delegateOf(IView view) {
        if (view instanceof XActivity) {
            return ((XActivity) view).vDelegate;
        } else if (view instanceof XFragment) {
            return ((XFragment) view).vDelegate;
        } else if (view instanceof XLazyFragment) {
            return ((XLazyFragment) view).vDelegate;
        }
        return null;
    }
}
