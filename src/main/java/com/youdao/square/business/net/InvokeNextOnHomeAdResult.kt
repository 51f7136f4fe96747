/*
 * Failure callback that ignores both string arguments and just runs `nextEvent`.
 */
package com.youdao.square.business.net

internal class InvokeNextOnHomeAdResult(private val nextEvent: () -> Unit) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        nextEvent()
    }
}
