/*
 * Joins the server base URL, read anew on every call, to the game list path, inserting no slash
 * between them.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiRecordDataUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/game/list"
    }
}
