/*
 * Adapts a Retrofit String callback into the TaskCommonParams callbacks held by the request. A
 * successful HTTP response with a body goes to ResultChecker.checkWithAny, which is given the
 * request's judgeCode pair, its resultKey, a success lambda and the request's mFailure. The
 * success lambda parses the extracted result into TaskCommonParams with YJson and passes it to
 * mSuccess. A null body, an unsuccessful status, a parse failure or a transport error each log to
 * LogUtils.httpDebug and call mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.TaskCommonParams
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateTaskCommonParamsCallback(private val request: NetworkRequest<TaskCommonParams>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                { result ->
                    if (TaskCommonParams::class.java.name == "java.lang.String") {
                        request.mSuccess(result as TaskCommonParams)
                    } else {
                        // A null from YJson.getObj is treated as a parse failure, so the raw body
                        // and the extracted result are both logged before failing.
                        val obj = YJson.getObj(result, TaskCommonParams::class.java)
                        if (obj != null) {
                            request.mSuccess(obj)
                        } else {
                            LogUtils.httpDebug(request.url, body, result)
                            request.mFailure("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed time is measured from the request's createTime in seconds, so a request
            // created 2500 ms earlier logs 2.5s.
            val t = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${t}s", e.stackTraceToString())
            request.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        // A throwable without a message falls back to the generic request-failed text, so mFailure
        // always receives a non-null message.
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
