/*
 * Holds an intent extra key whose string value matches the constant's own name.
 */
package com.youdao.square.chess.constant

object ChessIntentConst {
  const val CURRENT_MEDAL_ID = "CURRENT_MEDAL_ID"
}
