package com.youdao.square.business.fragment

import com.youdao.square.ui.Toaster
import com.youdao.tools.Logcat

/**
 * Failure callback for check-in: shows a retry hint and logs the error code and message.
 */
internal object CheckInFragmentCheckInFailureClosure : (String, String) -> Unit {
    override fun invoke(code: String, errMsg: String) {
        Toaster.show("签到失败，请重新打开签到界面签到")
        Logcat.d("CheckInFragment", "code: $code, msg: $errMsg")
    }
}
