package com.youdao.square.vip.net

/** 失败函数 */
class WxPaymentOrderFailedLambda(private val onFailed: () -> Unit) :
    (String, String) -> Unit {
    // 忽略失败码和失败信息
    override fun invoke(p1: String, p2: String) = onFailed()
}
