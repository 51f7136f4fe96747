/*
 * Fills in fixed display fields on a RankAward and shows it in a CheckInSuccessDialog bound to the
 * given fragment's activity.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.business.dialog.CheckInSuccessDialog
import com.youdao.square.business.model.task.RankAward
import com.youdao.tools.PreferenceUtil

class LastWeekRankFragmentObserveDataShowRankAwardDialogClosure(
    private val fragment: LastWeekRankFragment,
    private val showDialogTag: String
) : (RankAward) -> Unit {
    override fun invoke(rankAward: RankAward) {
        // The fields are overwritten on the passed object itself, so any other holder of this
        // RankAward sees the new values.
        rankAward.apply {
            awardType = 2
            categoryId = 1
            reminder = "本周内有效"
        }
        // The callback remembers that the award dialog was shown and reloads the list
        CheckInSuccessDialog.newInstance(rankAward, true, 1) {
            PreferenceUtil.putBoolean(showDialogTag, true)
            fragment.mWeekRankAdapter?.refresh()
        }.showAllowingStateLoss(fragment.activity?.supportFragmentManager, "上榜奖励")
    }
}
