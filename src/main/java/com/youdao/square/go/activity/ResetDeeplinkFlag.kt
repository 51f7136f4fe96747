/*
 * Function object that sets the stored go deeplink preference flag to false.
 */
package com.youdao.square.go.activity

import com.youdao.tools.PreferenceUtil

internal object ResetDeeplinkFlag : () -> Unit {
    override fun invoke() {
        PreferenceUtil.putBoolean("pre_has_been_solved_go_deeplink", false)
    }
}
