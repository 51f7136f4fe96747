/*
 * Parameter set for one task, whose id, finished-task and received-reward strings are all
 * nullable.
 */
package com.youdao.square.business.model.task

data class TaskCommonParamsItem(
        val taskId: String?,
        val finishedTasks: String?,
        val receiveRewards: String?
)
