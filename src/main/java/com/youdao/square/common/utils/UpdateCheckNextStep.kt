/*
 * Adapts a two-string callback to nextStep, ignoring both arguments.
 */
package com.youdao.square.common.utils

internal class UpdateCheckNextStep(private val nextStep: () -> Unit) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        nextStep.invoke()
    }
}
