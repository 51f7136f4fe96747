/*
 * Extends the fields of AnswerModel with the user's answer and an accuracy string; every field is
 * non-null.
 */
package com.youdao.ydimtask.model.questions

data class QuestionResultModel(
        val questionId: String,
        val right: Boolean,
        val rightAnswer: String,
        val userAnswer: String,
        val accuracy: String
)
