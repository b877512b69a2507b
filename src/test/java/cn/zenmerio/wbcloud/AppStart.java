/*
 * Runs once against a freshly started TrainingServer that Host.useServer points the app at. It
 * launches the launcher activity, prints its texts and saves a PNG through show, and can fill in
 * the login form from system properties. The server is stopped in the finally block even when a
 * step throws.
 */
package cn.zenmerio.wbcloud;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import trainingserver.TrainingServer;

/**
 * The start (README): the local server, the app from its manifest, the launcher activity; prints the
 * screen's texts and saves target/start.png. With -Daccount=... -Dpassword=... it also logs in and
 * shows the next screen (target/start-next.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TrainingServer server = TrainingServer.start();
        try {
            Host.useServer(server);
            System.out.println("server: " + server.baseUrl());
            Activity screen = Host.launcher();
            show(screen, "start");
            String account = System.getProperty("account");
            // Logging in runs only when -Daccount is set; the password defaults to empty.
            if (account != null) {
                ((EditText) screen.findViewById(R.id.tx_username)).setText(account);
                ((EditText) screen.findViewById(R.id.tx_password)).setText(System.getProperty("password", ""));
                Host.click(screen, R.id.btn_login);
                Host.waitFor(screen::isFinishing);
                Activity next = Host.next(screen);
                // The login result is not asserted: when no next activity was started, the login
                // screen itself is saved as start-next.
                if (next != null) {
                    // The condition never holds, so this only lets 1.5 s pass for the next screen
                    // to load its data.
                    Host.waitFor(() -> false, 1500);
                    show(next, "start-next");
                } else {
                    show(screen, "start-next");
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Host.texts(activity)) {
            System.out.println(text);
        }
        System.out.println("png: " + Host.png(activity, name));
    }
}
