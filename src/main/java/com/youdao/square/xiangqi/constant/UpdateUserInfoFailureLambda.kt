package com.youdao.square.xiangqi.constant

import com.youdao.tools.Logcat

/**
 * Wraps an optional failure callback so each code and message is logged before being forwarded;
 * when the callback is null, it only logs.
 */
internal class UpdateUserInfoFailureLambda(private val failure: ((code: String, msg: String) -> Unit)?) :
    (String, String) -> Unit {

    override operator fun invoke(code: String, msg: String) {
        Logcat.d("XiangQiUserInfo", "code: $code, msg: $msg")
        failure?.invoke(code, msg)
    }
}
