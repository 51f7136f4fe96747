/*
 * Success callback for ResultChecker that turns the extracted string into a PaymentResultModel. It
 * passes the string through directly when the model type is String, and parses it with YJson
 * otherwise. A null parse result is logged and reported as a failure.
 */
package com.youdao.square.vip.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.vip.model.PaymentResultModel
import com.youdao.yjson.YJson

/**
 * Lambda - 实现函数式接口
 */
class WxPaymentOrderParseLambda(
    private val parseResult: NetworkRequest<PaymentResultModel>,
    private val result: String,
) : (String) -> Unit {

    override fun invoke(str: String) {
        val isString: Boolean = PaymentResultModel::class.java.name == "java.lang.String"
        @Suppress("UNCHECKED_CAST")
        if (isString) parseResult.mSuccess(str as PaymentResultModel) else YJson.getObj(
            str,
            PaymentResultModel::class.java
        ).let {
            if (it != null) {
                parseResult.mSuccess(it)
            } else {
                // Logs the full response body together with the extracted string, so a failed
                // parse can be traced back to the payload that caused it.
                LogUtils.httpDebug(parseResult.url, result, str)
                parseResult.mFailure("-1", "json解析失败")
            }
        }
    }
}
