package com.youdao.square.business.activity

import com.youdao.square.ui.Toaster

class CourseCommentActivitySetListenersPublishCommentSuccessClosure(private val activity: CourseCommentActivity) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        activity.dismissLoading()
        Toaster.show("评论成功")
        // The comment list opens before this screen finishes, so the user lands on the refreshed
        // list.
        CourseCommentListActivity.start(activity.mContext, activity.mKeCourseId)
        activity.finish()
    }
}
