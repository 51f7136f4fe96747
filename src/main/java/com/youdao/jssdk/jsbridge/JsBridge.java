/*
 * Connects a WebView page to the native message router JsBridgeImpl. The constructor enables
 * JavaScript and exposes JsMainHandler under the name _WebViewJavascriptBridge_. The page calls
 * _flushMessageQueue to hand over a JSON array of messages and _fetchQueue to collect the queued
 * outgoing ones. Native code never pushes data itself: each time JsBridgeImpl queues a message it
 * calls needDispatch, which runs the page's _androidDispatchRequest so the page pulls the queue.
 * The public methods just delegate to JsBridgeImpl.
 */
package com.youdao.jssdk.jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.jssdk.jsbridge.handler.ResponseCallback;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class JsBridge {
    private static final String TAG = "JsBridge";

    private static final String JS_BRIDGE_SPACENAME = "_WebViewJavascriptBridge_";
    private static final String DISPATCH_JS =
            "javascript:WebViewJavascriptBridge._androidDispatchRequest()";

    private final JsBridgeImpl mImpl;
    /**
     * Held weakly so the bridge does not keep the WebView alive; once the WebView is collected,
     * setup and dispatch quietly do nothing.
     */
    private final WeakReference<WebView> mWebView;

    private final Gson mGson;

    public JsBridge(WebView webView) {
        mWebView = new WeakReference<WebView>(webView);
        mGson = new Gson();

        mImpl = new JsBridgeImpl(new JsBridgeImpl.NeedDispatchListener() {

            @Override
            public void needDispatch(Handler mainThreadHandler) {
                // WebView calls belong on the UI thread, while queueing can happen on the
                // JavaScript bridge thread, so the loadUrl call is posted to the main looper.
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WebView webView = mWebView.get();
                        if (webView == null) {
                            return;
                        }

                        try {
                            webView.loadUrl(DISPATCH_JS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        });
        initWebView();
    }

    public void setJsBridgeListener(JsBridgeImpl.Listener listener) {
        mImpl.setJsBridgeListener(listener);
    }

    public void addHandler(String name, BaseJsHandler handler) {
        mImpl.addHandler(name, handler);
    }

    public BaseJsHandler removeHandler(String name) {
        return mImpl.removeHandler(name);
    }

    public void clear() {
        mImpl.clear();
    }

    public boolean contains(String name) {
        return mImpl.contains(name);
    }

    public void callHandler(String handlerName, JsonObject data, ResponseCallback callback) {
        mImpl.callHandler(handlerName, data, callback);
    }

    public void response(Message msg, JsonObject data) {
        mImpl.response(msg, data);
    }

    private void initWebView() {
        WebView webView = mWebView.get();
        if (webView == null) {
            return;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsMainHandler(), JS_BRIDGE_SPACENAME);

    }

    private class JsMainHandler {
        @JavascriptInterface
        public String _fetchQueue() {
            // Drains everything queued so far; when several dispatches were posted, later fetches
            // find the queue empty and return an empty JSON array.
            List<Message> msgs = mImpl.pollDataQueue();
            String json = mGson.toJson(msgs, new TypeToken<LinkedList<Message>>() {
            }.getType());

            Logcat.d(TAG, "_fetchQueue : " + json);


            return json;
        }

        @JavascriptInterface
        public void _flushMessageQueue(String messageJson) {
            Logcat.d(TAG, "_flushMessageQueue : " + messageJson);

            // Methods marked @JavascriptInterface run on a WebView background thread, so receive,
            // and any handler it calls, runs off the main thread.
            final Message[] messages = mGson.fromJson(messageJson, Message[].class);
            mImpl.receive(messages);
        }
    }

}
