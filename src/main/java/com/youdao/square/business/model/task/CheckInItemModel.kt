/*
 * Describes one day of a weekly check-in: its award, which is coins or goods by the award-type
 * constants, and a status code from 0 to 3.
 */
package com.youdao.square.business.model.task

import java.io.Serializable

/**
 * 签到
 */
open class CheckInItemModel(
    val id: Long,
    val week: Int,
    var awardType: Int,
    val goodsId: Long,
    var categoryId: Long,
    val goodsName: String?,
    val shelvesUrl: String,
    val amount: Int,
    var status: Int = STATUS_NOT_CHECK_IN,
    var reminder: String?
) : Serializable {

    companion object {
        const val STATUS_NOT_CHECK_IN = 0
        const val STATUS_CHECK_IN_TODAY = 1
        const val STATUS_RECEIVED = 2
        const val STATUS_EXPIRED = 3
        const val AWARD_TYPE_COIN = 1
        const val AWARD_TYPE_GOODS = 2
    }

    /**
     * Only weeks 1 to 6 map to Monday through Saturday, and any other number, such as 7 or 0,
     * gives Sunday.
     */
    val weekday: String
        get() {
        return when (week) {
            1 -> "星期一"
            2 -> "星期二"
            3 -> "星期三"
            4 -> "星期四"
            5 -> "星期五"
            6 -> "星期六"
            else -> "星期日"
        }
    }
}
