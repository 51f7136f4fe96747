package com.youdao.square.xiangqi.constant

/**
 * 中象事件常量
 * */
object XiangQiEventConsts {

    /**
     * 购买课程成功通知事件
     * */
    const val BUY_COURSE_SUCCESS_EVENT = "xiangqi_buy_course_success_event"

    /**
     * 结束所有课程页面
     * */
    const val FINISH_ALL_COURSE_EVENT = "finish_all_course_event"

}
