/*
 * Supplies the page and request addresses for the Go and Gomoku features by appending a fixed path
 * to one of three base addresses from BaseUrlManager.baseUrlInterface: goBaseUrl for pages, and
 * commonServerUrl or goServerUrl for server endpoints. Each derived value is lazy, so its base is
 * read on first access and the joined string is then cached, and a base changed after that access
 * is not picked up. Entries ending in %s are format templates that callers fill before use.
 */
package com.youdao.square.go.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

object GoHttpConsts {

    /**
     * By default, lazy initialization is synchronized, so concurrent first reads produce one
     * shared string. The base is joined by plain concatenation, so it must end with a separator
     * for paths like app/battle to form a valid address.
     */
    val GO_BATTLE_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/battle" }
    val GO_PK_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/pk" }
    val GO_CONTEST_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/matches" }
    val GO_PLACEMENT_MATCHES_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/authorityMatches" }
    val GO_EXAM_SIMULATION_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/examSimulation" }
    val GO_AI_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/robot" }
    /**
     * Template example: GO_REVIEW_PAGE.format("123") gives the goBaseUrl value followed by
     * app/board/123. Used unformatted, the address keeps the literal %s.
     */
    val GO_REVIEW_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/board/%s" }
    /**
     * Unlike its neighbours, this property is initialized by a named function object passed to
     * lazy rather than an inline block. Its result is still computed once and cached.
     */
    val GO_SPECIAL_PRACTICE_PAGE: String by lazy(GoHttpConstsGoSpecialPracticePageUrlClosure)
    val GO_GAMING_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/gaming/%s" }
    val GO_FRIEND_BATTLE_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/friendBattle/%s" }
    val GO_ABILITY_TEST_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/ability_evaluate" }
    val GO_ABILITY_TEST_DETAIL_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/ability_evaluate/detail" }
    val GO_ABILITY_TEST_REPORT_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/ability_evaluate/report" }
    val COLLECT_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/wrongQuesCollection" }
    val GO_PUZZLE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/puzzleHome" }

    val GOMOKU_BATTLE_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/gomoku/room/%s" }
    val GOMOKU_REPORT_PAGE: String by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/gomoku/report/%s" }
    /**
     * From here, the Gomoku data, ranking, record and matching endpoints use commonServerUrl,
     * while the Gomoku pages above stay on goBaseUrl.
     */
    val GOMOKU_HOME_DATA: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "gomoku/battle/upgrade/info" }
    val GOMOKU_RECENT_GAME: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "gomoku/battle/recent/game" }
    val GOMOKU_TOTAL_RANK_LIST_DATA: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "gomoku/server/app/leaderboard/level" }
    val GOMOKU_RECORD_LIST_DATA: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "gomoku/server/app/gameRecord" }
    /**
     * Only the base and path are joined here, and this object sets no socket scheme. The scheme is
     * whatever commonServerUrl already holds.
     */
    val GOMOKU_BATTLE_WEBSOCKET: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "gomoku/ws/match" }
    val GOMOKU_MATCH_AI: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "gomoku/match/auto/match" }

    /**
     * The Go user, record, knowledge and exercise endpoints below are built on goServerUrl.
     */
    val GO_RECORD_LIST: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "userDuel/meHistoryDuelRecord" }
    val GO_USER_INFO: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "userInfo" }
    val GO_ONLINE_PEOPLE: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "onlineUser" }
    val GO_USER_CAN_CHANGE_LEVEL: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "userInfo/canUpgrade" }
    val GO_CHANGE_LEVEL: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "userInfo/selfUpgrade/%s" }
    val GO_SELECT_PRACTICE_LEVEL: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "userInfo/param" }

    val GO_KNOWLEDGE_CATEGORY: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "leafCategory/appType/%s" }
    val GO_KNOWLEDGE_LIST: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "ropaChessTutorial/knowledgePart/%s" }
    val GO_KNOWLEDGE_DETAIL_LIST: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "ropaChessTutorial/treeContent" }
    val GO_ABILITY_TEST: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "userInfo/ability_evaluate" }
    val GO_HOME_COURSE_STATUS: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "ropaChessTutorial/judgeLearnStatus" }

    /**
     * This is a plain compile-time constant, inlined at call sites, so it needs no base address
     * and no lazy delegate.
     */
    const val GO_RECORD_PAGE_SIZE = 20

    /**
     * This is a fixed absolute address that does not depend on BaseUrlManager, so changing any
     * base address has no effect on it.
     */
    const val GO_AI_REVIEW_HELP = "https://static.example/goBan/aiReviewBound.json"

    val GO_PIECE_COUNT_URL: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "preReward" }

    val GO_ENDING_GAME_CATEGORY: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "ropaChessTutorial/techEndingTags" }
    val GO_ENDING_GAME_LIST: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "ropaChessTutorial/techEndingTag" }
    val GO_ENTER_ENDING_GAME: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "ropaChessTutorial/techEndingEnter" }
    val GO_CONTINUE_GAME: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "ropaChessTutorial/recentExercise" }

    /**
     * The card list is joined to goServerUrl, while the enter and bell endpoints after it use
     * commonServerUrl, so these three can resolve to different hosts.
     */
    val GO_1V1_TEACHING_LIST: String by lazy { BaseUrlManager.baseUrlInterface.goServerUrl + "matching/api/guide/chess/card" }
    val GO_1V1_TEACHING_DATA: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "matching/api/guide/chess/enter" }
    val GO_1V1_TEACHING_BELL: String by lazy { BaseUrlManager.baseUrlInterface.commonServerUrl + "matching/api/guide/chess/bell" }

}
