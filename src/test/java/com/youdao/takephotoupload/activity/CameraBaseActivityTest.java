/*
 * Covers two flows of taking a picture. UploadCameraActivity is a minimal CameraBaseActivity that
 * keeps the bitmap handed to cameraResult and reports the upload type. The first test writes a
 * 40x30 JPEG to the cache, opens the album from the bottom-left button and answers the picker with
 * that file. It then presses the shutter and afterwards retake. The second test starts
 * ClipImageActivity through its companion with a 300x200 JPEG and request code 7. It builds the
 * screen from the captured intent, saves, and decodes the returned bytes.
 */
package com.youdao.takephotoupload.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.youdao.takephotoupload.R;
import com.youdao.takephotoupload.consts.Consts;
import com.youdao.takephotoupload.consts.Type;
import com.youdao.tools.AdaptScreenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.entity.Photo;

/**
 * Taking a picture for upload: a photo picked from the album is shown (turned upright) for
 * confirming and the shutter then hands it over; clipping an avatar returns the square part the
 * clip window shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraBaseActivityTest {
    /**
     * Set in setUp and handed to AdaptScreenUtils before any screen is built.
     */
    private Application app;

    /** A camera screen of the upload kind, as the apps' camera screens derive from the base. */
    public static class UploadCameraActivity extends CameraBaseActivity {
        /**
         * Stays null until the shutter hands a picture over, and is read directly by the test.
         */
        Bitmap result;

        @Override
        protected void cameraResult(Bitmap bitmap) {
            // The base activity delivers the final picture here.
            result = bitmap;
        }

        @Override
        protected Type getType() {
            return Type.TAKE_PHOTO_UPLOAD;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdaptScreenUtils.setApplication(app);
    }

    /**
     * Compresses a blank ARGB bitmap at quality 90. Only the width and height matter to the tests.
     */
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void albumPhotoIsShownAndHandedOverByTheShutter() throws Exception {
        // Granted up front so that no permission request stands between the album click and the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File picked = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(jpeg(40, 30));
        }
        UploadCameraActivity activity = Robolectric.buildActivity(UploadCameraActivity.class).setup().get();
        // Before any picture is chosen, the picture view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_picture).getVisibility());

        activity.findViewById(R.id.btn_left_bottom).performClick();
        // This captures the picker's intent, and that same intent is what receiveResult later
        // matches the result against.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(picked)));
        // The picker's answer is an ArrayList of Photo under the SELECTED_PHOTOS extra, holding
        // the one file written above.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("SELECTED_PHOTOS", photos));

        // Once a photo is picked, the screen switches to confirming: the picture view and the
        // retake button are shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_picture).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_retake).getVisibility());
        activity.findViewById(R.id.btn_take_pic).performClick();
        assertNotNull(activity.result);
        // Taken pictures are shown turned a quarter: 40x30 becomes 30x40.
        assertEquals(30, activity.result.getWidth());
        assertEquals(40, activity.result.getHeight());

        // Retake goes back to the camera.
        activity.findViewById(R.id.tv_retake).performClick();
        // Retake hides the picture view again and brings back the surface view.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_picture).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.surfaceView).getVisibility());
    }

    @Test
    public void clipReturnsTheSquareUnderTheWindow() {
        // A plain activity serves as the caller, only so that the started intent and its request
        // code can be captured.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ClipImageActivity.Companion.startForResult(caller, jpeg(300, 200), 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The request code given to startForResult comes back unchanged on the started intent.
        assertEquals(7, started.requestCode);
        // visible() attaches the window so the clip view gets a real size, and idling then runs
        // any layout work that was posted.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, started.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        clip.findViewById(R.id.tv_clip_activity_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // The clipped picture comes back as bytes under the key named in Consts.
        byte[] bytes = shadowOf(clip).getResultIntent().getByteArrayExtra(Consts.INSTANCE.getRESULT_BITMAP_BYTE_ARRAY());
        Bitmap clipped = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // From 300x200 the result is 200x200: the square's side equals the picture's shorter side.
        assertEquals(200, clipped.getHeight());
        assertEquals(clipped.getHeight(), clipped.getWidth());
    }
}
