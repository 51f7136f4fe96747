/*
 * Function object that ignores the given activity and opens ChessHttpConsts.CHESS_CONTEST_PAGE in
 * a web view, with no query string added.
 */
package com.youdao.square.chess.activity

import androidx.fragment.app.FragmentActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.chess.constant.ChessHttpConsts

object ChessContestAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        JumpRouterManager.getInstance().startWebviewActivity(ChessHttpConsts.CHESS_CONTEST_PAGE)
    }
}
