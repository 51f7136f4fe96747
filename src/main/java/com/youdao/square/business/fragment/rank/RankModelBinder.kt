/*
 * Shows a week rank item in the left rank view and ignores null items; unlike RankModelHandler it
 * never requests an award.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.business.databinding.FragmentLastWeekRankBinding
import com.youdao.square.business.model.rank.WeekRankItemModel

internal class RankModelBinder(
    private val binding: FragmentLastWeekRankBinding
) : (WeekRankItemModel?) -> Unit {
    override fun invoke(it: WeekRankItemModel?) {
        if (it == null) return
        binding.lastWeekRankLeft.setUserData(it)
    }
}
