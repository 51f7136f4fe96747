/*
 * Discards the Exception it receives, so invoking it has no effect.
 */
package com.youdao.square.pay

internal object HuaweiPayInitClosure : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // ignored
    }
}
