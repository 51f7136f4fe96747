/*
 * A (code, message) function that logs both under the request's URL with the tag "failure" and
 * does nothing else.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

/***
 * 打印错误日志
 */
internal class GoUserDataFailureLogger(
    private val httpRequest: NetworkRequest<String>
) : (String, String) -> Unit {

    override fun invoke(code: String, errMsg: String) {
        LogUtils.httpDebug(httpRequest.url, "failure", "code: $code, errMsg: $errMsg")
    }
}
