/*
 * Counts a shared remaining time down by 100 before each emit and pauses 100 ms between steps,
 * emitting each new value, plus -2 when it lands exactly on 10000 and -1 once it reaches zero or
 * below.
 */
package com.youdao.square.chess.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class ChessClockActivityCreateCountDownFlowClosure(
    private val curTime: AtomicReference<Long?>
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        while (curTime.get()!! > 0) {
            curTime.set(curTime.get()!! - 100)
            collector.emit(curTime.get()!!)
            // Starting from 250, this emits 150, 50, -50, then -1.
            if (curTime.get()!! > 0) {
                // 剩余 10 秒时额外发出 -2
                if (curTime.get()!! == 10 * 1000L) {
                    collector.emit(-2)
                }
                delay(100)
            } else {
                // 计时归零时发出 -1
                collector.emit(-1)
                return
            }
        }
    }
}
