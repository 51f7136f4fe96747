/*
 * Pairs the newbie and daily task parameter sets, either of which may be null.
 */
package com.youdao.square.business.model.task

data class TaskCommonParams(
        val newbieTask: TaskCommonParamsItem?,
        val dailyTask: TaskCommonParamsItem?
)
