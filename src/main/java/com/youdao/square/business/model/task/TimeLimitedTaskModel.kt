/*
 * Defines the status and reward-type codes used by the task models and turns a task's rewards into
 * a progress-bar position.
 */
package com.youdao.square.business.model.task

import kotlin.math.roundToInt

const val FINISHED = 1
const val NOT_FINISH = 0
const val RECEIVED = 2
const val REWARD_ACTIVE = 0
const val REWARD_COIN = 1
const val REWARD_GOODS = 2
const val REWARD_VIP = 3

data class TimeLimitedTaskModel(
    val id: String,
    val title: String,
    val description: String,
    val todayActive: Int,
    val todayTotalActive: Int,
    val totalActive: Int,
    val maxRewardActive: Int,
    val subTasks: List<TimeLimitedTaskItemModel>,
    val rewards: List<TimeLimitedRewardItemModel>
) {

    val uiProgressMax: Int
        get() {
        return rewards.size * 111
    }

    // Each reward segment spans 100 units, with an 11-unit gap between segments
    val uiProgress: Int
        get() {
        var count = 0
        var preActive = 0
        var p = 0f
        // Walks rewards in list order. Each reward not NOT_FINISH adds one full segment, and the
        // first NOT_FINISH one adds the fraction of its span reached. Example: requirements 10 and
        // 20, first finished, totalActive 15 gives p = 1 + 5/10 = 1.5.
        for (item in rewards) {
            if (item.status == NOT_FINISH) {
                p += (totalActive.toFloat() - preActive) / (item.activeRequired - preActive).toFloat()
                break
            } else {
                preActive = item.activeRequired
                count++
                p++
            }
        }
        // Gaps are counted only between completed segments, count - 1 of them; in the example
        // count is 1, so the result is 150.
        if (count != 0) {
            p = p + (count - 1) * 0.11f
        }
        return (p * 100).roundToInt()
    }
}
