/*
 * Opens ChessHttpConsts.AI_BATTLE_PAGE in a web view, with curChess=chess appended as the query
 * string.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.chess.constant.ChessHttpConsts

object AiBattleAction : () -> Unit {
    override fun invoke() {
        JumpRouterManager.getInstance().startWebviewActivity(ChessHttpConsts.AI_BATTLE_PAGE + "?curChess=chess")
    }
}
