/*
 * These tests drive the update check from the About screen against the local server: a newer
 * version is offered, downloaded and installed, denied storage permissions are granted later, and
 * a failed download closes its progress dialog. setUp grants both storage permissions by default,
 * so only the permission test has to deny them. The `dialog` helper finds a showing dialog by its
 * title text, so a stale dialog that has been dismissed never matches.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import cn.zenmerio.mvplibrary.kit.FileUtil;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VersionUpdateTest extends ServerTest {

    @Before
    public void setUpState() throws Exception {
        // the storage permissions the check asks for, as allowed earlier by the user
        Application app = ApplicationProvider.getApplicationContext();
        // Granting both permissions ahead of time lets the check go straight to the server without
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The showing dialog with this title, or null. */
    private static Dialog dialog(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The title view is looked up by appcompat's alertTitle id, so only dialogs using that
            // layout can match.
            TextView t = d.findViewById(androidx.appcompat.R.id.alertTitle);
            if (d.isShowing() && t != null && title.contentEquals(t.getText())) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Activity about = AboutMeTest.open(AboutMeTest.aboutMe("110105198511124566", "study456"), "关于软件");
        // the installed version is the server's: nothing is offered
        about.findViewById(R.id.tx_result).performClick();
        // The condition never holds, so this call just waits out the timeout to give the check
        // time to answer before asserting that no offer appeared.
        Host.waitFor(() -> false, 1000);
        assertNull(dialog("发现新版本"));

        synchronized (server.state()) {
            server.state().version.versionCode = 247;
            server.state().version.versionName = "2.4.7";
        }
        about.findViewById(R.id.tx_result).performClick();
        assertTrue(Host.waitFor(() -> dialog("发现新版本") != null));
        Dialog offer = dialog("发现新版本");
        // The offer shows the installed version next to the server's raised version.
        assertEquals("V2.4.6", ((TextView) offer.findViewById(R.id.tv_version_current)).getText().toString());
        assertEquals("V2.4.7", ((TextView) offer.findViewById(R.id.tv_version_latest)).getText().toString());
        offer.findViewById(R.id.btn_yes).performClick();

        Intent[] install = new Intent[1];
        // Choosing yes downloads the apk and then starts an install intent from the About screen.
        assertTrue(Host.waitFor(() -> (install[0] = MainMenuTest.started(about)) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file's name starts with the new version, and exactly one such file must
        // exist.
        File[] apks = new File(FileUtil.DOWNLOAD_PATH).listFiles((dir, name) -> name.startsWith("yzbpx-2.4.7-"));
        assertEquals(1, apks.length);
        assertTrue(install[0].getData().toString().endsWith(apks[0].getName()));
        // Comparing every byte with the served apk proves the whole file was written.
        assertArrayEquals(server.state().files.get("apk"), Files.readAllBytes(apks[0].toPath()));
        assertTrue(about.isFinishing());
    }

    @Test
    public void storagePermissionsAllowedInTheSystemDialogGoOnToTheCheck() throws Exception {
        Activity about = AboutMeTest.open(AboutMeTest.aboutMe("110105198511124566", "study456"), "关于软件");
        Application app = ApplicationProvider.getApplicationContext();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // With both permissions denied, the click asks for them, and no offer may appear yet.
        shadowOf(app).denyPermissions(storage);
        synchronized (server.state()) {
            server.state().version.versionCode = 247;
        }
        about.findViewById(R.id.tx_result).performClick();
        Host.idle();
        assertNull(dialog("发现新版本"));

        // the user allows both in the system dialog, which answers the fragment that asked
        shadowOf(app).grantPermissions(storage);
        // Robolectric shows no system dialog, so the grant is delivered by calling
        // onRequestPermissionsResult directly on the fragment tagged RxPermissionsStub with both
        // permissions granted.
        about.getFragmentManager().findFragmentByTag("RxPermissionsStub").onRequestPermissionsResult(42, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(Host.waitFor(() -> dialog("发现新版本") != null));
    }

    @Test
    public void aFailedDownloadClosesItsProgressDialog() throws Exception {
        Activity about = AboutMeTest.open(AboutMeTest.aboutMe("110105198511124566", "study456"), "关于软件");
        synchronized (server.state()) {
            server.state().version.versionCode = 247;
        }
        about.findViewById(R.id.tx_result).performClick();
        assertTrue(Host.waitFor(() -> dialog("发现新版本") != null));
        // the network goes away: nothing answers at the server's address any more
        int closedPort;
        // Binding to port 0 gets a free port from the system, and closing the socket leaves
        // nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The app's server address is pointed at that closed port, so the download that follows
        // cannot connect.
        NetworkSettingSp.put(about, "http://127.0.0.1:" + closedPort + "/");
        dialog("发现新版本").findViewById(R.id.btn_yes).performClick();
        // The most recent dialog after pressing yes is the download's progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The failure toast starts with the download-failed text, and the progress dialog must be
        // closed by then.
        assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败")));
        assertFalse(progress.isShowing());
    }
}
