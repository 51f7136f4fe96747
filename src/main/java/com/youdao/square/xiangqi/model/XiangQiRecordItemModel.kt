/*
 * Holds one game record as a list item, and both diff checks match only on gameId; getUserColor
 * returns -1 only when the id equals the red player's, so an id matching neither player still gets
 * 1.
 */
package com.youdao.square.xiangqi.model

import com.youdao.square.base.adapter.paging.DifferData

/**
 *  象棋战绩item
 */
data class XiangQiRecordItemModel(
    val gameId: Long,
    val result: String,
    val type: String,
    val endTime: String,
    val rounds: Int,
    val redPlayer: XiangQiPlayer,  //-1执红先走
    val blackPlayer: XiangQiPlayer //1执黑后走
) : DifferData {

    override fun areItemsTheSame(data: DifferData): Boolean {
        // Another DifferData type yields false.
        return (data as? XiangQiRecordItemModel) ?.let { gameId == it.gameId } ?: false
    }

    override fun areContentsTheSame(data: DifferData): Boolean {
        return (data as? XiangQiRecordItemModel) ?.let { gameId == it.gameId } ?: false
    }

    //判断红黑方
    fun getUserColor(userId: String): Int = if (redPlayer.userId == userId) -1 else 1

}
