package com.youdao.square.xiangqi.model

/**
 * 象棋排行榜
 */
data class XiangQiRankListItemModel(
    val userId: String,
    val nickName: String,
    val avatar: String,
    val applicationUrl: String?,
    val level: Int,
    val winRate: String,
    val sort: Int?
)
