package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the activity red dot request; every failure path reports code "-1" to
 * mFailure.
 */
class BusinessHttpManagerInitActivityRedDotResponseCallbackClosure(private val normalRequest: NetworkRequest<Boolean>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val result = response.body()
            // A 2xx status with a null body is treated as a failed request, not as a success.
            if (result != null && response.isSuccessful) {
                ResultChecker.checkWithAny(result, judgeCode.first, judgeCode.second, resultKey, { str: String ->
                    if (Boolean::class.javaObjectType.name == "java.lang.String") {
                        mSuccess.invoke(str as Boolean)
                    } else {
                        val obj = YJson.getObj(str, Boolean::class.javaObjectType)
                        if (obj != null) {
                            mSuccess.invoke(obj)
                        } else {
                            LogUtils.httpDebug(url, result, str)
                            // A payload YJson cannot turn into a Boolean is logged with the raw
                            // body, then reported as a failure.
                            mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                    mFailure
                )
            } else {
                val error = Exception("请求失败")
                // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
                val spendTime = (System.currentTimeMillis() - this.createTime) / 1000f
                LogUtils.httpDebug(
                    this.url,
                    "msg: ${error.message}, 耗费时间：${spendTime}s",
                    error.stackTraceToString()
                )
                mFailure.invoke("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        with(normalRequest) {
            val spendTime = (System.currentTimeMillis() - this.createTime) / 1000f
            LogUtils.httpDebug(
                this.url,
                "msg: ${t.message}, 耗费时间：${spendTime}s",
                t.stackTraceToString()
            )
            // Falls back to a fixed message when the throwable carries none.
            mFailure.invoke("-1", t.message ?: "请求失败")
        }
    }

}
