package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessHttpManagerWearAchievementResponseCallbackClosure(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val resultString: String? = response.body()
            // A null body or a non-2xx status both go to the failure callback; only a successful
            // response with a body is handed to ResultChecker.
            if (null != resultString && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    resultString,
                    judgeCode.first,
                    judgeCode.second,
                    resultKey,
                    BusinessHttpManagerWearAchievementParseResultClosure(normalRequest, resultString),
                    mFailure
                )
            } else {
                val e = Exception("请求失败")
                // Elapsed time since the request was created, in seconds; for example 1500 ms
                // becomes 1.5.
                val costTime = (System.currentTimeMillis() - createTime).toFloat()/1000
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${costTime}s", e.stackTraceToString())
                // Both failure paths report the code "-1"; a network error passes its message and
                // falls back to the generic text when the message is null.
                mFailure.invoke("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        with(normalRequest){
            val costTime = (System.currentTimeMillis() - createTime).toFloat()/1000
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${costTime}s", t.stackTraceToString())
            mFailure.invoke("-1", t.message ?: "请求失败")
        }
    }
}
