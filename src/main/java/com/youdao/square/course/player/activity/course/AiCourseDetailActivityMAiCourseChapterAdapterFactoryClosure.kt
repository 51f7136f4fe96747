/*
 * Supplies a stateless factory function that builds a new AiCourseChapterAdapter each time it is
 * invoked.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.course.player.adapter.AiCourseChapterAdapter

internal object AiCourseDetailActivityMAiCourseChapterAdapterFactoryClosure : () -> AiCourseChapterAdapter {
    override fun invoke(): AiCourseChapterAdapter {
        return AiCourseChapterAdapter()
    }
}
