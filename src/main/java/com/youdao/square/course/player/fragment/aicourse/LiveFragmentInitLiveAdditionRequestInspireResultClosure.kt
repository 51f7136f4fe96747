/*
 * Closure that asks the inspire helper for its result, and does nothing while that helper is null.
 */
package com.youdao.square.course.player.fragment.aicourse

/**
 * 请求激励结果
 */
internal class LiveFragmentInitLiveAdditionRequestInspireResultClosure(private val fragment: LiveFragment) : () -> Unit{
    override fun invoke() {
        fragment.inspireHelper?.requestResult()
    }
}
