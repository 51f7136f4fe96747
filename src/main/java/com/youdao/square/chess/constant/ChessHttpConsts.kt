/*
 * Builds the chess feature's page and server addresses by appending fixed paths to base URLs from
 * BaseUrlManager.baseUrlInterface. Each value is computed by lazy on first read and then cached,
 * so the base URL in effect at that moment stays fixed for the rest of the process. Entries
 * containing %s are templates that callers must fill in before use.
 */
package com.youdao.square.chess.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

object ChessHttpConsts {
    /* H5地址 */
    val SQUARE_TO_CHESS_REVIEW: String by lazy(ChessHttpConstsSquareToChessReviewUrlClosure)
    /**
     * Like the line above and the two below, this takes its value from an initializer object
     * passed to lazy, not from an inline block.
     */
    val SQUARE_TO_CHESS_NONCOMPLETE_REVIEW: String by lazy(ChessHttpConstsSquareToChessNoncompleteReviewUrlClosure)
    val SQUARE_TO_CHESS_PRACTICE: String by lazy(ChessHttpConstsSquareToChessPracticeUrlClosure)
    val SQUARE_TO_CHESS_PUZZLE: String by lazy(ChessHttpConstsSquareToChessPuzzleUrlClosure)

    // 国际象棋好友对战H5
    val CHESS_FRIEND_BATTLE_PAGE by lazy {
        // %s sits in the room path segment, ahead of the fixed query string, so it must be
        // substituted before the page is loaded.
        BaseUrlManager.baseUrlInterface.chessWebUrl + "battle/room/%s?from=friendBattle"
    }

    /* h5 积分赛 */
    val CHESS_CONTEST_PAGE by lazy {
        BaseUrlManager.baseUrlInterface.chessWebUrl + "contest?type=points"
    }
    // 瑞士赛
    val CHESS_SWISS_CONTEST_PAGE by lazy { BaseUrlManager.baseUrlInterface.chessWebUrl + "swiss-race" }

    /* 收藏列表和训练AI H5 */
    const val CHESS_RECORD_PAGE_SIZE = 10
    /**
     * This and the next address use goBaseUrl instead of chessWebUrl, so they follow a different
     * base setting.
     */
    val COLLECT_PAGE by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/wrongQuesCollection" }
    val AI_BATTLE_PAGE by lazy { BaseUrlManager.baseUrlInterface.goBaseUrl + "app/battle" }
    /* 国际象棋能力测试 */
    // 国际象棋能力测试开始页面
    val CHESS_ABILITY_TEST_PAGE by lazy { BaseUrlManager.baseUrlInterface.chessWebUrl + "exam/start/%s" }
    // 国际象棋能力测试结果概览页
    val CHESS_ABILITY_TEST_DETAIL_PAGE by lazy { BaseUrlManager.baseUrlInterface.chessWebUrl + "exam/detail/%s" }
    // 国际象棋能力测试报告页
    val CHESS_ABILITY_TEST_REPORT_PAGE by lazy { BaseUrlManager.baseUrlInterface.chessWebUrl + "exam/result/%s" }

    /**
     * From here on, addresses are built on chessServerUrl, not the web page base.
     */
    val CHESS_ABILITY_TEST by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/exam/banner" }

    val CHESS_HOME_USER_DATA by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/student/app/login" }
    val CHESS_BATTLE_MEDAL_STATE by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/promotion/medal" }
    /**
     * %s is the userId query value, for example userId=42.
     */
    val CHESS_BATTLE_WEBSOCKET by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "ws/game/match?userId=%s" }
    val CHESS_MEDAL_RECORD_LIST by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/promotion/medalRecord" }

    val CHESS_RECORD_LIST by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/student/gameRecord" }
    val CHESS_FAVORITE_LIST by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/student/gameRecord/favorite" }
    val CHESS_PUZZLE_RECORD_LIST by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/student/puzzleRecord" }

    val CHESS_AI_COUNT by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "work/student/aiGuide" }
    val CHESS_AI_BATTLE_STATUS by lazy { BaseUrlManager.baseUrlInterface.chessServerUrl + "game/api/getChallengeAIStatus" }
}
