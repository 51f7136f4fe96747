package com.youdao.square.chess.activity

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.youdao.square.base.utils.LogUtils

/**
 *
棋钟
 */
internal class ChessHomeActivityShowMoreEntranceGetChildViewChessClockClickClosure(
    private val activity: ChessHomeActivity,
    private val pop: PopupWindow
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.let {
            LogUtils.click(it.getLogPageName(), "棋钟")
            // The clock screen is opened with a plain explicit intent carrying no extras.
            val chessClockIntent =
                Intent(it, ChessClockActivity::class.java)
            // The popup is dismissed only after the activity start is requested.
            it.startActivity(chessClockIntent)
            pop.dismiss()
        }
    }
}
