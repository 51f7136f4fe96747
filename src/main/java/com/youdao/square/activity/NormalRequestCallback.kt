/*
 * Retrofit callback that turns a string response into calls on a NetworkRequest's success or
 * failure handlers, with the same checks as the coroutine path. onResponse needs a non-null body
 * and a successful status, then lets ResultChecker.checkWithAny extract the result for YJson to
 * parse into DailyChallengeModel. onFailure logs the throwable with the seconds elapsed since
 * createTime.
 */
package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.yjson.YJson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NormalRequestCallback(private val normalRequest: NetworkRequest<DailyChallengeModel>): Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // run lets the block use the request's url, judgeCode, resultKey, callbacks and createTime
        // without a qualifier.
        normalRequest.run {
            val body = response.body()
            if (body != null && response.isSuccessful) {
                ResultChecker.checkWithAny(body, judgeCode.first, judgeCode.second, resultKey, {
                    // A String target is handed over without parsing
                    if (DailyChallengeModel::class.java.name == String::class.java.name) {
                        (mSuccess as (String) -> Unit).invoke(it)
                        return@checkWithAny
                    }
                    // A null from YJson becomes a -1 parse failure after the body and the
                    // extracted text are logged.
                    val result: DailyChallengeModel? = YJson.getObj(it, DailyChallengeModel::class.java)
                    if (result != null) {
                        (mSuccess as (DailyChallengeModel) -> Unit).invoke(result)
                    } else {
                        LogUtils.httpDebug(url, body, it)
                        mFailure.invoke("-1", "json解析失败")
                    }
                }, mFailure)
            } else {
                val exception = Exception("请求失败")
                LogUtils.httpDebug(url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000f}s", exception.stackTraceToString())
                mFailure.invoke("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s", t.stackTraceToString())
        // The throwable's message is passed on when it has one; otherwise a generic failure text
        // is sent, always with code -1.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
