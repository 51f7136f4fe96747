/*
 * Immutable record linking an id, num and teacher name to CouponData.
 */
package com.youdao.ydliveaddtion.model

data class LiveCouponModel(
    val id: Int,
    val num: Int,
    val teacherName: String,
    val coupon: CouponData
)
