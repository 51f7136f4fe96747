/*
 * Fills the national bottom bar of the weekly rank layout with one rank entry. It hands the bar's
 * avatar, nickname, coin count, rank image, rank text, VIP mark and worn-achievement views,
 * together with the model, to WeekRankFragment.setRankData.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.business.databinding.FragmentWeekRankBinding
import com.youdao.square.business.model.rank.WeekRankItemModel
import java.lang.ref.SoftReference

internal class WeekRankFragmentObserveDataClosure(private val binding: FragmentWeekRankBinding, private val fragment: WeekRankFragment): Function1<WeekRankItemModel, Unit> {


    override fun invoke(mine: WeekRankItemModel) {

        binding.nationalViewWeekRankBottom.apply {
            WeekRankFragment.setRankData(
                SoftReference(fragment.mContext),
                userAvatar,
                userNickName,
               tvUserCoinCount,
                ivUserRankNum,
                tvUserRankNum,
                ivVipSymbol,
                ivWearedAchievement,
                mine
            )
        }
    }
}
