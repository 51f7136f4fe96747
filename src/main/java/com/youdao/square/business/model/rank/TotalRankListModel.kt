/*
 * Groups total-leaderboard rows with the user's own row, flag and count.
 */
package com.youdao.square.business.model.rank

data class TotalRankListModel(
    val selfRank: TotalRankItemModel,
    val onRank: Boolean,
    val list: List<TotalRankItemModel>,
    val total: Int
)
