/*
 * Failure callback for claiming a reward: logs the error code and message, then shows a generic
 * failure toast.
 */
package com.youdao.square.business.adapter

import com.youdao.square.ui.Toaster
import com.youdao.tools.Logcat

internal object DailyTaskAdapterOnBindingViewHolderReceiveAwardFailureClosure : (String, String) -> Unit {

    override fun invoke(code: String, errMsg: String) {
        Logcat.d("DailyTaskFragment", "code: $code, errMsg: $errMsg")
        Toaster.show("领取失败")
    }
}
