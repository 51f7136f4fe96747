package com.youdao.square.xiangqi.constant

import com.youdao.tools.Logcat

/**
 * 象棋用户信息请求失败：记录后回调调用方（可为空）
 */
class XiangQiUserInfoCompanionUpdateUserInfoFailureClosure(
    private val failure: ((String, String) -> Unit)?
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        Logcat.d("XiangQiUserInfo", "code: $code, msg: $msg")
        failure?.invoke(code, msg)
    }
}
