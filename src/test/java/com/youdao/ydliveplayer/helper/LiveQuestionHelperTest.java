/*
 * Runs one whole quiz through the helper inside a Robolectric activity. It builds the page address
 * from a start message and the validate info, then opens the page as a fragment in the container.
 * It then feeds the teacher's end and close messages and checks what reaches the page and what is
 * left on screen. The page's web view is found by walking the fragment's view tree, and the bridge
 * object registered on it is read by reflection to see the calls queued for the page. The main
 * looper is idled after each step so that posted fragment work and bridge sends have run before
 * the checks.
 */
package com.youdao.ydliveplayer.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.youdao.ydchatroom.model.QuestionCloseModel;
import com.youdao.ydchatroom.model.QuestionEndModel;
import com.youdao.ydchatroom.model.QuestionStartModel;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.model.ValidateInfo;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-class quiz as the live room opens it: a question-start message gives the quiz page's
 * address, the page goes over the room, the teacher's end is passed to the page and the close
 * takes the page away.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveQuestionHelperTest {

    @Test
    public void quizPageOpensHearsTheTeacherEndAndCloses() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(room);
        container.setId(View.generateViewId());
        room.setContentView(container);
        // The helper adds the page into the container with this id, which is why findFragmentById
        // with the same id finds the page later.
        LiveQuestionHelper helper = new LiveQuestionHelper(room, container.getId());

        QuestionStartModel start = new QuestionStartModel("t1", "q1", "1,2", 0L, 0L);
        start.setMinutes(5);
        ValidateInfo info = new ValidateInfo();
        info.setTeachingNow(true);
        info.setLiveId("live1");
        // Only the query order and values are fixed here: lessonId, minutes, the live flag taken
        // from teachingNow, testId, quizId, the question list as given, liveId and courseId. The
        // check uses contains, so whatever comes before the "?" is free.
        String url = helper.getUrl(start, info, "l1", "c1");
        assertTrue(url, url.contains("?lessonId=l1&minutes=5&live=true&testId=t1&quizId=q1&questionList=1,2&liveId=live1&courseId=c1"));

        helper.openLiveQuesFragment(url, start, info, "l1", "c1");
        shadowOf(Looper.getMainLooper()).idle();
        // getLiveQuesFragment reports whether the quiz page is open; it turns false after the
        // close message.
        assertTrue(helper.getLiveQuesFragment());
        Fragment page = room.getSupportFragmentManager().findFragmentById(container.getId());
        WebView webView = find(page.getView());
        // Robolectric's shadow web view keeps each object added with addJavascriptInterface under
        // its name, so this returns the bridge object the page would call.
        Object bridge = shadowOf(webView).getJavascriptInterface("_WebViewJavascriptBridge_");

        helper.handleMessage(new QuestionEndModel("t1"));
        shadowOf(Looper.getMainLooper()).idle();
        // _fetchQueue is called through reflection with access forced, so it works whatever its
        // visibility. It returns a JSON array string of the messages waiting for the page, and
        // each entry names its handler.
        Method fetch = bridge.getClass().getDeclaredMethod("_fetchQueue");
        fetch.setAccessible(true);
        JsonArray toPage = JsonParser.parseString((String) fetch.invoke(bridge)).getAsJsonArray();
        assertEquals("onTeacherEnding", toPage.get(0).getAsJsonObject().get("handlerName").getAsString());

        // The close message carries the same test id as the start; the helper's flag drops and the
        // container is left with no child views.
        helper.handleMessage(new QuestionCloseModel("t1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.getLiveQuesFragment());
        assertEquals(0, container.getChildCount());
    }

    /**
     * Depth-first search that returns the first WebView in child order. It returns null when none
     * is found, including when the fragment has no view.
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
}
