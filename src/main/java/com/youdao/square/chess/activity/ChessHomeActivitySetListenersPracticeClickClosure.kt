package com.youdao.square.chess.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.chess.constant.ChessHttpConsts

/**
 * Click handler that ignores the clicked view and always opens the chess practice page in a
 * webview.
 */
internal object ChessHomeActivitySetListenersPracticeClickClosure : (View) -> Unit {
    override fun invoke(v: View) {
        JumpRouterManager.getInstance().startWebviewActivity(ChessHttpConsts.SQUARE_TO_CHESS_PRACTICE)
    }
}
