/*
 * Handles the reply of an asynchronous Retrofit call for practice phase items and routes it to the
 * request's success or failure callback. onResponse accepts only a non-null body with a successful
 * status. It passes that body to ResultChecker with the judge code and resultKey, then parses the
 * handed-back string with YJson into an array of PracticePhaseItemModel. Unsuccessful replies and
 * transport errors from onFailure both log the elapsed seconds and report code "-1".
 */
package com.youdao.square.go.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.PracticePhaseItemModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PracticeLevelsDialogFragmentInitDataResponseCallbackClosure(
    private val normalRequest: NetworkRequest<Array<PracticePhaseItemModel>>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val s = response.body()
        // A null body and a non-2xx status are both treated as failure here.
        if (s != null && response.isSuccessful) {
            // ResultChecker gets mFailure as its fail handler, so rejections it raises reach the
            // same callback as transport failures.
            ResultChecker.checkWithAny(
                s,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                resultHandler = { str: String ->
                    when (Array<PracticePhaseItemModel>::class.java.name) {
                        "java.lang.String" -> {
                            normalRequest.mSuccess.invoke(str as Array<PracticePhaseItemModel>)
                        }

                        else -> {
                            // A null from YJson.getObj counts as a parse failure. Both the raw
                            // body and the string given to the handler are logged before code "-1"
                            // is reported.
                            val result = YJson.getObj(str, Array<PracticePhaseItemModel>::class.java)
                            if (result != null) {
                                normalRequest.mSuccess.invoke(result)
                            } else {
                                LogUtils.httpDebug(normalRequest.url, s, str)
                                normalRequest.mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    }
                },
                resultHandlerFail = normalRequest.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            // Seconds since createTime; for example, 1200 ms elapsed gives 1.2.
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString()
        )
        // The throwable's message is forwarded when present, and the generic failure text is used
        // when it is null.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
