package com.youdao.square.business.net

import com.youdao.square.business.model.AchievementItemModel

/**
 * Adapts the parsed array into the List type the caller expects.
 */
internal class BusinessHttpManagerGetAchievementToListSuccessClosure(val onSuccess: (List<AchievementItemModel>) -> Unit) : (Array<AchievementItemModel>) -> Unit {

    override fun invoke(it: Array<AchievementItemModel>) {
        // Copies into a new list, so the caller never holds the parsed array itself.
        onSuccess(it.toMutableList())
    }
}
