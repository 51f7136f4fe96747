package com.youdao.square.chess.activity

import android.view.View
import android.widget.PopupWindow
import com.youdao.square.base.commoninterface.JumpRouterManager

/**
 *
考试
 */
internal class ChessHomeActivityShowMoreEntranceGetChildViewAbilityTestClickClosure(
    private val activity: ChessHomeActivity,
    private val pop: PopupWindow
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.let {
            val examUrl = it.mChessExamModel?.url
            // With no exam model or no URL, the click does nothing and the popup stays open.
            if (examUrl != null) {
                JumpRouterManager.getInstance().startWebviewActivity(examUrl)
                // Recorded only once the webview jump has been requested.
                it.mHasJumpTest = true
                pop.dismiss()
            }
        }
    }
}
