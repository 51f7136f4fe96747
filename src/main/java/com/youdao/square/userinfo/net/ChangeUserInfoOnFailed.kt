/*
 * Wraps an optional (code, errMsg) failure callback as a function; invoking it without a callback
 * does nothing.
 */
package com.youdao.square.userinfo.net

class ChangeUserInfoOnFailed(
    private val onFailed: ((code: String, errMsg: String) -> Unit)?
): Function2<String, String, Unit> {
    override operator fun invoke(
        code: String,
        errMsg: String
    ): Unit {
        if (onFailed != null) {
            onFailed.invoke(code, errMsg)
        }
    }
}
