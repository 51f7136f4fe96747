/*
 * Holds one question's result; only quizId is var, so it can be reassigned after construction.
 */
package com.youdao.ydimtask.model.taskhistory

data class SimpleUserResult(
    val questionId: String,
    val resultState: String,
    val rightNumber: Int,
    var quizId: String,
    val questionPattern: QuestionPattern,
    val accuracy: String
)
