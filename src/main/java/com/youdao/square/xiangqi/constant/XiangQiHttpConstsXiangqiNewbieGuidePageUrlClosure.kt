/*
 * Joins the web base URL, read anew on every call, to the guide path, with no placeholder.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object XiangQiHttpConstsXiangqiNewbieGuidePageUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/guide"
    }
}
