package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.KnowledgeCategoryModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that routes every outcome to exactly one of the request's mSuccess or mFailure
 * handlers, always reporting failures with code "-1".
 */
class SpecialPracticeActivityInitKnowledgeCategoryDataResponseCallbackClosure(private val normalRequest: NetworkRequest<KnowledgeCategoryModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A null body or a non-2xx status are treated alike, since neither can be checked by
        // ResultChecker.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { str ->
                    // A String model receives the raw result without JSON parsing
                    if (KnowledgeCategoryModel::class.java.name == String::class.java.name) {
                        normalRequest.mSuccess.invoke(str as KnowledgeCategoryModel)
                    } else {
                        // A null from YJson means the payload did not parse into the model, which
                        // is reported as a failure rather than passed on.
                        val jsonObj = YJson.getObj(str, KnowledgeCategoryModel::class.java)
                        if (jsonObj != null) {
                            normalRequest.mSuccess.invoke(jsonObj)
                        } else {
                            LogUtils.httpDebug(normalRequest.url, result, str)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5s in the log.
            val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000F
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${costTime}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000F
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${costTime}s", t.stackTraceToString())
        // Falls back to a fixed text when the throwable carries no message, so mFailure never
        // receives null.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
