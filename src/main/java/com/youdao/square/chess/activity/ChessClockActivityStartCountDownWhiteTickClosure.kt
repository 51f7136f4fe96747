package com.youdao.square.chess.activity

import kotlinx.coroutines.flow.FlowCollector

internal class ChessClockActivityStartCountDownWhiteTickClosure(
    private val activity: ChessClockActivity
) : FlowCollector<Long> {
    /**
     * Forwards each tick as a white-side update (true).
     */
    override suspend fun emit(value: Long) {
        activity.updateTime(value, true)
    }
}
