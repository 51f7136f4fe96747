/*
 * Checks the first step of the device-info uploader against a local MockWebServer set as the SDK's
 * account host. setUp starts the server, points NEConfig's static current host at it, creates the
 * SDK for "upload_product" and keeps a builder for that product. Each test calls
 * DeviceInfoUploader.INSTANCE.requestUpload and then reads what the server received, pumping the
 * main looper so posted work can run. tearDown clears the host before it shuts the server down.
 */
package com.netease.loginapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.loginapi.expose.URSAPIBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Device-info upload: before the upload, the SDK asks the account server (NEConfig.setCurrentHost,
 * here MockWebServer) for its app id; the upload itself only follows a successful init, and its
 * collector address is fixed in the code, so these tests stop at the init step.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUploaderTest {

    /**
     * 32 hex characters; the malformed-id test drops the first one to get a 31-character id that
     * the uploader must refuse.
     */
    private static final String RTID = "0123456789abcdef0123456789abcdef";

    private MockWebServer server;
    private URSAPIBuilder builder;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // From here on, every SDK request in the test goes to the local server, which is why
        // takeRequest can observe the init call.
        NEConfig.setCurrentHost("http://" + server.getHostName() + ":" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        // The product name here has to match the one passed to requestUpload and getConfig below,
        // or the uploader works on a different config.
        URSdk.createAPI(app, true, new NEConfig.NEConfigBuilder().product("upload_product").accessId("access").build());
        // No callback is given, because these tests observe only the server's request log and the
        // stored config.
        builder = URSdk.customize("upload_product", null);
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the static host keeps the setting from outliving this server.
        NEConfig.setCurrentHost(null);
        server.shutdown();
    }

    /**
     * Pumps the main looper in rounds of about 10 ms until the time is up, so work posted to the
     * main thread gets to run; idle(300) gives about 30 rounds.
     */
    private void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void uploadFirstAsksTheServerForTheAppIdAndStopsWhenThatFails() throws Exception {
        // A 503 makes the init step fail, and the test then checks that nothing follows it.
        server.enqueue(new MockResponse().setResponseCode(503));
        DeviceInfoUploader.INSTANCE.requestUpload(RuntimeEnvironment.getApplication(), RTID, "utid01", "upload_product", builder);
        // Waits up to 10 s because the init request is sent off the test thread; on a timeout
        // takeRequest returns null and the next line throws.
        RecordedRequest init = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", init.getMethod());
        assertEquals("/uns/sdk/app/v1/ini", init.getPath());
        String body = init.getBody().readUtf8();
        assertTrue(body, body.contains("upload_product"));
        assertTrue(body, body.contains(RuntimeEnvironment.getApplication().getPackageName()));

        // After 300 ms of looper time, a count of 1 shows that no upload request followed the
        // failed init, and the config's key is still null.
        idle(300);
        assertEquals(1, server.getRequestCount());
        assertNull(URSdk.getConfig("upload_product").getKey());
    }

    @Test
    public void malformedIdsUploadNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each call has exactly one bad id: the rtid cut to 31 characters, a utid containing a
        // hyphen, and an empty utid.
        DeviceInfoUploader.INSTANCE.requestUpload(app, RTID.substring(1), "utid01", "upload_product", builder);
        DeviceInfoUploader.INSTANCE.requestUpload(app, RTID, "utid-01", "upload_product", builder);
        DeviceInfoUploader.INSTANCE.requestUpload(app, RTID, "", "upload_product", builder);
        idle(300);
        // Zero requests means the ids are checked before the init request is sent.
        assertEquals(0, server.getRequestCount());
    }
}
