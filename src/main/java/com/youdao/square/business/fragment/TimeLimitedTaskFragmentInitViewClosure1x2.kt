/*
 * Action that reloads the fragment's task data by calling initData.
 */
package com.youdao.square.business.fragment

internal class TimeLimitedTaskFragmentInitViewClosure1x2(
    private val fragment: TimeLimitedTaskFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initData()
    }
}
