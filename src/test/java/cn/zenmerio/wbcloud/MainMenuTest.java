/*
 * Robolectric tests of the main menu shown after login, plus static helpers that the other screen
 * tests use to log in, find rows and follow the screens they start. The helpers read each menu
 * row's name from its tv_value view and click its ll_button view. Each test picks an account whose
 * server data yields a different menu: the photo-only menu, an individual trainee before passing
 * theory, and an institution trainee after passing. Other tests change the server's results or
 * address and then refresh or retry the menu.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zenmerio.wbcloud.modules.jg.JGTNBMActivity;
import cn.zenmerio.wbcloud.modules.studylog.PhotoCollectActivity;
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp;
import trainingserver.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class MainMenuTest extends ServerTest {

    /** Logs in and waits until the menu chain has built the menu. */
    static Activity menu(String account, String password) {
        Activity menu = Host.login(account, password);
        // names only sees rows that are laid out, so it stays empty until the menu's server reply
        // has been handled.
        assertTrue(Host.waitFor(() -> !names(menu).isEmpty()));
        return menu;
    }

    /** The rows the menu shows, in order (each row's name as its view shows it). */
    static void assertMenu(Activity menu, String... expected) {
        // The wait's outcome is ignored; the assertion that follows reports the actual rows if
        // they never matched.
        Host.waitFor(() -> names(menu).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), names(menu));
    }

    /**
     * Only rows currently attached to the RecyclerView are read, so a row laid out off screen
     * would not be listed.
     */
    static List<String> names(Activity menu) {
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        return out;
    }

    /** The click target of the row whose name contains the text. */
    static View row(Activity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Matches on containment, so "APP使用说明书" finds the row shown as "APP使用说明书→".
            if (((TextView) child.findViewById(R.id.tv_value)).getText().toString().contains(name)) {
                return child.findViewById(R.id.ll_button);
            }
        }
        // Failing with the shown names makes a missing or misspelled row easy to see.
        throw new AssertionError(name + " not in " + names(menu));
    }

    /** The next screen the activity started, passing over the storage permission requests. */
    static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /**
     * Returns an empty string while the second hint's layout is hidden, so tests can compare
     * against "" for "no hint".
     */
    static String hint2(Activity menu) {
        return menu.findViewById(R.id.hintLayou2).getVisibility() == View.VISIBLE
                ? ((TextView) menu.findViewById(R.id.tv_hint2)).getText().toString() : "";
    }

    static void pullToRefresh(Activity menu) throws Exception {
        // The listener is private, so reflection fires the same refresh a swipe would, with no
        // touch gesture needed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(menu.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    @Test
    public void photoStillNeededShowsOnlyThePhotoItem() throws Exception {
        Activity menu = menu("110101199003071233", "train123");
        assertMenu(menu, "照片采集");
        View photo = row(menu, "照片采集");
        ImageView icon = photo.findViewById(R.id.iv_tag_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // A row that still needs doing shows its tag icon and a background.
        assertTrue(icon.getDrawable() != null && photo.getBackground() != null);
        Host.png(menu, "menu-photo");
        photo.performClick();
        Intent next = started(menu);
        assertEquals(PhotoCollectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void individualTraineeBeforeTheTheoryPass() {
        Activity menu = menu("110105198511124566", "study456");
        assertMenu(menu, "① 理论学习", "② 模拟考试", "③ 理论考试", "④ 体能考试须知", "⑤ 体能考试预约", "⑥ 我的成绩",
                "APP使用说明书→");
        assertEquals(View.GONE, row(menu, "APP使用说明书").findViewById(R.id.iv_tag_icon).getVisibility());
        row(menu, "体能考试须知").performClick();
        // A locked row shows an error dialog; its text is read from the standard message view.
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("理论考试合格之后，才能解锁此功能！！",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // The locked row starts no screen at all.
        assertEquals(null, started(menu));
    }

    @Test
    public void institutionTraineeAfterTheTheoryPass() throws Exception {
        Activity menu = menu("440306199208157718", "jgpass789");
        assertMenu(menu, "① 模拟考试", "② 理论考试", "③ 体能考试须知", "④ 我的成绩", "APP使用说明书→");
        // booked session, and the score hint for an institution trainee's failed first physical exam
        Host.waitFor(() -> hint2(menu).equals("请联系机构老师，参加体能补考！"));
        assertEquals("请联系机构老师，参加体能补考！", hint2(menu));
        assertTrue(((TextView) menu.findViewById(R.id.tv_hint)).getText().toString()
                .startsWith("温馨提示：您已报名体能补考，请提前半小时到考场集合签到。\n理论考试时间:2027-02-03 09:00~10:30"));
        Host.png(menu, "menu-jg");
        row(menu, "体能考试须知").performClick();
        Intent next = started(menu);
        assertEquals(JGTNBMActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void physicalExamFailuresAreCountedPerResultOnRefresh() throws Exception {
        // Two failed physical results are added before login, so the first menu request already
        // sees them.
        State.Student st = server.student("110105198511124566");
        st.results.add(result("0", "2026-11-20 10:00:00"));
        st.results.add(result("0", "2026-12-20 10:00:00"));
        Activity menu = menu("110105198511124566", "study456");
        assertTrue(Host.waitFor(() -> hint2(menu).contains("体能考试不通过")));

        // The server's threads read this state, so the change is made under its lock; the second
        // result now scores "1".
        synchronized (server.state()) {
            st.results.get(1).interviewScore = "1";
        }
        pullToRefresh(menu);
        // There is no condition to wait for when a hint should vanish, so the looper simply runs
        // for 2 seconds to let the refresh reply arrive.
        Host.waitFor(() -> false, 2000);
        assertEquals("", hint2(menu));
    }

    @Test
    public void errorViewRetriesWhenTheServerIsBack() throws Exception {
        Activity menu = menu("110105198511124566", "study456");
        // Port 1 on the loopback address refuses connections; reinitialising Api makes the refresh
        // use that address.
        NetworkSettingSp.put(menu, "http://127.0.0.1:1/");
        cn.zenmerio.wbcloud.net.Api.getInstance().init();
        pullToRefresh(menu);
        MultiStateView state = menu.findViewById(R.id.multiStateView);
        assertTrue(Host.waitFor(() -> state.getViewState() == MultiStateView.ViewState.ERROR));
        View error = state.getView(MultiStateView.ViewState.ERROR);
        assertTrue(error.isShown());
        // The error view shows the text of the connection failure.
        assertEquals("Failed to connect to /127.0.0.1:1",
                ((TextView) error.findViewById(R.id.tv_msg_error)).getText().toString());

        // Restores the test server's address and rebuilds the client before pressing retry.
        Host.useServer(server);
        error.findViewById(R.id.error_btn_retry).performClick();
        assertTrue(Host.waitFor(() -> state.getViewState() == MultiStateView.ViewState.CONTENT));
        assertMenu(menu, "① 理论学习", "② 模拟考试", "③ 理论考试", "④ 体能考试须知", "⑤ 体能考试预约", "⑥ 我的成绩",
                "APP使用说明书→");
    }

    /**
     * Builds a physical exam result for test paper "PE1" with the given score and time.
     */
    private static State.PhysicalResult result(String score, String time) {
        State.PhysicalResult r = new State.PhysicalResult();
        r.tp_id = "PE1";
        r.interviewScore = score;
        r.time = time;
        return r;
    }
}
