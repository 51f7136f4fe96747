/*
 * Reports the outcome of a Retrofit call for goods categories. A null body, a response outside the
 * 2xx range or a transport failure is logged with the elapsed seconds and sent to request.mFailure
 * with code "-1". A usable body goes to ResultChecker.checkWithAny, which is given a
 * CategoryResultParser for decoding.
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.GoodsCategoryModel
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryCallback(private val request: NetworkRequest<Array<GoodsCategoryModel>>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A 2xx response with an empty body still counts as a failure here.
        if (result == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // Seconds since the request was created, as a float; for example, 2500 ms elapsed
            // gives 2.5.
            val f = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        } else {
            // judgeCode.first must be a String, or this cast throws inside the callback.
            ResultChecker.checkWithAny(
                result, request.judgeCode.first as String, request.judgeCode.second, request.resultKey,
                CategoryResultParser(request, result),
                request.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val f = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${f}s", t.stackTraceToString())
        // Uses the generic message when the throwable carries none.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
