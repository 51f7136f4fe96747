/*
 * Describes a question tree: each QuestionModel may nest child questions, and its answer, content,
 * id and pattern are all nullable.
 */
package com.youdao.ydimtask.model.questions

data class QuestionModel(
        val answer: String?,
        val content: Content?,
        val id: String?,
        val pattern: Pattern?,
        val questions: List<QuestionModel>?
)
