package com.youdao.square.business.fragment

import com.youdao.square.business.model.task.TimeLimitedRewardItemModel

import org.greenrobot.eventbus.EventBus

internal class TimeLimitedTaskFragmentInitViewReceiveTaskActiveClosure(
    private val bean: TimeLimitedRewardItemModel,
    private val fragment: TimeLimitedTaskFragment
) : () -> Unit {
    override fun invoke() {
        //头像框
        if (bean.type == 3) {
            EventBus.getDefault().post("user_avatar_frame_change")
        }

        fragment.initData()

    }
}
