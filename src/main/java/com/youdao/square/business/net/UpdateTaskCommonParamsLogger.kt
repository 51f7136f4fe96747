/*
 * Adds the daily and newbie task ids, finished counts and reward states to the log common
 * parameters, so every later log entry carries the current task-center state.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.task.TaskCommonParams

/**
 * 更新任务中心相关参数到日志公共参数
 */
object UpdateTaskCommonParamsLogger : (TaskCommonParams) -> Unit {

    /**
     * A missing dailyTask or newbieTask leaves its three values null instead of skipping them.
     */
    override fun invoke(it: TaskCommonParams) {
        LogUtils.addCommonParams(
            "task_limit_id" to it.dailyTask?.taskId,
            "task_limit_numb" to it.dailyTask?.finishedTasks,
            "task_limit_gift" to it.dailyTask?.receiveRewards,
            "task_new_id" to it.newbieTask?.taskId,
            "task_new_numb" to it.newbieTask?.finishedTasks,
            "task_new_gift" to it.newbieTask?.receiveRewards,
        )
    }
}
