package com.youdao.square.go.activity

import android.view.View
import android.widget.PopupWindow
import com.youdao.square.base.commoninterface.JumpRouterManager

internal class GoHomeActivityShowMoreEntranceGetChildViewAbilityTestClosure(private val activity: GoHomeActivity, private val pop: PopupWindow) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // Without an exam URL nothing happens, and the popup stays open.
        activity.mGoExamModel?.url?.let {
            JumpRouterManager.getInstance().startWebviewActivity(it)
            // Marks that the test page was opened, so the home activity can react when the user
            // returns.
            activity.mHasJumpTest = true
            pop.dismiss()
        }
    }
}
