/*
 * Accepts an Exception and ignores it, so invoking it has no effect.
 */
package com.youdao.square.pay

internal object HuaweiPayIsEnvReadyClosure : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // ignored
    }
}
