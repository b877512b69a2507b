/*
 * Covers taking a photo through TakePhotoActivity, which asks for a capture and then a crop,
 * viewing the saved file, and viewing a photo fetched from the server by URL. Two short tests
 * check the edge cases. One checks that a missing crop handler ends the screen as cancelled. The
 * other checks that requestPhotoAndCropSolid starts the screen only while the camera is allowed.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.zenmerio.wbcloud.modules.common.PhotoViewActivity;
import cn.zenmerio.wbcloud.modules.common.PhotoViewActivity2;
import cn.zenmerio.wbcloud.modules.common.TakePhotoActivity;
import cn.zenmerio.wbcloud.net.kit.UrlKit;

/** Job 19: take a photo (with the crop step), view it from its file, and view a photo from the server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // Camera and storage permissions are granted before each test, and
        // ForResult.installCameraApp prepares the camera requests to be answered.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ForResult.installCameraApp();
    }

    @Test
    public void takeACroppedPhotoAndViewItThenAPhotoFromTheServer() throws Exception {
        Activity main = Host.login("110105198511124566", "study456");

        // Only records a start for result on main; the intent is read back and launched by hand.
        TakePhotoActivity.requestPhotoAndCrop(main, 7);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity take = Host.launch(request);
        // The first answer goes to the capture request; the second ForResult.camera answers the
        // crop, after which the screen finishes at once.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ForResult.camera(take).getAction());
        Intent crop = ForResult.camera(take);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertTrue(take.isFinishing());
        // The returned path is the crop output's path, and the file there is not empty.
        String path = shadowOf(take).getResultIntent().getStringExtra(TakePhotoActivity.RESULT);
        assertEquals(crop.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath(), path);
        assertTrue(new File(path).length() > 0);

        // Opened from the file path, with the boolean flag passed as true.
        PhotoViewActivity.launch(main, path, true);
        assertTrue(shows(Host.next(main)));

        String ts_id = server.student("110105198511124566").ts_id;
        // The server's photo URL for the trainee's ts_id.
        PhotoViewActivity2.launch(main, UrlKit.getUserPhoto(ts_id));
        assertTrue(shows(Host.next(main)));
    }

    /** The viewer has loaded a picture (not its placeholder). */
    private static boolean shows(Activity viewer) {
        // Waits until the view holds a BitmapDrawable.
        ImageView photo = viewer.findViewById(R.id.photoView);
        return Host.waitFor(() -> {
            Drawable d = photo.getDrawable();
            return d instanceof BitmapDrawable;
        });
    }

    @Test
    public void withNoCropAppTheScreenClosesWithoutAResult() throws Exception {
        // With activity checks on, starting an intent that no registered activity handles throws
        // ActivityNotFoundException, so the crop has no handler here.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).checkActivities(true);
        Activity take = Host.launch(new Intent(ApplicationProvider.getApplicationContext(), TakePhotoActivity.class)
                .putExtra(TakePhotoActivity.ARG_REQUEST, true));
        ForResult.camera(take);
        // After the capture is answered the crop cannot start, so the screen finishes with
        // RESULT_CANCELED.
        assertTrue(take.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(take).getResultCode());
    }

    @Test
    public void theFreeCropStartsOnlyWithTheCameraAllowed() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // A plain activity is enough as the caller.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TakePhotoActivity.requestPhotoAndCropSolid(from, 8);
        Intent asked = shadowOf(from).getNextStartedActivity();
        // With the camera denied, nothing is started except, at most, an intent with no component,
        // such as a permission request.
        assertTrue(asked == null || asked.getComponent() == null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TakePhotoActivity.requestPhotoAndCropSolid(from, 8);
        // Once the camera is granted, TakePhotoActivity is started with ARG_REQUEST_SOLID set to
        // true.
        assertTrue(shadowOf(from).getNextStartedActivity().getBooleanExtra(TakePhotoActivity.ARG_REQUEST_SOLID, false));
    }
}
