package com.youdao.ydtiku.activity

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.ydinternet.BaseRequest

/**
 * Posts a finished oral practice (its JSON body is given to the request) with the signed-in
 * account's cookie.
 */
class SubmitRequest(private val url: String) : BaseRequest() {

    // 1 = POST
    override fun getMethod(): Int = 1

    override fun getURL(): String = url

    override fun getHeaders(): MutableMap<String, String> = YDAccountInfoManager.getInstance().cookieHeader
}
