/*
 * Starts, one at a time, screens and fragments that no flow in the app opens, with a trainee
 * logged in before each test. Screens are launched from the activity that login returns, and
 * fragments are placed in a bare AppCompat activity by the host helper. Each test waits for server
 * data to load, then checks the shown text or what the server stored.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import cn.zenmerio.wbcloud.modules.CameraActivity;
import cn.zenmerio.wbcloud.modules.ExpertDetailActivity;
import cn.zenmerio.wbcloud.modules.ExpertListFragment;
import cn.zenmerio.wbcloud.modules.MultiSelectVideoActivity;
import cn.zenmerio.wbcloud.modules.studylog.SignupFragment;
import cn.zenmerio.wbcloud.modules.studylog.StudentMessageFragment;
import cn.zenmerio.wbcloud.modules.studylog.StudyLogFragment;

/** Job 18: the screens and fragments that nothing launches, each started on its own. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends ServerTest {
    /**
     * The activity that login returns; video selection is started from it and read back through
     * Host.next.
     */
    private Activity menu;

    @Before
    public void setUpState() throws Exception {
        menu = Host.login("110105198511124566", "study456");
    }

    @Test
    public void chosenVideosAddingUpTo20HoursAreCommitted() {
        // Raising this one video makes the three videos total 20 hours together.
        server.state().videos.get(2).ov_period = "16"; // the seeded videos add up to 6 hours only
        MultiSelectVideoActivity.launch(menu, 5, "S1002");
        Activity select = Host.next(menu);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 3));
        View commit = select.findViewById(R.id.btn_queding);
        // With one video selected, the count reads one course and commit stays disabled.
        Host.click(rowAt(list, 0));
        assertEquals("已选 1 个课程", text(select, R.id.tv_totalNum));
        assertFalse(commit.isEnabled());

        // Select-all adds all three rows, after which the total reads 20 hours and commit is
        // enabled.
        Host.click(select, R.id.cb_selectAll);
        assertEquals("合计：20 学时", text(select, R.id.tv_total));
        assertTrue(commit.isEnabled());
        Host.click(commit);
        // Commit asks for confirmation; after the positive button the screen finishes with
        // RESULT_OK and the server holds the three video ids in list order.
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Host.waitFor(select::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(List.of("OV1", "OV2", "OV3"), server.student("110105198511124566").videos);
    }

    @Test
    public void cameraTakesThePictureByItselfAndReturnsIt() {
        Activity camera = Host.launch(new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class));
        // Back is ignored while the camera is running: the screen stays open.
        camera.onBackPressed();
        assertFalse(camera.isFinishing());
        // Allows up to 15 seconds for the camera to take the picture on its own.
        assertTrue(Host.waitFor(camera::isFinishing, 15_000));
        // The screen then finishes with the AUTO_TAKE_PHOTO code, a true result flag and the path
        // of a non-empty picture file.
        assertEquals(CameraActivity.AUTO_TAKE_PHOTO, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertTrue(result.getBooleanExtra("result", false));
        assertTrue(new File(result.getStringExtra("filePath")).length() > 0);
    }

    @Test
    public void expertListOpensTheExpertsResumeAndCourses() {
        // The list shows two experts; the second row opens that expert's detail, which has two
        // tabs, with the resume shown first.
        Activity host = host(ExpertListFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2));
        Host.click(rowAt(list, 1));
        Activity detail = Host.next(host);
        assertTrue(detail instanceof ExpertDetailActivity);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertTrue(Host.waitFor(() -> tabs.getTabCount() == 2));
        assertEquals("陈老师", text(detail, R.id.tv_username));
        assertTrue(Host.texts(detail).contains("擅长消防与应急处置课程。"));

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        // After moving to the second page, idling lets it load and show the expert's courses; the
        // assertion message lists every text if the check fails.
        Host.idle();
        List<String> texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.contains("第2讲 消防安全基础") && texts.contains("第3讲 应急处置与急救"));
    }

    @Test
    public void studyLogFragmentShowsTheStudyAndTestLogs() {
        Activity host = host(StudyLogFragment.newInstance("S1002", "S1002"));
        // The first tab shows watched videos.
        assertTrue(Host.waitFor(() -> Host.texts(host).contains("保安服务管理条例")));
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        // The second tab is titled as the test log and shows attempt times once its page is
        // selected.
        assertEquals("测验日志", tabs.getTabAt(1).getText().toString());
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertTrue(Host.waitFor(() -> Host.texts(host).contains("2026-12-02 10:30")));
    }

    @Test
    public void studentMessageFragmentShowsTheTrainee() {
        Activity host = host(StudentMessageFragment.newInstance("S1002", "T1002"));
        // The trainee's record loads, showing name, identity number and company district.
        assertTrue(Host.waitFor(() -> "李四".equals(text(host, R.id.tv_username))));
        assertEquals("110105198511124566", text(host, R.id.tv_idcard));
        assertEquals("朝阳区", text(host, R.id.tv_compaddr));
    }

    @Test
    public void signupFragmentListsTheTraineesStudyVideos() {
        Activity host = host(new SignupFragment());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Built with no arguments, the fragment still loads two videos; idling after the count
        // lets the rows draw before their text is read.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2));
        Host.idle();
        assertTrue(Host.texts(host).contains("第2讲 消防安全基础"));
    }

    /** The plainest host a fragment needs: an activity of the app's theme that holds it. */
    private static Activity host(Fragment fragment) {
        // Setup runs the activity to resumed; commitNow then adds the fragment synchronously into
        // the content view, and idling runs the work it posted, such as starting its load.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.idle();
        return host;
    }

    private static View rowAt(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the list lay out
        // Returns the row's whole item view for clicking; a position not yet laid out gives null,
        // and the dereference then fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        // Reads a view's text; fails with a cast error if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void videosAddingUpTo20InTenthsOfAnHourAreCommittable() {
        // 1.2 + 15.1 + 3.7 = 20, so selecting all three must show a total of 20 hours and enable
        // commit, just as whole hours do.
        String[] periods = {"1.2", "15.1", "3.7"};
        for (int i = 0; i < 3; i++) {
            server.state().videos.get(i).ov_period = periods[i];
        }
        MultiSelectVideoActivity.launch(menu, 5, "S1002");
        Activity select = Host.next(menu);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 3));
        Host.click(select, R.id.cb_selectAll);
        assertEquals("合计：20 学时", text(select, R.id.tv_total));
        assertTrue(select.findViewById(R.id.btn_queding).isEnabled());
    }
}
