/*
 * Describes a request to a caller-supplied URL with method code 1, using the account manager's
 * cookie header as its headers and returning null params.
 */
package com.youdao.ydtiku.flutter.dispatcher

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.ydinternet.BaseRequest

class SpokenTestHandlerHandleAjaxPostClosure(private val newUrl: String) : BaseRequest() {

    // 1 = POST
    override fun getMethod(): Int = 1

    override fun getURL(): String = newUrl

    override fun getHeaders(): MutableMap<String, String>  = YDAccountInfoManager.getInstance().cookieHeader

    override fun getParams(): MutableMap<String, String>?  = null

}
