/*
 * Handles a click on a daily task's claim button: logs the click, posts the task id, then notifies
 * the adapter on success or shows the error message on failure.
 */
package com.youdao.square.business.adapter

import android.view.View

import com.youdao.square.base.ext.showShorts
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.task.ItemDailyTaskModel

/**
 *
 * @Description : 领取每日任务奖励网络请求
 */
internal class DailyTaskAdapterOnBindingViewHolderReceiveAwardClickClosure(private val bean: ItemDailyTaskModel,private val adapter: DailyTaskAdapter) :
    (View?) -> Unit {
    override fun invoke(view: View?) {
        // Logged before the request, so every click is recorded whatever the outcome.
        LogUtils.click(
            "任务按钮",
            "dialog_name" to "任务弹窗",
            "task_type" to "日常任务",
            "button_status" to "去领取"
        )

        http<String> {
            url = BusinessHttpConsts.RECEIVE_FINISHED_TASK_AWARD
            method = NetworkRequest.Method.POST_JSON
            // The id is sent as text, e.g. 12 becomes "12".
            params = mutableMapOf("taskId" to bean.id.toString())
            onSuccess {
                adapter.onTaskReceive()
            }
            // The first failure argument is ignored; only the message is shown.
            onFailure { _: String?, msg: String ->
                showShorts(msg)
            }
        }
    }
}
