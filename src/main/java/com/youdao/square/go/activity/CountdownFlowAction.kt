/*
 * Countdown flow body that emits the shared counter, decrements it in place, then waits one
 * second, stopping once the counter drops below zero.
 */
package com.youdao.square.go.activity

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时：每秒发射一次剩余秒数，直到小于 0
 */
internal class TakePhotoCountActivityStartShowDialogCountdownFlowClosure(
    private val time: AtomicReference<Int?>
) : suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        // A start of 2 emits 2, 1, 0, and a null counter throws.
        while (time.get()!! >= 0) {
            collector.emit(time.get()!!)
            time.set(time.get()!! - 1)
            delay(1000L)
        }
    }
}
