package com.youdao.square.business.model.rank

/**
 * title: 做题周排行榜整体列表 model
 */
data class PuzzleWeekRankListModel(
    val onRank: Boolean,
    val rankCycle: String,
    val list: List<PuzzleWeekRankItemModel>,
    val lastWeekTopList: List<PuzzleWeekRankItemModel>?,
    val selfRank: PuzzleWeekRankItemModel
)
