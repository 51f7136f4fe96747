/*
 * Handles the Retrofit outcome of a home ad request. A successful response with a non-null body
 * goes to `ResultChecker`, together with a parser built by `parseResult` that turns the checked
 * string into a `HomeAdModel` and hands it to `mSuccess`. Empty or unsuccessful responses, network
 * failures and unparseable JSON all log and then call `mFailure` with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.HomeAdModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class HomeAdResponseCallback(private val normalRequest: NetworkRequest<HomeAdModel>): Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(body, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey, parseResult(normalRequest, body), normalRequest.mFailure)
        } else {
            val exception = Exception("请求失败")
            // Elapsed seconds since the request was created; for example, 2500 ms becomes 2.5.
            val time = (System.currentTimeMillis() - normalRequest.createTime)/1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime)/1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        // A throwable with a null message is reported with the generic failure text.
        normalRequest.mFailure("-1", t.message?:"请求失败")
    }
}

// Turns the checked result string into a HomeAdModel and passes it on, or reports a parse failure
internal fun parseResult(request: NetworkRequest<HomeAdModel>, result: String): (String) -> Unit = { str ->
    if (HomeAdModel::class.java.name == "java.lang.String") {
        request.mSuccess(str as HomeAdModel)
    } else {
        // A null result from `YJson` counts as a parse failure; `result`, the whole body, is used
        // only for this log.
        val obj = YJson.getObj(str, HomeAdModel::class.java)
        if (obj != null) {
            request.mSuccess(obj)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        }
    }
}
