/*
 * Joins the server base URL, read anew on every call, to the user status path, with no
 * placeholder.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiMatchStatusUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/game/user/status"
    }
}
