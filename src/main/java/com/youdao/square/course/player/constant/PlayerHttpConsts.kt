/*
 * Holds the endpoint URLs the course player calls, grouped by module. Each URL is built lazily: on
 * first read it joins a base URL taken from BaseUrlManager with a fixed path, then caches the
 * result. So the base URLs must be set up before any URL here is first read, and later changes to
 * a base URL do not reach a URL that is already cached. Templates that contain %s are filled in by
 * callers. LIVE_LINES_URL reads its base from com.youdao.commoninterface.BaseUrlManager instead of
 * the imported one.
 */
package com.youdao.square.course.player.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

/**
 * Singleton; each lazy delegate uses Kotlin's default synchronized mode, so concurrent first reads
 * compute a URL only once.
 */
object PlayerHttpConsts {
    /**
     * A const val is inlined into calling code at compile time, so changing it requires
     * recompiling its callers.
     */
    const val API_VERSION = "1.37"

    /** module:course  播放器接口 */
    // 小学直播课 加载更多
    val XIANGQI_COURSE_INFO: String by lazy {
        // The path has no leading slash, so courseBaseUrl is expected to end with one: a base "X/"
        // gives "X/server/course/lesson/videoInfo".
        BaseUrlManager.baseUrlInterface.courseBaseUrl +
                "server/course/lesson/videoInfo"
    }
    // 小学直播课互动弹题接口
    val XIANGQI_QUESTION_INFO: String by lazy {
        BaseUrlManager.baseUrlInterface.courseBaseUrl +
                "server/course/interactive/questionInfo"
    }
    // 小学直播课做题接口
    val XIANGQI_ANSWER_QUESTION: String by lazy {
        // Unlike its neighbours, this one is built on tikuBaseUrl rather than courseBaseUrl.
        BaseUrlManager.baseUrlInterface.tikuBaseUrl +
                "server/question/answer"
    }
    // 小学直播课点播视频完课
    val XIANGQI_VIDEO_FINISH: String by lazy(PlayerHttpConstsXiangqiVideoFinishUrlClosure)
    // 小学直播课&同步习题视频中跳转到独立页互动弹题
    val XIANGQI_INTERACTIVE_QUESTION_PAGE: String by lazy {
        // The three %s are positional and are filled in order. The query already starts with
        // "from=interactive", so any extra parameters must be joined with "&".
        BaseUrlManager.baseUrlInterface.xiangQiWebBaseUrl +
                "app/homework/%s/%s/%s?from=interactive"
    }
    // 完成任务
    val COMPLETE_TASK: String by lazy {
        // Built on commonServerUrl, which no other URL here uses.
        BaseUrlManager.baseUrlInterface.commonServerUrl +
                "mall/incentives/event"
    }

    /** module:ke ke的播放器接口*/
    val ALL_KE_COURSE: String by lazy {
        // The ke-module URLs below are all built on keBaseUrl.
        BaseUrlManager.baseUrlInterface.keBaseUrl +
                "course/app/mycourse/v4"
    }

    /**
     * The ".json" suffix is part of the path.
     */
    val KE_COURSE_DETAIL: String by lazy {
        BaseUrlManager.baseUrlInterface.keBaseUrl +
                "course/app/detail.json"
    }

    /** module:live  直播相关*/
    val LIVE_LINES_URL: String by lazy {
        "${com.youdao.commoninterface.BaseUrlManager.getBaseUrlInterface().liveBaseUrl}recordLines?url=%s"
    }

    //播放进度上报
    val POST_PLAY_PROGRESS: String by lazy {
        "${BaseUrlManager.baseUrlInterface.keBaseUrl}course/play/%s/schedule.json?lessonId=%s&progress=%s&interval=%s"
    }

    //课程完见NPS评价接口
    val NPS_URL: String by lazy {
        "${BaseUrlManager.baseUrlInterface.keBaseUrl}nps"
    }

    /** AI口语课：ai课所调用的接口*/
    //AI口语课详情
    val AI_COURSE_DETAIL: String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.keBaseUrl}course/app/square/course/detail"
    }

    //AI口语课：选择直播时间
    val AI_COURSE_SELECT_LIVE_TIME: String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.courseBaseUrl}server/course/lesson/time/preference"
    }

    //AI口语课：章节列表
    val AI_COURSE_CHAPTER_DETAIL: String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.keBaseUrl}course/app/square/lessonList"
    }

    //AI口语课：课件本地化
    val AI_COURSE_CHAPTER_VIDEO_LESSON_DETAIL: String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.courseBaseUrl}server/course/aiCourse/config"
    }

    //AI口语课：视频播放进度等信息上报
    val AI_COURSE_VIDEO_PROGRESS_RECORD: String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.courseBaseUrl}server/lesson/progress/record"
    }

    //AI口语课：互动弹题完成页面
    val AI_COURSE_PRACTICE_FINISH_PAGE: String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.goBaseUrl}app/practice/ai/list?" +
                "quizId=%s&courseId=%s&lessonId=%s"
    }

    //AI口语课：弹题做题页面
    val AI_COURSE_PRACTICE_PAGE: String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.goBaseUrl}app/practice/ai/detail?" +
                "quizId=%s&courseId=%s&lessonId=%s"
    }

    //AI口语课：获取互动课堂奖励币数
    val ADD_INTERACTION_COIN:String by lazy {
        "${com.youdao.square.base.commoninterface.BaseUrlManager.baseUrlInterface.courseBaseUrl}server/course/aiCourse/interact/reward"
    }
}
