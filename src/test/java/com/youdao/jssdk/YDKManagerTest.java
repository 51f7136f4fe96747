package com.youdao.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.jssdk.model.ProductInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The page's side of the bridge is played by calling the JavaScript interface the bridge puts on
 * the WebView, as the page's script does: _flushMessageQueue hands messages in, _fetchQueue takes
 * the answers out after the bridge has asked the page to dispatch.
 */
@RunWith(RobolectricTestRunner.class)
public class YDKManagerTest {
    private Context context;
    private WebView webView;
    private YDKManager ydk;
    private Object page;
    private final List<Object[]> toasts = new ArrayList<>();
    private boolean toastShown = true;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        webView = new WebView(context);
        ydk = new YDKManager(context, null, webView);
        ydk.setHandlerCallback((HandlerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HandlerCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("toast")) {
                        toasts.add(args);
                        return toastShown;
                    }
                    if (method.getName().equals("getProductInfo")) {
                        ProductInfo info = new ProductInfo();
                        info.setVersion("3.1.0");
                        info.setVendor("huawei");
                        return info;
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        page = shadowOf(webView).getJavascriptInterface("_WebViewJavascriptBridge_");
    }

    private JsonObject call(String json) throws Exception {
        Method flush = page.getClass().getDeclaredMethod("_flushMessageQueue", String.class);
        flush.setAccessible(true);
        flush.invoke(page, json);
        JsonArray answers = fetch();
        assertEquals(1, answers.size());
        return answers.get(0).getAsJsonObject();
    }

    private JsonArray fetch() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Method fetch = page.getClass().getDeclaredMethod("_fetchQueue");
        fetch.setAccessible(true);
        return JsonParser.parseString((String) fetch.invoke(page)).getAsJsonArray();
    }

    private void config(String apis) throws Exception {
        JsonObject answer = call("[{\"handlerName\":\"config\",\"callbackId\":\"c0\",\"data\":{\"jsApiList\":[" + apis + "]}}]");
        assertEquals("c0", answer.get("responseId").getAsString());
        assertEquals(1000, answer.getAsJsonObject("data").get("code").getAsInt());
    }

    @Test
    public void configuredCallsReachTheirHandlersAndTheAnswersReachThePage() throws Exception {
        config("\"toast\"");
        assertTrue(ydk.contains("toast"));
        assertEquals("javascript:WebViewJavascriptBridge._androidDispatchRequest()", shadowOf(webView).getLastLoadedUrl());

        JsonObject answer = call("[{\"handlerName\":\"toast\",\"callbackId\":\"c1\",\"data\":{\"msg\":\"hi\",\"position\":\"top\",\"duration\":2}}]");
        assertEquals("c1", answer.get("responseId").getAsString());
        assertEquals(1000, answer.getAsJsonObject("data").get("code").getAsInt());
        assertEquals("hi", toasts.get(0)[0]);
        assertEquals("top", toasts.get(0)[1]);
        assertEquals(2, toasts.get(0)[2]);

        // An API the page did not configure has no handler: the call is answered with 1004.
        answer = call("[{\"handlerName\":\"getNetworkType\",\"callbackId\":\"c2\"}]");
        assertEquals("c2", answer.get("responseId").getAsString());
        assertEquals(1004, answer.getAsJsonObject("data").get("code").getAsInt());

        // The app calls the page; the page's answer comes back to the app's callback once.
        List<JsonObject> replies = new ArrayList<>();
        ydk.callHandler("onBack", new JsonObject(), replies::add);
        JsonObject request = fetch().get(0).getAsJsonObject();
        assertEquals("onBack", request.get("handlerName").getAsString());
        String id = request.get("callbackId").getAsString();
        Method flush = page.getClass().getDeclaredMethod("_flushMessageQueue", String.class);
        flush.setAccessible(true);
        flush.invoke(page, "[{\"responseId\":\"" + id + "\",\"data\":{\"handled\":true}}]");
        flush.invoke(page, "[{\"responseId\":\"" + id + "\",\"data\":{\"handled\":true}}]");
        assertEquals(1, replies.size());
        assertTrue(replies.get(0).get("handled").getAsBoolean());
    }

    @Test
    public void builtInHandlersAnswerWithLocalResults() throws Exception {
        config("\"getNetworkType\",\"getClientInfo\",\"toast\"");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        JsonObject data = call("[{\"handlerName\":\"getNetworkType\",\"callbackId\":\"n1\"}]").getAsJsonObject("data");
        assertEquals("wifi", data.get("networkType").getAsString());
        assertTrue(data.get("onLine").getAsBoolean());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        assertEquals("2g", call("[{\"handlerName\":\"getNetworkType\",\"callbackId\":\"n2\"}]")
                .getAsJsonObject("data").get("networkType").getAsString());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("3g", call("[{\"handlerName\":\"getNetworkType\",\"callbackId\":\"n3\"}]")
                .getAsJsonObject("data").get("networkType").getAsString());
        shadowOf(cm).setActiveNetworkInfo(null);
        data = call("[{\"handlerName\":\"getNetworkType\",\"callbackId\":\"n4\"}]").getAsJsonObject("data");
        assertEquals("unknown", data.get("networkType").getAsString());
        assertFalse(data.get("onLine").getAsBoolean());

        data = call("[{\"handlerName\":\"getClientInfo\",\"callbackId\":\"i1\"}]").getAsJsonObject("data");
        assertEquals("3.1.0", data.get("version").getAsString());
        assertEquals("huawei", data.get("vendor").getAsString());

        // A toast the app could not show is answered with the error code; defaults fill the rest.
        toastShown = false;
        data = call("[{\"handlerName\":\"toast\",\"callbackId\":\"t1\",\"data\":{\"msg\":\"x\"}}]").getAsJsonObject("data");
        assertEquals(1002, data.get("code").getAsInt());
        assertEquals("bottom", toasts.get(0)[1]);
        assertEquals(3, toasts.get(0)[2]);
    }

    @Test
    public void aCallWithoutCallbackIdToAnUnconfiguredApiIsNotAnswered() throws Exception {
        Method flush = page.getClass().getDeclaredMethod("_flushMessageQueue", String.class);
        flush.setAccessible(true);
        flush.invoke(page, "[{\"handlerName\":\"getNetworkType\"}]");
        assertEquals(0, fetch().size());
    }

    @Test
    public void theNetworkEventConfiguredTwiceReachesThePageOncePerChange() throws Exception {
        config("\"onNetStatusChange\"");
        config("\"onNetStatusChange\"");
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        JsonArray pushed = fetch();
        assertEquals(1, pushed.size());
        assertEquals("onNetStatusChange", pushed.get(0).getAsJsonObject().get("handlerName").getAsString());
    }
}
