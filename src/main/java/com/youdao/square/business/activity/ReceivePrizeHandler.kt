/*
 * When invoked, ignores its string argument and opens the class reward dialog with the activity's
 * current prize info, which is null if no config value is set. It passes a callback that re-runs
 * initClassBattleConfig on the activity.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.dialog.ReceiveClassRewardDialog

class ReceivePrizeHandler(private val activity: ClassBattleActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        ReceiveClassRewardDialog.show(
            activity.mClassBattleConfig.value?.userPrizeInfo,
            activity.supportFragmentManager
        ) {
            activity.initClassBattleConfig()
        }
    }
}
