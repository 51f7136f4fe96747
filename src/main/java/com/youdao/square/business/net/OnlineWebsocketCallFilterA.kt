/*
 * Matches OkHttp calls whose request tag equals "online_websocket_tag"; a null tag never matches.
 */
package com.youdao.square.business.net

import okhttp3.Call

internal object OnlineWebsocketCallFilterA : (Call) -> Boolean {
    override fun invoke(call: Call): Boolean {
        return call.request().tag()?.equals("online_websocket_tag") == true
    }
}
