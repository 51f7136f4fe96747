/*
 * Shared constants: link type names, keys for values passed between screens, and URL prefixes and
 * path fragments for recognising course and package links.
 */
package com.youdao.ydimtask.common

object Const {
    const val QUIZ = "QUIZ"//  随堂测
    const val HOMEWORK = "HOMEWORK"//作业
    const val REPORT = "REPORT"//班级报告
    const val COURSE_PLAYBACK = "COURSE_PLAYBACK"//回放
    const val BANXUE = "BANXUE"//伴学

    /**
     * The constructor parameter is not kept as a property; each entry's built-in name already
     * equals the string it is given.
     */
    enum class LinkType(name: String) {
        QUIZ("QUIZ"),
        HOMEWORK("HOMEWORK"),
        REPORT("REPORT"),
        COURSE_PLAYBACK("COURSE_PLAYBACK"),
        BANXUE("BANXUE")
    }

    const val EXTRE_STATUS = "status"
    const val REQUEST_TASK_ANSWER = 0x00020B

    //extra key
    const val EXTRA_IS_HISTORY = "history"
    /**
     * EXTRA_QUIZID and KEY_QUIZ_ID share the value "quizId", and EXTRA_TEAMID and KEY_TEAM_ID
     * share "teamId", so either name reads the same entry.
     */
    const val EXTRA_QUIZID = "quizId"
    const val EXTRA_TEAMID = "teamId"
    const val EXTRA_TYPE = "type"
    const val EXTRA_ID = "id"

    const val FIRST_NOTIFY_TIP = "first_notify_tip"
    const val FIRST_IN_GROUP = "first_in_group"
    const val KEY_ADMIN = "admin"
    const val KEY_TEAM_ID = "teamId"
    const val KEY_TEAM_NAME = "teamName"
    const val KEY_TITLE = "title"
    const val KEY_CONTENT = "content"
    const val KEY_TIME = "timestamp"

    const val KEY_HAS_NEXT = "hasNext"
    const val KEY_TASK_TIME = "taskTime"
    const val KEY_INDEX = "curIndex"
    const val KEY_TOTAL = "total"
    const val KEY_QUIZ_ID = "quizId"
    const val KEY_QUESTION_ID = "questionId"
    /**
     * These are plain vals, not compile-time constants, so they can't be used in annotations or
     * other const declarations.
     */
    val COURSE_PROTOCOL = "ydcourse://"
    val HTTPS_PROTOCOL = "https://"
    val HTTP_PROTOCOL = "http://"
    val COURSE_DETAIL_FILTER = "learn.example/course/detail/"
    val PACKAGE_DETAIL_FILTER = "learn.example/course/package/"

}
