/*
 * Adapts a Retrofit callback that delivers raw strings to a NetworkRequest of PaymentResultModel.
 * A successful response with a body goes to ResultChecker.checkWithAny, which uses the request's
 * judge key and value and its result key. The success callback is a WxPaymentOrderParseLambda and
 * the failure callback is the request's mFailure. Every other outcome logs the elapsed seconds
 * since createTime and reports code "-1".
 */
package com.youdao.square.vip.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.vip.model.PaymentResultModel
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 继承 - 实现 Callback 接口
 */
class WxPaymentOrderCallback(private val normalRequest: NetworkRequest<PaymentResultModel>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.apply requestResult@{
            val body = response.body()
            // Both checks are needed: a non-2xx status or a null body goes to the failure branch,
            // even when the transport itself succeeded.
            if (body != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    // 待检测数据
                    body,
                    // 成功 key
                    judgeCode.first as String,
                    // 成功 value
                    judgeCode.second,
                    // 成功后的 key
                    resultKey,
                    // 成功回调
                    WxPaymentOrderParseLambda(this, body),
                    // 失败回调
                    mFailure
                )
            } else {
                val e = Exception("请求失败")
                // Elapsed time is in seconds with a fraction, so a 1500 ms round trip logs as
                // 1.5s.
                val f = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
                mFailure("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${f}s", t.stackTraceToString())
        // A throwable with no message still yields a readable failure text.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
