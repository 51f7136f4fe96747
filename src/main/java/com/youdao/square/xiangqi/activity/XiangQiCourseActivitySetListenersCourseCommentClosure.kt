/*
 * Decides which comment screen opens when this listener is invoked. It opens either the
 * comment-writing screen or the comment list, depending on the stored course activity's state.
 */
package com.youdao.square.xiangqi.activity

import androidx.fragment.app.FragmentActivity
import com.youdao.square.business.activity.CourseCommentActivity
import com.youdao.square.business.activity.CourseCommentListActivity
import com.youdao.square.xiangqi.databinding.ActivityXiangqiCourseBinding

internal class XiangQiCourseActivitySetListenersCourseCommentClosure(
    private val activity: XiangQiCourseActivity,
    private val binding: ActivityXiangqiCourseBinding
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The writing screen opens only when no comment exists yet and the details button is
        // disabled. The FragmentActivity argument passed in is ignored in favour of the stored
        // course activity.
        if (!this.activity.mHasCourseComment && !binding.btnForDetails.isEnabled) {
            this.activity.isJumpToComment = true
            CourseCommentActivity.start(
                this.activity.mContext,
                this.activity.mSquareCourseId,
                this.activity.mKeCourseId
            )
        } else {
            CourseCommentListActivity.start(
                this.activity.mContext,
                this.activity.mKeCourseId
            )
        }
    }
}
