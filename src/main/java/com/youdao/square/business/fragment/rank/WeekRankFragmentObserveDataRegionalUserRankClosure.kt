/*
 * Observer that fills the regional bottom bar for the given item by passing the bar's avatar,
 * nickname, coin, rank, VIP and achievement views, plus the item, to WeekRankFragment.setRankData.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.business.databinding.FragmentWeekRankBinding
import com.youdao.square.business.model.rank.WeekRankItemModel
import java.lang.ref.SoftReference

internal class WeekRankFragmentObserveDataRegionalUserRankClosure(private val binding: FragmentWeekRankBinding, private val fragment: WeekRankFragment): Function1<WeekRankItemModel, Unit> {


    override fun invoke(mine: WeekRankItemModel) {
        binding.regionalViewWeekRankBottom.apply {
            // The fragment's context is handed over in a SoftReference, the form setRankData takes
            // it in.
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
