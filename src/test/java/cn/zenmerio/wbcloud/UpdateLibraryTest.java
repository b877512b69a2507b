/*
 * This test points the update library at the local server and runs its version check twice: once
 * when the versions match and once after the server's version is raised. It then follows the
 * update screen the check opens, through the download to the install intent. The served version is
 * changed under the server-state lock, and intents are captured from the application's shadow
 * because the library starts its screen from the application context.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import cn.syrelix.updatelib.ZbAppUpdate;
import cn.syrelix.updatelib.ZbAppUpdateActivity;

/** Job 20: ZbAppUpdate.checkVersion() against the local server, then the update screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLibraryTest extends ServerTest {

    @Test
    public void checkOpensUpdateScreenForNewerVersionWhichDownloadsAndOffersInstall() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The library builds its request URLs from this base, so it is set before any check.
        ZbAppUpdate.INSTANCE.setBaseUrl(server.baseUrl() + "prod-api/h5/");
        // the installed version is the server's: nothing opens
        ZbAppUpdate.checkVersion();
        // The condition is never true, so this call just waits out its timeout; if the first check
        // had opened a screen, that intent would be consumed below and the 247 assertion would
        // fail.
        Host.waitFor(() -> false, 1000);
        synchronized (server.state()) {
            server.state().version.versionCode = 247;
            server.state().version.versionName = "2.4.7";
        }
        ZbAppUpdate.checkVersion();
        Intent[] opened = new Intent[1];
        assertTrue(Host.waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ZbAppUpdateActivity.class.getName(), opened[0].getComponent().getClassName());
        // The started intent carries the server reply as a JSON string under "data", and the
        // version sits in that reply's nested "data" object.
        JSONObject data = new JSONObject(opened[0].getStringExtra("data")).getJSONObject("data");
        assertEquals("247", data.getString("versionCode"));

        ZbAppUpdateActivity update = Host.launch(opened[0]);
        List<String> texts = Host.texts(update);
        // The screen's texts are used as the failure message so a mismatch shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("当前：V2.4.6") && texts.contains("最新：V2.4.7")
                && texts.contains(server.state().version.remark));

        Button download = update.findViewById(R.id.zb_btn_download);
        download.performClick();
        assertTrue(Host.waitFor(() -> "下载完成，准备安装".contentEquals(download.getText())));
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.zb_progressbar)).getProgress());

        // The install intent is only started after the main looper runs on for up to 2 s after the
        // download completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI comes from the app's FileProvider authority rather than a plain file
        // path.
        assertEquals("cn.zenmerio.gzbapx.fileprovider", install.getData().getAuthority());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "zbApp.apk");
        // The saved file must be exactly as long as the apk bytes the server serves.
        assertEquals(server.state().files.get("apk").length, apk.length());
        assertEquals("重新下载", download.getText().toString());
    }
}
