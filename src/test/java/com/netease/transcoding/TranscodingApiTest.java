package com.netease.transcoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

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
import org.robolectric.util.ReflectionHelpers;

/**
 * The transcoding SDK's key check up to the licence server (a local MockWebServer that always
 * refuses), and the code every entry gives while the key is not verified.
 */
@RunWith(RobolectricTestRunner.class)
public class TranscodingApiTest {
    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        context = RuntimeEnvironment.getApplication();
        String url = server.url("/sdkauth/shortvideo/dynamicauth").toString();
        ApiConstants.DYNAMIC_AUTH_URL = url;
        // The singleton read the setting when it was made: point it at the local server too.
        ReflectionHelpers.setField(AppKeyVerifier.SdkInitHelper.INSTANCE, "verifyUrl", url);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void initAsksTheServerAndTakesItsRefusal() throws Exception {
        TranscodingImpl api = TranscodingAPI.getInstance();
        server.enqueue(new MockResponse().setBody("{\"code\":403}"));
        assertFalse(api.init(context, "app-key"));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("app-key", request.getHeader("AppKey"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(context.getPackageName(), body.getString("AppID"));
        assertEquals("shortVideo", body.getString("sdkName"));

        // An error status falls back to a stored token; there is none, so the key is refused.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertFalse(api.init(context, "app-key"));
        assertEquals(2, server.getRequestCount());
        assertFalse(AppKeyVerifier.SdkInitHelper.INSTANCE.verified);
    }

    @Test
    public void everyEntryRefusesAnUnverifiedKeyFirst() throws Exception {
        TranscodingImpl api = TranscodingAPI.getInstance();
        // The key check comes before the parameter checks, so even no parameters give code 1.
        assertEquals(TranscodingAPI.VERIFY_FAILED, api.VODProcess(null));
        assertEquals(TranscodingAPI.VERIFY_FAILED, api.snapShot(new TranscodingAPI.SnapshotPara()));
        assertEquals(TranscodingAPI.VERIFY_FAILED, api.videoReverse(null));
        api.stopVODProcess();
    }
}
