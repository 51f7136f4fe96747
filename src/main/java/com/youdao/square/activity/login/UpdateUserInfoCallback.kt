/*
 * A single shared no-argument callback whose invoke does nothing.
 */
package com.youdao.square.activity.login

object UpdateUserInfoCallback: () -> Unit {
    override fun invoke() {

    }
}
