/*
 * A single Robolectric test of the main menu's instructions row for the individual trainee
 * account. Clicking the row must start an ACTION_VIEW intent whose data is the test server's
 * mobile/document.do page. The test then fetches that address itself over HTTP and checks the
 * page's title.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class InstructionsTest extends ServerTest {

    @Test
    public void theInstructionsItemOpensTheServersDocumentInTheBrowser() throws Exception {
        Activity menu = MainMenuTest.menu("110105198511124566", "study456");
        MainMenuTest.row(menu, "APP使用说明书").performClick();
        Intent browser = MainMenuTest.started(menu);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + "mobile/document.do", browser.getDataString());
        // No browser runs under Robolectric, so the page is read straight from the test server to
        // prove the address serves the document.
        try (InputStream in = new URL(browser.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>APP使用说明书</title>"));
        }
    }
}
