/*
 * If the battle exists, opens its game page, with a null nonKingBattle counting as false;
 * otherwise runs onSuccess.
 */
package com.youdao.square.chess.utils

internal class CheckAiBattleStatusExistHandler(private val onSuccess: () -> Unit) :
    (AiBattleStatus) -> Unit {
    override fun invoke(it: AiBattleStatus) {
        if (it.exist) {
            ChessUtils.jumpToGamePage(it.gameId, it.nonKingBattle ?: false)
        } else {
            onSuccess()
        }
    }
}
