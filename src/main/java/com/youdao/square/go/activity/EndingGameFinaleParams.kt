/*
 * Supplies the finale id and the level's start and end, as strings, to a NetworkRequest pair
 * through `to` calls made inside the pair's scope.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.EndingGameItem
import com.youdao.square.go.model.EndingGameLevel

internal class EndingGameFinaleParams(
    private val bean: EndingGameItem,
    private val level: EndingGameLevel
) : (NetworkRequest._Pair) -> Unit {
    override fun invoke(pair: NetworkRequest._Pair) {
        with(pair) { "finaleId" to bean.id }
        with(pair) { "start" to level.start.toString() }
        with(pair) { "end" to level.end.toString() }
    }
}
