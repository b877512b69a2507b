/*
 * These tests walk the physical-exam notice: watching the intro video and signing the notice turns
 * the menu's booking item from blocked to working. A second test checks that leaving the intro
 * video stops its player. Screens are launched from intents captured by Robolectric shadows, and
 * results are handed back by hand with receiveResult, so the steps must run in the order the
 * system would deliver them. `startedFor` waits for and consumes the next intent started for a
 * result, and `navigationButton` finds the toolbar's back button by its type.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cn.zenmerio.wbcloud.bdplayer.BDCloudVideoView;
import cn.zenmerio.wbcloud.modules.jg.JGJiaoFeiReadActivity;
import cn.zenmerio.wbcloud.modules.jg.JGSingleVideoPlayActivity;
import cn.zenmerio.wbcloud.modules.jg.JGTNBMActivity;
import cn.zenmerio.wbcloud.modules.jg.JGTNBMExamListActivity;
import trainingserver.State;

/** Job 9: the physical-exam notice (intro video, reading and signing) unlocks booking. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalNoticeTest extends ServerTest {

    @Test
    public void watchTheIntroSignTheNoticeAndBookingUnlocks() {
        // 李四 has passed the theory exam
        State.Attempt passed = new State.Attempt();
        // A formal attempt with a score of 80, submitted now, stands for the passed theory exam
        // the notice flow builds on.
        passed.id = "EA9";
        passed.kind = "formal";
        passed.paperId = "PA1";
        passed.score = 80;
        passed.submitMs = System.currentTimeMillis();
        server.student(VideoStudyTest.LISI).attempts.add(passed);

        Activity main = Host.login(VideoStudyTest.LISI, "study456");
        // Before signing, the booking item uses the bg_6 drawable, and the click below starts
        // nothing.
        assertEquals(R.drawable.shape_bg_6_rect_corners20dp, VideoStudyTest.menuItem(main, "体能考试预约").getBgColor());
        // Clearing earlier intents makes the null check below see only what this click starts.
        shadowOf(main).clearNextStartedActivities();
        VideoStudyTest.menuItem(main, "体能考试预约").getListener().onClick(main.getWindow().getDecorView());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The notice item starts its screen for a result with request code 88, the same code the
        // second test passes to launch.
        VideoStudyTest.menuItem(main, "体能考试须知").getListener().onClick(main.getWindow().getDecorView());
        ShadowActivity.IntentForResult toNotice = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(88, toNotice.requestCode);
        JGTNBMActivity notice = Host.launch(toNotice.intent);

        // ① the intro video, played to its end
        notice.findViewById(R.id.ll_1).performClick();
        // The video screen may start only after asynchronous work, so the intent is waited for
        // rather than read at once.
        ShadowActivity.IntentForResult toVideo = startedFor(notice);
        JGSingleVideoPlayActivity video = Host.launch(toVideo.intent);
        // Advancing past the video's end makes the player finish its activity.
        VideoStudyTest.advance(91);
        assertTrue(video.isFinishing());
        // The video's own result code is handed back to the notice, as the system would deliver
        // it.
        shadowOf(notice).receiveResult(toVideo.intent, shadowOf(video).getResultCode(), null);

        // ② read for 30 s, tick, sign
        notice.findViewById(R.id.ll_2).performClick();
        ShadowActivity.IntentForResult toRead = startedFor(notice);
        JGJiaoFeiReadActivity read = Host.launch(toRead.intent);
        Button sign = read.findViewById(R.id.btn_read);
        // The sign button stays disabled until the reading time has passed; 31 is just beyond the
        // 30 s the notice asks for.
        assertFalse(sign.isEnabled());
        VideoStudyTest.advance(31);
        assertTrue(sign.isEnabled());
        ((CheckBox) read.findViewById(R.id.checkbox)).setChecked(true);
        sign.performClick();
        // Signing goes to the server before the screen closes, so the test waits for the finish
        // and then checks that the server's sign is 1.
        assertTrue(Host.waitFor(read::isFinishing));
        assertEquals(1, server.student(VideoStudyTest.LISI).sign);
        shadowOf(notice).receiveResult(toRead.intent, shadowOf(read).getResultCode(), null);

        // back through the toolbar: the menu reloads and booking opens
        navigationButton(notice.findViewById(R.id.toolbar)).performClick();
        // Going back through the toolbar sets RESULT_OK on the notice.
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
        // Delivering that result to the main screen triggers the menu reload, and the booking item
        // then switches to the bg_2 drawable.
        shadowOf(main).receiveResult(toNotice.intent, Activity.RESULT_OK, null);
        assertTrue(Host.waitFor(() -> VideoStudyTest.menuItem(main, "体能考试预约").getBgColor()
                == R.drawable.shape_bg_2_rect_corners20dp));
        // Once the item is unlocked, the same click starts the booking list.
        VideoStudyTest.menuItem(main, "体能考试预约").getListener().onClick(main.getWindow().getDecorView());
        assertEquals(JGTNBMExamListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static ShadowActivity.IntentForResult startedFor(Activity from) {
        // peek leaves the intent queued while waiting, and get then consumes it, so the next call
        // sees the following intent.
        assertTrue(Host.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null));
        return shadowOf(from).getNextStartedActivityForResult();
    }

    private static View navigationButton(Toolbar toolbar) {
        // The first ImageButton child of the toolbar is taken as its navigation button; with none,
        // the test fails with an AssertionError.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Leaving the intro video stops its player. */
    @Test
    public void leavingTheIntroVideoStopsItsPlayer() throws Exception {
        // No attempt or signature is set up here, because only the video player is under test.
        Activity main = Host.login(VideoStudyTest.LISI, "study456");
        JGTNBMActivity.launch(main, 88);
        JGTNBMActivity notice = Host.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        // Queued intents are cleared so `startedFor` picks up the one started by the ll_1 click.
        shadowOf(notice).clearNextStartedActivities();
        notice.findViewById(R.id.ll_1).performClick();
        // An ActivityController is used instead of Host.launch so the test can drive the lifecycle
        // through pause, stop and destroy.
        ActivityController<JGSingleVideoPlayActivity> video =
                Robolectric.buildActivity(JGSingleVideoPlayActivity.class, startedFor(notice).intent).setup();
        // The player sits in the private field mVV, so reflection is the only way to reach it.
        java.lang.reflect.Field field = JGSingleVideoPlayActivity.class.getDeclaredField("mVV");
        field.setAccessible(true);
        BDCloudVideoView player = (BDCloudVideoView) field.get(video.get());
        VideoStudyTest.advance(5);
        assertTrue(player.isPlaying());
        // Tearing the activity down through all three lifecycle steps must leave the player no
        // longer playing.
        video.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }
}
