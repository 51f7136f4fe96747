/*
 * Same tag test: true only for "online_websocket_tag", false for untagged calls.
 */
package com.youdao.square.business.net

import okhttp3.Call

internal object OnlineWebsocketCallFilterB : (Call) -> Boolean {
    override fun invoke(call: Call): Boolean {
        return call.request().tag()?.equals("online_websocket_tag") == true
    }
}
