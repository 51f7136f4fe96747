/*
 * Robolectric tests that put a live page fragment over a stub room, find the WebView inside the
 * fragment's view, and play the page's script through the bridge object registered as
 * "_WebViewJavascriptBridge_". A call passes a JSON array of messages to the bridge's private
 * _flushMessageQueue by reflection, idles the main looper so the handlers run, and reads the
 * queued answers back from _fetchQueue. Both tests send a config message listing the handler names
 * they will use before calling those handlers. The test registers itself on the default EventBus,
 * so it can check both the room callback and the events the handlers post.
 */
package com.youdao.ydliveplayer.ydk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.ydliveaddtion.base.LiveBaseActivity;
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment;
import com.youdao.ydliveplayer.fragment.WebViewFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live pages' bridge: the in-class quiz page (WebViewFragment with LiveExtraApi) and the diary
 * page (DiaryFragmentFragment with DiaryExtraApi) are put over a live room, and the page's script
 * is played by calling the JavaScript interface the bridge puts on the fragment's WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWebBridgeTest {
    /**
     * Every object posted to the default EventBus while this test is registered, in posting order.
     */
    private final List<Object> events = new ArrayList<>();
    private Room room;

    /** A live room as far as the pages see it: it closes the quiz when a page asks. */
    public static class Room extends LiveBaseActivity {
        /**
         * The immediate flag of each quiz-close request, in arrival order.
         */
        final List<Boolean> quizCloses = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The frame needs a real id because page() adds fragments into it by container id.
            content.setId(View.generateViewId());
            setContentView(content);
        }

        @Override
        public void onInteractionQuizClose(boolean immediate) {
            quizCloses.add(immediate);
        }
    }

    @Before
    public void setUp() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        room = Robolectric.buildActivity(Room.class).setup().get();
        // Registered before any page is created, so events posted while a page starts are captured
        // too; tearDown unregisters so the default bus keeps no reference to a finished test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private Object page(Fragment fragment) {
        // The first child of android.R.id.content is the frame Room set as its content, and its
        // generated id is used as the fragment container.
        View content = room.findViewById(android.R.id.content);
        // commitNow runs the transaction synchronously, so the fragment's view exists when it
        // returns.
        room.getSupportFragmentManager().beginTransaction()
                .add(((ViewGroup) content).getChildAt(0).getId(), fragment).commitNow();
        // Runs work the fragment posted to the main looper while starting, before the WebView and
        // its interface are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = find(fragment.getView());
        // The WebView shadow keeps interfaces added by name; this returns the object a page script
        // would call.
        return shadowOf(webView).getJavascriptInterface("_WebViewJavascriptBridge_");
    }

    /**
     * Depth-first search in child order; it returns the first WebView found, or null if the tree
     * holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonArray call(Object page, String json) throws Exception {
        // getDeclaredMethod looks only at the bridge's runtime class, so these private methods
        // must be declared there and not inherited.
        Method flush = page.getClass().getDeclaredMethod("_flushMessageQueue", String.class);
        flush.setAccessible(true);
        flush.invoke(page, json);
        // Handlers that post to the main thread have run and queued their answers before the queue
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Method fetch = page.getClass().getDeclaredMethod("_fetchQueue");
        fetch.setAccessible(true);
        return JsonParser.parseString((String) fetch.invoke(page)).getAsJsonArray();
    }

    @Test
    public void quizPageHidesItsLoadingAndClosesThroughTheRoom() throws Exception {
        WebViewFragment quiz = WebViewFragment.newInstance("http://127.0.0.1/quiz?interactId=i1&questionId=q1",
                "c1", "live1", "g1", "i1", false);
        Object page = page(quiz);
        // Creating the quiz page is expected to log interactCreate through the test host.
        assertTrue(LiveRoomTestHost.LOGS.contains("interactCreate"));

        JsonObject answer = call(page, "[{\"handlerName\":\"config\",\"callbackId\":\"c0\",\"data\":{\"jsApiList\":"
                + "[\"hideLoading\",\"exitQues\"]}}]").get(0).getAsJsonObject();
        assertEquals(1000, answer.getAsJsonObject("data").get("code").getAsInt());

        call(page, "[{\"handlerName\":\"hideLoading\",\"callbackId\":\"c1\"}]");
        // Passes whether the loading dialog was never created or was created and is now hidden.
        assertTrue(quiz.getLoadingDialog() == null || !quiz.getLoadingDialog().isShowing());

        call(page, "[{\"handlerName\":\"exitQues\",\"callbackId\":\"c2\",\"data\":{\"immediate\":false}}]");
        // The immediate flag false reaches the room unchanged through onInteractionQuizClose.
        assertEquals(List.of(false), room.quizCloses);
        // The same request is also posted on the bus as a string holding a name and the flag,
        // joined by a comma.
        assertTrue(events.contains("AI_COURSE_LIVE_EXIT_QUES,false"));
    }

    @Test
    public void diaryPageTellsTheRoomItClosedAndThatTheWorkWasSent() throws Exception {
        Object page = page(DiaryFragmentFragment.newInstance("http://127.0.0.1/camera?diaryId=d1", "c1", "d1"));
        call(page, "[{\"handlerName\":\"config\",\"callbackId\":\"c0\",\"data\":{\"jsApiList\":[\"close\",\"noticeWorkStatus\"]}}]");

        call(page, "[{\"handlerName\":\"noticeWorkStatus\",\"callbackId\":\"c1\",\"data\":{\"status\":1}}]");
        call(page, "[{\"handlerName\":\"close\",\"callbackId\":\"c2\"}]");
        // Only DiaryPhotoEvent types are kept; other posted events are filtered out.
        List<Integer> types = new ArrayList<>();
        for (Object event : events) {
            if (event instanceof DiaryPhotoEvent) {
                types.add(((DiaryPhotoEvent) event).type);
            }
        }
        // The order follows the calls: noticeWorkStatus posts type 4 first, then close posts type
        // 3.
        assertEquals(List.of(4, 3), types);
    }
}
