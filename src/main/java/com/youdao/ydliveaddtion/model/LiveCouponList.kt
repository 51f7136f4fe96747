/*
 * Pairs an integer issucc field with a nullable Value payload.
 */
package com.youdao.ydliveaddtion.model

data class LiveCouponList(
    val issucc: Int,
    val value: Value?
)
