/*
 * Click handler that ignores the view and opens ChessHttpConsts.COLLECT_PAGE in a web view, with
 * curChess=chess appended as the query.
 */
package com.youdao.square.chess.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.chess.constant.ChessHttpConsts

object CollectPageClick : (View?) -> Unit {

    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(ChessHttpConsts.COLLECT_PAGE + "?curChess=chess")
    }
}
