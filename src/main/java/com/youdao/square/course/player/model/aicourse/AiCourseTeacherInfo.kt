/*
 * Teacher contact info; userName falls back to a fixed default label when nickname is null or
 * blank.
 */
package com.youdao.square.course.player.model.aicourse

data class AiCourseTeacherInfo(
    val userId: String,
    val nickname: String?,
    val wxId: String?,
    val wxIcon: String?
) {
    val userName: String?
        get() = if (nickname.isNullOrBlank()) "辅导老师" else nickname
}
