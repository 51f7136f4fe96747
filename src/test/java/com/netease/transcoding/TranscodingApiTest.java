package com.netease.transcoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The transcoding SDK through its public entry, TranscodingAPI.getInstance(): key check against
 * the auth server (a local MockWebServer), the checks in front of the native transcoder, and the
 * snapshot and reverse entries. The native "transcode" library can't be had, so a job that passes
 * every check ends in the LinkageError of its first native call, as it would on a device without
 * the library.
 */
@RunWith(RobolectricTestRunner.class)
public class TranscodingApiTest {
    private static final String OK = "{\"code\":200,\"ret\":{\"gap\":30,\"cycleTime\":600,\"dPassword\":\"pw\"}}";

    private MockWebServer server;
    private Context context;
    private AppKeyVerifier verifier;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        context = RuntimeEnvironment.getApplication();
        String url = server.url("/sdkauth/shortvideo/dynamicauth").toString();
        ApiConstants.DYNAMIC_AUTH_URL = url;
        verifier = AppKeyVerifier.SdkInitHelper.INSTANCE;
        // The singleton outlives each test's application: give it this one's preferences.
        ReflectionHelpers.setField(verifier, "storage", null);
        verifier.init(context);
        ReflectionHelpers.setField(verifier, "verifyUrl", url);
        verifier.verified = false;
        // A job that died in the missing native library leaves the SDK marked busy.
        ReflectionHelpers.setField(TranscodingAPI.getInstance(), "transcoding", false);
        context.getSharedPreferences("verify", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void tearDown() throws Exception {
        verifier.verified = false;
        server.shutdown();
    }

    private static void video(String path, boolean hasAudio, int width, int height, int durationMs) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        if (hasAudio) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
    }

    private static TranscodingAPI.TranscodePara para(String out, String... sources) {
        TranscodingAPI.TranSource source = new TranscodingAPI.TranSource();
        source.setFilePaths(sources);
        TranscodingAPI.TranOut tranOut = new TranscodingAPI.TranOut();
        tranOut.setFilePath(out);
        TranscodingAPI.TranscodePara para = new TranscodingAPI.TranscodePara();
        para.setSource(source);
        para.setOut(tranOut);
        return para;
    }

    @Test
    public void transcodeRunsChecksThenNeedsTheNativeLibrary() throws Exception {
        server.enqueue(new MockResponse().setBody(OK));
        TranscodingImpl api = TranscodingAPI.getInstance();
        assertTrue(api.init(context, "app-key"));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("app-key", request.getHeader("AppKey"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(context.getPackageName(), body.getString("AppID"));
        assertEquals("shortVideo", body.getString("sdkName"));

        video("/sdcard/in.mp4", true, 1280, 720, 10000);
        TranscodingAPI.TranscodePara para = para("target/p3-test/vod/out.mp4", "/sdcard/in.mp4");
        Bitmap logo = Bitmap.createBitmap(90, 17, Bitmap.Config.ARGB_8888);
        TranscodingAPI.TranWaterMark mark = new TranscodingAPI.TranWaterMark();
        mark.setBitmap(logo);
        mark.setDuration(120000);
        para.setWaterMarks(new TranscodingAPI.TranWaterMark[]{mark});
        para.getOut().setCallBack((done, total) -> { });

        try {
            api.VODProcess(para);
            fail("the native transcoder is not there");
        } catch (LinkageError expected) {
            // UnsatisfiedLinkError on first use of TranscodingNative, NoClassDefFoundError after.
        }
        assertTrue(new File("target/p3-test/vod").isDirectory());
        // The failed run is never finished, so the SDK refuses the next job as still running.
        assertEquals(TranscodingAPI.TRAN_PRE_IS_NOT_FINISH, api.VODProcess(para));
        // The watermark's pixels were handed over for the native side before it failed.
        assertEquals(90 * 17 * 4, mark.bitmapBuffer.length);
    }

    @Test
    public void vodProcessCheckCodesAndFitsTheJob() throws Exception {
        TranscodingImpl api = TranscodingAPI.getInstance();
        String out = "target/p3-test/codes/out.mp4";
        video("/sdcard/a.mp4", true, 1280, 720, 10000);
        assertEquals(TranscodingAPI.VERIFY_FAILED, api.VODProcess(para(out, "/sdcard/a.mp4")));

        verifier.verified = true;
        assertEquals(TranscodingAPI.TRAN_PARA_NULL, api.VODProcess(null));
        assertEquals(TranscodingAPI.TRAN_PARA_NULL, api.VODProcess(para(out)));
        assertEquals(TranscodingAPI.TRAN_PARA_NULL, api.VODProcess(para(null, "/sdcard/a.mp4")));
        // Only the first folder of the output path is checked; a name too long for the file
        // system can't be made.
        StringBuilder longName = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            longName.append('x');
        }
        assertEquals(TranscodingAPI.TRAN_OUT_FILE_CREATE_ERROR,
                api.VODProcess(para(longName + "/out.mp4", "/sdcard/a.mp4")));

        // Out-of-range settings are fitted to the source before the native step: speed back to 1,
        // crop pulled inside the frame, cut trimmed to the clip, scale applied to the crop.
        TranscodingAPI.TranscodePara job = para(out, "/sdcard/a.mp4");
        TranscodingAPI.TranSpeedRate speed = new TranscodingAPI.TranSpeedRate();
        speed.setSpeedRate(3.0f);
        job.setChangeSpeed(speed);
        TranscodingAPI.TranCrop crop = new TranscodingAPI.TranCrop();
        crop.setX(700);
        crop.setY(-5);
        crop.setWidth(720);
        crop.setHeight(700);
        job.setCrop(crop);
        TranscodingAPI.TranTimeCut cut = new TranscodingAPI.TranTimeCut();
        cut.setStart(8000);
        cut.setDuration(5000);
        job.setTimeCut(cut);
        TranscodingAPI.TranScale scale = new TranscodingAPI.TranScale();
        scale.setRatio(0.5f);
        job.setScale(scale);
        nativeFails(api, job);
        assertEquals(1.0f, speed.getSpeedRate(), 0f);
        assertEquals(560, crop.getX());
        assertEquals(0, crop.getY());
        assertEquals(2000, cut.getDuration());
        assertEquals(360, scale.width);
        assertEquals(350, scale.height);

        // Several clips with no merge size take the first clip's upright size.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/b.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        video("/sdcard/b.mp4", true, 1920, 1080, 4000);
        TranscodingAPI.TranscodePara merge = para(out, "/sdcard/b.mp4", "/sdcard/a.mp4");
        nativeFails(api, merge);
        assertEquals(1080, merge.getSource().getMergeWidth());
        assertEquals(1920, merge.getSource().getMergeHeight());
    }

    /**
     * Runs a job that passes the checks into the missing native transcoder, then frees the SDK
     * that the failed run left busy.
     */
    private static void nativeFails(TranscodingImpl api, TranscodingAPI.TranscodePara job) throws Exception {
        try {
            api.VODProcess(job);
            fail("the native transcoder is not there");
        } catch (LinkageError expected) {
            assertEquals(TranscodingAPI.TRAN_PRE_IS_NOT_FINISH, api.VODProcess(job));
        }
        ReflectionHelpers.setField(api, "transcoding", false);
    }

    @Test
    public void keyCheckFollowsTheServer() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("verify", Context.MODE_PRIVATE);
        assertFalse(verifier.verify(""));
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setBody("{\"code\":403}"));
        prefs.edit().putString("token", "old").commit();
        assertFalse(verifier.verify("app-key"));
        assertNull(prefs.getString("token", null));

        // A failing server falls back to the stored token; with none stored the key is refused.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertFalse(verifier.verify("app-key"));

        server.enqueue(new MockResponse().setBody(OK));
        assertTrue(verifier.verify("app-key"));
        assertEquals("pw", prefs.getString("token", null));
        assertEquals(600, prefs.getLong("cycleTime", 0));
        // Once verified, no further request is made.
        assertTrue(verifier.verify("app-key"));
        assertEquals(3, server.getRequestCount());

        // A stored token is checked by the native library, which is missing.
        verifier.verified = false;
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            verifier.verify("app-key");
            fail("the token check needs the native library");
        } catch (LinkageError expected) {
            assertFalse(verifier.verified);
        }
    }

    @Test
    public void snapshotsAndReverseCheckTheirInput() throws Exception {
        TranscodingImpl api = TranscodingAPI.getInstance();
        TranscodingAPI.SnapshotPara snapshot = new TranscodingAPI.SnapshotPara();
        assertEquals(TranscodingAPI.VERIFY_FAILED, api.snapShot(snapshot));
        verifier.verified = true;
        assertEquals(TranscodingAPI.SNAPSHOT_PARA_NULL, api.snapShot(snapshot));
        snapshot.setFilePath("/sdcard/none.mp4");
        assertEquals(TranscodingAPI.SNAPSHOT_FILE_NOT_EXIST, api.snapShot(snapshot));

        File clip = new File(context.getFilesDir(), "clip.mp4");
        assertTrue(clip.createNewFile());
        String path = clip.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        for (long ms = 0; ms <= 2000; ms += 1000) {
            ShadowMediaMetadataRetriever.addFrame(path, ms * 1000, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        }
        List<Bitmap> frames = new ArrayList<>();
        snapshot.setFilePath(path);
        snapshot.setInterval(1000);
        snapshot.setOutWidth(32);
        snapshot.setOutHeight(18);
        snapshot.setCallBack((bitmap, status, duration) -> {
            assertEquals(TranscodingAPI.SUCCESS, status);
            assertEquals(2000, duration);
            frames.add(bitmap);
        });
        assertEquals(TranscodingAPI.SUCCESS, api.snapShot(snapshot));
        assertEquals(3, frames.size());
        assertEquals(32, frames.get(0).getWidth());

        TranscodingAPI.VideoReversePara reverse = new TranscodingAPI.VideoReversePara();
        assertEquals(TranscodingAPI.TRAN_PARA_NULL, api.videoReverse(reverse));
        reverse.setFileInPath("/sdcard/none.mp4");
        reverse.setFileOutPath("target/p3-test/reverse/out.mp4");
        assertEquals(TranscodingAPI.TRAN_SOURCE_FILE_PARSE_ERROR, api.videoReverse(reverse));
        // A failed start leaves the SDK free for the next reverse.
        assertEquals(TranscodingAPI.TRAN_SOURCE_FILE_PARSE_ERROR, api.videoReverse(reverse));
    }
}
