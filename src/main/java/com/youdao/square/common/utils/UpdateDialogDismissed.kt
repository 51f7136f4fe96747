/*
 * Stores the current time in milliseconds under a preference key, then runs nextStep, so the
 * timestamp is written before the flow continues.
 */
package com.youdao.square.common.utils

import com.youdao.square.base.utils.FlutterPreferenceUtil

internal class UpdateDialogDismissed(private val nextStep: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        FlutterPreferenceUtil.putLong(
            "klastShowUpdateTimestamp",
            System.currentTimeMillis()
        )
        nextStep.invoke()
    }
}
