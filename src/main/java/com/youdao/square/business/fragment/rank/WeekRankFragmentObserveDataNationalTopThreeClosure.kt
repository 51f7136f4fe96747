/*
 * Observer callback that passes each emitted list of week rank items to the binding's
 * nationalWeekRankLeft view through setCoinRankData.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.business.databinding.FragmentWeekRankBinding
import com.youdao.square.business.model.rank.WeekRankItemModel

internal class WeekRankFragmentObserveDataNationalTopThreeClosure(private val binding: FragmentWeekRankBinding) : Function1<List<WeekRankItemModel>, Unit> {


    override fun invoke(list: List<WeekRankItemModel>) {
        binding.nationalWeekRankLeft.setCoinRankData(list)
    }
}
