/*
 * Menu screen for exam registration with two entries: the exam button checks with the server and
 * opens the exam list, and the other button opens OfflineSignUpActivity. Stored login data gives
 * the user id and decides whether the exam button is shown.
 */
package cn.zenmerio.wbcloud.modules;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.kit.IntentUtil;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.bradelin.baselibrary.net.RxKit;

import es.dmoral.toasty.MyToast;

public class SelectExamOrSignUpActivity extends XActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.btn_exam)
    Button btnExam;
    @BindView(R.id.btn_look)
    Button btnLook;

    private String s_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_exam_or_test;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbarTitle.setText("考试报名");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        initView();
    }

    private void initView() {
        LoginModel loginData = LoginSp.getLoginData(context);
        s_id = loginData.getS_id();

        // Only examState 1 shows the exam button; any other value hides it.
        if (loginData.examState == 1) {
            btnExam.setVisibility(View.VISIBLE);
        } else {
            btnExam.setVisibility(View.GONE);
        }

        // The exam list opens only if checkMockTeamPass succeeds for this user; otherwise its
        // error message is shown in a toast.
        btnExam.setOnClickListener(view -> {
            Api.getInstance().getCbswService()
                    .checkMockTeamPass(s_id)
                    .compose(RxKit.getLoadScheduler(this))
                    .subscribe(new MySubscriber<BaseModel>() {

                        @Override
                        public void onSuccess(BaseModel result) {
                            super.onSuccess(result);
                            ExamListActivity.launch(context, 2);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            MyToast.errorBig(t.getMessage());
                        }
                    });

        });

        // Opens the offline registration list, where registration and verification happen.
        btnLook.setOnClickListener(view -> {
            IntentUtil.openIntent(context, OfflineSignUpActivity.class);
        });

    }


}
