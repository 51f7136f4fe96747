/*
 * Success callback that shows a fixed toast, then has the activity reload its battle config.
 */
package com.youdao.square.business.activity

import com.youdao.square.ui.Toaster

class RegisterSuccessHandler(private val activity: ClassBattleActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        Toaster.show("报名成功")
        activity.initClassBattleConfig()
    }
}
