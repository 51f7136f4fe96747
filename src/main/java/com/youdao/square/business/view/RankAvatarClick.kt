/*
 * Click handler for a rank avatar: it logs two click events, tagging the first with whether the
 * user is on the rank list, then opens the home page dialog for the current user's id.
 */
package com.youdao.square.business.view

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.userinfo.UserInfo

internal class RankAvatarClick(private val isOnRankList: Boolean, private val rankLeftView: RankLeftView) : (View) -> Unit {
    override fun invoke(p1: View) {
        LogUtils.click("大神总榜", "用户头像", mapOf("user_on_list" to if (isOnRankList) "是" else "否"))
        LogUtils.click("排行榜", "头像点击-看自己")
        // A null userId is passed on as an empty string.
        SquareUtils.showHomePageDialog(UserInfo.getInstance(rankLeftView.context).userId ?: "")
    }
}
