/*
 * Immutable player record in which nickname, avatarFrame, level, elo and isAi may be null.
 */
package com.youdao.square.xiangqi.model

data class XiangQiPlayer(
    val userId: String,
    val nickname: String?,
    val avatar: String,
    val avatarFrame: String?,
    val level: Int?,
    val elo: Double?,
    val isAi: Boolean?
)
