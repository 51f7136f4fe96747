/*
 * Holds a nullable gameId and nonKingBattle with a required exist flag.
 */
package com.youdao.square.chess.utils

data class AiBattleStatus(val gameId: String?, val nonKingBattle: Boolean?, val exist: Boolean)
