/*
 * No-op `() -> Unit` object; invoking it does nothing at all.
 */
package com.youdao.square.business.net

internal object EmptyHomeDialogAdAction : () -> Unit {
    override fun invoke() {

    }
}
