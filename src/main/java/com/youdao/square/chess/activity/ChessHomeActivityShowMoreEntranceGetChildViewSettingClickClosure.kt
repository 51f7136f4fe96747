package com.youdao.square.chess.activity

import android.view.View
import android.widget.PopupWindow
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils

/**
 * 国象设置
 */
internal class ChessHomeActivityShowMoreEntranceGetChildViewSettingClickClosure(
    private val activity: ChessHomeActivity,
    private val pop: PopupWindow
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.let {
            LogUtils.click(it.getLogPageName(), "国象设置")
            // The code 2 selects the settings page; the popup closes only after the jump is
            // requested.
            JumpRouterManager.getInstance().startPageWithCode(2)
            pop.dismiss()
        }
    }
}
