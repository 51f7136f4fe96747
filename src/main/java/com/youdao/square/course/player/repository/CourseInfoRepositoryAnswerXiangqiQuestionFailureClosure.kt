/*
 * Reports any failed answer request as incorrect with zero coins, ignoring both string arguments.
 */
package com.youdao.square.course.player.repository

internal class CourseInfoRepositoryAnswerXiangqiQuestionFailureClosure(
    private val answerCallback: (Boolean, Int) -> Unit
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        answerCallback.invoke(false, 0)
    }
}
