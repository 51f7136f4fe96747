package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.FragmentLastWeekRankBinding
import com.youdao.square.business.model.rank.WeekRankItemModel
import com.youdao.square.business.model.task.RankAward
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

/**
 * 上周全国排名：展示自己的名次；进了前 100 名且本期奖励弹窗还没弹过，就取奖励并弹窗
 */
internal class LastWeekRankFragmentObserveDataClosure(
    private val binding: FragmentLastWeekRankBinding,
    private val fragment: LastWeekRankFragment
) : (WeekRankItemModel?) -> Unit {
    override fun invoke(it: WeekRankItemModel?) {
        if (it == null) return
        binding.lastWeekRankLeft.setUserData(it)
        // 用户 id 与榜单周期拼成标记，每期只弹一次
        val storageKey = "${UserInfo.getInstance(fragment.mContext).userId}${it.rankCycle}"
        if (it.weekRanking <= 100 && !PreferenceUtil.getBoolean(storageKey, false) && !fragment.mIsRegion) {
            http<RankAward> {
                url = BusinessHttpConsts.RANK_AWARD_DATA
                onSuccess(LastWeekRankFragmentObserveDataShowRankAwardDialogClosure(fragment, storageKey))
            }
        }
    }
}
