package com.youdao.square.business.activity

import kotlinx.coroutines.flow.FlowCollector

// Collects the countdown values without acting on them.
internal object FriendListActivityStartCountDownEmptyCollectorClosure: FlowCollector<Int> {
    /**
     * Values are dropped; collecting only drives the countdown.
     */
    override suspend fun emit(value: Int) {
    }
}
