package com.youdao.square.xiangqi.model

/**
 * 象棋排行榜
 */
data class XiangQiRankListModel(
    val selfPlace: XiangQiRankListItemModel,
    val leaderboardList: List<XiangQiRankListItemModel>,
    val totalCount: Int
)
