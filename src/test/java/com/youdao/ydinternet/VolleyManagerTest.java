/*
 * Sends Volley string requests through VolleyManager to a MockWebServer started for each test.
 * setUp clears YDCookieManager's static instance before VolleyManager.init, and tearDown releases
 * the manager and shuts the server down. get makes one request with no retries, then pumps the
 * main looper until the listener reports or 10 seconds pass, and returns either the body or the
 * VolleyError. The test queues four responses, which the server hands out in request order.
 */
package com.youdao.ydinternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.youdao.ydinternet.cookie.YDCookieManager;
import com.youdao.ydvolley.VolleyError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Volley string requests against a local server: answers and errors reach the listener, cookies
 * the server sets are stored per host and go back with later requests.
 */
@RunWith(RobolectricTestRunner.class)
public class VolleyManagerTest {
    /**
     * A new server on a free port for each test.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Setting the singleton to null before init means a new cookie manager is made for this
        // test.
        ReflectionHelpers.setStaticField(YDCookieManager.class, "sInstance", null);
        VolleyManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        VolleyManager.getInstance().release();
        server.shutdown();
    }

    private Object get(final String path, final Map<String, String> headers) throws Exception {
        // A one-slot array the anonymous listener can write to; null means no outcome has arrived
        // yet.
        final Object[] outcome = new Object[1];
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                return server.url(path).toString();
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public int getNumRetries() {
                return 0;
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String response) {
                outcome[0] = response;
            }

            @Override
            public void onError(VolleyError error) {
                outcome[0] = error;
            }
        });
        // Gives up after 10 seconds and returns null if neither callback ran; the looper is idled
        // because the listener is called there.
        long end = System.currentTimeMillis() + 10000;
        while (outcome[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome[0];
    }

    @Test
    public void serverCookiesGoBackWithLaterRequests() throws Exception {
        // Served in order to /a, /b, /c and /d; only the first sets a cookie.
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "srv=abc; Path=/; HttpOnly").setBody("one"));
        server.enqueue(new MockResponse().setBody("two"));
        server.enqueue(new MockResponse().setBody("three"));
        server.enqueue(new MockResponse().setResponseCode(500));

        assertEquals("one", get("/a", Collections.<String, String>emptyMap()));
        // Nothing has been stored yet when the first request goes out.
        assertNull(server.takeRequest().getHeader("Cookie"));

        assertEquals("two", get("/b", Collections.<String, String>emptyMap()));
        String cookie = server.takeRequest().getHeader("Cookie");
        // The stored cookie goes back with the second request, without its Path and HttpOnly
        // attributes.
        assertTrue(cookie, cookie.contains("srv=abc"));
        assertTrue(cookie, !cookie.contains("Path"));

        // The account's own login cookie is sent with the stored ones after it.
        Map<String, String> login = new HashMap<>();
        login.put("Cookie", "DICT_SESS=s1;DICT_LOGIN=l1");
        assertEquals("three", get("/c", login));
        // The caller's own Cookie header comes first, and the stored cookie is appended after a
        // semicolon.
        assertEquals("DICT_SESS=s1;DICT_LOGIN=l1;srv=abc", server.takeRequest().getHeader("Cookie"));

        // The 500 response reaches onError, so the outcome is the VolleyError.
        assertTrue(get("/d", Collections.<String, String>emptyMap()) instanceof VolleyError);
    }
}
