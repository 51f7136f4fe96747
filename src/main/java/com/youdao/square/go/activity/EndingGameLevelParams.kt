/*
 * Supplies the game type, and the level's size, start and end as strings, to a NetworkRequest pair
 * through `to` calls inside the pair's scope.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.EndingGameLevel
import com.youdao.square.go.model.EndingGameType

internal class EndingGameLevelParams(
    private val type: EndingGameType,
    private val level: EndingGameLevel
) : (NetworkRequest._Pair) -> Unit {
    override fun invoke(pair: NetworkRequest._Pair) {
        with(pair) { "type" to type.type }
        with(pair) { "size" to level.size.toString() }
        with(pair) { "start" to level.start.toString() }
        with(pair) { "end" to level.end.toString() }
    }
}
