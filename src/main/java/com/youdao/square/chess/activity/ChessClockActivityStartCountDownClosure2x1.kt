/*
 * Forwards each collected countdown value to the activity's updateTime, passing false as the
 * second argument.
 */
package com.youdao.square.chess.activity

import kotlinx.coroutines.flow.FlowCollector

internal class ChessClockActivityStartCountDownClosure2x1(
    private val activity: ChessClockActivity
) :  FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        activity.updateTime(value, false)
    }
}
