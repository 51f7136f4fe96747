/*
 * Failure callback that ignores its code and message and shows a retry-later toast.
 */
package com.youdao.square.business.net

import com.youdao.square.ui.Toaster

internal object ReceiveTaskRewardFailure : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        Toaster.show("领取失败，请稍后重试")
    }
}
