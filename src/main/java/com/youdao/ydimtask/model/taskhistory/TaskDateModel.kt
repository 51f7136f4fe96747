/*
 * Groups quiz results, each carrying its question results, under one date string.
 */
package com.youdao.ydimtask.model.taskhistory

data class TaskDateModel(
    val date: String,
    val quizResults: List<QuizResult>
)
