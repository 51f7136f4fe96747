/*
 * Launches XiangQiBattleActivity from the held home activity whenever invoked, with the IS_JIE_KEY
 * extra set to true.
 */
package com.youdao.square.xiangqi.activity

import android.content.Intent

class StartJieBattleAction(private val activity: XiangQiHomeActivity) : () -> Unit {
    override fun invoke() {
        startJieBattle()
    }

    private fun startJieBattle() {
        activity.startActivity(Intent(activity, XiangQiBattleActivity::class.java).apply {
            putExtra("IS_JIE_KEY", true)
        })
    }
}
