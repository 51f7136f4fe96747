/*
 * A private two-string callback that ignores both of its arguments.
 */
package com.youdao.square.course.player.net

private val LessonListNoOpCallback: (String, String) -> Unit = { _, _ -> }
