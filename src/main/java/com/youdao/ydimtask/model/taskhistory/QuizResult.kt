/*
 * Groups one quiz's per-question results under that quiz's identifier.
 */
package com.youdao.ydimtask.model.taskhistory

data class QuizResult(
    val quizId: String,
    val simpleUserResults: List<SimpleUserResult>
)
