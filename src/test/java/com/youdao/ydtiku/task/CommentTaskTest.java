package com.youdao.ydtiku.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.model.VoiceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Posting a comment on a lesson page (the comment box's send): the text goes to the comment server
 * with the account's cookie, and the answer reaches the box's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTaskTest {
    private MockWebServer server;
    private Activity activity;
    private final List<String> results = new ArrayList<>();

    /** A signed-in account as the sign-in service reports it. */
    private static final class SignedIn extends YDBaseAccountInfo {
        @Override public boolean isLogin() { return true; }
        @Override public String getUserId() { return "u1"; }
        @Override public String getOriginalUserId() { return "u1"; }
        @Override public String getNickName() { return "n"; }
        @Override public String getUserImageUrl() { return ""; }
        @Override public String getCookieString() { return "sid=1"; }
        @Override public String getLoginCookie() { return "sid=1"; }
        @Override public String getSessionCookie() { return "sid=1"; }
        @Override public String getPersistCookie() { return ""; }
        @Override public Map<String, String> getCookieHeader() { return Collections.singletonMap("Cookie", "sid=1"); }
        @Override public void loginForResult(Activity activity, int requestCode) { }
    }

    private final ResultCallback callback = new ResultCallback() {
        @Override public void onSuccess(String msg) { results.add("ok " + msg); }
        @Override public void onFail(String msg) { results.add("fail " + msg); }
        @Override public void onCancel() { results.add("cancel"); }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        TikuConsts.CSW_BASE_URL = server.url("/").toString();
        YDAccountInfoManager.setYdAccountInfo(new SignedIn());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TikuConsts.CSW_BASE_URL = "";
        server.shutdown();
    }

    private void waitForResult() throws InterruptedException {
        // the answer comes back on the main thread: run it until it has been handled
        for (long end = System.currentTimeMillis() + 10000; results.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    @Test
    public void textCommentIsPostedAndItsAnswerHandedBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        new CommentTask(activity, "nice", null, null, null, "a1", "c1", null, null, callback);
        waitForResult();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/cms/api/comment/new", request.getPath());
        assertEquals("sid=1", request.getHeader("Cookie"));
        Map<String, String> fields = form(request);
        assertEquals("a1", fields.get("articleId"));
        assertEquals("c1", fields.get("commentTo"));
        assertNull(fields.get("replyTo"));
        assertEquals("nice", new JSONObject(fields.get("content")).getString("content"));
        assertEquals(Collections.singletonList("ok {\"code\":0}"), results);
    }

    @Test
    public void emptyCommentIsNotSentAndRefusedAnswersFail() throws Exception {
        // nothing to say: no request, the box hears of the failure
        new CommentTask(activity, "", null, null, null, "a1", null, null, null, callback);
        waitForResult();
        assertEquals(Collections.singletonList("fail 上传失败"), results);
        assertEquals(0, server.getRequestCount());

        // a video alone is a comment; a refused post reaches onFail with its error body, and an unset article is sent empty
        results.clear();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
        new CommentTask(activity, null, null, null, "v9", null, null, "r1", "s1", callback);
        waitForResult();
        Map<String, String> fields = form(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals("", fields.get("articleId"));
        assertEquals("r1", fields.get("replyTo"));
        assertEquals("s1", fields.get("seriesId"));
        assertEquals("v9", new JSONObject(fields.get("content")).getJSONArray("videos").getJSONObject(0).getString("videoId"));
        assertEquals(Collections.singletonList("fail busy"), results);
    }

    @Test
    public void voiceCommentWhoseRecordingIsGoneIsRefused() throws Exception {
        // the recording was removed before sending: nothing to upload or post, and the box hears of it
        List<VoiceInfo> voices = Collections.singletonList(new VoiceInfo(new File(activity.getCacheDir(), "gone.mp3").getPath(), 3));
        new CommentTask(activity, null, null, voices, null, "a1", null, null, null, callback);
        waitForResult();
        assertEquals(Collections.singletonList("fail 上传失败"), results);
        assertEquals(0, server.getRequestCount());
    }
}
