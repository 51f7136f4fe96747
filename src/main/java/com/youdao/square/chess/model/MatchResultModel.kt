/*
 * Carries a match's game id, an optional AI flag and both players' info.
 */
package com.youdao.square.chess.model

class MatchResultModel(
        val gameId: Long,
        val isAI: Boolean?,
        val black: ChessUserInfo?,
        val white: ChessUserInfo?
)
