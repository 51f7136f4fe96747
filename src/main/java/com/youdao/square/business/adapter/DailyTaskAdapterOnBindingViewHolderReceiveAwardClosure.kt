package com.youdao.square.business.adapter

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.task.ItemDailyTaskModel

/**
 * 领取每日任务奖励
 */
internal class DailyTaskAdapterOnBindingViewHolderReceiveAwardClosure(
    private val bean: ItemDailyTaskModel,
    private val adapter: DailyTaskAdapter
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        LogUtils.click(
            "任务按钮",
            "dialog_name" to "任务弹窗",
            "task_type" to "日常任务",
            "button_status" to "去领取"
        )
        http<String> {
            url = BusinessHttpConsts.RECEIVE_FINISHED_TASK_AWARD
            method = NetworkRequest.Method.POST_JSON
            params = mutableMapOf("taskId" to bean.id.toString())
            onSuccess(DailyTaskAdapterOnBindingViewHolderReceiveAwardSuccessClosure(adapter))
            onFailure(DailyTaskAdapterOnBindingViewHolderReceiveAwardFailureClosure)
        }
    }
}
