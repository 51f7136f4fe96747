/*
 * Holds the matched opponent's profile with the game id as text; only avatarFrame is nullable.
 */
package com.youdao.square.go.model

data class GomokuMatchModel(
    val gameId: String,
    val userId: String,
    val nickName: String,
    val avatar: String,
    val avatarFrame: String?,
    val level: String,
)
