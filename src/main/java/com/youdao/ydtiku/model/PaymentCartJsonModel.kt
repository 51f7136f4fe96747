package com.youdao.ydtiku.model

/**
 *@desc 订单详情传递的json参数
 */
data class PaymentCartJsonModel(
        var courses: List<Int>? = null,
        var type: String? = null
)
