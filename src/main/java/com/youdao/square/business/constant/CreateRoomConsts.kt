/*
 * Holds room-creation option labels grouped by game: Go capture on 9 or 13 lines, Go territory,
 * chess and xiangqi.
 */
package com.youdao.square.business.constant

object CreateRoomConsts {

    val GO_CAPTURE_CHESS_TYPE = listOf("9路吃子", "13路吃子")
    val GO_CAPTURE_EACH_SIDE_TIME = listOf("1分钟", "5分钟", "10分钟")

    val GO_CAPTURE_BATTLE_RULES = listOf("吃3子获胜", "吃5子获胜")


    val GO_AROUND_EMPTY_CHESS_TYPE = listOf("9路围空", "13路围空", "19路围空")
    val GO_AROUND_EMPTY_EACH_SIDE_TIME = listOf("1分钟", "10分钟", "30分钟")
    val GO_AROUND_EMPTY_NUMBER_SECONDS = listOf("30秒/3次", "60秒/3次")


    /**
     * Each entry reads minutes plus increment seconds, so "10+5" is ten minutes with five seconds
     * added per move.
     */
    val CHESS_GAME_TIME = listOf("15+0", "10+0", "5+0", "15+10", "10+5", "5+3")
    val CHESS_HOMEOWNERS_PIECES = listOf("随机", "白棋", "黑棋")


    val XIANGQI_GAME_TIME = listOf("2分钟", "5分钟", "10分钟", "15分钟", "20分钟", "30分钟")
    val XIANGQI_HOMEOWNERS_PIECES = listOf("随机", "红方", "黑方")
}
