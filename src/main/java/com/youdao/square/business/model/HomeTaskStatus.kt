/*
 * Holds task status flags and derives a logging label from the icon type.
 */
package com.youdao.square.business.model

import com.google.gson.annotations.SerializedName

data class HomeTaskStatus(
    @SerializedName("taskIcon")
    val taskIconType:Int,
    val hasRewardNotReceived:Boolean,
    val taskTypes: ArrayList<Int>?,
    val newTask: Boolean
) {

    companion object{
        // 日常任务
        const val DAILY_TASK = 0
        // 新手任务
        const val NEWBIE_TASK = 1
        // 限时任务
        const val TIME_LIMITED_TASK = 2
    }

    val logTaskName: String
        get() {
        // Unknown icon types fall back to the same label as TIME_LIMITED_TASK.
        return when(taskIconType){
            DAILY_TASK ->{
                "日常任务"
            }
            NEWBIE_TASK ->{
                "新人任务"
            }
            TIME_LIMITED_TASK ->{
                "限时任务"
            }
            else -> {
                "限时任务"
            }
        }
    }
}
