/*
 * Launches XiangQiBattleActivity from the held home activity whenever invoked, adding no extras.
 */
package com.youdao.square.xiangqi.activity

import android.content.Intent

class StartBattleAction(private val activity: XiangQiHomeActivity) : () -> Unit {
    override fun invoke() {
        startBattle()
    }

    private fun startBattle() {
        activity.startActivity(Intent(activity, XiangQiBattleActivity::class.java))
    }
}
