/*
 * Public profile of one player in a game record, including their avatar frame.
 */
package com.youdao.square.chess.model

data class ChessUserInfo(
    val avatar: String?,
    val nickname: String?,
    val userId: String?,
    val avatarFrame: String? //头像框
)
