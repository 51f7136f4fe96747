package com.youdao.square.course.player.activity.course

// Ignores both string arguments and only signals completion.
internal class AiCourseChapterDetailActivityUpdateListFailureClosure(
    private val onFinished: () -> Unit,
) : (String, String) -> Unit {
    /**
     * Both strings are discarded. Only the call itself matters, and onFinished runs once per
     * invocation.
     */
    override fun invoke(p1: String, p2: String) {
        onFinished()
    }
}
