/*
 * Handles the rank award response on the Retrofit callback path, with the same failure checks and
 * result parsing as coroutineHttp.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.RankAward
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RankAwardCallback(private val request: NetworkRequest<RankAward>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A null body or a status outside 200–299 is reported as failure code -1 after the elapsed
        // seconds are logged.
        if (body == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${costTime}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke(
                "-1",
                "请求失败"
            )
            return
        }
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            RankAwardParser(request, body),
            request.mFailure
        )
    }

    /**
     * Retrofit calls this when no response was obtained or handling it threw. The throwable's
     * message is passed on, or the generic failure text when it has none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${costTime}s",
            t.stackTraceToString()
        )
        request.mFailure.invoke(
            "-1",
            t.message ?: "请求失败"
        )
    }
}
