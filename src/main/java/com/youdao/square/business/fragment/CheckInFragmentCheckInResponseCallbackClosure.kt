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
        val body = response.body()
        // Null body or non-2xx status counts as failure, with code "-1".
        if (body == null || !response.isSuccessful) {
            val cost = Exception("请求失败")
            val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url,
                "msg: ${cost.message}, 耗费时间：${costTime}s",
                cost.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // ResultChecker routes to the parser lambda or to mFailure based on judgeCode and
            // resultKey.
            ResultChecker.checkWithAny(body,
                normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey, { data ->
                // 字符串
                if (CheckInItemModel::class.java.name == String::class.java.name) {
                    normalRequest.mSuccess.invoke(data as CheckInItemModel)
                } else {
                    // bean
                    val model = YJson.getObj(data, CheckInItemModel::class.java)
                    if (model != null) {
                        normalRequest.mSuccess.invoke(model as CheckInItemModel)
                    } else {
                        // Logs the raw body next to the extracted data so a failed parse can be
                        // traced.
                        LogUtils.httpDebug(normalRequest.url, body, data)
                        normalRequest.mFailure.invoke("-1", "json解析失败")
                    }

                }
            },
                normalRequest.mFailure
            )
        }
    }

    /**
     * Transport errors land here; elapsed time is logged in seconds before the failure callback.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url,
            "msg: ${t.message}, 耗费时间：${costTime}s",
            t.stackTraceToString())
        // A throwable without a message falls back to "请求失败".
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
