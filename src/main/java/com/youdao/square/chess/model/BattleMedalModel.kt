/*
 * Holds nullable elo, promotion progress, lose permission, and current and next medal data.
 */
package com.youdao.square.chess.model

data class BattleMedalModel(
    val elo: Int?,
    val promotionCurrent: Int?,
    val promotionTotal: Int?,
    val permitLose: Boolean?,
    val curMedal: MedalModel?,
    val nextMedal: MedalModel?
)
