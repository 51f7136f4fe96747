/*
 * Shows the rank award dialog. It overwrites three fields of the award and casts it to
 * CheckInItemModel for CheckInSuccessDialog. On dismissal it stores true under showDialogTag and
 * refreshes the fragment's rank adapter.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.business.dialog.CheckInSuccessDialog
import com.youdao.square.business.model.task.CheckInItemModel
import com.youdao.square.business.model.task.RankAward
import com.youdao.tools.PreferenceUtil

/**
 * 上榜奖励弹窗的弹出逻辑处理类
 **/
class PuzzleLastWeekRankFragmentObserveDataShowRankAwardDialogClosure(private val fragment: PuzzleLastWeekRankFragment, private val showDialogTag: String): Function1<RankAward, Unit> {

    override fun invoke(rankAward: RankAward) {
        // These writes change the passed RankAward instance itself, before the dialog sees it.
        rankAward.awardType = 2
        rankAward.categoryId = 1L
        rankAward.reminder = "本周内有效"//勋章提示语

        val showCommonBadgeDialog = CheckInSuccessDialog.newInstance(
            model = rankAward as CheckInItemModel,
            isRankRewardDialog = true,
            cycleSerial = 1,
            onDismissListener = {
                //将是否展示奖励弹窗的标志存起来
                PreferenceUtil.putBoolean(showDialogTag, true)
                //重新刷新一下界面
                fragment.mPuzzleWeekRankAdapter?.refresh()
            }
        )
        // If the fragment is detached, activity is null and null is passed as the manager.
        showCommonBadgeDialog.showAllowingStateLoss(fragment.activity?.supportFragmentManager, "上榜奖励")
    }
}
