/*
 * Exercises EvaluationHandler and KidDictHandler through a DartExecutor, the binary messenger a
 * Flutter page talks through. setUp starts a MockWebServer, points both RetrofitManager and
 * TikuConsts.TIKU_BASE_URL at it, installs a signed-out account and registers each handler on its
 * channel. call sends a MethodCall as if it came from Dart and polls the main looper until a reply
 * arrives or ten seconds pass. answer decodes that reply into the success value, or into a string
 * for error and not-implemented, and the tests read JSON strings out of those answers.
 */
package com.youdao.ydtiku.flutter.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.course.flutter.CloseMathLoadingEvent;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.manager.XFEvaluationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The Flutter pages' native side: the evaluation dispatcher queues spoken answers for scoring and
 * answers the page's ajax calls from the question-bank server; the kid dictionary draws formulas,
 * closes the math loading view and leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterDispatcherTest {
    /**
     * Reached by the handlers through RetrofitManager and TIKU_BASE_URL; takeRequest reads back
     * the requests in the order they arrived.
     */
    private MockWebServer server;
    private AppCompatActivity activity;
    private DartExecutor dart;
    /**
     * Reply buffers from the latest call; only the first element is used.
     */
    private final List<Object> replies = new ArrayList<>();

    /**
     * Account info that reports no login and an empty string or empty map for every field, so
     * getUserInfo answers for a signed-out user.
     */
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
        server = new MockWebServer();
        server.start();
        Env.init(RuntimeEnvironment.getApplication(), "square");
        RetrofitManager.getInstance().init(server.url("/").toString(), null, null, null);
        // A class-level setting that outlives the test, so tearDown sets it back to empty.
        TikuConsts.TIKU_BASE_URL = server.url("/").toString();
        YDAccountInfoManager.setYdAccountInfo(new SignedOut());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dart = new DartExecutor();
        // Each handler is bound under its channelName constant, and call must use the same names
        // or the executor has nothing to dispatch to.
        new MethodChannel(dart, EvaluationHandler.channelName).setMethodCallHandler(new EvaluationHandler(activity));
        new MethodChannel(dart, KidDictHandler.channelName).setMethodCallHandler(new KidDictHandler(activity));
    }

    @After
    public void tearDown() throws Exception {
        TikuConsts.TIKU_BASE_URL = "";
        server.shutdown();
    }

    /** Calls the method as the Flutter page does and waits for its answer. */
    private Object call(String channel, String method, Object arguments) throws InterruptedException {
        replies.clear();
        // The reply callback is replies::add, so a handler that answers on another thread fills
        // the list from there while the loop below polls it.
        dart.handleMessageFromDart(channel, new MethodCall(method, arguments), replies::add);
        // Idles the main looper between 5 ms sleeps so that results posted back to the main thread
        // can run; if no reply comes within 10 s, call returns null.
        for (long end = System.currentTimeMillis() + 10000; replies.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return replies.isEmpty() ? null : replies.get(0);
    }

    /**
     * MethodChannel.deliver decodes the reply envelope. Success yields the result, error yields
     * "error " plus its code, and notImplemented yields a fixed string, so every outcome can be
     * compared as one value.
     */
    private static Object answer(Object reply) {
        Object[] value = new Object[1];
        MethodChannel.deliver(reply, new MethodChannel.Result() {
            @Override public void success(Object result) { value[0] = result; }
            @Override public void error(String code, String message, Object details) { value[0] = "error " + code; }
            @Override public void notImplemented() { value[0] = "not implemented"; }
        });
        return value[0];
    }

    /**
     * Arguments alternate key then value. An odd count throws on the last missing value, and a
     * repeated key keeps its later value.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void spokenAnswerIsScoredAndTheLastOneAnswersWithAllResults() throws Exception {
        // Writes 64 bytes to the file the evaluation manager names for record r1, the record the
        // call below refers to.
        File wav = XFEvaluationManager.getInstance(activity).getAudioFileByRecordId("r1");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(new byte[64]);
        }
        Object reply = call(EvaluationHandler.channelName, "ifyEvaluation",
                args("content", "good morning", "recordId", "r1", "questionId", "q1", "isLast", true));
        // The scoring service can't be reached: the answer comes back marked as failed, with no audio.
        JSONObject result = new JSONObject((String) answer(reply));
        assertEquals(1002, result.getInt("code"));
        assertEquals(1, result.getJSONArray("answers").length());
        assertEquals("q1", result.getJSONArray("answers").getJSONObject(0).getString("questionId"));
        assertEquals("", result.getJSONArray("answers").getJSONObject(0).getString("audioUrl"));

        // getUserInfo takes no arguments; with the SignedOut account, isLogin comes back false.
        JSONObject user = new JSONObject((String) answer(call(EvaluationHandler.channelName, "getUserInfo", null)));
        assertEquals(1000, user.getInt("code"));
        assertEquals(false, user.getBoolean("isLogin"));
    }

    @Test
    public void ajaxGetsFromTheQuestionBankServer() throws Exception {
        // The queued body becomes the data object of the handler's JSON answer, so score 90 is
        // read back from data.
        server.enqueue(new MockResponse().setBody("{\"score\":90}"));
        JSONObject ok = new JSONObject((String) answer(call(EvaluationHandler.channelName, "ajax",
                args("url", "/tiku/report", "type", "get", "data", args("id", "7")))));
        assertEquals(1000, ok.getInt("code"));
        assertEquals(90, ok.getJSONObject("data").getInt("score"));
        // The data map is sent as the GET query, which gives /tiku/report?id=7; startsWith accepts
        // anything appended after it.
        String path = server.takeRequest().getPath();
        assertTrue(path, path.startsWith("/tiku/report?id=7"));

        // A server error reaches the page as an error with the HTTP code.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("error 500", answer(call(EvaluationHandler.channelName, "ajax",
                args("url", "/tiku/report", "type", "get"))));
    }

    /**
     * Every CloseMathLoadingEvent posted while this instance is registered, in posting order.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(CloseMathLoadingEvent event) {
        events.add(event);
    }

    @Test
    public void kidDictionaryDrawsFormulasAndClosesTheMathLoading() throws Exception {
        // The formula is passed as the bare argument, not a map, and the answer is a path to the
        // drawn image in the activity cache.
        String path = (String) answer(call(KidDictHandler.channelName, "fetchLatexImage", "x^2+\\frac{1}{2}"));
        Bitmap formula = BitmapFactory.decodeFile(path);
        assertTrue(path, path.startsWith(activity.getCacheDir() + "/Youdao/kiddict/temp/latex_imgs/"));
        // A one-line formula like this one is drawn wider than it is tall.
        assertTrue(formula.getWidth() > formula.getHeight());

        // Registered only around the event calls and unregistered in finally, so a failing
        // assertion doesn't leave this instance subscribed.
        EventBus.getDefault().register(this);
        try {
            // The id other posts nothing, while renderFinish posts exactly one close event.
            call(KidDictHandler.channelName, "event", args("eventId", "other"));
            assertEquals(0, events.size());
            call(KidDictHandler.channelName, "event", args("eventId", "renderFinish"));
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // popFlutter finishes the host activity.
        call(KidDictHandler.channelName, "popFlutter", null);
        assertTrue(activity.isFinishing());
    }
}
