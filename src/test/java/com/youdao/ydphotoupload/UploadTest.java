package com.youdao.ydphotoupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.youdao.tools.AdaptScreenUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Image upload: a picture is compressed (long side down to 1280 px), sent to NOS first and, when NOS
 * can't take it, to the image server (here a local server), whose final address is the image URL.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private MockWebServer server;
    private Application app;
    private final String imageServer = UploadToOImageUtil.Companion.getURL_UPLOAD_TO_OIMAGE();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        AdaptScreenUtils.setApplication(app);
        UploadToOImageUtil.Companion.setURL_UPLOAD_TO_OIMAGE(server.url("/upload").toString());
    }

    @After
    public void tearDown() throws Exception {
        UploadToOImageUtil.Companion.setURL_UPLOAD_TO_OIMAGE(imageServer);
        server.shutdown();
    }

    @Test
    public void compressesAndFallsBackFromNosToTheImageServer() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap big = Bitmap.createBitmap(2560, 1440, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/img/a.jpg?w=1280"));
        server.enqueue(new MockResponse().setBody("ok"));
        List<String> results = new ArrayList<>();
        Upload.Companion.with(app).setFile(photo).setCallBack(new OnUploadListener() {
            @Override
            public void onSuccess(String url) {
                results.add(url);
            }

            @Override
            public void onFail(String error) {
                results.add("fail " + error);
            }
        }).start();
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecordedRequest upload = server.takeRequest();
        assertEquals("POST", upload.getMethod());
        String form = upload.getBody().readUtf8();
        assertTrue(form, form.contains("method=uploadBase64") && form.contains("product=xue") && form.contains("base64="));
        String base64 = java.net.URLDecoder.decode(form.substring(form.indexOf("base64=") + 7).split("&")[0], "UTF-8");
        byte[] jpeg = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(1280, sent.getWidth());
        assertEquals(720, sent.getHeight());
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("https://"));
        Uri image = Uri.parse(results.get(0));
        assertEquals("/img/a.jpg", image.getPath());
        assertEquals("1280", image.getQueryParameter("w"));
    }

    @Test
    public void aMissingPhotoInAListEndsTheListWithAFailure() throws Exception {
        List<String> results = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        paths.add(new File(app.getCacheDir(), "gone.jpg").getPath());
        Upload.Companion.with(app).setImageList(paths).setListCallBack(new OnListUploadListener() {
            @Override
            public void onSuccess(List<String> url) {
                results.add("success " + url);
            }

            @Override
            public void onFail(String error, List<String> url) {
                results.add("fail " + url);
            }
        }).start();
        for (int i = 0; i < 30 && results.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(List.of("fail []"), results);
    }
}
