/*
 * With no server, the launcher activity must be the login screen and must show the login text.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zenmerio.wbcloud.modules.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsOnTheLoginScreen() {
        Activity screen = Host.launcher();
        assertTrue(screen instanceof LoginActivity);
        assertTrue(Host.texts(screen).contains("登录"));
    }
}
