/*
 * Daily task item whose status can be changed in place and whose operation turns taskType into a
 * page jump followed by a click log.
 */
package com.youdao.square.business.model.task

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils

/**
 * 每日任务
 */
data class ItemDailyTaskModel(
    val id: Long,
    val amount: Int,
    /**
     *  0-未完成,1-未领取,2-已完成
     */
    var status: Int,
    /**
     * 任务类型，决定 operation 中跳转的页面
     */
    val taskType: Int,

    /**
     * 任务类型的中文显示
     */
    val reminder: String,

    /**
     * 按钮文字提示
     */
    val buttonReminder: String,

    /**
     * 是否首次完成这个任务
     */
    val newTask:Boolean

) {
    /**
     * The status constants match the values of the status field, while SHARE and INPUT_AGE are
     * task types that operation does not branch on.
     */
    companion object {
        const val STATUS_NOT_FINISH = 0
        const val STATUS_NOT_RECEIVE = 1
        const val STATUS_FINISHED = 2

        const val SHARE = 1001
        const val INPUT_AGE = 1002
    }

    /**
     * 当前任务对应的跳转事件
     */
    val operation: () -> Unit
        get() = {
            when(taskType) {
                // Each read of operation builds a new lambda, and nothing runs until it is
                // invoked. The page codes go to the router unchanged, and an unmatched taskType
                // opens no page. The click is still logged with buttonReminder for every taskType.
                201 -> {
                    JumpRouterManager.getInstance().startChessPage(101)
                }
                202 -> {
                    JumpRouterManager.getInstance().startChessPage(102)
                }
                301 ->{
                    //象棋习题
                    JumpRouterManager.getInstance().startXiangqiPage(201)
                }
                101 ->{
                    JumpRouterManager.getInstance().startGoPage(301)
                }
                102 ->{
                    JumpRouterManager.getInstance().startGoPage(304)
                }
                103 ->{
                    JumpRouterManager.getInstance().startGoPage(302)
                }
            }
            LogUtils.click(buttonReminder, mutableMapOf("dialog_name" to "每日任务"))
        }
}
