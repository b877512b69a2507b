/*
 * Drives the video-study screens under Robolectric. Each test logs a student in, opens the video
 * list from the main menu, clicks a row's play button and checks the player intent the list
 * starts. It then either launches the player and moves the main looper's clock on until dialogs
 * appear, or writes progress and answers straight through the service and makes the list reload.
 * The first test also reads the server's study log, which changes as the player saves.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import cn.zenmerio.wbcloud.bean.MainMenuItem;
import cn.zenmerio.wbcloud.bean.UserStudyModel;
import cn.zenmerio.wbcloud.bean.UserStudyQuestion;
import cn.zenmerio.wbcloud.modules.jg.JGVideoListActivity;
import cn.zenmerio.wbcloud.modules.jg.JGVideoPlayActivity;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.widget.MyRadioButton;
import trainingserver.State;

/** Job 6: the video list and playing a video to its end, with its questions. */
@RunWith(RobolectricTestRunner.class)
public class VideoStudyTest extends ServerTest {
    static final String LISI = "110105198511124566";

    @Test
    public void watchToTheEndAnswerTheQuestionsAndSeeTheProgress() throws Exception {
        Activity list = openVideoList(Host.login(LISI, "study456"));
        assertTrue(Host.texts(list).contains("2学时,已学40%"));

        ShadowActivity.IntentForResult started = play(list, 0);
        // Request code 100 is what the list passes when it starts the player for a result; a
        // finished video, further down, is started with -1 instead.
        assertEquals(100, started.requestCode);
        JGVideoPlayActivity player = Host.launch(started.intent);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(player.fullHeaderRl, player.headerBar.getParent());

        // resumes at 240 s; the first save comes 120 s later
        State.StudyLog log = server.student(LISI).logs.get(0);
        // 125 s covers the 120 s to the first save plus a few seconds of slack, so from the 240 s
        // resume point that save should carry 360.
        advance(125);
        assertTrue(Host.waitFor(() -> log.progress >= 360));
        assertEquals("60", log.percent);

        // 5 s before the end playback pauses and the questions come
        Dialog questions = advanceUntil(() -> shownDialogWith(R.id.answersLayout));
        // A wrong pick keeps the dialog open and shows a retry toast. Picking A and then B, each
        // confirmed, answers everything this video asks, after which the dialog closes and the log
        // reaches 100.
        pick(questions, "B");
        clickConfirm(questions);
        assertEquals("回答错误，请重新回答！", ShadowToast.getTextOfLatestToast());
        pick(questions, "A");
        clickConfirm(questions);
        pick(questions, "B");
        clickConfirm(questions);
        assertTrue(Host.waitFor(() -> !questions.isShowing()));
        assertTrue(Host.waitFor(() -> "100".equals(log.percent)));
        assertEquals(0, log.questions.stream().filter(q -> !q.answered).count());

        // Waits for the latest dialog to be a showing AlertDialog, which is the completion notice
        // that follows the questions.
        Dialog done = advanceUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("已完成此视频学习。", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) done).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(player.isFinishing());

        // Hands the player's result code back to the list as the system would, which makes the
        // list reload with the new percentage.
        shadowOf(list).receiveResult(started.intent, shadowOf(player).getResultCode(), null);
        assertTrue(Host.waitFor(() -> Host.texts(list).contains("2学时,已学100%")));
    }

    /** Finished means exactly "100": watched to the end is 99 while a question is unanswered. */
    @Test
    public void aVideoIsFinishedOnlyAtHundredWithItsQuestionsAnswered() {
        Activity list = openVideoList(Host.login(LISI, "study456"));
        ShadowActivity.IntentForResult started = play(list, 1);
        String slId = started.intent.getStringExtra("sl_id");
        // The second row has one question still unanswered, so watching it through cannot yet
        // bring it to 100.
        assertEquals(1, started.intent.getIntExtra("unansweredNum", -1));

        // Writes progress straight through the service, with both values 480 meaning watched to
        // the end, without running the player.
        Api.getInstance().getCbswService().saveWatchProgress(slId, "480", "480").blockingFirst();
        backTo(list, started);
        assertTrue(Host.waitFor(() -> progress(list, 1) == 99));

        UserStudyModel<UserStudyQuestion> asked = Api.getInstance().getCbswService().loadAnswers(slId).blockingFirst();
        UserStudyQuestion q = asked.getDataList().get(0);
        // Saving the question's right answer is the only other change, and it alone moves the row
        // from 99 to 100 after the next reload.
        Api.getInstance().getCbswService().saveAnswers(q.getSq_id(), q.getSq_q_rightAnswer()).blockingFirst();
        backTo(list, started);
        assertTrue(Host.waitFor(() -> progress(list, 1) == 100));

        // a finished video opens without a study log and without asking for a result
        shadowOf(list).clearNextStartedActivities();
        clickPlay(list, 1);
        assertTrue(Host.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertEquals(-1, shadowOf(list).getNextStartedActivityForResult().requestCode);
        Intent replay = shadowOf(list).getNextStartedActivity();
        assertEquals(JGVideoPlayActivity.class.getName(), replay.getComponent().getClassName());
        assertFalse(replay.hasExtra("sl_id"));
    }

    @Test
    public void outsideTheStudyTimeNoVideoOpens() {
        // A study window that has already ended, set on the server before the login.
        server.student(LISI).learnTime = "2020-01-01~2020-12-31";
        Activity list = openVideoList(Host.login(LISI, "study456"));
        ShadowToast.reset();
        shadowOf(list).clearNextStartedActivities();
        clickPlay(list, 0);
        assertTrue(Host.waitFor(() -> "当前不在学习时间内".equals(ShadowToast.getTextOfLatestToast())));
        // Runs any pending main-thread work so that a late start would be recorded before the null
        // check.
        Host.idle();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    // ---- helpers ----

    /** Clicks 理论学习 on the main menu, as its row does, and opens the list it starts. */
    static Activity openVideoList(Activity main) {
        shadowOf(main).clearNextStartedActivities();
        // Calls the menu item's own listener, passing the window's root view as the clicked view.
        menuItem(main, "理论学习").getListener().onClick(main.getWindow().getDecorView());
        Activity list = Host.next(main);
        assertTrue(list instanceof JGVideoListActivity);
        // Returns only after the list's rows have loaded, so callers can click row buttons at
        // once.
        assertTrue(Host.waitFor(() -> rows(list).getAdapter().getItemCount() > 0));
        return list;
    }

    static MainMenuItem menuItem(Activity main, String name) {
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // Waits for more than one menu item; the wait's result is not checked, since a missing
        // item fails below anyway.
        Host.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 1);
        for (Object o : ((MultiTypeAdapter) menu.getAdapter()).getItems()) {
            // Matches on the name's ending, so a name with a prefix still counts, and the first
            // match wins.
            if (o instanceof MainMenuItem && ((MainMenuItem) o).getName().endsWith(name)) {
                return (MainMenuItem) o;
            }
        }
        fail("no menu item " + name);
        return null;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recyclerView);
    }

    private static void clickPlay(Activity list, int row) {
        // Idling first lets the rows be bound; findViewHolderForAdapterPosition gives null for a
        // row that has no bound holder.
        Host.idle();
        rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_play).performClick();
    }

    /** Clicks the row's play button and returns the player intent the list starts for a result. */
    private static ShadowActivity.IntentForResult play(Activity list, int row) {
        shadowOf(list).clearNextStartedActivities();
        clickPlay(list, row);
        assertTrue(Host.waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null));
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** Returns from the player to the list (the list reloads). */
    private static void backTo(Activity list, ShadowActivity.IntentForResult started) {
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    }

    private static int progress(Activity list, int row) {
        RecyclerView.ViewHolder holder = rows(list).findViewHolderForAdapterPosition(row);
        // Gives -1 when the row has no holder, which keeps a waitFor polling instead of throwing.
        return holder == null ? -1 : ((ProgressBar) holder.itemView.findViewById(R.id.progress_bar)).getProgress();
    }

    /** Moves the clock on in 1 s steps (the player's position follows it). */
    static void advance(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static Dialog advanceUntil(Supplier<Dialog> dialog) {
        // Takes at most 1200 one-second steps, twenty simulated minutes, before the test fails.
        for (int i = 0; i < 1200; i++) {
            Dialog d = dialog.get();
            if (d != null) {
                return d;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A condition that never holds makes this a short wait, here 5 where clickConfirm uses
            // 600.
            Host.waitFor(() -> false, 5);
        }
        fail("no dialog");
        return null;
    }

    static Dialog shownDialogWith(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives null unless the latest dialog is showing and holds the view, so advanceUntil keeps
        // stepping.
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }

    private static void pick(Dialog questions, String letter) {
        ViewGroup answers = questions.findViewById(R.id.answersLayout);
        // The options sit in a RadioGroup that is the answers layout's first child.
        RadioGroup group = (RadioGroup) answers.getChildAt(0);
        for (int i = 0; i < group.getChildCount(); i++) {
            MyRadioButton option = (MyRadioButton) group.getChildAt(i);
            // Matches on getTextValue; a letter that no option carries leaves the choice as it
            // was.
            if (letter.equals(option.getTextValue())) {
                option.setChecked(true);
            }
        }
    }

    private static void clickConfirm(Dialog questions) {
        // the dialog ignores clicks less than 500 ms apart (by the wall clock)
        Host.waitFor(() -> false, 600);
        questions.findViewById(R.id.btn_confirm).performClick();
        // Idles so the click's effects, such as a toast or the dialog closing, are in place before
        // the caller checks.
        Host.idle();
    }

    /** Questions answered already: the player finds none due and plays on to the end. */
    @Test
    public void withNoQuestionDueThePlayerPlaysOnToTheEnd() {
        Activity list = openVideoList(Host.login(LISI, "study456"));
        ShadowActivity.IntentForResult started = play(list, 1);
        String slId = started.intent.getStringExtra("sl_id");
        UserStudyQuestion q = Api.getInstance().getCbswService().loadAnswers(slId).blockingFirst().getDataList().get(0);
        // The answer is saved before the player is launched, so no question is due when playback
        // nears its end.
        Api.getInstance().getCbswService().saveAnswers(q.getSq_id(), q.getSq_q_rightAnswer()).blockingFirst();
        Host.launch(started.intent);
        Dialog done = advanceUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("已完成此视频学习。", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    }
}
