package com.youdao.square.business.fragment

internal class TimeLimitedTaskFragmentInitViewReceiveTaskRewardClosure(
    private val fragment: TimeLimitedTaskFragment
) : () -> Unit {
    /**
     * Reloads the task data with no other condition.
     */
    override fun invoke() {
        fragment.initData()
    }
}
