/*
 * Carries a game id, chess kind, user color and two mode flags.
 */
package com.youdao.square.business.model.friend

data class MailDetail(
    val gameId: String,
    val chess: String,
    val userColor: String,
    val nonKingBattle: Boolean,
    val jieqiBattle: Boolean
)
