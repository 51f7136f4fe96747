package com.youdao.ydliveplayer.ydk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.ydchatroom.LiveServer;
import com.youdao.ydliveplayer.LiveRoomTestHost;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.fragment.WebViewFragment;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A live page's ajax GET: its data becomes the query; data the query can't hold is answered with an
 * error instead of taking the room down. The account cookie goes only to the app's own hosts.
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

    @Test
    public void aGetToAnotherHostThanTheAppsGoesWithoutTheAccountCookie() throws Exception {
        LiveRoomTestHost.init(RuntimeEnvironment.getApplication());
        List<String> cookies = new CopyOnWriteArrayList<>();
        LiveServer.answer(request -> {
            cookies.add(String.valueOf(request.getHeader("Cookie")));
            return LiveServer.json("{}");
        });
        YDAccountInfoManager.setYdAccountInfo(new SignedIn());
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewFragment page = new WebViewFragment();
        page.setMUrl("https://quiz.example/room.html");
        LiveHandlerCallback callback = new LiveHandlerCallback(page, new LiveYDKManager(room, null, new WebView(room)));
        Message ajax = new Message();
        ajax.callbackId = "a1";
        AjaxInfo info = new AjaxInfo();
        info.setType("GET");
        info.setData(new JsonObject());

        // the same test server, once by another name than the app's live server has, once by that
        info.setUrl(LiveHttpConsts.BASE_LIVE_URL.replace("127.0.0.1", "localhost") + "api/rank");
        callback.handleAjaxRequest(ajax, info);
        LiveRoomTestHost.waitFor(() -> cookies.size() == 1);
        info.setUrl(LiveHttpConsts.BASE_LIVE_URL + "api/rank");
        callback.handleAjaxRequest(ajax, info);
        LiveRoomTestHost.waitFor(() -> cookies.size() == 2);

        assertEquals(Arrays.asList("null", "sid=1"), cookies);
        LiveServer.initEnv(RuntimeEnvironment.getApplication());
    }

    /** A signed-in account. */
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
}
