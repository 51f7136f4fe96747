/*
 * Success callback that ignores the returned string and shows ReceiveTaskRewardDialog for the
 * task's active reward, built from bean.
 */
package com.youdao.square.business.net

import androidx.fragment.app.FragmentManager
import com.youdao.square.business.dialog.ReceiveTaskRewardDialog
import com.youdao.square.business.model.task.TimeLimitedRewardItemModel
import com.youdao.square.business.model.task.TimeLimitedTaskItemModel

internal class ReceiveTaskRewardShowDialog(
    private val fragmentManager: FragmentManager?,
    private val bean: TimeLimitedTaskItemModel,
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        // 没有 FragmentManager 时无法弹出奖励弹窗
        val fragmentManager = fragmentManager ?: return
        // onSuccess is wrapped in a lambda, so it runs only if ReceiveTaskRewardDialog calls that
        // lambda.
        ReceiveTaskRewardDialog.show(fragmentManager, TimeLimitedRewardItemModel.activeReward(bean), { onSuccess() })
    }
}
