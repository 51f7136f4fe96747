/*
 * Exercises MediaRecord against Robolectric's camera, with the test feeding preview frames itself.
 * newRecord builds the record with a message handler that appends every message to codes and
 * values, and idleMain delivers the messages posted to the main looper. openedCamera reaches the
 * opened Camera through reflection so the test can invoke its preview callback. tearDown calls
 * unInit on whatever record a test created.
 */
package com.netease.transcoding.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.transcoding.MediaRecordController;
import com.netease.vcloud.video.render.NeteaseView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/**
 * Video recording through MediaRecord: preview from the device camera (Robolectric's camera,
 * fed frames by the test), the snapshot request, and the messages the app's MessageHandler gets
 * for refused steps (an empty app key is refused before any server is asked). Preview and
 * music run without the key check.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRecordTest {
    /**
     * codes and values are parallel lists: index i of each holds the type and the value of the
     * i-th message.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Application app;
    /**
     * Kept as a field so that tearDown can release it.
     */
    private MediaRecord record;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Null when a test failed before newRecord ran.
        if (record != null) {
            record.unInit();
        }
    }

    private MediaRecord newRecord(String appKey) {
        MediaRecord.MediaRecordPara para = new MediaRecord.MediaRecordPara();
        para.setAppKey(appKey);
        para.setContext(app);
        para.setMessageHandler((type, value) -> {
            codes.add(type);
            values.add(value);
        });
        record = new MediaRecord(para);
        return record;
    }

    /**
     * The handler's messages are delivered only when this runs, so assertions on codes come after
     * it.
     */
    private void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera opens off the test thread, so this polls the controller's capturer field for up
     * to 5 s and fails with "camera not opened" if it stays null.
     */
    private Camera openedCamera() throws InterruptedException {
        MediaRecordController controller = ReflectionHelpers.getField(record, "mMediaRecordImpl");
        long until = SystemClock.uptimeMillis() + 5000;
        while (SystemClock.uptimeMillis() < until) {
            Camera camera = ReflectionHelpers.getField(controller.camera.cameraCapturer, "camera");
            if (camera != null) {
                return camera;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("camera not opened");
    }

    @Test
    public void previewFramesReachTheAppAndASnapshotComesBack() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // Registers one front camera with orientation 270 at index 0, so the preview has a camera
        // to open, and the snapshot later comes back rotated.
        ShadowCamera.addCameraInfo(0, front);
        newRecord("app-key");
        List<Integer> frameWidths = new ArrayList<>();
        record.setCaptureRawDataCB((data, format, width, height, orientation) -> {
            frameWidths.add(width);
            return 1;
        });

        record.startVideoPreview(new NeteaseView(app), true, MediaRecord.VideoQuality.HIGH, false);
        Camera camera = openedCamera();
        // 640 * 480 * 3 / 2 = 460800 bytes, the size of one 640x480 YUV 4:2:0 preview frame at 12
        // bits per pixel.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        idleMain();
        // The first message must be the preview-finished one, before any capture message.
        assertEquals(Integer.valueOf(MessageHandler.MSG_START_PREVIEW_FINISHED), codes.get(0));
        assertEquals(1, frameWidths.size());
        assertEquals(Integer.valueOf(640), frameWidths.get(0));
        assertEquals(640, record.getCameraWidth());

        // One snapshot per request: the next frame comes back as a bitmap turned upright.
        assertTrue(record.startCapture());
        // A second request is refused while the first is still waiting for a frame.
        assertFalse(record.startCapture());
        // Two frames but only one snapshot: the request is used up by the first frame.
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(camera).invokePreviewCallback(frame);
        idleMain();
        assertEquals(Integer.valueOf(MessageHandler.MSG_START_CAPTURE_FINISHED), codes.get(codes.size() - 1));
        assertEquals(1, codes.stream().filter(c -> c == MessageHandler.MSG_START_CAPTURE_FINISHED).count());
        Bitmap snapshot = (Bitmap) values.get(values.size() - 1);
        // 480 wide by 640 high is the 640x480 frame turned a quarter turn for the 270-degree front
        // camera.
        assertEquals(480, snapshot.getWidth());
        assertEquals(640, snapshot.getHeight());
        // Once the snapshot is delivered, a new request is accepted again.
        assertTrue(record.startCapture());
    }

    @Test
    public void refusedStepsAreReportedToTheApp() {
        // An empty app key is refused locally, so no licence server is needed for this test.
        newRecord("");
        // 320x240 at 15 fps is refused by startVideoPreviewEx and reported as
        // MSG_START_CAMERA_ERROR, before any camera opens.
        MediaRecord.VideoPara tooSmall = new MediaRecord.VideoPara();
        tooSmall.setWidth(320);
        tooSmall.setHeight(240);
        tooSmall.setFps(15);
        tooSmall.setBitrate(100000);
        record.startVideoPreviewEx(new NeteaseView(app), true, tooSmall);
        // Recording needs the key check, so the empty key gives MSG_INIT_RECORD_VERIFY_ERROR, and
        // the message comes after the preview error.
        record.startRecord("target/p3-test/record/a.mp4");
        idleMain();
        assertEquals(MessageHandler.MSG_START_CAMERA_ERROR, codes.get(0).intValue());
        assertEquals("startPreview failed because videoPara illegal", values.get(0));
        assertEquals(MessageHandler.MSG_INIT_RECORD_VERIFY_ERROR, codes.get(1).intValue());
        assertEquals("appkey illegal", values.get(1));

        // Without a camera or music the getters answer their defaults.
        assertEquals(0, record.getCameraWidth());
        // With no camera open, the width and fps stay 0, the music duration is -1, and pause and
        // stop return false.
        assertEquals(0f, record.getCameraFps(), 0f);
        assertEquals(-1, record.getMusicDuration());
        assertFalse(record.pausePlayMusic());
        assertFalse(record.stopPlayMusic());

        // A track that can't be played is not started, but it holds the music slot until stopped.
        assertFalse(record.startPlayMusic("/sdcard/none.mp3", false));
        // Still false: the first, failed track holds the music slot, so the new track is not
        // started.
        assertFalse(record.startPlayMusic("/sdcard/other.mp3", false));
        // Stopping returns true because the slot was held, and it frees the slot again.
        assertTrue(record.stopPlayMusic());
        assertNotNull(record.getSDKVersion());
    }
}
