/*
 * Walks a trainee whose plan still needs photos through photo collection: ID card front, then
 * back, then face, with each step refused until the one before it is done. ForResult answers the
 * camera screens that the collect screen starts. The collect screen's result is then passed back
 * to the main screen, whose menu grows from the single photo item to the full list. A second test
 * rotates the screen while the face photo popup is up.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.zenmerio.wbcloud.bean.MainMenuItem;
import cn.zenmerio.wbcloud.modules.studylog.PhotoCollectActivity;
import trainingserver.State;

/** Job 5: photo collection, the only menu item while the plan still needs photos. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollectTest extends ServerTest {

    /**
     * Trainee whose plan starts with photos still to take.
     */
    private static final String ACCOUNT = "110101199003071233";

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Each test needs the camera permission, and ForResult.installCameraApp prepares what
        // answers the camera requests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ForResult.installCameraApp();
    }

    @Test
    public void traineeCollectsPhotosAndThenSeesTheFullMenu() throws Exception {
        Activity main = Host.login(ACCOUNT, "train123");
        assertEquals(List.of("照片采集"), menu(main));
        State.Student trainee = server.student(ACCOUNT);

        // What the menu item does.
        PhotoCollectActivity.launch(main, trainee.s_id, 100);
        android.content.Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity collect = Host.launch(request);

        // Order is enforced: the back photo is refused before the front.
        collect.findViewById(R.id.btn_photo2).performClick();
        assertEquals("请先采集身份证头像面", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // ID card front through the OCR camera: the name and number read from it show.
        collect.findViewById(R.id.btn_photo1).performClick();
        ForResult.run(collect);
        // The person panel appears only after the card reading has come back.
        assertTrue(Host.waitFor(() -> collect.findViewById(R.id.ll_person).getVisibility() == View.VISIBLE));
        assertEquals("姓  名：\n张三", text(collect, R.id.tv_name));
        assertEquals("身份号码：\n" + ACCOUNT, text(collect, R.id.tv_idcard));

        // The face photo is refused until both card sides are in.
        collect.findViewById(R.id.btn_photo3).performClick();
        assertEquals("请先完善采集身份证图片", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // The back, then the face photo after the notice and the popup.
        collect.findViewById(R.id.btn_photo2).performClick();
        ForResult.run(collect);
        assertTrue(Host.waitFor(() -> {
            // Clicks on every poll, since the face button raises the notice dialog only once the
            // back photo has been handled.
            collect.findViewById(R.id.btn_photo3).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing();
        }));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Presses positive on the notice, then the popup's confirm, idling after each so that the
        // next dialog or start is in place.
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Host.idle();

        // The confirm starts the photo-taking screen for a result; that screen is launched,
        // answered by ForResult.camera, and its result handed back to collect under the same
        // request intent.
        android.content.Intent takeRequest = shadowOf(collect).getNextStartedActivityForResult().intent;
        Activity take = Host.launch(takeRequest);
        ForResult.camera(take);
        ForResult.passBack(collect, takeRequest, take);

        // The face check and the upload; the screen closes with RESULT_OK.
        assertTrue(Host.waitFor(collect::isFinishing));
        // After the face check and upload, the server has the updated photo counter, four ID
        // photos and a face.
        assertEquals("照片采集成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, trainee.needTakePhoto);
        assertEquals(4, trainee.idPhotos.size());
        assertNotNull(trainee.face);

        // Passing collect's result to main under the original request makes main reload its menu,
        // which the wait polls for.
        ForResult.passBack(main, request, collect);
        assertTrue(Host.waitFor(() -> menu(main).size() > 1));
        assertEquals(List.of("① 理论学习", "② 模拟考试", "③ 理论考试", "④ 体能考试须知", "⑤ 体能考试预约",
                "⑥ 我的成绩", "APP使用说明书→"), menu(main));
    }

    @Test
    public void theScreenTurnsWhileThePhotoPopupShows() throws Exception {
        Activity main = Host.login(ACCOUNT, "train123");
        PhotoCollectActivity.launch(main, server.student(ACCOUNT).s_id, 100);
        // Built through ActivityController rather than Host.launch because recreate needs the
        // controller.
        ActivityController<PhotoCollectActivity> screen = Robolectric.buildActivity(PhotoCollectActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        Activity collect = screen.get();
        collect.findViewById(R.id.btn_photo1).performClick();
        ForResult.run(collect);
        assertTrue(Host.waitFor(() -> collect.findViewById(R.id.ll_person).getVisibility() == View.VISIBLE));
        collect.findViewById(R.id.btn_photo2).performClick();
        ForResult.run(collect);
        assertTrue(Host.waitFor(() -> {
            collect.findViewById(R.id.btn_photo3).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        // Recreating while the popup is open checks that the new instance still builds its layout.
        screen.recreate();
        Host.idle();
        assertNotNull(screen.get().findViewById(R.id.btn_photo3));
    }

    /** The names of the main menu's items. */
    private static List<String> menu(Activity main) {
        // Idles first so that a pending menu reload is applied; every adapter item is cast to
        // MainMenuItem.
        Host.idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            names.add(((MainMenuItem) item).getName());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
