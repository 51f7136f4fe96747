package com.youdao.ydliveplayer.ydk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.fragment.WebViewFragment;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A live page's ajax GET: its data becomes the query; data the query can't hold is answered with an
 * error instead of taking the room down.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHandlerCallbackTest {

    @Test
    public void aGetWithNestedDataIsAnsweredWithAnError() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView webView = new WebView(room);
        LiveYDKManager ydk = new LiveYDKManager(room, null, webView);
        Object page = shadowOf(webView).getJavascriptInterface("_WebViewJavascriptBridge_");
        Message ajax = new Message();
        ajax.handlerName = "ajax";
        ajax.callbackId = "a1";
        AjaxInfo info = new AjaxInfo();
        info.setUrl("http://127.0.0.1/api/rank");
        info.setType("GET");
        info.setData(JsonParser.parseString("{\"filter\":{\"group\":\"g1\"}}").getAsJsonObject());

        new LiveHandlerCallback(new WebViewFragment(), ydk).handleAjaxRequest(ajax, info);

        Method fetch = page.getClass().getDeclaredMethod("_fetchQueue");
        fetch.setAccessible(true);
        JsonArray answers = new JsonArray();
        LiveRoomTestHost.waitFor(() -> {
            try {
                answers.addAll(JsonParser.parseString((String) fetch.invoke(page)).getAsJsonArray());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return answers.size() > 0;
        });
        JsonObject answer = answers.get(0).getAsJsonObject();
        assertEquals("a1", answer.get("responseId").getAsString());
        assertEquals(43004, answer.getAsJsonObject("data").get("code").getAsInt());
    }
}
