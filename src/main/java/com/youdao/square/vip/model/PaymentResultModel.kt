/*
 * Groups an order's id, price, discount and WeChat Pay parameters.
 */
package com.youdao.square.vip.model

class PaymentResultModel(
    val orderId: String,
    val price: Int,
    val discountAmount: Int,
    val partnerId: String,
    val wxPayOrderParams: WxPayOrderParams
)
