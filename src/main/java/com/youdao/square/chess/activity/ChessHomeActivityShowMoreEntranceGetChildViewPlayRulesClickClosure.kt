package com.youdao.square.chess.activity

import android.view.View
import android.widget.PopupWindow
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.chess.dialog.ChessPlayRulesDialog

/**
 *
国象规则
 */
internal class ChessHomeActivityShowMoreEntranceGetChildViewPlayRulesClickClosure(
    private val activity: ChessHomeActivity,
    private val pop: PopupWindow
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.let {
            LogUtils.click(it.getLogPageName(), "国象棋子规则")
            // The same string serves as click label and fragment tag; state-loss allowance lets
            // the dialog show after state saving.
            ChessPlayRulesDialog.newInstance().showAllowingStateLoss(
                it.supportFragmentManager,
                "国象棋子规则"
            )
            pop.dismiss()
        }
    }
}
