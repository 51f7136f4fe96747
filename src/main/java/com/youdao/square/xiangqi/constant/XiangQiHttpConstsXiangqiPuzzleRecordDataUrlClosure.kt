/*
 * Joins the server base URL, read anew on every call, to the puzzle history list path, inserting
 * no slash.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiPuzzleRecordDataUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/puzzle/history/list"
    }
}
