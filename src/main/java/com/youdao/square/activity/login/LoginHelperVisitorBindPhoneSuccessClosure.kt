/*
 * Success closure that ignores the returned string and only runs onBindSuccess.
 */
package com.youdao.square.activity.login

internal class LoginHelperVisitorBindPhoneSuccessClosure(private val onBindSuccess: () -> Unit): (String) -> Unit {

    override fun invoke(it: String) {
        onBindSuccess()
    }
}
