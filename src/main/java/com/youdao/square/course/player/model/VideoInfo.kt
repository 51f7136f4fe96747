/*
 * Carries one video's course and lesson ids, its playback URL, its interactive points and an
 * optional achievement id.
 */
package com.youdao.square.course.player.model

data class VideoInfo(
    /**
     *	课程id
     */
    val courseId: String,

    /**
     *	单元id
     */
    val courseLessonId: String,

    /**
     *	单元标题
     */
    val courseLessonTitle: String,

    /**
     *	视频id
     */
    val lessonId: String,

    /**
     *	视频播放地址
     */
    val videoUrl: String,

    /**
     * 互动题
     */
    val interactivePoints: List<InteractivePoints>,

    /**
     * 成就id
     */
    val achievementId: String?,
) {

}
