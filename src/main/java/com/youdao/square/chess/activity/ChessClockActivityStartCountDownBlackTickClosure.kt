package com.youdao.square.chess.activity

import kotlinx.coroutines.flow.FlowCollector

internal class ChessClockActivityStartCountDownBlackTickClosure(
    private val activity: ChessClockActivity
) :  FlowCollector<Long> {
    /**
     * Forwards each tick as a black-side update (false).
     */
    override suspend fun emit(value: Long) {
        activity.updateTime(value, false)
    }
}
