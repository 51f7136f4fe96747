package com.youdao.square.business.model.rank

/**
 * title: 围棋殿堂排行榜整体列表 model
 */
data class GoTotalRankListModel(val selfPlace: GoTotalRankItemModel,
                                val leaderboardList: List<GoTotalRankItemModel>,
                                val totalCount: Int)
