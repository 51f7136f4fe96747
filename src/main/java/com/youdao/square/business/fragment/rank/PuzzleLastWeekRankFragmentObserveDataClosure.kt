package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.FragmentPuzzleLastWeekRankBinding
import com.youdao.square.business.model.rank.PuzzleWeekRankItemModel
import com.youdao.square.business.model.task.RankAward
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

/**
 * 上周谜题排名：展示自己的名次；上榜且本期奖励弹窗还没弹过，就取谜题榜奖励并弹窗
 */
internal class PuzzleLastWeekRankFragmentObserveDataClosure(
    private val binding: FragmentPuzzleLastWeekRankBinding,
    private val fragment: PuzzleLastWeekRankFragment
) : (PuzzleWeekRankItemModel?) -> Unit {
    override fun invoke(model: PuzzleWeekRankItemModel?) {
        if (model == null) return
        binding.puzzleLastWeekRankLeft.setUserData(model)
        val tag = "${UserInfo.getInstance(fragment.mContext).userId}${model.rankCycle}"
        // 调试开关打开时每次都重新领取
        if (PreferenceUtil.getBoolean("dev_mode_clear_award_tag", false)) {
            PreferenceUtil.remove(tag)
        }
        if (model.onRank && !PreferenceUtil.getBoolean(tag, false)) {
            http<RankAward> {
                url = BusinessHttpConsts.RANK_AWARD_DATA + "?rankType=2001"
                onSuccess(PuzzleLastWeekRankFragmentObserveDataShowRankAwardDialogClosure(fragment, tag))
            }
        }
    }
}
