/*
 * Returns the practice page URL, reading the chess web base URL anew on every call.
 */
package com.youdao.square.chess.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object ChessHttpConstsSquareToChessPracticeUrlClosure : () -> String {

  override fun invoke(): String {
    return "${BaseUrlManager.getBaseUrlInterface().chessWebUrl}practice"
  }
}
