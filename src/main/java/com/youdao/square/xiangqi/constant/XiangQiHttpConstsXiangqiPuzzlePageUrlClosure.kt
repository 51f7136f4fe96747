/*
 * Joins the web base URL, read anew on every call, to the puzzle path, with no placeholder.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiPuzzlePageUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/puzzle"
    }
}
