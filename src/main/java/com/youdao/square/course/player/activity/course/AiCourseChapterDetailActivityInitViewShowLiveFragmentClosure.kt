/*
 * Works as a callback taking a ValidateInfo: it copies the lesson's trial flag onto that object,
 * builds a LiveFragment from the lesson ids, and asks the stored activity to show it.
 */
package com.youdao.square.course.player.activity.course

import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.course.player.fragment.aicourse.LiveFragment
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.ydliveplayer.model.ValidateInfo

// Once validation succeeds, replaces the wait dialog with the lesson's live fragment.
internal class AiCourseChapterDetailActivityInitViewShowLiveFragmentClosure(
    private val activity: AiCourseChapterDetailActivity,
    private val lesson: AiCourseChapterLesson,
) : (ValidateInfo) -> Unit {
    override fun invoke(it: ValidateInfo) {
        // The dialog is closed before the fragment is shown.
        WaitDialog.dismiss()
        // Because apply changes the received ValidateInfo in place, any other holder of that
        // object also sees the new isTrialClass.
        activity.showFragment(
            LiveFragment.newInstance(
                lesson.courseId,
                lesson.lessonId,
                0L,
                it.apply { isTrialClass = lesson.isTrialClass() },
                true,
            ) as BaseFragment<*>
        )
    }
}
