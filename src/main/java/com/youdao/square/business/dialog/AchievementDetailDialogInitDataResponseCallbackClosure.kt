/*
 * Retrofit callback for the achievement detail request. A successful response with a body goes to
 * ResultChecker, which checks it against the request's code pair and result key and hands parsing
 * to AchievementDetailDialogInitDataParseResultClosure. Any other outcome logs the URL and elapsed
 * time and reports through the request's mFailure.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.AchievementDetailModel
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求初始化数据回调
 */
class AchievementDetailDialogInitDataResponseCallbackClosure(private val normalRequest: NetworkRequest<AchievementDetailModel>):Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest){
            val result: String? = response.body()
            // A null body and a non-2xx status both take the failure branch, even if the other
            // check passes.
            if (result != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    result,
                    judgeCode.first,
                    judgeCode.second,
                    resultKey,
                    AchievementDetailDialogInitDataParseResultClosure(this, result),
                    mFailure
                )
            } else {
                val exception = Exception("请求失败")
                // Milliseconds since the request's createTime converted to seconds, e.g. 2500 ms
                // gives 2.5.
                val elapsedTime: Float = (System.currentTimeMillis() - createTime) / 1000.0f
                LogUtils.httpDebug(
                    this.url,
                    "msg: ${exception.message}, 耗费时间：${elapsedTime}s",
                    exception.stackTraceToString()
                )
                mFailure("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val elapsedTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${elapsedTime}s",
            t.stackTraceToString()
        )
        // A transport failure reports the same "-1" code, using the throwable's message when it
        // has one.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
