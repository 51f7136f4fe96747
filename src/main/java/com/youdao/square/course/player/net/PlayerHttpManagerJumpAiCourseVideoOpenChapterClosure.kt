/*
 * Callback for a loaded chapter: both branches close the wait dialog, then either show a toast for
 * a chapter without lessons or open the chapter detail screen.
 */
package com.youdao.square.course.player.net

import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.square.course.player.activity.course.AiCourseChapterDetailActivity
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.square.ui.Toaster

object PlayerHttpManagerJumpAiCourseVideoOpenChapterClosure : (AiCourseChapterDetail) -> Unit {
    override fun invoke(chapter: AiCourseChapterDetail) {
        // A null lesson list is treated as empty, so the toast branch handles both cases.
        if (chapter.lessonList.isNullOrEmpty()) {
            WaitDialog.dismiss()
            Toaster.show("章节暂时还没有内容哦~")
        } else {
            WaitDialog.dismiss()
            AiCourseChapterDetailActivity.start(chapter)
        }
    }
}
