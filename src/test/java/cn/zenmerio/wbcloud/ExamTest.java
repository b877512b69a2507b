/*
 * Robolectric tests of the exam flow against the test server's State. mockExamFromTheMainMenu
 * walks through the list, the rules, the face check and the exam.
 * theServerScoresEachTypeFromTheRightAnswers launches the theory exam directly and lets the time
 * limit submit it. theoryExamGates closes server fields one at a time to hit each refusal. The
 * last test answers the camera-permission request by hand. Shared helpers tap list rows, pass
 * results back, pick options by letter and read toasts and dialogs; steps that follow async work
 * wait through Host.waitFor or Host.idle before reading the views.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import cn.zenmerio.wbcloud.modules.jg.JGExamActivity;
import cn.zenmerio.wbcloud.modules.jg.JGExamListActivity;
import cn.zenmerio.wbcloud.modules.jg.JGExamReadActivity;
import cn.zenmerio.wbcloud.modules.jg.JGPersonVerifyActivity;
import trainingserver.State;

/** Job 7: exam list, rules, face check and taking the exam. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExamTest extends ServerTest {
    /**
     * The trainee's id number, which is also the login account.
     */
    private static final String LISI = "110105198511124566";

    @Test
    public void mockExamFromTheMainMenu() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front, so the face check's later camera request is already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity main = Host.login(LISI, "study456");
        JGExamListActivity.launch(main, 1);   // what the menu's 模拟考试 does
        Activity list = Host.next(main);
        tapRow(list, R.id.btn_test);

        Activity read = Host.next(list);
        assertTrue(read instanceof JGExamReadActivity);
        read.findViewById(R.id.btn_read).performClick();
        assertTrue(!read.isFinishing());   // disabled during the 30 s countdown
        ((android.widget.CheckBox) read.findViewById(R.id.checkbox)).setChecked(true);
        // Advancing the main looper by 31 s runs out the rules' 30 s countdown, after which the
        // read button works.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        read.findViewById(R.id.btn_read).performClick();
        // The rules screen finished with a result, which the list now receives.
        returnTo(list, read);

        Activity verify = Host.next(list);
        assertTrue(verify instanceof JGPersonVerifyActivity);
        Host.waitFor(() -> false, 500);   // the base face downloads
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the app's capture intent resolves to
        // something under Robolectric.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "host.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        verify.findViewById(R.id.btn_photo1).performClick();
        Activity take = Host.next(verify);
        ForResult.camera(take);
        returnTo(verify, take);
        Host.waitFor(() -> false, 500);   // the photo is compressed
        verify.findViewById(R.id.btn_photo2).performClick();
        // The second button sends the photos; the verify screen finishes once the check passes.
        Host.waitFor(verify::isFinishing);
        returnTo(list, verify);

        Activity exam = Host.next(list);
        assertTrue(exam instanceof JGExamActivity);
        // The single-choice count appears once the paper has loaded; it has 4 single-choice
        // questions.
        Host.waitFor(() -> text(exam, R.id.btn_single).equals("单选题(4)"));
        assertTrue(text(exam, R.id.tv_time).startsWith("剩余时间"));
        choose(exam, 0, "B");
        exam.findViewById(R.id.btn_next).performClick();
        Host.idle();
        choose(exam, 1, "C");
        // Two of the nine questions are answered, so seven remain.
        submit(exam, "还有7道题未作答，确定交卷吗？");
        // EQ1 B and EQ2 C are both right at 10 points each, giving 20.
        assertEquals("得分：20分", text(exam, R.id.tv_grade));
        Host.png(exam, "exam-mock-score");

        // The server stored the attempt as a mock exam with the same score.
        State.Attempt attempt = last(server.student(LISI));
        assertEquals("mock", attempt.kind);
        assertEquals(20, attempt.score);
    }

    /**
     * Single, multiple (any order, all letters needed) and true/false; unanswered scores nothing.
     * Taken as the theory exam and submitted by the time limit.
     */
    @Test
    public void theServerScoresEachTypeFromTheRightAnswers() throws Exception {
        Activity main = Host.login(LISI, "study456");
        String sId = server.student(LISI).s_id;
        JGExamActivity.launchCommit(main, 0, sId, sId, 2);   // what the exam list does after the checks
        Activity exam = Host.next(main);
        Host.waitFor(() -> text(exam, R.id.btn_single).equals("单选题(4)"));
        choose(exam, 0, "B");                  // EQ1 right: 10
        exam.findViewById(R.id.btn_next).performClick();
        Host.idle();
        choose(exam, 1, "A");                  // EQ2 wrong; EQ3, EQ4 unanswered
        Host.click(exam, R.id.btn_multi);
        // Tapped as D, B, A; the stored answer checked below is ABD, so the letters are kept in
        // option order.
        choose(exam, 0, "D", "B", "A");        // EQ5 ABD right: 15
        exam.findViewById(R.id.btn_next).performClick();
        Host.idle();
        choose(exam, 1, "A");                  // EQ6 AC, only A: 0
        Host.click(exam, R.id.btn_junge);
        choose(exam, 0, "A");                  // EQ7 right: 10
        exam.findViewById(R.id.btn_next).performClick();
        Host.idle();
        choose(exam, 1, "A");                  // EQ8 wrong; EQ9 unanswered
        // Advancing the main looper by 60 minutes lets the exam's timer run out and submit without
        // the confirm dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));   // the time limit submits
        Host.waitFor(() -> exam.findViewById(R.id.tv_grade).getVisibility() == View.VISIBLE);
        // 10 (EQ1) + 15 (EQ5) + 10 (EQ7) = 35; wrong, partly right and unanswered questions add 0.
        assertEquals("得分：35分", text(exam, R.id.tv_grade));

        State.Attempt attempt = last(server.student(LISI));
        assertEquals("formal", attempt.kind);
        assertEquals(35, attempt.score);
        Map<String, String> a = attempt.answers;
        // Unanswered questions are stored as empty strings rather than left out: EQ3 and EQ9 give
        // the empty fields, and String.join would print "null" for a missing key. EQ4 is not in
        // the list.
        assertEquals("B|A||ABD|A|A|A|", String.join("|", a.get("EQ1"), a.get("EQ2"), a.get("EQ3"),
                a.get("EQ5"), a.get("EQ6"), a.get("EQ7"), a.get("EQ8"), a.get("EQ9")));
    }

    /** The theory exam opens its rules only when the exam is open, paid, not passed and tried fewer than twice. */
    @Test
    public void theoryExamGates() {
        Activity main = Host.login(LISI, "study456");
        State.Student st = server.student(LISI);
        JGExamListActivity.launch(main, 2);   // the menu's 理论考试
        Activity list = Host.next(main);

        // Each gate is closed, tapped and reopened before the next one, so each toast comes from
        // that single gate.
        server.state().onlineExamState = 0;
        tapRow(list, R.id.btn_test);
        toast("考试系统正在维护中，请稍后再试");
        server.state().onlineExamState = 1;

        st.invoiceState = 0;
        tapRow(list, R.id.btn_test);
        toast("请先完成缴费，再参加考试！！");
        st.invoiceState = 1;

        // A formal attempt of 100 counts as passed, which shows a dialog instead of a toast.
        State.Attempt passed = formal(100);
        st.attempts.add(passed);
        tapRow(list, R.id.btn_test);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("理论考试已合格，无需再考试！！", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        st.attempts.remove(passed);

        tapRow(list, R.id.btn_test);
        assertEquals(JGExamReadActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Two formal attempts of 40 and 50, neither passing, reach the limit of two tries.
        st.attempts.add(formal(40));
        st.attempts.add(formal(50));
        // A new list is launched for this check and tapped there.
        JGExamListActivity.launch(main, 2);
        Activity again = Host.next(main);
        tapRow(again, R.id.btn_test);
        toast("您已参加2次考试，不可再次考试");
    }

    // ---- the screens' parts ----

    static void tapRow(Activity list, int button) {
        // Waits until a row with the button is bound.
        Host.waitFor(() -> list.findViewById(button) != null);
        list.findViewById(button).performClick();
        // The condition never holds, so this only lets 300 ms pass for the click's work.
        Host.waitFor(() -> false, 300);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        ForResult.passBack(caller, finished.getIntent(), finished);
    }

    /** Taps the options (A = first) of the question shown at position. */
    static void choose(Activity exam, int position, String... letters) {
        RecyclerView pager = exam.findViewById(R.id.examRecyclerView);
        // Idling first lets the pager lay out after a page change, so a holder exists at that
        // position.
        Host.idle();
        RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(position);
        ViewGroup options = holder.itemView.findViewById(R.id.answersLayout);
        for (String letter : letters) {
            // The letter's offset from A is the child index, so C picks the third child; this
            // counts on answersLayout holding only the options, in order.
            options.getChildAt(letter.charAt(0) - 'A').performClick();
        }
        Host.idle();
    }

    private static void submit(Activity exam, String question) {
        Host.click(exam, R.id.btn_commit);
        // The confirm dialog must be the latest one shown; its message is compared before
        // confirming.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The score view becomes visible once the server has answered.
        Host.waitFor(() -> exam.findViewById(R.id.tv_grade).getVisibility() == View.VISIBLE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void toast(String expected) {
        // After waiting, it asserts again, so a wrong toast fails with both the expected and the
        // actual text.
        Host.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static State.Attempt last(State.Student st) {
        // Attempts are appended, so the last entry is the newest; an empty list throws.
        return st.attempts.get(st.attempts.size() - 1);
    }

    private static State.Attempt formal(int score) {
        State.Attempt a = new State.Attempt();
        // The id follows the score, as T40 and T50; two attempts with equal scores would share an
        // id.
        a.id = "T" + score;
        a.kind = "formal";
        a.paperId = "PA1";
        a.score = score;
        return a;
    }

    /** Without the camera permission the list waits for the answer, then opens the exam. */
    @Test
    public void theExamOpensOnceTheCameraPermissionIsGranted() {
        Activity main = Host.login(LISI, "study456");
        JGExamListActivity.launch(main, 1);
        Activity list = Host.next(main);
        JGPersonVerifyActivity.launch(list, server.student(LISI).s_id, 1, 1000);   // as the rules' result does
        // Feeds RESULT_OK for the verify screen back to the list, as a passed face check would.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The list stays open while it waits for the camera permission answer.
        assertTrue(!list.isFinishing());
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        // The answer is delivered straight to the permission fragment the list added, as the
        // system would deliver it.
        list.getFragmentManager().findFragmentByTag("RxPermissionsStub").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertTrue(Host.next(list) instanceof JGExamActivity);
        // Once the permission is granted, the list starts the exam and closes.
        assertTrue(list.isFinishing());
    }
}
