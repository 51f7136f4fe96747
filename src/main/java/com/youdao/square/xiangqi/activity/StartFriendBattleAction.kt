/*
 * Launches FriendBattleActivity from the held XiangQiHomeActivity whenever invoked, using a plain
 * explicit intent with no extras.
 */
package com.youdao.square.xiangqi.activity

import android.content.Intent
import com.youdao.square.business.activity.FriendBattleActivity

class StartFriendBattleAction(private val activity: XiangQiHomeActivity) : () -> Unit {
    override fun invoke() {
        startFriendBattle()
    }

    private fun startFriendBattle() {
        activity.startActivity(Intent(activity, FriendBattleActivity::class.java))
    }
}
