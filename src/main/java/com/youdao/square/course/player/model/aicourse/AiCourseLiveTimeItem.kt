/*
 * One weekly live slot, with a display label, serialized by YJson in toString.
 */
package com.youdao.square.course.player.model.aicourse

import com.youdao.yjson.YJson

data class AiCourseLiveTimeItem(
    val weekDay: Int,
    val startTime: String
) {
    /**
     * weekDay values 1 to 6 map to Monday through Saturday, and any other value shows as Sunday.
     * For example, 3 with "19:00" gives 每周三 19:00开始.
     */
    val time: String
        get() = "每${
            when(weekDay) {
                1 -> "周一"
                2 -> "周二"
                3 -> "周三"
                4 -> "周四"
                5 -> "周五"
                6 -> "周六"
                else -> "周日"
            }
        } $startTime" + "开始"

    override fun toString(): String = YJson.getString(this, AiCourseLiveTimeItem::class.java)
}
