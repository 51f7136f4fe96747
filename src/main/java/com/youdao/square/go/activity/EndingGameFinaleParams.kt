package com.youdao.square.go.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.EndingGameItem
import com.youdao.square.go.model.EndingGameLevel

internal class EndingGameFinaleParams(
    private val bean: EndingGameItem,
    private val level: EndingGameLevel
) : (NetworkRequest._Pair) -> Unit {
    /**
     * Sends the finale id with the level's start and end as strings.
     */
    override fun invoke(pair: NetworkRequest._Pair) {
        pair.to("finaleId", bean.id)
        pair.to("start", level.start.toString())
        pair.to("end", level.end.toString())
    }
}
