/*
 * Sends a shop goods request on BaseService using the request's method, optionally under a time
 * limit, and routes the result to mSuccess or mFailure. A timeout becomes a "-1" failure, and so
 * does a non-2xx or empty response. Otherwise ResultChecker.checkWithAny checks the code fields
 * and passes the extracted value to a lambda, which parses it into an array of ShopGoodsModel with
 * YJson. Exceptions thrown by the call itself are not caught here and propagate out of this
 * suspend function.
 */
package com.youdao.square.mall.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.mall.model.ShopGoodsModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 类说明：协程请求商店商品数据
 *
 */
suspend fun shopGoodsRequest(coroutineRequest: NetworkRequest<Array<ShopGoodsModel>>) {
    val sendRequest: suspend () -> Response<String> = {
        with(coroutineRequest) {
            with(RetrofitManager.getInstance().getService(BaseService::class.java)) {
                when (method) {
                    // Headers and params with null values are dropped before the call.
                    NetworkRequest.Method.GET -> get(url, headers.filterValues { it != null }, params.filterValues { it != null })
                    NetworkRequest.Method.POST -> post(url, headers.filterValues { it != null }, params.filterValues { it != null })
                    // A non-blank json string is sent as the body; otherwise postJson is called
                    // with the filtered params instead.
                    NetworkRequest.Method.POST_JSON -> if (json.isNotBlank()) postJson(
                        url,
                        headers.filterValues { it != null },
                        json
                    ) else postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
                }
            }
        }
    }
    // A timeout of -1 means the request runs without a time limit
    val response =
        if (coroutineRequest.timeout == -1L) sendRequest() else withTimeoutOrNull(timeMillis = coroutineRequest.timeout) {
            sendRequest()
        }
    // withTimeoutOrNull cancels sendRequest and returns null when the limit passes, so a timeout
    // of 5000 with no reply in 5 s lands here.
    if (response == null) {
        with(coroutineRequest) {
            val throwable = Exception("请求超时")
            val costTime = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(
                url,
                "msg: ${throwable.message}, 耗费时间：${costTime}s",
                throwable.stackTraceToString()
            )
            mFailure.invoke("-1", "请求超时")
        }
    } else {
        with(coroutineRequest) {
            val result = response.body()
            // A 2xx status with a null body still counts as a failure.
            if (result != null && response.isSuccessful) {
                with(ResultChecker) {
                    checkWithAny(result, judgeCode.first, judgeCode.second, resultKey, {
                        if (Array<ShopGoodsModel>::class.java.name == "java.lang.String") mSuccess.invoke(it as Array<ShopGoodsModel>) else {
                            // A null parse result is treated as a JSON parse failure; the raw body
                            // and the extracted value are both logged.
                            val obj = YJson.getObj(it, Array<ShopGoodsModel>::class.java)
                            if (obj != null) mSuccess.invoke(obj) else {
                                LogUtils.httpDebug(url, result, it)
                                mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    }, mFailure)
                }
            } else {
                val throwable = Exception("请求失败")
                val costTime = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(
                    url,
                    "msg: ${throwable.message}, 耗费时间：${costTime}s",
                    throwable.stackTraceToString()
                )
                mFailure.invoke("-1", "请求失败")
            }
        }
    }
}
