/*
 * Handles the Retrofit result of a string request described by a NetworkRequest. A successful
 * response with a body goes to ResultChecker, which checks it against the judgeCode pair and
 * resultKey and then calls either the parse closure or mFailure. Every other outcome logs the
 * elapsed time and reports code "-1" through mFailure.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateRoomDialogCreateRoomResponseCallbackClosure(
    private val normalRequest: NetworkRequest<String>
) : Callback<String> {
    override fun onResponse(
        call: Call<String?>,
        response: Response<String?>
    ) {
        with(normalRequest) {
            // A null body counts as a failure even when the HTTP status is successful, because it
            // falls through to the run block below.
            response.body()?.let {
                if (response.isSuccessful) {
                    ResultChecker.checkWithAny(
                        it,
                        judgeCode.first,
                        judgeCode.second,
                        resultKey,
                        CreateRoomDialogCreateRoomParseResultClosure(this, it),
                        mFailure
                    )
                } else {
                    val e = Exception("请求失败")
                    // Elapsed seconds since the request was created; for example, 1500 ms gives
                    // 1.5.
                    val consumeTime: Float = (System.currentTimeMillis() - createTime) / 1000.0f
                    LogUtils.httpDebug(
                        url,
                        "msg: ${e.message}, 耗费时间：${consumeTime}s",
                        e.stackTraceToString()
                    )
                    mFailure.invoke("-1", "请求失败")
                }
            } ?: kotlin.run {
                val e = Exception("请求失败")
                val consumeTime: Float = (System.currentTimeMillis() - createTime) / 1000.0f
                LogUtils.httpDebug(
                    url,
                    "msg: ${e.message}, 耗费时间：${consumeTime}s",
                    e.stackTraceToString()
                )
                mFailure.invoke("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String?>, t: Throwable) {
        with(normalRequest) {
            val consumeTime: Float = (System.currentTimeMillis() - createTime) / 1000.0f
            LogUtils.httpDebug(
                url,
                "msg: ${t.message}, 耗费时间：${consumeTime}s",
                t.stackTraceToString()
            )
            // Uses the throwable's message when there is one, and otherwise the same fixed message
            // as the response failure paths.
            mFailure.invoke("-1", t.message ?: "请求失败")
        }
    }
}
