package com.youdao.square.chess.model

/**
 * userId is private; only nickname, avatar, elo and courseLabel are readable from outside.
 */
class ChessUserModel(
    /**
     * 用户id
     */
    private val userId: String,
    /**
     * 用户昵称
     */
    val nickname: String,
    /**
     * 用户头像
     */
    val avatar: String,
    /**
     * 用户对弈分数
     */
    val elo: Int,
    /**
     * AI 等级
     */
    val courseLabel: Int
)
