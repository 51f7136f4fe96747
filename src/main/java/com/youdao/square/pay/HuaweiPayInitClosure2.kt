/*
 * Callback with no arguments that does nothing when invoked.
 */
package com.youdao.square.pay

internal object HuaweiPayInitClosure2 : () -> Unit {
    override fun invoke() {
        // ignored
    }
}
