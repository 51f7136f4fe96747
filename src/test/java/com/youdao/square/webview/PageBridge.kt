package com.youdao.square.webview

import android.os.Looper
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * The page's side of the JS bridge, played the way the page's script does it: it hands messages to
 * _flushMessageQueue of the JavaScript interface on the WebView and takes the app's messages from
 * _fetchQueue.
 */
class PageBridge(webview: WebView) {
    private val page: Any = shadowOf(webview).getJavascriptInterface("_WebViewJavascriptBridge_")

    fun send(json: String) {
        val flush = page.javaClass.getDeclaredMethod("_flushMessageQueue", String::class.java)
        flush.isAccessible = true
        flush.invoke(page, json)
    }

    /** The messages the app has queued for the page. */
    fun fetch(): List<JsonObject> {
        shadowOf(Looper.getMainLooper()).idle()
        val fetch = page.javaClass.getDeclaredMethod("_fetchQueue")
        fetch.isAccessible = true
        return JsonParser.parseString(fetch.invoke(page) as String).asJsonArray.map { it.asJsonObject }
    }

    /** The page's config call: the square APIs it wants. */
    fun config(vararg apis: String) {
        send("""[{"handlerName":"config","callbackId":"config","data":{"jsApiList":[${apis.joinToString(",") { "\"$it\"" }}]}}]""")
        assertEquals(1000, answer("config").get("code").asInt)
    }

    fun call(handler: String, callbackId: String, data: String = "{}") {
        send("""[{"handlerName":"$handler","callbackId":"$callbackId","data":$data}]""")
    }

    /** The data of the app's answer to the call with callbackId. */
    fun answer(callbackId: String): JsonObject =
        fetch().first { it.has("responseId") && it.get("responseId").asString == callbackId }.getAsJsonObject("data")
}
