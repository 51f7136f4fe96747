package com.youdao.ydtiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.takephotoupload.activity.CameraBaseActivity;
import com.youdao.tools.AdaptScreenUtils;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.common.TikuConsts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.iwf.photopicker.entity.Photo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The question-bank camera screens: the question photo goes to the OCR service and its text comes
 * back to the caller; the enhanced and plain photo screens save the shot and hand it back as a
 * one-photo list.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private Application app;
    private MockWebServer server;

    private static final class SignedOut extends YDBaseAccountInfo {
        @Override public boolean isLogin() { return false; }
        @Override public String getUserId() { return ""; }
        @Override public String getOriginalUserId() { return ""; }
        @Override public String getNickName() { return ""; }
        @Override public String getUserImageUrl() { return ""; }
        @Override public String getCookieString() { return ""; }
        @Override public String getLoginCookie() { return ""; }
        @Override public String getSessionCookie() { return ""; }
        @Override public String getPersistCookie() { return ""; }
        @Override public Map<String, String> getCookieHeader() { return Collections.emptyMap(); }
        @Override public void loginForResult(Activity activity, int requestCode) { }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdaptScreenUtils.setApplication(app);
        server = new MockWebServer();
        server.start();
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null);
        TikuConsts.TIKU_BASE_URL = server.url("/").toString();
        YDCommonLogManager.setYDLogInterface((LogInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LogInterface.class}, (p, m, a) -> null));
        YDAccountInfoManager.setYdAccountInfo(new SignedOut());
    }

    @After
    public void tearDown() throws Exception {
        TikuConsts.TIKU_BASE_URL = "";
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /** Opens the screen, picks a 40x30 photo from the album and presses the shutter. */
    private <T extends CameraBaseActivity> T shoot(Class<T> screen) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File picked = new File(app.getCacheDir(), "question.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(jpeg.toByteArray());
        }
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        activity.findViewById(com.youdao.takephotoupload.R.id.btn_left_bottom).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(picked)));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("SELECTED_PHOTOS", photos));
        activity.findViewById(com.youdao.takephotoupload.R.id.btn_take_pic).performClick();
        return activity;
    }

    @Test
    public void questionPhotoIsReadByTheOcrServiceAndItsTextReturned() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"1+1=?\"}"));
        CameraActivity camera = shoot(CameraActivity.class);
        waitFor(camera::isFinishing);

        RecordedRequest request = server.takeRequest();
        assertEquals("/" + TikuConsts.OCR_IMAGE, request.getPath());
        assertTrue(request.getBody().readUtf8().startsWith("image="));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("1+1=?", shadowOf(camera).getResultIntent().getStringExtra("resultContent"));

        // A code other than 0 keeps the screen open with the failure notice and a retake button.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":\"\"}"));
        CameraActivity again = shoot(CameraActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.take_photo_upload_ocr_failed),
                ((TextView) notice.findViewById(R.id.identify_failed)).getText().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void anOcrAnswerWithoutACodeShowsTheFailureNotice() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"msg\":\"busy\"}"));
        CameraActivity camera = shoot(CameraActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.take_photo_upload_ocr_failed),
                ((TextView) notice.findViewById(R.id.identify_failed)).getText().toString());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void enhancedAndPlainShotsAreSavedAndReturnedAsOnePhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ImageEnhanceCameraActivity enhance = shoot(ImageEnhanceCameraActivity.class);
        assertTrue(enhance.isFinishing());
        ArrayList<?> enhanced = (ArrayList<?>) shadowOf(enhance).getResultIntent().getSerializableExtra("SELECTED_PHOTOS");
        Photo photo = (Photo) enhanced.get(0);
        assertEquals(1, enhanced.size());
        assertTrue(photo.isEnhanced());
        assertTrue(new File(photo.getPath()).getName().startsWith("_enhanced"));
        assertTrue(new File(photo.getPath()).length() > 0);

        NormalTakePhotoActivity plain = shoot(NormalTakePhotoActivity.class);
        assertTrue(plain.isFinishing());
        Photo plainPhoto = (Photo) ((ArrayList<?>) shadowOf(plain).getResultIntent().getSerializableExtra("SELECTED_PHOTOS")).get(0);
        assertFalse(plainPhoto.isEnhanced());
        assertTrue(new File(plainPhoto.getPath()).getName().startsWith("_upload"));

        // Without the storage permission nothing is saved and the screen stays open.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        NormalTakePhotoActivity denied = Robolectric.buildActivity(NormalTakePhotoActivity.class).setup().get();
        denied.cameraResult(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertFalse(denied.isFinishing());
    }
}
