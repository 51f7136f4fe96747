/*
 * Declares only a shared string constant, named for a developer option.
 */
package com.youdao.square.course.player.adapter

const val DEV_MODE_SHOW_COURSE_ID = "dev_mode_show_course_id"
