/*
 * Record whose myRank and rankSummary may be null; other fields are non-null.
 */
package com.youdao.ydliveaddtion.model

data class InspireResultModel(
    val myRank: Detail?,
    val outNumber: Int,
    val rankPercent: Int,
    val rankSummary: List<RankSummary>?,
    val reachGoal: Boolean
)
