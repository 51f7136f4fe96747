package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * Passed to ResultChecker as the success callback; result is the raw response body, kept only for
 * the failure log.
 */
class RefuseInvitationHttpSuccessHandler(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(resultData: String) {
        // Plain string results are passed through without JSON parsing
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(resultData)
            return
        }

        // Falls back to JSON parsing; a null parse is reported as failure code "-1".
        YJson.getObj(resultData, String::class.java)?.let {
            request.mSuccess(it)
            return
        }

        LogUtils.httpDebug(request.url, result, resultData)
        request.mFailure("-1", "json解析失败")
    }
}
