/*
 * Function object that, when invoked, continues the splash flow through startNext.
 */
package com.youdao.square.activity

internal class SplashActivityInitPrivacyAgreedClosure(
    private val receiver: SplashActivity
) : Function0<Unit> {
    override fun invoke() = receiver.startNext()
}
