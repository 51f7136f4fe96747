/*
 * Click handler that logs a click tagged with whether the user is on the rank list, then asks
 * JumpRouterManager to start page 301.
 */
package com.youdao.square.business.view

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils

internal class RankPlayClick(private val isOnRankList: Boolean):(View)->Unit {
    override fun invoke(p1: View) {
        LogUtils.click("大神总榜", "去下棋", mapOf("user_on_list" to if (isOnRankList) "是" else "否"))
        JumpRouterManager.getInstance().startGoPage(301)
    }

}
