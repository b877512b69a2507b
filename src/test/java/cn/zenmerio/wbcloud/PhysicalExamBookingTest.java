/*
 * These tests drive the physical-exam booking list through Robolectric against the local training
 * server. They book, cancel and get refused, then check both the row texts and the student record
 * on the server. setUp marks the account as signed and gives it a passed formal attempt, and each
 * test then logs in, opens the list and waits for exactly three rows. The row helpers find views
 * by adapter position, and `text` idles the main looper first so pending UI updates land before
 * reading. `confirm` reads the most recent dialog, so it must follow the click that opened it.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmerio.wbcloud.modules.jg.JGMainActivity;
import cn.zenmerio.wbcloud.modules.jg.JGTNBMExamListActivity;
import trainingserver.State;

/** Job 10: the physical-exam booking list, reached from the main menu once the notice is signed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PhysicalExamBookingTest extends ServerTest {

    /**
     * The same account fetches the server record in setUp and logs in, so changes made to that
     * record before login are what the app loads.
     */
    private static final String ACCOUNT = "110105198511124566";

    /**
     * This is the live record on the server: tests change it before login and read it after clicks
     * to see what the app sent.
     */
    private State.Student trainee;

    @Before
    public void setUp() throws Exception {
        // 李四 has signed the notice and passed the theory exam.
        trainee = server.student(ACCOUNT);
        // A value of 1 is what the notice-signing flow leaves on the server, so booking is
        // unlocked without going through that flow.
        trainee.sign = 1;
        // A formal attempt scoring 80 is the passed theory exam that the booking list needs.
        State.Attempt passed = new State.Attempt();
        passed.id = "EA9";
        passed.kind = "formal";
        passed.paperId = "PA1";
        passed.score = 80;
        passed.adddate = "2026-12-03 10:00:00";
        trainee.attempts.add(passed);
    }

    @Test
    public void bookAndCancelASession() {
        Activity main = Host.login(ACCOUNT, "study456");
        Activity list = openBookingList(main);
        // Before any booking, 0 have been used and 3 remain; "12 / 30" reads as booked over
        // capacity, since it becomes "13 / 30" after one booking.
        assertEquals("Tip：您已预约0次，可预约次数：3", text(list, 0, R.id.tv_tag_text));
        assertEquals("12 / 30", text(list, 0, R.id.tv_item_count));

        // The click only opens a confirmation dialog, and `confirm` then checks its message and
        // presses the positive button.
        row(list, 0).findViewById(R.id.btn_play).performClick();
        confirm("确认报名预约？");
        // The booking goes to the server and comes back asynchronously, so the row is polled
        // rather than read at once.
        assertTrue(Host.waitFor(() -> "预约成功".equals(text(list, 0, R.id.tv_status1))));
        assertTrue(Host.waitFor(() -> "Tip：您已预约1次，可预约次数：2".equals(text(list, 0, R.id.tv_tag_text))));
        assertEquals("取消预约", text(list, 0, R.id.btn_play));
        assertEquals("13 / 30", text(list, 0, R.id.tv_item_count));
        // The server counts exactly one booking for one confirmed click.
        assertEquals(1, trainee.bookTimes);

        // The main menu, opened again, shows the booked session in its signed-plan hint.
        Activity again = Host.launch(new Intent(list, JGMainActivity.class));
        // A fresh main activity loads the hint from the server, and it must name both the booking
        // and the session's location.
        assertTrue(Host.waitFor(() -> hint(again).contains("您已报名体能考试") && hint(again).contains("市体育中心东门")));

        // After booking, the same button cancels, and its prompt quotes the same 2 remaining
        // chances as the tip.
        row(list, 0).findViewById(R.id.btn_play).performClick();
        confirm("您是否确认取消本次体能考试预约？您还剩2次体能考试预约机会！");
        assertTrue(Host.waitFor(() -> "可预约".equals(text(list, 0, R.id.tv_status1))));
        // Cancelling does not give a chance back: the tip still reads 1 used and 2 left, bookTimes
        // stays 1, and the booking stays in the list marked inactive.
        assertEquals("Tip：您已预约1次，可预约次数：2", text(list, 0, R.id.tv_tag_text));
        assertFalse(trainee.bookings.get(0).active);
        assertEquals(1, trainee.bookTimes);
    }

    @Test
    public void fullSessionsAndUsedUpBookingsCannotBeBookedOrCancelled() {
        // A count of 3 reaches the limit shown in the first test (0 used + 3 available), and the
        // active booking on PE2 appears as row 1.
        trainee.bookTimes = 3;
        State.Booking booking = new State.Booking();
        booking.tp_id = "PE2";
        booking.active = true;
        trainee.bookings.add(booking);
        Activity main = Host.login(ACCOUNT, "study456");
        // The main menu already shows the used-up warning before the list is opened.
        assertTrue(Host.waitFor(() -> "温馨提示：体能考试预约次数已用完，无法修改。请按预约时间参加考试，否则视为缺考。"
                .equals(((TextView) main.findViewById(R.id.tv_hint2)).getText().toString())));
        Activity list = openBookingList(main);

        // With no chances left, row 0 shows the used-up tip and status, and its button is
        // disabled.
        assertEquals("Tip:预约次数已用完，无法修改。请按预约时间参加考试，否则视为缺考", text(list, 0, R.id.tv_tag_text));
        assertEquals("预约次数已用完", text(list, 0, R.id.tv_status1));
        assertFalse(row(list, 0).findViewById(R.id.btn_play).isEnabled());
        // Row 2 is checked on its own: booked equals capacity ("10 / 10"), so it shows as full and
        // its button is disabled.
        assertEquals("已满员", text(list, 2, R.id.tv_status1));
        assertEquals("10 / 10", text(list, 2, R.id.tv_item_count));
        assertFalse(row(list, 2).findViewById(R.id.btn_play).isEnabled());

        // The booked session can't be cancelled once all bookings are used.
        assertEquals("取消预约", text(list, 1, R.id.btn_play));
        // A cancel click here opens only an information dialog with no confirmation, and the
        // booking stays active on the server.
        row(list, 1).findViewById(R.id.btn_play).performClick();
        assertEquals("预约次数已用完，无法取消。请按预约时间参加考试，否则视为缺考！", message(ShadowDialog.getLatestDialog()));
        assertTrue(trainee.bookings.get(0).active);
    }

    @Test
    public void aSecondBookingIsRefusedWhileOneIsActive() {
        Activity main = Host.login(ACCOUNT, "study456");
        Activity list = openBookingList(main);
        row(list, 0).findViewById(R.id.btn_play).performClick();
        confirm("确认报名预约？");
        assertTrue(Host.waitFor(() -> "预约成功".equals(text(list, 0, R.id.tv_status1))));

        // A second booking still gets the confirmation dialog, but the server's refusal arrives
        // later as a toast; String.valueOf keeps the check working while no toast exists yet.
        row(list, 1).findViewById(R.id.btn_play).performClick();
        confirm("确认报名预约？");
        assertTrue(Host.waitFor(() -> "您已有预约，请先取消原预约".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // After the refusal, row 1 is unchanged, no second booking is stored and the count stays
        // at 1.
        assertEquals("可预约", text(list, 1, R.id.tv_status1));
        assertEquals(1, trainee.bookings.size());
        assertEquals(1, trainee.bookTimes);
    }

    /** Starts the booking list as the menu's "体能考试预约" item does, and waits for its rows. */
    private static Activity openBookingList(Activity main) {
        // The list is started directly rather than through the menu item, and Host.next returns
        // the activity that was started.
        main.startActivity(new Intent(main, JGTNBMExamListActivity.class));
        Activity list = Host.next(main);
        // Every row helper depends on three bound rows being present, so this wait is what makes
        // later lookups valid.
        assertTrue(Host.waitFor(() -> recycler(list).getChildCount() == 3));
        return list;
    }

    private static RecyclerView recycler(Activity list) {
        return list.findViewById(R.id.recyclerView);
    }

    private static android.view.View row(Activity list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // position must be one of the bound rows.
        return recycler(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity list, int position, int id) {
        // Idling first lets queued main-thread updates run, so the text read reflects the latest
        // adapter state.
        Host.idle();
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String hint(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_hint)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses 确定 on the confirmation dialog showing the given message. */
    private static void confirm(String expected) {
        // The latest dialog must be an androidx AlertDialog, or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(expected, message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs the work the positive button posts before the caller starts
        // polling.
        Host.idle();
    }
}
