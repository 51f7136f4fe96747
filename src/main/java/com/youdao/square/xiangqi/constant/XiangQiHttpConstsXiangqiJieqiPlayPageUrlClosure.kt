/*
 * Joins the web base URL, read anew on every call, to an uncoverBattle path ending in an unfilled
 * %s.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiJieqiPlayPageUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/uncoverBattle/%s"
    }
}
