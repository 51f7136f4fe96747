/*
 * Holds endpoint URL format strings for key courses and string keys used as extras or event names.
 * Each URL is built once from the live base URL, a path with format placeholders, and the common
 * info suffix from Env.
 */
package com.youdao.course.emphasis.common

import com.youdao.commoninfo.Env
import com.youdao.commoninterface.BaseUrlManager

object EmphasisConst {

    // Must be initialized before the URLs below that are built from it
    private val BASE_LIVE_URL: String = getLiveBaseUrl()

    /**
     * key course
     */
    val MY_KEY_COURSES_NEW = BASE_LIVE_URL + "/emphasis/myCourseList?pageNum=%d" + Env
        .agent().commonInfo
    val CANCEL_LESSON_NEW =
        BASE_LIVE_URL + "/emphasis/cancel?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&emphasisId=%s" + Env.agent().commonInfo
    val LESSON_COLLECTION_NEW = BASE_LIVE_URL + "/emphasis/lessonDetail?courseId=%s" + Env
        .agent().commonInfo
    val DELETE_KEY_COURSE = BASE_LIVE_URL + "/emphasis/deleteCourseEmphasis?courseId=%s" + Env
        .agent().commonInfo


    /**
     * 核心参数
     */
    const val COURSE_NAME = "course_name"
    /**
     * Declared var, unlike its neighbours, so it can be reassigned at runtime; every other key in
     * this object is a compile-time constant.
     */
    var COURSE_ID = "course_id"
    const val IS_OVERDUE = "is_overdue"

    /**
     * dev模式下切换 线上、测试环境
     */
    const val DEV_MODE_LIVE_URL = "dev_mode_live_url"
    const val SINGLE_COURSE_FOCUS_CLICK = "singleCourseFocusClick"
    const val UNMARKED_BTN_CLICK: String = "unmarkedBtnClick"

    /**
     * Called only while the object initializes, so a later change to the base URL interface does
     * not reach the URL strings above.
     */
    private fun getLiveBaseUrl(): String {
        return BaseUrlManager.getBaseUrlInterface().liveBaseUrl
    }
}
