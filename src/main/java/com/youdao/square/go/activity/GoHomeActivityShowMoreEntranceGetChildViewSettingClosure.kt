package com.youdao.square.go.activity

import android.view.View
import android.widget.PopupWindow
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils

internal class GoHomeActivityShowMoreEntranceGetChildViewSettingClosure(private val activity: GoHomeActivity, private val pop: PopupWindow) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // Logs the click before leaving the page so it is recorded even if the jump fails.
        LogUtils.click(activity.getLogPageName(), "设置")
        JumpRouterManager.getInstance().startSettingActivity("setting_system_settings")
        pop.dismiss()
    }
}
