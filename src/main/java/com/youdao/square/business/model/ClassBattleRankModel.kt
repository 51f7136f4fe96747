/*
 * Groups the rank rows with a total and a separate selfRank entry.
 */
package com.youdao.square.business.model

data class ClassBattleRankModel(
    val total: Int,
    val dataList: List<ClassBattleItemRankModel>,
    val selfRank: ClassBattleItemRankModel
)
