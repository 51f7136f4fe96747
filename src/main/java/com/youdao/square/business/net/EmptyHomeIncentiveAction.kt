/*
 * Stateless `() -> Unit` object whose `invoke` has an empty body, so calls have no effect.
 */
package com.youdao.square.business.net

internal object EmptyHomeIncentiveAction : () -> Unit {
    override fun invoke() {

    }
}
