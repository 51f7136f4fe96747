/*
 * Collects event names posted after user-state changes, plus field keys for task logging.
 */
package com.youdao.square.business.constant

object BusinessEventConsts {
    const val EVENT_USER_ACHIEVEMENT_CHANGE = "event_user_achievement_change"    //用户成就头衔佩戴变化
    const val EVENT_SHARE_SUCCESS = "event_share_success"
    const val EVENT_UPDATE_DAILY_TASK_STATUS = "event_update_daily_task_status"    //每日任务领取后

    const val EVENT_UPDATE_HOME_MSG_STATUS = "event_update_home_msg_status"//更新首页消息状态

    /**
     * Limited-task and new-task log keys form parallel triples of id, gift and numb.
     */
    const val LOG_TASK_LIMIT_ID = "task_limit_id"
    const val LOG_TASK_LIMIT_GIFT = "task_limit_gift"
    const val LOG_TASK_LIMIT_NUMB = "task_limit_numb"

    const val LOG_TASK_NEW_ID = "task_new_id"
    const val LOG_TASK_NEW_GIFT = "task_new_gift"
    const val LOG_TASK_NEW_NUMB = "task_new_numb"
}
