package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.TimeLimitedTaskModel
import com.youdao.yjson.YJson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback form of the same request; results reach the same mSuccess and mFailure handlers as the
 * suspend form.
 */
class TimeLimitedTaskFragmentInitDataResponseCallbackClosure(
    private val request: NetworkRequest<TimeLimitedTaskModel>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        (if (response.body() != null && response.isSuccessful) {
            response.body()
        } else {
            null
        })?.also { result ->
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first, request.judgeCode.second,
                request.resultKey, { str: String ->
                    if (TimeLimitedTaskModel::class.java.name == String::class.java.name) {
                        // Only reachable if the model type were String; otherwise the body is
                        // parsed with YJson.
                        request.mSuccess.invoke(str as TimeLimitedTaskModel)
                    } else {
                        YJson.getObj(str, TimeLimitedTaskModel::class.java)?.also { obj ->
                            request.mSuccess.invoke(obj)
                        } ?: LogUtils.httpDebug(
                            request.url,
                            result,
                            str
                        ).run {
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                }, request.mFailure
            )
        } ?: run {
            val e = Exception("请求失败")
            val currency = (System.currentTimeMillis()-request.createTime)/1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${currency}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    /**
     * Transport errors such as no connection or a cancelled call land here; the throwable's
     * message is passed on when present.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val currency = (System.currentTimeMillis()-request.createTime)/1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${currency}s", t.stackTraceToString())
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
