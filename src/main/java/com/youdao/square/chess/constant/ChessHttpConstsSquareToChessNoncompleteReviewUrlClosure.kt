/*
 * Builds a battle/endgame URL from the chess web base, read on each call, leaving one %s slot to
 * fill.
 */
package com.youdao.square.chess.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object ChessHttpConstsSquareToChessNoncompleteReviewUrlClosure : () -> String {

  override fun invoke(): String {
    return "${BaseUrlManager.getBaseUrlInterface().chessWebUrl}battle/endgame/%s"
  }
}
