/*
 * Supplies a no-argument callback whose invoke does nothing.
 */
package com.youdao.square.business.net

internal object GoOnlineCallback : () -> Unit {
    override fun invoke() {

    }
}
