/*
 * Weekly leaderboard data: the cycle's rows, an optional last-week list, the user's row and count.
 */
package com.youdao.square.business.model.rank

data class WeekRankListModel(
    val rankCycle: String,
    val userRankList: List<WeekRankItemModel>, // 排行榜
    val lastWeekUserRankList: List<WeekRankItemModel>?, // 上周排行榜
    val userRankInfo: WeekRankItemModel, // 用户排行情况
    val count: Int, // 排行榜人数
)
