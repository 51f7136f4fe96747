/*
 * Describes one coupon: its amounts, its validity and fetch windows as Long time values, its
 * counts and its status codes. Only fetched is mutable, so a caller can mark a coupon as fetched
 * in place, while every other field is fixed at construction.
 */
package com.youdao.ydliveaddtion.model

data class CouponData(
    val availableCategory: Int,
    val availableDetail: AvailableDetail?,
    val category: Int,
    val deadline: Long,
    val description: String,
    val fetchCategory: Int,
    val fetchDeadline: Long,
    val fetchStartTime: Long,
    val fetchTotalNum: Int,
    val fetchedNum: Int,

    //优惠券的id
    val id: Int,
    val minPromotionPrice: Double,
    val mutiplePromotion: Boolean,
    val personalLimitedTimes: Int,
    val promotionPrice: Double,
    val remain: Boolean,
    val saltId: Int,
    val scopeDesc: String,
    val scopeShortDesc: String,
    val startTime: Long,
    // 优惠券状态 0可用 1已用 2过期  3不可用
    val status: Int,
    val used: Boolean,
    // 优惠券是否过时
    val timeout: Boolean,
    // 优惠券总数
    val totalNum: Int,
    val type: Int,
    val usedNum: Int,
    var fetched: Boolean
)
