/*
 * Turns a response string into a PaymentResultModel and passes it to the request's success
 * callback, or reports failure code "-1" when parsing yields null.
 */
package com.youdao.square.vip.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.vip.model.PaymentResultModel
import com.youdao.yjson.YJson

class VipHttpManagerRequestWxPaymentOrderParseResultClosure(
    private val request: NetworkRequest<PaymentResultModel>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(str: String) {
        if (PaymentResultModel::class.java.name == String::class.java.name) {
            @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
            request.mSuccess(str as PaymentResultModel)
        } else {
            // A null from YJson.getObj is the only failure path; any non-null object counts as
            // success.
            val t: PaymentResultModel? = YJson.getObj(str, PaymentResultModel::class.java)
            if (t != null) {
                request.mSuccess(t)
            } else {
                // Logs the url, the constructor's result and the failed input before reporting
                // failure.
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
