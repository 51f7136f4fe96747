package com.youdao.square.vip.model

// for 微信支付
class WxPayOrderParams(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packagee: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String
)
