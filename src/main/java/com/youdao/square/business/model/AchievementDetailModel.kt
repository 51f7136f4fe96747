/*
 * Groups an achievement's id, optional current level and per-level details.
 */
package com.youdao.square.business.model

data class AchievementDetailModel(
    val achievementId: String,
    val curLevel: Int?,
    val levelList: List<AchievementDetailLevelModel>
)
