/*
 * A do-nothing callback for callers that require a success closure.
 */
package com.youdao.square.pay

internal object HuaweiPayInitNoOpSuccessClosure : () -> Unit {
    override fun invoke() {
        // ignored
    }
}
