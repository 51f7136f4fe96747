/*
 * Joins the server base URL, read anew on every call, to the jieqi match websocket path, with no
 * placeholder.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiJieqiMatchingWebsocketUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/ws/game/jieqi/match"
    }
}
