/*
 * Chess helpers: one formats a review URL from a game id and opens it in a web view, and the other
 * asks the server for the user's AI battle status and sends success and failure to handlers built
 * around the caller's callback.
 */
package com.youdao.square.chess.utils

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.http
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.userinfo.UserInfo

object ChessUtils {
    fun jumpToGamePage(gameId: String?, nonKingBattle: Boolean = false, isReview: Boolean = false) {
        var url: String = gameId?.let {
            if (nonKingBattle) {
                String.format(ChessHttpConsts.SQUARE_TO_CHESS_NONCOMPLETE_REVIEW, gameId)
            } else {
                String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, gameId)
            }
        } ?: return

        if (isReview) {
            url += "?from=history"
        }

        JumpRouterManager.getInstance().startWebviewActivity(url)
    }

    fun checkAiBattleStatus(onSuccess: () -> Unit) {
        http<AiBattleStatus> {
            url = ChessHttpConsts.CHESS_AI_BATTLE_STATUS
            params = mutableMapOf(
                "userId" to (UserInfo.getInstance().userId ?: "")
            )
            this.onSuccess(CheckAiBattleStatusExistHandler(onSuccess))
            this.onFailure(CheckAiBattleStatusResultHandler(onSuccess))
        }
    }

}
