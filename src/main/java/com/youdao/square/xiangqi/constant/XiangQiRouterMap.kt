/*
 * Holds six route path strings, each under the /xiangqi/activity/ prefix, as const val so they are
 * compile-time constants usable in annotation arguments.
 */
package com.youdao.square.xiangqi.constant

object XiangQiRouterMap {
    const val XiangQiBattleActivity = "/xiangqi/activity/XiangQiBattleActivity"
    const val XiangQiHomeActivity = "/xiangqi/activity/XiangQiHomeActivity"
    const val XiangQiChildEntranceActivity = "/xiangqi/activity/XiangQiChildEntranceActivity"
    const val CheckmateActivity = "/xiangqi/activity/CheckmateActivity"
    const val XiangQiCourseActivity = "/xiangqi/activity/XiangQiCourseActivity"
    const val XiangQiRecordActivity = "/xiangqi/activity/XiangQiRecordActivity"
}
