/*
 * Lets the user change their password. initData sets up the toolbar and makes the keyboard's Go
 * action on the repeat field submit, just like the commit button. commit checks the three trimmed
 * inputs in order (all filled, new password at least six characters, new matching repeat) and
 * shows a message at the first failure. When all checks pass, updatePsw sends the old and new
 * passwords to the system API and closes the screen on success.
 */
package cn.zenmerio.wbcloud.modules.aboutme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.bradelin.baselibrary.net.RxKit;

import es.dmoral.toasty.MyToast;

public class ChangePasswordActivity extends XActivity {
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tx_old_psw) EditText mTxOldPsw;
    @BindView(R.id.tx_new_psw) EditText mTxNewPsw;
    @BindView(R.id.tx_new_psw_rep) EditText mTxNewPswRep;

    @Override public int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    @Override public Object newP() {
        return null;
    }

    @Override public void initData(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        // Clears the default action-bar title so only the toolbar_title text shows.
        getSupportActionBar().setTitle("");
        mToolbarTitle.setText("修改密码");

        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Returning true consumes the Go action. Any other action returns false and gets the
        // default handling.
        mTxNewPswRep.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                commit();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.btn_commit) void commit() {
        String oldPws = mTxOldPsw.getText().toString().trim();
        String newPws = mTxNewPsw.getText().toString().trim();
        // The repeat value is trimmed like the new one, so "abc123 " typed in both fields matches.
        String newPwsRep = mTxNewPswRep.getText().toString().trim();
        // A field holding only spaces counts as empty, because trimming has already run.
        if (TextUtils.isEmpty(oldPws) || TextUtils.isEmpty(newPws) || TextUtils.isEmpty(newPwsRep)){
            getvDelegate().show("信息填写不完整");
            return;
        }
        // Only the new password is length-checked. For example, "12345" fails with 5 characters,
        // while "123456" passes on to the match check.
        if (newPws.length() < 6){
            getvDelegate().show("密码至少为6位");
            return;
        }
        if (newPws.equals(newPwsRep)){
            updatePsw(new UpdatePswModel(oldPws, newPws));
        }else {
            getvDelegate().show("密码输入不一致");
        }
    }

    /**
     * The model is only a carrier here: its two values are read straight back and sent to
     * changePassword.
     */
    private void updatePsw(UpdatePswModel updatePswModel) {
        Api.sysApi().changePassword(updatePswModel.getPasswordOld(), updatePswModel.getPasswordNew())
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    // On success the message shows and the screen finishes. On error the screen
                    // stays open with the fields intact and a large toast shows the error text.
                    @Override public void onSuccess(BaseModel returnModel) {
                        super.onSuccess(returnModel);
                        getvDelegate().show("修改密码成功");
                        finish();
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        MyToast.errorBig(t.getMessage());
                    }
                });
    }
}
