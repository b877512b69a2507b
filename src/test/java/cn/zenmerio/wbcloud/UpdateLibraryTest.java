package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import cn.syrelix.updatelib.ZbAppUpdateActivity;
import trainingserver.TrainingServer;

/** Job 20: the update screen, started with the reply ZbAppUpdate.checkVersion() hands it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLibraryTest {
    private TrainingServer server;

    @Before
    public void setUp() throws Exception {
        server = TrainingServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateScreenShowsVersionsDownloadsWithProgressAndOffersInstall() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        JSONObject data = new JSONObject().put("versionCode", "247").put("versionName", "2.4.7")
                .put("remark", "修复已知问题").put("appShort", "wbcloud")
                .put("downloadUrl", server.baseUrl() + "commonDownloadApp.do");
        String reply = new JSONObject().put("code", 200).put("data", data).toString();
        ZbAppUpdateActivity update = Host.launch(new Intent(app, ZbAppUpdateActivity.class).putExtra("data", reply));
        List<String> texts = Host.texts(update);
        assertTrue(texts.toString(), texts.contains("当前：V2.4.6") && texts.contains("最新：V2.4.7")
                && texts.contains("修复已知问题"));

        Button download = update.findViewById(R.id.zb_btn_download);
        download.performClick();
        assertTrue(Host.waitFor(() -> "下载完成，准备安装".contentEquals(download.getText())));
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.zb_progressbar)).getProgress());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.zenmerio.gzbapx.fileprovider", install.getData().getAuthority());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "zbApp.apk");
        assertEquals(server.state().files.get("apk").length, apk.length());
        assertEquals("重新下载", download.getText().toString());
    }
}
