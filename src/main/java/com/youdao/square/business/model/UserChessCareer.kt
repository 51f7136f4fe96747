/*
 * Chess record for one user: level, win ratios, active days and total.
 */
package com.youdao.square.business.model

data class UserChessCareer(
    val userId: String,
    val chessLevel: String,
    val victoryRatio: Int?,
    val last20VictoryRatio: Int?,
    val activeDays: Int?,
    val total: Int
)
