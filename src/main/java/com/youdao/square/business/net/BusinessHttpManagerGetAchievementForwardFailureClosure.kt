package com.youdao.square.business.net

/**
 * Forwards the error code and message unchanged.
 */
internal class BusinessHttpManagerGetAchievementForwardFailureClosure(val onFailure: (String, String) -> Unit) : (String, String) -> Unit {

    override fun invoke(code: String, errMsg: String) {
        onFailure(code, errMsg)
    }
}
