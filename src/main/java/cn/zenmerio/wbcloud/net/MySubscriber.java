/*
 * MySubscriber gives BaseModel responses one route for results and failures. onNext turns a null
 * body or a failed model into onError, sends a re-login flag straight to the login screen, and
 * hands success to onSuccess for subclasses to override. onError either forces a return to login
 * or shows the failure, then logs it. The constructor used decides whether that failure appears as
 * an Activity dialog, a toast or nothing.
 */
package cn.zenmerio.wbcloud.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.bradelin.baselibrary.GPaths;
import cn.bradelin.baselibrary.kits.AppKit;
import cn.bradelin.baselibrary.net.ErrorKit;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import es.dmoral.toasty.MyToast;

import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 统一处理接口返回结果与错误提示的订阅者
 */
public abstract class MySubscriber<T extends BaseModel> extends ResourceSubscriber<T> {

    /**
     * A non-null activity makes showMsg use a dialog instead of a toast; only the two Activity
     * constructors set it.
     */
    private Activity mActivity;
    private String mTitle;
    /**
     * Only MySubscriber(false) turns off showMsg; the login-expiry toasts in handleError still
     * appear.
     */
    private boolean isNeedShowToast = true;

    public MySubscriber(Activity activity, String title) {
        mActivity = activity;
        mTitle = title;
    }

    public MySubscriber(Activity activity) {
        mActivity = activity;
    }

    public MySubscriber() {
    }

    public MySubscriber(boolean isNeedShowToast) {
        this.isNeedShowToast = isNeedShowToast;
    }

    @Deprecated
    @Override
    public void onNext(T t) {
        // A null item becomes an error and never reaches onSuccess, so onSuccess overrides get a
        // non-null model.
        if (t == null) {
            onError(new Throwable("返回的数据T为空"));
            return;
        }
        // Success is checked before the re-login flag, so a model flagged as both goes to
        // onSuccess.
        if (t.isSuccessful()) {
            onSuccess(t);
        } else if (t.isNeedReLogin()) {
            goToLoginActivity();
        } else {
            // The server message becomes the Throwable's message, so handleError also compares it
            // with the session-expiry string and can send the user to login. A null message falls
            // through to showMsg.
            onError(new Throwable(t.getMessage()));
        }
    }

    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable t) {
        handleError(t);
        Timber.e(t);
    }

    @Override
    public void onComplete() {

    }

    private void handleError(Throwable t) {
        if (t instanceof HttpException) {
            // Only status 403 counts as an expired login; any other HTTP status, such as 500, is
            // shown with ErrorKit's text.
            if (((HttpException) t).code() == 403) {
                MyToast.errorBig("登录已超时，正在跳转登录页");
                goToLoginActivity();
            } else {
                showMsg(t);
            }
        } else if ("err-1111:SN已失效".equals(t.getMessage())) {
            MyToast.errorBig("登录已失效，请重新登录");
            goToLoginActivity();
        } else {
            showMsg(t);
        }
    }

    /**
     * The login flag is cleared before navigation. NEW_TASK is needed because navigation uses the
     * application context, and CLEAR_TASK removes the old back stack. The green channel skips the
     * interceptors (the app has none), so no interceptor service is needed: ARouter finds that
     * service only by scanning the installed dex files, which a host without them lacks.
     */
    private void goToLoginActivity() {
        LoginSp.setLoginState(AppKit.getContext(), false);
        ARouter.getInstance().build(GPaths.Main.LOGIN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .greenChannel()
                .navigation(AppKit.getContext(), new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        Timber.e("onFound");
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Timber.e("onLost");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        Timber.e("onArrival");

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        Timber.e("onInterrupt");
                    }
                });
    }

    private void showMsg(Throwable t) {
        if (isNeedShowToast) {
            if (mActivity != null) {
                // The title falls back to a default when mTitle is null or empty, as it is with
                // the Activity-only constructor, and the button has no click listener.
                new IosDialog(mActivity).builder()
                        .setTitle(TextUtils.isEmpty(mTitle) ? "请求失败" : mTitle)
                        .setMessage(ErrorKit.getErrorMessage(t))
                        .setPositiveButton("我知道了", null)
                        .show();
            } else {
                MyToast.errorBig(ErrorKit.getErrorMessage(t));
            }
        }
    }
}
