package com.youdao.square.business.net

import androidx.fragment.app.FragmentManager

import com.youdao.square.business.dialog.ReceiveTaskRewardDialog
import com.youdao.square.business.model.task.TimeLimitedRewardItemModel

/**
 * The response text passed to invoke is ignored; only the reward dialog is shown.
 */
internal class BusinessHttpManagerReceiveTaskActiveShowRewardDialogClosure(
    private val fragmentManager: FragmentManager?,
    private val bean: TimeLimitedRewardItemModel,
    private val onSuccess: () -> Unit,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // onSuccess runs from the dialog's callback, not at once.
        // 没有 FragmentManager 时无法弹出奖励弹窗
        val fragmentManager = fragmentManager ?: return
        ReceiveTaskRewardDialog.show(fragmentManager, bean) {
            onSuccess.invoke()
        }
    }
}
