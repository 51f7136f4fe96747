package com.youdao.square.business.fragment

import com.youdao.square.business.model.task.TimeLimitedTaskItemModel

internal class TimeLimitedTaskFragmentInitViewTaskOperationDoneClosure(
    private val bean: TimeLimitedTaskItemModel,
    private val fragment: TimeLimitedTaskFragment
) : () -> Unit {
    /**
     * Share tasks reload data straight away; other tasks only set the flag, leaving the refresh to
     * whatever reads it later.
     */
    override fun invoke() {
        if (bean.isShareTask()) {
            fragment.initData()
        } else {
            fragment.mIsClickToCompleteBtn = true
        }
    }
}
