/*
 * Describes a network request whose URL and request id are fixed at construction and whose headers
 * are the account manager's cookie header.
 */
package com.youdao.ydchatroom.util

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.ydinternet.BaseRequest

/**
 * requestTag defaults to the URL, so requests to the same URL share a tag unless the caller passes
 * another one.
 */
class CommonRequest(val url : String, val requestId : Int, var requestTag : String = url) : BaseRequest(){
    override fun getURL(): String {
        return url
    }

    override fun getHeaders(): MutableMap<String, String> {
        return YDAccountInfoManager.getInstance().cookieHeader
    }

    override fun getTag(): String? {
        return requestTag
    }
}
