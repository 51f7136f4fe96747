/*
 * Click handler that ignores the clicked view and passes AiBattleAction to
 * ChessUtils.checkAiBattleStatus.
 */
package com.youdao.square.chess.activity

import android.view.View
import com.youdao.square.chess.utils.ChessUtils

object AiBattleStatusClick : (View?) -> Unit {
    override fun invoke(view: View?) {
        ChessUtils.checkAiBattleStatus(AiBattleAction)
    }
}
