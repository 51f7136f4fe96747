/*
 * Keeps one shared TaskDataHelper per team id, so the task state outlives any single screen.
 */
package com.youdao.ydimtask.common

import android.text.TextUtils
import java.util.HashMap

/**
 *
 * description: 本类主要功能：任务数据管理
 *
 */
object TaskDatas {
    var taskMap: HashMap<String, TaskDataHelper> = HashMap()

    operator fun get(teamId: String?): TaskDataHelper? {
        return taskMap[teamId]
    }

    /**
     * It does nothing on an empty team id, on a team that already has a helper, or on a helper
     * already stored under another team.
     */
    fun put(teamId: String?, helper: TaskDataHelper) {
        if (!TextUtils.isEmpty(teamId) && !taskMap.containsKey(teamId) && !taskMap.containsValue
        (helper)) {
            taskMap[teamId!!] = helper
        }
    }

}
