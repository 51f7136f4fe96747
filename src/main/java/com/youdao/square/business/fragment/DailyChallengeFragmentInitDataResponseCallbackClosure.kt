package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback form of the same request, with the same body handling as the coroutine version.
 */
class DailyChallengeFragmentInitDataResponseCallbackClosure(
    private val normalRequest: NetworkRequest<DailyChallengeModel>
) : Callback<String> {

    // 收到响应
    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.run {
            // The order matters: a null body is checked first, then the HTTP status, so a failed
            // status with no body takes the null-body branch.
            response.body()?.let { body ->
                if (!response.isSuccessful) {
                    val e = Exception("请求失败")
                    val time = (System.currentTimeMillis() - createTime) / 1000f
                    LogUtils.httpDebug(
                        url,
                        "msg: ${e.message}, 耗费时间：${time}s",
                        e.stackTraceToString()
                    )
                    mFailure("-1", "请求失败")
                    return
                }
                ResultChecker.checkWithAny(
                    body,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    { str: String ->
                        if (DailyChallengeModel::class.java.name == String::class.java.name) {
                            mSuccess(str as DailyChallengeModel)
                        } else {
                            YJson.getObj(str, DailyChallengeModel::class.java)?.let(mSuccess)
                                ?: run {
                                    LogUtils.httpDebug(url, body, str)
                                    mFailure("-1", "json解析失败")
                                }
                        }
                    },
                    mFailure
                )
            } ?: run {
                val e = Exception("请求失败")
                val time = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(
                    url,
                    "msg: ${e.message}, 耗费时间：${time}s",
                    e.stackTraceToString()
                )
                mFailure("-1", "请求失败")
            }
        }
    }

    // 请求失败
    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.run {
            // Elapsed seconds since creation, for the log only.
            val time = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(
                url,
                "msg: ${t.message}, 耗费时间：${time}s",
                t.stackTraceToString()
            )
            // The exception message is preferred. A null message falls back to the generic failure
            // text.
            mFailure("-1", t.message ?: "请求失败")
        }
    }

}
