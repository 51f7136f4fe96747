/*
 * Declares course constants, of which only AI_COURSE_SUBCATEGORY_NAME is visible outside this
 * file.
 */
@file:JvmName("AllKeCourseKt")

package com.youdao.square.course.player.model

private const val XIAO_BAN: String = "xiaoban"
const val AI_COURSE_SUBCATEGORY_NAME = "AI动画课"
private const val TIME_LIMIT: Int = 7
