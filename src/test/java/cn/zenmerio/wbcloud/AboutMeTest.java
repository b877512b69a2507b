/*
 * Robolectric tests of the about-me screen against the test server held in ServerTest's server
 * field. aboutMe logs in through MainMenuTest and opens the screen from the menu's settings icon.
 * open taps a settings row by its text and launches the intent that row started. The tests check
 * the trainee's data and photo, run the password form's checks in order, and confirm that logging
 * out ends the server session.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.modules.aboutme.AboutAppActivity;
import cn.zenmerio.wbcloud.modules.aboutme.ChangePasswordActivity;
import cn.zenmerio.wbcloud.modules.aboutme.ContactUsActivity;
import cn.zenmerio.wbcloud.modules.common.imagegallery.ImageGalleryActivity;
import cn.zenmerio.wbcloud.modules.login.LoginActivity;
import cn.zenmerio.wbcloud.net.Api;
import retrofit2.HttpException;

/**
 * Native graphics let the screens really draw, which Host.png and the bitmap checks need, and the
 * fixed 360×640 dp screen keeps layouts the same between runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AboutMeTest extends ServerTest {

    /** Logs in and opens about me from the menu's settings icon. */
    static Activity aboutMe(String account, String password) {
        Activity menu = MainMenuTest.menu(account, password);
        menu.findViewById(R.id.iv_set).performClick();
        // The settings click records a started intent; MainMenuTest.started reads it and
        // Host.launch turns it into a live activity.
        return Host.launch(MainMenuTest.started(menu));
    }

    /** Taps the settings row that shows the text and returns the screen it opens. */
    static Activity open(Activity aboutMe, String row) {
        RecyclerView list = aboutMe.findViewById(R.id.rv_settings);
        // Only rows currently attached to the RecyclerView are searched, so a row that is off
        // screen is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View root = list.getChildAt(i).findViewById(R.id.root_view);
            // Children without root_view are skipped rather than failing on a null lookup.
            if (root != null && ((TextView) root.findViewById(R.id.tv_item)).getText().toString().equals(row)) {
                root.performClick();
                return Host.launch(MainMenuTest.started(aboutMe));
            }
        }
        // The message lists the screen's texts to show what was there instead.
        throw new AssertionError(row + " not in " + Host.texts(aboutMe));
    }

    @Test
    public void aboutMeShowsTheTraineeAndOpensItsScreens() throws Exception {
        Activity me = aboutMe("110105198511124566", "study456");
        assertTrue(Host.texts(me).containsAll(java.util.Arrays.asList("李四", "110105198511124566",
                "修改密码", "联系客服", "关于软件", "注销登录")));
        ImageView face = me.findViewById(R.id.iv_user);
        // The face image loads asynchronously; the check passes once the view holds a
        // BitmapDrawable.
        assertTrue(Host.waitFor(() -> face.getDrawable() instanceof BitmapDrawable));
        Host.png(me, "about-me");

        face.performClick();
        Intent gallery = MainMenuTest.started(me);
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery gets the face's download URL, built from the server's base URL and the
        // face's adjunct id.
        assertEquals(server.baseUrl() + "commonGetAdjunct.do?type=face&id=F1002",
                gallery.getStringArrayListExtra("urls").get(0));
        Activity photo = Host.launch(gallery);
        // The gallery's first page must show a decoded bitmap too, so the URL really serves an
        // image.
        assertTrue(Host.waitFor(() -> ((ImageView) ((androidx.viewpager.widget.ViewPager) photo
                .findViewById(R.id.vp_gallery)).getChildAt(0)).getDrawable() instanceof BitmapDrawable));

        Activity contact = open(me, "联系客服");
        assertTrue(contact instanceof ContactUsActivity);
        assertTrue(Host.texts(contact).contains("联系客服"));
        Activity about = open(me, "关于软件");
        assertTrue(about instanceof AboutAppActivity);
        assertTrue(Host.texts(about).contains("版本号 v2.4.6"));
    }

    @Test
    public void changePasswordChecksItsFieldsThenChangesItOnTheServer() {
        Activity change = open(aboutMe("110105198511124566", "study456"), "修改密码");
        assertTrue(change instanceof ChangePasswordActivity);
        // Each row holds the old password, the new one, the repeat and the expected toast. The
        // rows run in order: an empty old field, a 5-character new one, a mismatched repeat, then
        // a wrong old one. Every failing check therefore runs against the unchanged password, and
        // only the last row changes it.
        String[][] cases = {
                {"", "abc123", "abc123", "信息填写不完整"},
                {"study456", "abc12", "abc12", "密码至少为6位"},
                {"study456", "abc123", "abc124", "密码输入不一致"},
                {"wrong1", "abc123", "abc123", "原密码错误"},
                {"study456", "abc123", "abc123", "修改密码成功"}};
        for (String[] c : cases) {
            ((EditText) change.findViewById(R.id.tx_old_psw)).setText(c[0]);
            ((EditText) change.findViewById(R.id.tx_new_psw)).setText(c[1]);
            ((EditText) change.findViewById(R.id.tx_new_psw_rep)).setText(c[2]);
            change.findViewById(R.id.btn_commit).performClick();
            // The case's toast text is the failure message, so it names the row that failed.
            assertTrue(c[3], Host.waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast())));
        }
        // A successful change closes the screen, and the server's record holds the new password.
        assertTrue(change.isFinishing());
        assertEquals("abc123", server.student("110105198511124566").password);
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToLogin() {
        Activity me = aboutMe("110105198511124566", "study456");
        // A call sent with the session works before logging out.
        assertEquals(0, Api.getInstance().getCbswService().checkSignCommitment("S1002").blockingFirst().getSign());
        me.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button, which confirms the logout.
        confirm.findViewById(android.R.id.button1).performClick();
        Intent login = MainMenuTest.started(me);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(me.isFinishing());
        // Logging out clears the stored login state as well as opening the login screen.
        assertFalse(LoginSp.getLoginState(me));
        // the client the app holds no longer sends the session
        try {
            Api.getInstance().getCbswService().checkSignCommitment("S1002").blockingFirst();
            throw new AssertionError("the session still works");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }
}
