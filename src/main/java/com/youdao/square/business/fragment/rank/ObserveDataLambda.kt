/*
 * Reacts to each week-rank model emitted for the last-week rank fragment. It fills the left panel
 * with the user's data. If the user made the rank and no flag is stored under a key built from
 * user id and rank cycle, it requests the rank award. On success, it opens the award popup.
 */
package com.youdao.square.business.fragment.rank

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.youdao.square.base.utils.http
import com.youdao.square.business.R
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.constant.BusinessIntentConsts
import com.youdao.square.business.databinding.FragmentPuzzleLastWeekRankBinding
import com.youdao.square.business.model.rank.PuzzleWeekRankItemModel
import com.youdao.square.business.model.task.RankAward
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

private class ObserveDataLambda(
    private val binding: FragmentPuzzleLastWeekRankBinding,
    private val fragment: PuzzleLastWeekRankFragment,
) : (PuzzleWeekRankItemModel?) -> Unit {
    override fun invoke(model: PuzzleWeekRankItemModel?) {
        if (model != null) {
            binding.puzzleLastWeekRankLeft.setUserData(model)
            // Joins user id and cycle with no separator, so user "12" with cycle "3" gives "123".
            val tag = "${UserInfo.getInstance(fragment.mContext).userId}${model.rankCycle}"
            // A true developer flag clears the stored tag, so the award request runs again for an
            // already-handled cycle.
            val devMode = PreferenceUtil.getBoolean("dev_mode_clear_award_tag", false)
            if (devMode) {
                PreferenceUtil.remove(tag)
            }
            // Null models are ignored entirely; an on-rank model whose tag is already true skips
            // the request.
            if (model.onRank && !PreferenceUtil.getBoolean(tag, false)) {
                http<RankAward> {
                    url = BusinessHttpConsts.RANK_AWARD_DATA + "?rankType=2001"
                    onSuccess {
                        // The popup is shown only when this callback, given the fragment and tag,
                        // returns true.
                        val result = awardSuccessCallback(fragment, tag)
                        if (result) {
                            val args = Bundle().apply {
                                putParcelable(BusinessIntentConsts.KEY_RANK_AWARD, it)
                            }
                            // The award model travels to the popup as a parcelable argument,
                            // sliding in from the top and back out when popped.
                            fragment.findNavController().navigate(
                                R.id.awardPopWindow,
                                args,
                                NavOptions.Builder().setEnterAnim(R.anim.slide_in_top)
                                    .setPopExitAnim(R.anim.slide_out_top)
                                    .build()
                            )
                        }
                    }
                }
            }
        }
    }
}
