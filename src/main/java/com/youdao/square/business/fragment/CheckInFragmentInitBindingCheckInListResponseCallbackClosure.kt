package com.youdao.square.business.fragment

import com.youdao.square.business.model.task.CheckInModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * HTTP响应回调
 */
class CheckInFragmentInitBindingCheckInListResponseCallbackClosure(
    private val normalRequest: NetworkRequest<CheckInModel>,
) : Callback<String> {
    /**
     * Each completed call reaches mFailure with code "-1" unless the body passes the check, so a
     * caller always gets one outcome.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body: String? = response.body()
        // A success status with a null body is treated as failure too, so ResultChecker never
        // receives null.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                CheckInFragmentInitBindingCheckInListParseResultClosure(normalRequest, body),
                normalRequest.mFailure,
            )
        } else {
            val throwable = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${throwable.message}, 耗费时间：${time}s",
                throwable.stackTraceToString()
            )
            // The "-1" code marks a local transport or empty-body failure, as opposed to a code
            // returned by the server.
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${time}s",
            t.stackTraceToString()
        )
        // The throwable message may be null, so the generic text stands in for it.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
