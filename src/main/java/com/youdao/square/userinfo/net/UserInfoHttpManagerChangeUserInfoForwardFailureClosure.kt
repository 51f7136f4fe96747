package com.youdao.square.userinfo.net

/**
 * 修改失败时回调调用方（可为空）
 */
class UserInfoHttpManagerChangeUserInfoForwardFailureClosure(
    private val onFailed: ((code: String, msg: String) -> Unit)?
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        onFailed?.invoke(code, msg)
    }
}
