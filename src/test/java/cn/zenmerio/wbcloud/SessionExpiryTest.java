/*
 * This test removes every session on the server and then pulls the main menu to refresh. It checks
 * that the app starts the login screen in a new, cleared task, shows a timeout toast and clears
 * the stored login state.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.modules.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest extends ServerTest {

    @Test
    public void anEndedSessionLeadsBackToTheLoginScreen() throws Exception {
        Activity menu = MainMenuTest.menu("110105198511124566", "study456");
        // The server state is locked while it is changed, as the other tests do, because the
        // server handles requests alongside the test.
        synchronized (server.state()) {
            server.state().sessions.clear();
        }
        MainMenuTest.pullToRefresh(menu);
        // A one-element array lets the lambda keep the intent it found.
        Intent[] login = new Intent[1];
        assertTrue(Host.waitFor(() -> (login[0] = MainMenuTest.started(menu)) != null));
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        // Only these two flag bits are masked and compared, so other flags on the intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login[0].getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("登录已超时，正在跳转登录页", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginSp.getLoginState(menu));
        assertTrue(Host.texts(Host.launch(login[0])).contains("登录"));
    }
}
