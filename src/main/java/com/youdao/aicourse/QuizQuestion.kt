/*
 * Groups the question ids that belong to one quiz id.
 */
package com.youdao.aicourse

data class QuizQuestion(
    val questionIds: List<Long>,
    val quizId: Long
)
