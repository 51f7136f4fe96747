/*
 * Route path constants for the player module's activities, grouped as video, live and course
 * screens; as const vals they can be used in annotations and when-branches.
 */
package com.youdao.square.course.player.constant

object PlayerRouterMap {
    const val VideoActivity = "/player/activity/VideoActivity"
    const val NPSActivity = "/player/activity/course/NPSActivity"
    const val DialogVideoActivity = "/player/activity/DialogVideoActivity"
    const val LiveBufferActivity = "/player/activity/live/LiveBufferActivity"
    const val PlayListActivity = "/player/activity/live/PlayListActivity"

    /**
     * Course screens share the /player/activity/course prefix with NPSActivity.
     */
    const val AiCourseChapterDetailActivity = "/player/activity/course/AiCourseChapterDetailActivity"
    const val KeCourseListActivity = "/player/activity/course/KeCourseListActivity"
    const val KeCourseDetailActivity = "/player/activity/course/KeCourseDetailActivity"
}
