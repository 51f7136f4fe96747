/*
 * Describes one course lesson: its cover, title, first question, and its lock, free and completion
 * flags.
 */
package com.youdao.square.xiangqi.model

data class Lesson(
    val lessonId: String?, val cover: String, val courseLessonTitle: String,
    val locked: Boolean, val free: Boolean, val homeworkFinished: Boolean, val videoFinished: Boolean,
    val firstQuestionId: String, val finished: Boolean, val courseLessonId: String
)
