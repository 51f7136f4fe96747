/*
 * Builds the chess module's server endpoints and web page addresses by joining a base URL from
 * BaseUrlManager with a fixed path. Each lazy value reads its base URL on first access only and
 * keeps the joined string for the rest of the process, so BaseUrlManager must be set up before any
 * first read, and a later base URL change is not picked up. Entries holding %s are templates that
 * callers fill with String.format, one argument per placeholder in order.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

object XiangQiHttpConsts {

    /**
     * Delegated to lazy with a separate initializer object instead of an inline block, but still
     * computed once on first read and cached, with lazy's default synchronized initialization.
     */
    val XIANGQI_USER_INFO: String by lazy(XiangQiHttpConstsXiangqiUserInfoUrlClosure)

    val XIANGQI_CAN_CHANGE_LEVEL: String by lazy {
        BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/user/isPlaceLevel"
    }

    val XIANGQI_CHANGE_LEVEL: String by lazy {
        BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/user/placeLevel"
    }

    /**
     * Number of records asked for per page when loading game records.
     */
    const val XIANGQI_RECORD_PAGE_SIZE = 10

    val XIANGQI_RECORD_DATA: String by lazy(XiangQiHttpConstsXiangqiRecordDataUrlClosure)

    val XIANGQI_FAVORITE_DATA: String by lazy {
        BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/game/favorites/list"
    }

    val XIANGQI_PUZZLE_RECORD_DATA: String by lazy(XiangQiHttpConstsXiangqiPuzzleRecordDataUrlClosure)

    val XIANGQI_MATCHING_WEBSOCKET: String by lazy(XiangQiHttpConstsXiangqiMatchingWebsocketUrlClosure)

    val XIANGQI_JIEQI_MATCHING_WEBSOCKET: String by lazy(XiangQiHttpConstsXiangqiJieqiMatchingWebsocketUrlClosure)

    val XIANGQI_CHECKMATE_LIST: String by lazy {
        BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/killMethod/list"
    }

    val XIANGQI_CHECKMATE_DETAIL_LIST: String by lazy {
        BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl + "server/killMethod/question/list"
    }

    val XIANGQI_MATCH_STATUS: String by lazy(XiangQiHttpConstsXiangqiMatchStatusUrlClosure)

    val XIANGQI_COURSE_DATA: String by lazy {
        BaseUrlManager.getBaseUrlInterface().courseBaseUrl + "server/course/recorded/info"
    }

    val XIANGQI_HAVE_NEWBIE_GUIDE: String by lazy {
        BaseUrlManager.getBaseUrlInterface().commonServerUrl + "mall/newbie/hasReceiveGuideReward"
    }

    val XIANGQI_FINISH_COURSE_NOTICE: String by lazy {
        BaseUrlManager.getBaseUrlInterface().courseBaseUrl + "server/course/recorded/entrance"
    }

    val XIANGQI_PLAY_PAGE: String by lazy(XiangQiHttpConstsXiangqiPlayPageUrlClosure)

    val XIANGQI_JIEQI_PLAY_PAGE: String by lazy(XiangQiHttpConstsXiangqiJieqiPlayPageUrlClosure)

    val XIANGQI_FRIEND_BATTLE_PAGE: String by lazy {
        // The single placeholder comes before the query string, so the formatted address keeps
        // from=friendBattle at the end.
        BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/battle/%s?from=friendBattle"
    }

    val XIANGQI_REVIEW_PAGE: String by lazy(XiangQiHttpConstsXiangqiReviewPageUrlClosure)

    val XIANGQI_JIE_REVIEW_PAGE: String by lazy(XiangQiHttpConstsXiangqiJieReviewPageUrlClosure)

    val XIANGQI_CHECKMATE_PAGE: String by lazy {
        // Two path placeholders, filled in the order the arguments are given.
        BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/killMethod/%s/%s"
    }

    val XIANGQI_PUZZLE_PAGE: String by lazy(XiangQiHttpConstsXiangqiPuzzlePageUrlClosure)

    val XIANGQI_NEWBIE_GUIDE_PAGE: String by lazy(XiangQiHttpConstsXiangqiNewbieGuidePageUrlClosure)

    val XIANGQI_HOMEWORK_PAGE: String by lazy {
        BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/homework/%s/%s"
    }

    val XIANGQI_HOMEWORK_PAGE_WITH_QUESTION: String by lazy {
        // Takes three placeholders and adds from=homework, while XIANGQI_HOMEWORK_PAGE above takes
        // only two and has no query string.
        BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/homework/%s/%s/%s?from=homework"
    }

    val COLLECT_PAGE: String by lazy {
        // Built on goBaseUrl rather than xiangQiWebBaseUrl, like AI_BATTLE below.
        BaseUrlManager.getBaseUrlInterface().goBaseUrl + "app/wrongQuesCollection"
    }

    val AI_BATTLE: String by lazy {
        BaseUrlManager.getBaseUrlInterface().goBaseUrl + "app/battle"
    }

    /**
     * Its text matches the name XIANGQI_USER_INFO but is a plain key string, not the lazily built
     * user info URL.
     */
    const val PREFER_XIANGQI_USER_INFO_DATA = "XIANGQI_USER_INFO"

    /**
     * Compile-time constants with a fixed host, not built from BaseUrlManager; the test and online
     * forms differ only in the page name and each takes v, then courseId.
     */
    const val XIANGQI_COURSE_BUY_PAGE_TEST = "https://shop.example/chesspay/cchess/test-pay.html?v=%s&courseId=%s&isXiangqiCourse=true"
    const val XIANGQI_COURSE_BUY_PAGE_ONLINE = "https://shop.example/chesspay/cchess/pay.html?v=%s&courseId=%s&isXiangqiCourse=true"
}
