/*
 * Drives the plan list screen, which is started straight after login, and the screens its rows and
 * buttons open. Each test checks both what those screens show and what they change on the test
 * server. The home helper logs in and waits for content, and row, confirm and next then act on the
 * newest row, dialog or started activity. Some tests first edit the seeded trainee state under the
 * server state's lock, so that a screen meets a chosen case: finished videos, a study window in
 * the past, or a missing mock exam pass.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zenmerio.wbcloud.bean.StudyLogItemModel;
import cn.zenmerio.wbcloud.modules.ExamActivity;
import cn.zenmerio.wbcloud.modules.ExamListActivity;
import cn.zenmerio.wbcloud.modules.OfflineSignUpActivity;
import cn.zenmerio.wbcloud.modules.PersonVerifyActivity;
import cn.zenmerio.wbcloud.modules.SelectExamOrSignUpActivity;
import cn.zenmerio.wbcloud.modules.SingleVideoPlayActivity;
import cn.zenmerio.wbcloud.modules.StudyLogActivity;
import cn.zenmerio.wbcloud.modules.TraingPlanListActivity;
import cn.zenmerio.wbcloud.modules.VideoListActivity;
import cn.zenmerio.wbcloud.modules.VideoPlayActivity;
import cn.zenmerio.wbcloud.modules.studylog.PhotoCollectActivity;
import trainingserver.State;

/** The older home screen (TraingPlanListActivity, started directly) and the screens it reaches. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest extends ServerTest {
    /**
     * Identity number of the trainee whose seeded plan most tests open; the tests read and edit
     * that trainee's server state by this key.
     */
    private static final String LISI = "110105198511124566";

    /**
     * Application context used both to grant permissions and to build the intents that start
     * screens.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUpState() throws Exception {
        // Granted before every test so that the camera and storage checks in the photo and face
        // screens pass without a runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Logs in, then starts the plan list directly rather than through a menu. The wait accepts
     * either of two texts so that one helper serves the different accounts used here, and callers
     * get a screen whose content has been drawn.
     */
    private Activity home(String account, String password) {
        Host.login(account, password);
        Activity home = Host.launch(new Intent(app, TraingPlanListActivity.class));
        Host.waitFor(() -> Host.texts(home).contains("学习说明") || Host.texts(home).contains("拍照"));
        return home;
    }

    /**
     * Waits until the list has bound a holder for the adapter position, then looks up the child
     * view by id inside that row. If the wait runs out, the second lookup yields null and the
     * dereference fails the test with a NullPointerException.
     */
    private static View row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Presses the positive button of the most recent dialog; the cast fails if that dialog is not
     * an AppCompat AlertDialog.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Waits for the source activity to queue a start, hands it to Host.next to get the new screen,
     * and fails unless that screen's class is the expected one.
     */
    private static Activity next(Activity from, Class<?> expected) {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = Host.next(from);
        assertEquals(expected, next.getClass());
        return next;
    }

    @Test
    public void plansShowTheSignedPlanHintAndExtendTheStudyTimeOnce() {
        Activity home = home("440306199208157718", "jgpass789");
        assertTrue(Host.texts(home).contains("王五\n440306199208157718"));
        // For a trainee already signed up, the hint lists the theory and fitness exam times and
        // the place, one per line.
        assertTrue(Host.waitFor(() -> Host.texts(home).contains("温馨提示：您已报名考试，请提前半小时到考场集合签到。\n"
                + "理论考试时间:2027-02-03 09:00~10:30\n体能考试时间:2027-02-08 08:00~12:00\n地址:市体育中心西门")));
        // The extend button shows for this trainee before the single allowed extension is used.
        View extend = home.findViewById(R.id.btn_strency);
        assertEquals(View.VISIBLE, extend.getVisibility());
        Host.click(extend);
        // Extending asks for confirmation first, and the server change happens only after the
        // positive button is pressed.
        confirm();
        assertTrue(Host.waitFor(() -> extend.getVisibility() == View.GONE));
        assertEquals("延期成功，学习时间至2031-01-30", ShadowToast.getTextOfLatestToast());
        // Checks the stored study window on the server, not just the toast, and then checks that
        // the same new range shows on screen.
        assertEquals("2026-01-01~2031-01-30", server.student("440306199208157718").learnTime);
        assertTrue(Host.texts(home).contains("2026-01-01~2031-01-30"));
        // The one extension is used: the screen opened again keeps the button hidden.
        Activity again = Host.launch(new Intent(app, TraingPlanListActivity.class));
        assertEquals(View.GONE, again.findViewById(R.id.btn_strency).getVisibility());
    }

    @Test
    public void aPlanNeedingPhotosOffersOnlyThePhotoCollection() {
        Activity home = home("110101199003071233", "train123");
        // This account's plan still needs photos, so online study and the signed-plan hint stay
        // hidden and the row's photo entry leads to photo collection.
        assertFalse(Host.texts(home).contains("网上选学"));
        assertEquals(View.GONE, home.findViewById(R.id.hintLayou).getVisibility());
        Host.click(row(home, 0, R.id.ll_photo));
        next(home, PhotoCollectActivity.class);
    }

    @Test
    public void videosOpenTheReplayWhenFinishedAndTheTrackedPlayerOtherwise() {
        // Marks the first video log as fully watched before login, so the list loads that video as
        // finished.
        synchronized (server.state()) {
            server.student(LISI).logs.get(0).percent = "100";
        }
        Activity home = home(LISI, "study456");
        Host.click(row(home, 0, R.id.ll_wsxx));
        Activity videos = next(home, VideoListActivity.class);
        assertTrue(Host.waitFor(() -> Host.texts(videos).contains("2学时,已学100%")));
        assertTrue(Host.texts(videos).contains("第2讲 消防安全基础"));
        // Row 0 is the finished video, so its play button opens the plain replay screen.
        Host.click(row(videos, 0, R.id.btn_play));
        Activity replay = next(videos, SingleVideoPlayActivity.class);
        assertTrue(Host.texts(replay).contains("保安服务管理条例"));
        // Row 1 is not finished, so the tracked player opens and receives that log's sl_id as an
        // extra, which the next line compares with the server.
        Host.click(row(videos, 1, R.id.btn_play));
        Activity player = next(videos, VideoPlayActivity.class);
        assertEquals(server.student(LISI).logs.get(1).sl_id, player.getIntent().getStringExtra("sl_id"));
        assertTrue(Host.texts(player).contains("消防安全基础"));
    }

    @Test
    public void videosStayClosedOutsideTheStudyTime() {
        synchronized (server.state()) {
            // A study window lying wholly in the past.
            server.student(LISI).learnTime = "2020-01-01~2020-12-31";
        }
        Activity home = home(LISI, "study456");
        Host.click(row(home, 0, R.id.ll_wsxx));
        assertTrue(Host.waitFor(() -> "当前不在学习时间内".equals(ShadowToast.getTextOfLatestToast())));
        // The toast is the only response; no screen is started.
        assertNull(Host.next(home));
    }

    @Test
    public void theMockExamVerifiesTheFaceThenOpensTheExam() throws Exception {
        Activity home = home(LISI, "study456");
        Host.click(row(home, 0, R.id.ll_pxcy));
        Activity exams = next(home, ExamListActivity.class);
        assertTrue(Host.waitFor(() -> Host.texts(exams).contains("考试记录")));
        Host.click(row(exams, 0, R.id.btn_test));
        Activity verify = next(exams, PersonVerifyActivity.class);
        assertTrue(Host.texts(verify).contains("模拟考试人脸比对校验"));
        // The first photo button asks for a camera picture.
        Host.click(verify, R.id.btn_photo1);
        // The camera is not rebuilt: its screen's reply is a picture file.
        Intent camera = shadowOf(verify).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "face.png");
        // Writes a small 40 by 40 PNG, so the screen gets a readable image file at the path sent
        // in the "result" extra.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", photo.getPath()));
        // The condition never holds and the result is ignored, so the call only lets the photo's
        // handling run for up to 500 milliseconds before the second button is pressed.
        Host.waitFor(() -> false, 500);
        // The second button submits the face check; on a pass the screen finishes with RESULT_OK
        // and the server records a passing verification.
        Host.click(verify, R.id.btn_photo2);
        assertTrue(Host.waitFor(verify::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(server.student(LISI).verifications.get(0).ok);
        // The list started the check for a result, so its own intent is passed back with RESULT_OK
        // to match that request, and the list then opens the exam.
        shadowOf(exams).receiveResult(verify.getIntent(), Activity.RESULT_OK, null);
        Activity exam = next(exams, ExamActivity.class);
        assertTrue(Host.waitFor(() -> Host.texts(exam).contains("交卷")));
    }

    @Test
    public void aTraineeWhoPassedTheTheoryExamIsNotExaminedAgain() {
        Activity home = home("440306199208157718", "jgpass789");
        Host.click(row(home, 0, R.id.ll_pxcy));
        Activity exams = next(home, ExamListActivity.class);
        Host.click(row(exams, 0, R.id.btn_test));
        // A trainee with a passed theory exam gets an alert with this message instead of a new
        // screen; the null from Host.next confirms that nothing was started.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && "理论考试已合格，无需再考试！！".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString())));
        assertNull(Host.next(exams));
    }

    @Test
    public void theFormalExamNeedsAPassedMockAndTheOfflineSignUpTakesASeat() {
        State.Attempt mock;
        synchronized (server.state()) {
            // Takes out the first attempt, the passing mock exam, so the formal exam is refused;
            // the same object is put back below.
            mock = server.student(LISI).attempts.remove(0);
        }
        Activity home = home(LISI, "study456");
        Host.click(row(home, 0, R.id.ll_xxpxbm));
        Activity select = next(home, SelectExamOrSignUpActivity.class);
        Host.click(select, R.id.btn_exam);
        // Refused with a toast and no new screen.
        assertTrue(Host.waitFor(() -> "模拟考试未合格，请先通过模拟考试".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Host.next(select));
        synchronized (server.state()) {
            // With the passing attempt restored, the same button now opens the formal exam list.
            server.student(LISI).attempts.add(mock);
        }
        Host.click(select, R.id.btn_exam);
        Activity formal = next(select, ExamListActivity.class);
        assertTrue(Host.waitFor(() -> Host.texts(formal).contains("线上考试")));

        // The select screen stays open, so its second button can start the offline sign-up from
        // it.
        Host.click(select, R.id.btn_look);
        Activity offline = next(select, OfflineSignUpActivity.class);
        // Shows seats taken against capacity; signing up raises the taken count by one and records
        // a booking for the shown plan on the server.
        assertTrue(Host.waitFor(() -> Host.texts(offline).contains("12/30")));
        Host.click(row(offline, 0, R.id.btn_test));
        confirm();
        assertTrue(Host.waitFor(() -> Host.texts(offline).contains("您已报名线下考试")));
        assertTrue(Host.texts(offline).contains("13/30"));
        assertEquals("PE1", server.student(LISI).bookings.get(0).tp_id);
    }

    @Test
    public void theStudyLogListsTheWatchedVideos() {
        Activity home = home(LISI, "study456");
        Host.click(row(home, 0, R.id.ll_xxrz));
        Activity log = next(home, StudyLogActivity.class);
        // The study log opened from the first row shows the watched video with its hours and
        // percent.
        assertTrue(Host.waitFor(() -> Host.texts(log).contains("2学时，已学40%")));
        assertTrue(Host.texts(log).containsAll(java.util.Arrays.asList("学习记录", "李四", "第1讲", "保安服务管理条例")));
    }

    /** A reviewed log without photos opens its review; a row bound again drops the earlier state's date. */
    @Test
    @SuppressWarnings("unchecked")
    public void theStudyLogShowsEachRowsReview() {
        Activity home = home(LISI, "study456");
        Host.click(row(home, 0, R.id.ll_xxrz));
        Activity log = next(home, StudyLogActivity.class);
        assertTrue(Host.waitFor(() -> Host.texts(log).contains("2学时，已学40%")));
        RecyclerView rows = log.findViewById(R.id.recyclerView);
        // Reaches the bound model through the BaseQuickAdapter, so the row can be changed in place
        // without a server round trip.
        StudyLogItemModel item = ((BaseQuickAdapter<StudyLogItemModel, ?>) rows.getAdapter()).getData().get(0);
        item.setSl_state("-1");
        item.setSl_appDate("2026-03-01 10:00:00");
        item.setSl_appText("人脸比对不通过");
        // A non-null payload asks the adapter for a partial rebind of row 0 rather than a full
        // one.
        rows.getAdapter().notifyItemChanged(0, "review");
        Host.idle();
        // A refused review shows only the date part of the review time.
        assertEquals("2026-03-01", ((TextView) row(log, 0, R.id.tv_state_time)).getText().toString());
        // Tapping the state icon opens a dialog that shows the review text.
        Host.click(row(log, 0, R.id.iv_state));
        assertEquals("人脸比对不通过", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());

        StudyLogItemModel.PhotoItem photo = new StudyLogItemModel.PhotoItem();
        photo.slp_id = "P1";
        // Gives the row one photo and a passed state, then rebinds it; the date field must come
        // back empty rather than keep the earlier date.
        item.setPhotoList(new java.util.ArrayList<>(java.util.Arrays.asList(photo)));
        item.setSl_state("1");
        item.setSl_appResult("0");
        rows.getAdapter().notifyItemChanged(0, "review");
        Host.idle();
        assertEquals("", ((TextView) row(log, 0, R.id.tv_state_time)).getText().toString());
    }
}
