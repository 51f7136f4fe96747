/*
 * Supplies one shared, stateless no-argument function object whose invocation does nothing and
 * returns Unit.
 */
package com.youdao.square.common.router

internal object JumpManagerShowPersonalHomePageDialogNoOpOnInterruptClosure : () -> Unit {
    override fun invoke() {}
}
