/*
 * Holds the course player's shared string constants: keys for passing play-list, lesson and course
 * values, stored-state names and prefixes, and HTTP header names with a fixed Referer value.
 */
package com.youdao.square.course.player.constant

object PlayerConst {

    const val PLAY_LIST_COURSE_TITLE = "play_list_course_title"

    const val PLAY_LIST_COURSE_ID = "play_list_course_id"

    const val PLAY_LIST_GROUP_ID = "play_list_group_id"

    const val PLAY_LIST_IS_PREVIEW = "play_list_is_preview"

    const val LESSON_ID = "lesson_id"

    const val COURSE_NPS_NAME = "course_nps"

    const val COURSE_START_INDEX = "course_start_index"

    //存储当前选择的直播回放
    const val LAST_CLICK_LESSON = "last_click_lesson"

    //点击某个课
    const val COURSE_SCHEDULE_CLICK = "course_schedule_click_"

    //直播回放
    const val POSITION_REM_PREFIX = "position_rem_prefix"

    /**
     * Together with REFERER_VALUE, this forms one HTTP header name and value; the name keeps the
     * standard Referer spelling.
     */
    const val REFERER_KEY = "Referer"

    const val REFERER_VALUE = "http://stream.provider.example"

    /**
     * This holds the extension with no leading dot.
     */
    const val VIDEO_M3U8_SUFFIX = "m3u8"

    /**
     * 保存老师的基本信息
     */
    const val TEACHER_INFO = "teacher_info"

    /**
     * 直播的分组id
     */
    const val GROUP_ID_HEADER_KEY = "groupId"
    /**
     * 直播间id标识
     */
    const val LIVE_ID_HEADER_KEY = "liveId"

    /**
     * 视频链接
     */
    const val URL_HEADER_KEY = "url"

    /**
     * cookie
     */
    const val COOKIE_HEADER_KEY = "Cookie"

    /**
     * This uses the same lowercase snake_case form as the other non-header keys.
     */
    const val INTENT_QUESTION_ID_KEY = "intent_question_id_key"
}
