/*
 * Shows the signed-in user's profile. initData reads the saved LoginModel, requests the user's
 * face record to load the avatar, then fills in the name, the company and a settings list of
 * dividers, three navigation entries and a logout button. Logout asks for confirmation, then
 * clears the login flag and stored cookies and opens LoginActivity. Resignation asks for
 * confirmation, then runs a cancelable 16-second countdown dialog held in countDownTimer and
 * showTime. Only when that countdown finishes is the resign request sent, and its success does the
 * same cleanup as logout; onDestroy cancels a running countdown.
 */
package cn.zenmerio.wbcloud.modules.aboutme;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.FaceBasicResult;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.listener.NoDoubleClickListener;
import cn.zenmerio.wbcloud.modules.common.imagegallery.ImageGalleryActivity;
import cn.zenmerio.wbcloud.modules.login.LoginActivity;
import cn.zenmerio.wbcloud.multitype.ButtonItem;
import cn.zenmerio.wbcloud.multitype.DivideItemViewBinder;
import cn.zenmerio.wbcloud.multitype.LogoutButtonViewBinder;
import cn.zenmerio.wbcloud.multitype.MainItem;
import cn.zenmerio.wbcloud.multitype.MainItemViewBinder;
import cn.zenmerio.wbcloud.multitype.ViewType;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drakeet.multitype.MultiTypeAdapter;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个人信息
 */
public class AboutMeActivity extends XActivity{
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.iv_user) CircleImageView mIvUser;
    @BindView(R.id.tv_username) TextView mTvUsername;
    @BindView(R.id.tv_company_name) TextView mTvCompanyName;
    @BindView(R.id.rv_settings) RecyclerView mRvSettings;
    /**
     * Read once in initData, then used by initSettings for the name and company labels.
     */
    LoginModel loginData;
    /**
     * Set by countdownTime and read by its cancel button, by onFinish and by onDestroy. It stays
     * null until a countdown has started.
     */
    private CountDownTimer countDownTimer;

    public static AboutMeActivity newInstance() {
        return new AboutMeActivity();
    }

    @Override public void initData(Bundle savedInstanceState) {
        mToolbarTitle.setText("个人中心");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        loginData = LoginSp.getLoginData(context);
        // The request is subscribed before initSettings runs, so the labels and list are filled
        // without waiting for the avatar response.
        Api.getInstance().getCbswService().loadBasicFace(loginData.getS_id())
            .compose(RxKit.getScheduler(this))
            .subscribe(new MySubscriber<FaceBasicResult>() {
                @Override public void onSuccess(FaceBasicResult result) {
                    super.onSuccess(result);
                    // Both caches are skipped, so the photo is fetched again each time instead of
                    // being served from an earlier load. The grey logo shows while loading and
                    // when loading fails.
                    GlideApp.with(context)
                            .load(UrlKit.getBasicFacePhoto(result.obj.fma_id))
                            .error(R.drawable.log_img_grey)
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.log_img_grey)
                            .into(mIvUser);

                    // The avatar becomes clickable only after a successful response, and the click
                    // opens the same photo URL in the gallery.
                    mIvUser.setOnClickListener(v -> {
                        ImageGalleryActivity.show(context, UrlKit.getBasicFacePhoto(result.obj.fma_id));
                    });
                }

                // Failures are dropped without calling super. The avatar keeps the layout's image
                // and gets no click listener.
                @Override public void onError(Throwable t) {
                }
            });

        initSettings();
    }

    private void initSettings() {
        mTvUsername.setText(loginData.getRealityName());
        mTvCompanyName.setText(loginData.getAccountName());

        mRvSettings.setLayoutManager(new LinearLayoutManager(context));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ViewType.class, new DivideItemViewBinder());
        adapter.register(MainItem.class, new MainItemViewBinder(context));
        adapter.register(ButtonItem.class, new LogoutButtonViewBinder());
        mRvSettings.setAdapter(adapter);

        // Items render in this order: divider, password, support, about, divider, logout. Each
        // item's class is drawn by the binder registered for it above.
        List<Object> list = new ArrayList<>();
        list.add(ViewType.DIVIDE);
        list.add(new MainItem("修改密码", 0, ChangePasswordActivity.class, true));
        list.add(new MainItem("联系客服", 0, ContactUsActivity.class, true));
        list.add(new MainItem("关于软件", 0, AboutAppActivity.class, true));
        list.add(ViewType.DIVIDE);
        list.add(new ButtonItem("注销登录", 0, new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                logoutConfirm();
            }
        }));
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

        // The login check comes after the list is set up. When the saved state says logged out,
        // LoginActivity opens and this screen finishes.
        if (!LoginSp.getLoginState(context)) {
            Router.newIntent(this).to(LoginActivity.class).launch();
            finish();
        }
    }

    //退出登录
    public void logoutConfirm() {
        new IosDialog(context).builder()
                .setMessage("确定退出登录？")
                .setPositiveButton("确定", view -> {
                    // The login flag is cleared and all persisted cookies are removed before
                    // LoginActivity is launched, so both are gone by the time it starts.
                    getvDelegate().showSuccess(getString(R.string.logout_success));
                    LoginSp.setLoginState(context, false);
                    new PersistentCookieStore(getApplicationContext()).removeAll();
                    Router.newIntent(context).to(LoginActivity.class).launch();
                    context.finish();
                })
                .setNegativeButton("取消",null)
                .show();
    }

    //离职注销
    public void resignConfirm(){
        new IosDialog(context).builder()
                .setMessage("是否确认离职注销账号？")
                .setPositiveButton("确定", view -> {
                    // Confirming does not resign yet. It only starts the countdown, which the user
                    // can still cancel.
                    countdownTime();

                })
                .setNegativeButton("取消",null)
                .show();
    }
    /**
     * 倒计时操作
     */
String showTime = "";
    /**
     * The dialog is first shown from onTick, and CountDownTimer ticks right after start, so the
     * message built here is replaced before the user sees the dialog.
     */
    public void countdownTime(){
        IosDialog iosDialog = new IosDialog(context).builder()
            .setTitle("温馨提示")
            .setCancelable(false)
            .setMessage(String.format("%s秒之后开始账号离职注销!", showTime))
            .setPositiveButton("取消注销", (view) -> {
                // Cancelling stops the timer before onFinish, so requestResign is never sent.
                countDownTimer.cancel();
            });
        // Runs for 16 seconds with a tick every second, and is started immediately by start() at
        // the end of the expression.
        countDownTimer = new CountDownTimer(1000 * 16, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // The two modulo steps keep only the seconds within the current minute, and below
                // 60,000 ms they change nothing. For example, 15,987 ms stays 15,987 through both
                // steps, then divides to 15 seconds.
                int ss = (int)millisUntilFinished;
                ss %= 60 * 60 * 1000;
                ss %= 60 * 1000;
                ss /= 1000;

                showTime = String.format(Locale.getDefault(), "%d", ss);

                iosDialog.setMessage(String.format("%s秒之后开始账号离职注销!", showTime));
                iosDialog.show();
            }

            // Runs only if the countdown was not cancelled. The dialog switches to an in-progress
            // message with a plain confirm button, then the resign request goes out.
            @Override public void onFinish() {
                iosDialog.setMessage("正在进行账号离职注销！！");
                iosDialog.setPositiveButton("确定", null);
                iosDialog.show();

                requestResign();
                countDownTimer.cancel();
            }
        }.start();
    }

    private void requestResign() {
        // Success repeats logoutConfirm's cleanup: the flag is cleared and cookies removed, then
        // LoginActivity opens and this screen finishes.
        Api.getInstance().getCbswService().loginResignAction()
            .compose(RxKit.getLoadScheduler(this))
            .subscribe(new MySubscriber<BaseModel>() {
                @Override public void onSuccess(BaseModel returnModel) {
                    super.onSuccess(returnModel);
                    getvDelegate().showSuccess(getString(R.string.logout_success));
                    LoginSp.setLoginState(context, false);
                    new PersistentCookieStore(getApplicationContext()).removeAll();
                    Router.newIntent(context).to(LoginActivity.class).launch();
                    context.finish();
                }

                // super runs first, then the error message shows as a large toast, and the user
                // stays on this screen.
                @Override public void onError(Throwable t) {
                    super.onError(t);
                    MyToast.errorBig(t.getMessage());
                }
            });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks and the resign request cannot fire after the
        // screen is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_me;
    }
}
