package com.youdao.square.business.activity

import com.youdao.square.ui.Toaster

class CourseCommentActivitySetListenersPublishCommentFailureClosure(private val activity: CourseCommentActivity) : ((String, String) -> Unit) {
    override fun invoke(errorCode: String, errorMsg: String) {
        activity.dismissLoading()
        // The error code is ignored, and the server-supplied message is shown as is.
        Toaster.show(errorMsg)
    }
}
