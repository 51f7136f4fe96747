package com.youdao.square.business.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the remaining seconds once per second until the counter drops below zero.
internal class FriendListActivityStartCountDownTickFlowClosure(private val activity: FriendListActivity) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        // The counter is shared with the activity, so changing mLimitTime elsewhere shortens or
        // extends the countdown; emitted values run from the start value down to 0.
        while (activity.mLimitTime >= 0) {
            collector.emit(activity.mLimitTime)
            delay(1000)
            activity.mLimitTime -= 1
        }
    }
}
