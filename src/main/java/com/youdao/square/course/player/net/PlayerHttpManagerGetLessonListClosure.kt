package com.youdao.square.course.player.net

/**
 * Default failure callback of getLessonList: the failure is ignored.
 */
object PlayerHttpManagerGetLessonListClosure : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
    }
}
