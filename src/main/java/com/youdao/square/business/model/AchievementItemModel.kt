/*
 * Describes one achievement entry with its levels, image and state flags.
 */
package com.youdao.square.business.model

data class AchievementItemModel(
    val achievementId: String,
    val level: Int,
    val highestLevel: Int,
    val title: String,
    val image: String,
    val achieved: Boolean,
    val checked: Boolean?,
    val worn: Boolean
) {
    /**
     * True only for entries carrying the EMPTY_ACHIEVEMTN_ID sentinel instead of a real id.
     */
    val isFillGap: Boolean
        get() = achievementId == EMPTY_ACHIEVEMTN_ID

    companion object {
        const val EMPTY_ACHIEVEMTN_ID = "empty_achievemtn_id"
    }
}
