/*
 * These tests launch screens that nothing in the app starts, give each only the intents or login
 * it needs, and check their dialogs, countdowns and results. `dialogMessage` returns the message
 * of the latest dialog only while it is showing, so a dismissed dialog reads as null.
 * `waitOutCountdown` advances the main looper past a screen's reading countdown. Results that
 * would normally reach the calling screen are handed back by hand with receiveResult.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.zenmerio.wbcloud.modules.jg.JGJiaoFeiReadActivity;
import cn.zenmerio.wbcloud.modules.jg.JGJiaofeiActivity;
import cn.zenmerio.wbcloud.modules.jg.JGStudyLogActivity;
import cn.zenmerio.wbcloud.modules.jg.JGTNBMReadActivity;
import cn.zenmerio.wbcloud.modules.jg.JGTNBMVideoReadActivity;
import cn.zenmerio.wbcloud.modules.login.LoginActivity;
import cn.zenmerio.wbcloud.modules.login.WelcomeGuideActivity;

/** Job 16: screens that nothing launches, each started with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class UnlaunchedScreensTest extends ServerTest {
    /**
     * The application context builds intents and opens the login_sp preferences without needing an
     * activity.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** Runs the screen's 30 s reading countdown. */
    private static void waitOutCountdown() {
        // Idling for 31 seconds, one past the countdown, makes sure its last tick has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    }

    @Test
    public void welcomeGuideShowsStartOnLastPageAndOpensLogin() {
        WelcomeGuideActivity guide = Host.launch(new Intent(app, WelcomeGuideActivity.class));
        View start = guide.findViewById(R.id.btn_start);
        View indicator = guide.findViewById(R.id.indicatorView);
        assertTrue(Host.texts(guide).contains("欢迎使用学员培训考试"));
        assertEquals(View.GONE, start.getVisibility());
        // A positive width shows the indicator has been laid out on the first page.
        assertTrue(indicator.getWidth() > 0);

        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, indicator.getVisibility());

        start.performClick();
        assertTrue(guide.isFinishing());
        assertTrue(Host.next(guide) instanceof LoginActivity);
        // Pressing start writes versionCode into login_sp; 0 is the default for a missing key, so
        // 246 proves the write happened.
        assertEquals(246, app.getSharedPreferences("login_sp", 0).getInt("versionCode", 0));
    }

    @Test
    public void jiaofeiNeedsTheSignedNoticeThenConfirmsAndCloses() {
        JGJiaofeiActivity jiaofei = Host.launch(new Intent(app, JGJiaofeiActivity.class));
        jiaofei.findViewById(R.id.ll_2).performClick();
        // Without the signed notice, ll_2 shows only a dialog asking for the signature first.
        assertEquals("请先签订知情书", dialogMessage());

        jiaofei.findViewById(R.id.ll_1).performClick();
        Intent readIntent = shadowOf(jiaofei).getNextStartedActivityForResult().intent;
        Activity read = Host.launch(readIntent);
        assertTrue(read instanceof JGJiaoFeiReadActivity);
        waitOutCountdown();
        ((CheckBox) read.findViewById(R.id.checkbox)).setChecked(true);
        read.findViewById(R.id.btn_read).performClick();
        // Signing returns RESULT_OK, which is handed back to the jiaofei screen by hand so its
        // signed state changes.
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        shadowOf(jiaofei).receiveResult(readIntent, Activity.RESULT_OK, null);

        jiaofei.findViewById(R.id.ll_2).performClick();
        assertEquals("机构已代缴，您无需缴费！请进行下一步", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(jiaofei.isFinishing());
    }

    @Test
    public void tnbmReadReturnsOkAfterCountdownAndCheckbox() {
        JGTNBMReadActivity read = Host.launch(new Intent(app, JGTNBMReadActivity.class));
        TextView button = read.findViewById(R.id.btn_read);
        assertFalse(button.isEnabled());
        waitOutCountdown();
        assertEquals("签订知情书", button.getText().toString());
        // After the countdown, clicking without the checkbox ticked shows a dialog and leaves the
        // screen open.
        button.performClick();
        assertEquals("请选中复选框", dialogMessage());
        assertFalse(read.isFinishing());

        ((CheckBox) read.findViewById(R.id.checkbox)).setChecked(true);
        button.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        assertTrue(read.isFinishing());
    }

    @Test
    public void tnbmVideoReadPlaysTheServersIntroVideo() {
        // A login is needed because the screen asks the server for the intro video's path.
        Host.login("440306199208157718", "jgpass789");
        JGTNBMVideoReadActivity video = Host.launch(new Intent(app, JGTNBMVideoReadActivity.class));
        VideoView view = video.findViewById(R.id.videoView);
        // The expected prefix is the server's base URL followed by its introVideo path; startsWith
        // allows anything appended after it.
        String url = server.baseUrl() + server.state().introVideo;
        assertTrue(Host.waitFor(() -> String.valueOf(shadowOf(view).getVideoPath()).startsWith(url)));
        assertTrue(view.isPlaying());

        video.findViewById(R.id.btn_read).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
    }

    @Test
    public void jgStudyLogListsTheTraineesStudyLogs() {
        Activity menu = Host.login("110105198511124566", "study456");
        String sid = server.student("110105198511124566").s_id;
        // The student's s_id is passed as both id arguments when the log screen is started from
        // the menu activity.
        JGStudyLogActivity.launch(menu, 0, sid, sid, true, 1);
        Activity log = Host.next(menu);
        // The add time of the first log on the server must appear among the log screen's texts
        // once it loads.
        String added = server.student("110105198511124566").logs.get(0).addTime;
        assertTrue(Host.waitFor(() -> Host.texts(log).contains(added)));
        assertTrue(Host.texts(log).contains("学习记录"));
    }
}
