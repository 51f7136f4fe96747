/*
 * Holds route path strings for three chess activities, each under the /chess/activity/ prefix.
 */
package com.youdao.square.chess.constant

object ChessRouterMap {

  const val ChessHomeActivity = "/chess/activity/ChessHomeActivity"
  const val ChessRecordActivity = "/chess/activity/ChessRecordActivity"
  const val ChessBattleActivity = "/chess/activity/ChessBattleActivity"
}
