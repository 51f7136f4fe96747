/*
 * Checks how RetrofitManager's string GET and JSON POST results reach a MyCallback, using a
 * MockWebServer that is new for each test. setUp starts the server and re-inits the shared manager
 * with that server's root URL, and tearDown shuts the server down. The call helper sends one
 * request, then pumps the Robolectric main looper until either callback has fired. It returns the
 * success body or the failure code. The single test covers a plain answer, a POST with a cookie
 * header, a 404 and a server that is gone.
 */
package com.youdao.retrofitlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shared client's string calls, answered through MyCallback, against a local server that the
 * client's base URL points at.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The manager comes from getInstance, so it is re-pointed here at this test's port before
        // every test. server.url("/") gives a root URL ending in a slash, which the relative paths
        // in call are resolved against.
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String[] call(boolean json) throws Exception {
        // Slot 0 gets the success body and slot 1 gets the failure code as text. The other slot
        // stays null, so a test that reads the wrong slot fails its assertEquals.
        final String[] outcome = new String[2];
        // One count is enough: either callback releases the latch, and only one of them is
        // expected per request.
        final CountDownLatch latch = new CountDownLatch(1);
        MyCallback<String> callback = new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                outcome[0] = result;
                latch.countDown();
            }

            @Override
            public void onFail(ResponseError error, Throwable throwable) {
                outcome[1] = String.valueOf(error.getCode());
                latch.countDown();
            }
        };
        if (json) {
            RetrofitManager.getInstance().postJson("course/api/order", Collections.singletonMap("Cookie", "DICT_SESS=s"),
                    "{\"id\":1}", callback);
        } else {
            RetrofitManager.getInstance().getResponseToString("course/api/info?id=1", callback);
        }
        // callbacks come on the main thread: run it until they have
        for (long end = System.currentTimeMillis() + 10000; latch.getCount() > 0 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            // The short sleep gives the request thread time to finish before the looper is drained
            // again.
            Thread.sleep(5);
        }
        // If 10 s pass with no callback, the latch is still at 1 and this assertion fails, so call
        // never returns an empty outcome.
        assertEquals(0, latch.getCount());
        return outcome;
    }

    @Test
    public void answersSplitIntoSuccessAndFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"err\":0}"));
        assertEquals("{\"err\":0}", call(false)[0]);
        // The relative path is appended to the root URL, so "course/api/info?id=1" arrives as
        // "/course/api/info?id=1".
        assertEquals("/course/api/info?id=1", server.takeRequest().getPath());

        server.enqueue(new MockResponse().setBody("ok"));
        assertEquals("ok", call(true)[0]);
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertTrue(post.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("DICT_SESS=s", post.getHeader("Cookie"));
        assertEquals("{\"id\":1}", post.getBody().readUtf8());

        server.enqueue(new MockResponse().setResponseCode(404));
        // A 404 status goes to onFail, and getCode gives 404, which the helper stores as "404".
        assertEquals("404", call(false)[1]);
        server.shutdown();
        // With the server shut down, no HTTP status exists; the connection failure still reaches
        // onFail, with code -1.
        assertEquals("-1", call(false)[1]);
    }
}
