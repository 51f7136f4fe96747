/*
 * Joins the web base URL, read anew on every call, to a battle path ending in an unfilled %s.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiPlayPageUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/battle/%s"
    }
}
