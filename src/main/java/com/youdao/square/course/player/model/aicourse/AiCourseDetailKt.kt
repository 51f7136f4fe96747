/*
 * Chapter lock states, chapter progress states and the preference key that AiCourseDetail uses for
 * the last studied chapter.
 */
@file:JvmName("AiCourseDetailKt")

package com.youdao.square.course.player.model.aicourse

const val CHAPTER_STATUS_UNLOCK = "UNLOCK"
const val CHAPTER_STATUS_DEADLOCK = "DEADLOCK"
const val CHAPTER_STATUS_LOCK = "LOCK"

const val CHAPTER_PROGRESS_DOING = "DOING" // 学习中
const val CHAPTER_PROGRESS_TODO = "TODO" // 未完成
const val CHAPTER_PROGRESS_DONE = "DONE" // 已完成

const val PRE_LAST_STUDY_AI_COURSE_CHAPTER_ID = "pre_last_study_ai_course_chapter_id"
