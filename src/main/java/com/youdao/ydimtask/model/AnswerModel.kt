/*
 * Holds one judged question: its id, whether it was right, and the correct answer.
 */
package com.youdao.ydimtask.model

data class AnswerModel(
        val questionId: String,
        val right: Boolean,
        val rightAnswer: String
)
