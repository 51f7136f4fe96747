/*
 * Wraps a response code, a message and a list of coupons. The constants AVAILABLE through
 * UNAVAILABLE use the same 0 to 3 values as CouponData status.
 */
package com.youdao.ydliveaddtion.model

data class CouponModel(
    val code: String,
    val data: List<CouponData>,
    val msg: String
){
    companion object {
        const val AVAILABLE = 0x00       //可用
        const val USED = 0x01       //已用
        const val EXPIRED = 0x02      //过期
        const val UNAVAILABLE = 0x03   //不可用
        const val CATEGORY_BY_AMOUNT = 0x01       //代金指标
        const val CATEGORY_BY_PERCENT = 0x02       //依据百分比指标
        const val TAOCANKE = 0x04       //套餐券
    }
}
