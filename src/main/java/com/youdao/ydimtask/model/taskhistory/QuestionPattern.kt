/*
 * Holds a question pattern's name, complexity flag, description and untyped sub-pattern.
 */
package com.youdao.ydimtask.model.taskhistory

data class QuestionPattern(
    val cname: String,
    val complexPattern: Boolean,
    val desc: String,
    val subPattern: Any
)
