/*
 * Robolectric tests of the login screen against the test server. They cover a good login that is
 * remembered for later starts, a wrong password, field checks that stop the request, the
 * server-address dialog, and leaving with two back presses. Each test opens the launcher activity
 * through Host.launcher and acts through Host.click, which runs the main looper after every click.
 * Server replies arrive on other threads, so results are awaited with Host.waitFor.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.modules.jg.JGMainActivity;
import cn.zenmerio.wbcloud.modules.login.LoginActivity;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;
import trainingserver.TrainingServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {
    /**
     * The individual trainee account that every test here logs in with.
     */
    private static final String ACCOUNT = "110105198511124566";

    private final Context app = ApplicationProvider.getApplicationContext();

    @Test
    public void goodLoginReachesTheMainMenuAndIsKeptForTheNextStart() {
        Activity login = Host.launcher();
        type(login, ACCOUNT, "study456");
        ((CheckBox) login.findViewById(R.id.cb_save_login)).setChecked(true);
        Host.click(login, R.id.btn_login);
        // The login screen finishes itself only after the server's reply has been handled.
        assertTrue(Host.waitFor(login::isFinishing));
        // Host.next passes over started intents that have no component before launching the next
        // screen.
        assertTrue(Host.next(login) instanceof JGMainActivity);
        assertTrue(LoginSp.getLoginState(app));
        assertEquals("李四", LoginSp.getLoginData(app).getRealityName());

        // the next start forwards to the main menu while the login is kept
        Activity again = Host.launcher();
        // With the login state kept, the launcher screen finishes during setup and starts the main
        // menu at once.
        assertTrue(again.isFinishing());
        assertTrue(Host.next(again) instanceof JGMainActivity);

        // once logged out: the saved account is offered and the remembered password filled in
        LoginSp.setLoginState(app, false);
        Activity third = Host.launcher();
        AutoCompleteTextView account = third.findViewById(R.id.tx_username);
        // The account field's suggestions may be filled after launch, so this polls until the
        // saved account is among them.
        assertTrue(Host.waitFor(() -> offered(account, ACCOUNT)));
        assertEquals(ACCOUNT, account.getText().toString());
        assertEquals("study456", ((EditText) third.findViewById(R.id.tx_password)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = Host.launcher();
        type(login, ACCOUNT, "wrong-password");
        Host.click(login, R.id.btn_login);
        // The alert dialog is the sign that the failed reply has been handled; the toast is read
        // only after it appears.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginSp.getLoginState(app));
    }

    @Test
    public void fieldErrorsStopTheLogin() {
        Activity login = Host.launcher();
        // With both fields empty, each field layout shows the same error.
        Host.click(login, R.id.btn_login);
        assertEquals("此项不能为空", error(login, R.id.til_username));
        assertEquals("此项不能为空", error(login, R.id.til_password));

        // The account is now filled in, so its error clears, but the four-character password gets
        // the invalid-password error instead.
        type(login, ACCOUNT, "1234");
        Host.click(login, R.id.btn_login);
        assertEquals(null, error(login, R.id.til_username));
        assertEquals(login.getString(R.string.error_invalid_password), error(login, R.id.til_password));
        // Runs the looper for 300 ms so that any login request the click might have sent has time
        // to finish the screen.
        Host.waitFor(() -> false, 300);
        assertFalse(login.isFinishing());
    }

    @Test
    public void serverAddressDialogSavesAValidUrlAndRefusesAnInvalidOne() throws Exception {
        Activity login = Host.launcher();
        Host.click(login, R.id.tx_copyright);
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog address = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText url = address.findViewById(R.id.editText);
        // The address field starts out holding the address currently in use.
        assertEquals(server.baseUrl(), url.getText().toString());

        url.setText("not a server address");
        Host.click(address.getButton(DialogInterface.BUTTON_POSITIVE));
        // An invalid address keeps the dialog open and leaves the saved setting unchanged.
        assertTrue(address.isShowing());
        assertEquals(server.baseUrl(), NetworkSettingSp.getApiUrl(app));

        // A second server supplies a different valid address; the finally block stops it even when
        // an assertion fails.
        TrainingServer other = TrainingServer.start();
        try {
            url.setText(other.baseUrl());
            Host.click(address.getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(address.isShowing());
            assertEquals(other.baseUrl(), NetworkSettingSp.getApiUrl(app));
            // Saving also rebuilds the Retrofit client, so requests go to the new base URL.
            assertEquals(other.baseUrl(), Api.getInstance().getRetrofit().baseUrl().toString());
        } finally {
            other.stop();
        }
    }

    @Test
    public void backTwiceExits() throws Exception {
        LoginActivity login = (LoginActivity) Host.launcher();
        // The first press only shows a toast.
        login.onBackPressed();
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        Thread.sleep(100); // the screen times the presses with the wall clock
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    private static boolean offered(AutoCompleteTextView field, String account) {
        // The adapter is read again on each step, and the loop ends with false while the field has
        // no adapter yet.
        for (int i = 0; field.getAdapter() != null && i < field.getAdapter().getCount(); i++) {
            if (account.equals(field.getAdapter().getItem(i))) {
                return true;
            }
        }
        return false;
    }

    private static void type(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.tx_username)).setText(account);
        ((EditText) login.findViewById(R.id.tx_password)).setText(password);
    }

    private static String error(Activity login, int id) {
        TextInputLayout field = login.findViewById(id);
        // Returns null when the layout has its error turned off, so a cleared error compares equal
        // to null.
        return field.isErrorEnabled() ? field.getError().toString() : null;
    }
}
