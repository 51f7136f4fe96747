/*
 * Private predicate that is true only for calls whose request tag equals the battle WebSocket tag
 * string.
 */
package com.youdao.square.go.dialog

import okhttp3.Call

/**
 * 筛选对战WebSocket的请求
 */
private object GomokuBattleCallFilterAlt : (Call) -> Boolean {

    override fun invoke(call: Call): Boolean {
        return call.request().tag() == "gomoku_battle_websocket_tag"
    }
}
