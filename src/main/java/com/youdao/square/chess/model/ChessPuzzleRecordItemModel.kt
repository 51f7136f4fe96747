/*
 * Puzzle record row for a paging list that formats step progress and gives the diffing adapter
 * identity by puzzleId alone.
 */
package com.youdao.square.chess.model

import com.youdao.square.base.adapter.paging.DifferData

data class ChessPuzzleRecordItemModel(
    val puzzleId: String,
    val puzzleRating: String?,
    val userStep: Int?,
    val totalStep: Int?,
    val consumption: Int?,
    val bonusFactor: Int?,
    val userRating: Int?,
    val bonusRating: Int?,
    val timestamp: Long?,
) : DifferData {

    /**
     * Null counts show as 0, e.g. userStep 3 and null totalStep give "3/0".
     */
    fun getStepCount() = String.format("%d/%d", userStep ?: 0, totalStep ?: 0)

    /**
     * Only puzzleId is compared, so changed fields of the same puzzle count as unchanged; a
     * non-record argument gives false.
     */
    override fun areContentsTheSame(data: DifferData): Boolean {
        return (data as? ChessPuzzleRecordItemModel)?.puzzleId == puzzleId
    }

    override fun areItemsTheSame(data: DifferData): Boolean {
        return areContentsTheSame(data)
    }
}
