package com.youdao.square.go.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.EndingGameLevel
import com.youdao.square.go.model.EndingGameType

internal class EndingGameLevelParams(
    private val type: EndingGameType,
    private val level: EndingGameLevel
) : (NetworkRequest._Pair) -> Unit {
    /**
     * Builds the level query from the type plus size, start and end, each sent as a string.
     */
    override fun invoke(pair: NetworkRequest._Pair) {
        pair.to("type", type.type)
        pair.to("size", level.size.toString())
        pair.to("start", level.start.toString())
        pair.to("end", level.end.toString())
    }
}
