package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

internal class GoHomeActivityGetCourse1v1BellDataFailureClosure(
    private val http: NetworkRequest<String>
) : (String, String) -> Unit {
    /**
     * Only logs the code and message; it passes nothing back to the caller.
     */
    override fun invoke(code: String, errMsg: String) {
        LogUtils.httpDebug(http.url, "failure", "code: $code, errMsg: $errMsg")
    }

}
