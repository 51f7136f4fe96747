/*
 * Handles the Retrofit reply to a knowledge-list request. A successful body goes through
 * ResultChecker, and the result string it extracts is parsed into a KnowledgeModel and passed to
 * the request's success callback. HTTP errors, missing bodies, parse failures and transport
 * failures are logged with the elapsed seconds. Each of these is then reported through the failure
 * callback with code "-1".
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.KnowledgeModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class KnowledgeListCallback(
    private val normalRequest: NetworkRequest<KnowledgeModel>
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val body = response.body()
            // Both a non-null body and a successful status are required; anything else falls to
            // the generic failure branch.
            if (body != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    body,
                    judgeCode.first,
                    judgeCode.second,
                    resultKey,
                    { str: String ->
                        // A String result type is handed over as is, without JSON parsing
                        if (KnowledgeModel::class.java.name == "java.lang.String") {
                            mSuccess.invoke(str as KnowledgeModel)
                        } else {
                            val obj = YJson.getObj(str, KnowledgeModel::class.java)
                            if (obj != null) {
                                mSuccess.invoke(obj)
                            } else {
                                // The raw body and the extracted result string are both logged so
                                // the unparsable payload can be traced.
                                LogUtils.httpDebug(url, body, str)
                                // A parse failure reaches callers with the same "-1" code as a
                                // network error, told apart only by the message.
                                mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure
                )
            } else {
                // The Exception is never thrown; it only supplies a message and stack trace for
                // the log line.
                Exception("请求失败").run {
                    // createTime is compared with currentTimeMillis, so this is milliseconds
                    // divided into seconds, e.g. 2500 ms logs as 2.5s.
                    val useTime = (System.currentTimeMillis() - createTime) / 1000F
                    LogUtils.httpDebug(url, "msg: ${message}, 耗费时间：${useTime}s", stackTraceToString())
                }
                mFailure.invoke("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val useTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000F
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${useTime}s", t.stackTraceToString())
        // Falls back to the generic message when the throwable carries none.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
