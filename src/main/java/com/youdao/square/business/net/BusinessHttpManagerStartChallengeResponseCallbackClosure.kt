package com.youdao.square.business.net

import com.youdao.square.business.model.task.StartChallengeModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessHttpManagerStartChallengeResponseCallbackClosure(private val normalRequest: NetworkRequest<StartChallengeModel>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // A body is used only when the response is successful; a null body or a non-2xx status
        // falls through to the generic failure below.
        response.body()?.takeIf { response.isSuccessful }?.let { result ->
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                BusinessHttpManagerStartChallengeParseChallengeModelClosure(normalRequest, result),
                normalRequest.mFailure
            )
        } ?: let {
            val e = Exception("请求失败")
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0f}s",
                "${e.stackTraceToString()}"
            )
            // Transport-level and parse-independent failures both report code "-1", so callers
            // cannot tell them apart by code.
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0f}s",
            "${t.stackTraceToString()}"
        )
        // Falls back to the generic message when the throwable carries none, so mFailure never
        // receives a null message.
        normalRequest.mFailure("-1", "${t.message ?: "请求失败"}")
    }
}
