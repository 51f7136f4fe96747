/*
 * Avatar click handler for one rank entry: it logs a click whose label depends on whether the
 * entry is the current user, then opens the homepage dialog for the entry's userId.
 */
package com.youdao.square.business.fragment.rank

import android.view.View
import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.model.rank.WeekRankItemModel
import com.youdao.square.userinfo.UserInfo

internal class WeekRankFragmentCompanionSetRankDataAvatarClickClosure(private val rankData: WeekRankItemModel): Function1<View, Unit> {

    override fun invoke(molecule: View) {
        molecule.apply {
            // The label is picked by comparing the entry's userId with the UserInfo instance's
            // userId; equal ids choose the second label.
            LogUtils.click(
                "排行榜",
                if (rankData.userId != UserInfo.getInstance(Env.context()).userId) "头像点击-看他人" else "头像点击-看自己"
            )
            SquareUtils.showHomePageDialog(rankData.userId)
        }
    }
}
