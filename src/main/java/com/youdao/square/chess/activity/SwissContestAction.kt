/*
 * Function object that ignores the given activity and opens
 * ChessHttpConsts.CHESS_SWISS_CONTEST_PAGE in a web view, with no query string appended.
 */
package com.youdao.square.chess.activity

import androidx.fragment.app.FragmentActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.chess.constant.ChessHttpConsts

object SwissContestAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        JumpRouterManager.getInstance().startWebviewActivity(ChessHttpConsts.CHESS_SWISS_CONTEST_PAGE)
    }
}
