/*
 * Describes one finished game in a match-history list, with its result, end time, rating, step
 * count and both players. It implements DifferData so a paging adapter can compare items by game
 * number.
 */
package com.youdao.square.chess.model

import com.youdao.square.base.adapter.paging.DifferData

data class ChessRecordItemModel(
        val result: String?,           //胜负
        val endTime: Long?,            //对局结束时间戳
        val gameId: Long,              //对局编号
        val battleType: String?,       //人人、人机
        val elo: Int,                  //积分
        val step: Int?,                //步数
        val whiteInfo: ChessUserInfo?, //先手信息
        val blackInfo: ChessUserInfo?,
        val nonKingBattle: Boolean, // 是否无主玩法

) : DifferData {
    /**
     * Two items count as the same only if both are ChessRecordItemModel with equal gameId; any
     * other DifferData type yields false.
     */
    override fun areItemsTheSame(data: DifferData) = (data as? ChessRecordItemModel)
            ?.let { it.gameId == gameId }
            ?: false

    /**
     * Contents are judged by gameId alone, so a record whose other fields change under the same
     * gameId is treated as unchanged.
     */
    override fun areContentsTheSame(data: DifferData): Boolean {
        return areItemsTheSame(data)
    }

    // -1 for white, 1 for black
    fun getUserColor(userId: String): Int {
        // Any id not matching the white player, including when whiteInfo is null, returns 1
        // (black).
        return if (userId == whiteInfo?.userId) {
            -1
        } else {
            1
        }
    }
}
