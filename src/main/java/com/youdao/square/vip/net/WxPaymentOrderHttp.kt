/*
 * Sends a payment-order request as a suspend call instead of through a callback, then parses the
 * result the same way WxPaymentOrderCallback does. sendRequest picks the service method from the
 * request's method type. The timeout wraps only the sending step. A timeout, an unsuccessful
 * response or a missing body ends in mFailure with code "-1". A successful body goes through
 * ResultChecker and WxPaymentOrderParseLambda.
 */
package com.youdao.square.vip.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.vip.model.PaymentResultModel
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/** 微信支付 */
suspend fun wxPaymentOrderHttp(coroutineRequest: NetworkRequest<PaymentResultModel>) {
    /* 请求处理 */
    val response: Response<String>? = if (coroutineRequest.timeout == -1L) {
        // A timeout of -1 means no limit, so the call may wait as long as the transport allows.
        coroutineRequest.sendRequest()
    } else {
        // 超时后返回 null
        withTimeoutOrNull(coroutineRequest.timeout) { coroutineRequest.sendRequest() }
    }

    /* 处理空值 */
    if (response == null) {
        // sendRequest returns a non-null Response, so null here means withTimeoutOrNull ran out of
        // time.
        val e = Exception("请求超时")
        val f = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
        coroutineRequest.mFailure("-1", "请求超时")
        // Returning here keeps the parsing block below from reading a response that does not
        // exist.
        return
    }

    /* 解析 json 判断是否成功 */
    coroutineRequest.apply requestResult@{
        val body = response.body()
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
            val f = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            mFailure("-1", "请求失败")
        }
    }
}

/** 按请求方式发送请求 */
private suspend fun NetworkRequest<PaymentResultModel>.sendRequest(): Response<String> =
    RetrofitManager.getInstance().getService(BaseService::class.java).let {
        // Headers and params with null values are dropped in every branch before they reach the
        // service.
        when (method) {
            /* get */
            NetworkRequest.Method.GET -> it.get(
                url,
                headers.filterValues { v -> v != null },
                params.filterValues { v -> v != null }
            )
            /* post */
            NetworkRequest.Method.POST -> it.post(
                url,
                headers.filterValues { v -> v != null },
                params.filterValues { v -> v != null }
            )
            /* postJson */
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string takes priority and becomes the body. Otherwise the
                // params map is sent through the same postJson endpoint.
                if (json.isNotBlank()) {
                    it.postJson(url, headers.filterValues { v -> v != null }, json)
                } else {
                    it.postJson(
                        url,
                        headers.filterValues { v -> v != null },
                        params.filterValues { v -> v != null })
                }
            }
        }
    }
