/*
 * A single shared callback with no arguments whose invoke does nothing and returns Unit.
 */
package com.youdao.square.course.player.activity.course

internal object AiCourseChapterDetailActivityUpdateListClosure : () -> Unit {
    override fun invoke() {
    }
}
