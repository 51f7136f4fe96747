package com.youdao.square.business.fragment

import com.youdao.square.ui.Toaster

internal object HomePageFragmentSetListenersGiveUserLikeFailureClosure : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        // Only the message is shown to the user. The error code is ignored.
        Toaster.show(msg)
    }
}
