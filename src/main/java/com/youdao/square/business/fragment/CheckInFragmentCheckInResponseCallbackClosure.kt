package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.CheckInItemModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 签到请求回调
 */
class CheckInFragmentCheckInResponseCallbackClosure(private val normalRequest: NetworkRequest<CheckInItemModel>): Callback<String> {
    /**
     * Retrofit success callback; mirrors the coroutine path's body handling without a timeout.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val request = normalRequest
        val body = response.body()
        // Null body or non-2xx status counts as failure, with code "-1".
        if (body == null || !response.isSuccessful) {
            val cost = Exception("请求失败")
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url,
                "msg: ${cost.message}, 耗费时间：${costTime}s",
                cost.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        } else {
            // ResultChecker routes to the parser lambda or to mFailure based on judgeCode and
            // resultKey.
            ResultChecker.checkWithAny(body,
                request.judgeCode.first, request.judgeCode.second, request.resultKey, { data ->
                // 字符串
                if (CheckInItemModel::class.java.name == String::class.java.name) {
                    request.mSuccess.invoke(data as CheckInItemModel)
                } else {
                    // bean
                    val model = YJson.getObj(data, CheckInItemModel::class.java)
                    if (model != null) {
                        request.mSuccess.invoke(model as CheckInItemModel)
                    } else {
                        // Logs the raw body next to the extracted data so a failed parse can be
                        // traced.
                        LogUtils.httpDebug(request.url, body, data)
                        request.mFailure.invoke("-1", "json解析失败")
                    }

                }
            },
                request.mFailure
            )
        }
    }

    /**
     * Transport errors land here; elapsed time is logged in seconds before the failure callback.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val request = normalRequest
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url,
            "msg: ${t.message}, 耗费时间：${costTime}s",
            t.stackTraceToString())
        // A throwable without a message falls back to "请求失败".
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
