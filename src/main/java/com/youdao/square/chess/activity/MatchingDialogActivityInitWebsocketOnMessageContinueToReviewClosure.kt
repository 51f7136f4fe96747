package com.youdao.square.chess.activity

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.chess.constant.ChessHttpConsts

/**
 * Opens the game review page when a game id exists, then closes the matching dialog either way.
 */
internal class MatchingDialogActivityInitWebsocketOnMessageContinueToReviewClosure(
    private val gameId: Long,
    private val activity: MatchingDialogActivity
) : Function0<Unit> {
    override fun invoke() {
        // -1 means there is no game to review
        if (gameId != -1L) {
            // The id is formatted into the review URL template as a string.
            JumpRouterManager.getInstance().startWebviewActivity(
                String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, gameId.toString())
            )
        }
        // Runs whether or not a review page was opened.
        activity.mWebSocket = null
        activity.finish()
    }
}
