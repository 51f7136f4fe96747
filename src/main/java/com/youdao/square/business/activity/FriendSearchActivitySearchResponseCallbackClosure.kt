package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.friend.FriendSearchModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the friend search request; every path ends in exactly one call to the
 * request's mSuccess or mFailure.
 */
class FriendSearchActivitySearchResponseCallbackClosure(private val normalRequest: NetworkRequest<FriendSearchModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A null body or a non-2xx status both count as failure, so the checker never sees an
        // empty payload.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { result ->
                    // A String result type is passed through without JSON parsing
                    if (FriendSearchModel::class.java.name == String::class.java.name) normalRequest.mSuccess.invoke(
                        result as FriendSearchModel
                    )
                    else {
                        // A null result from YJson means the JSON did not map to
                        // FriendSearchModel; it is logged with the raw body and reported as code
                        // "-1".
                        val data = YJson.getObj(result, FriendSearchModel::class.java)
                        when (data) {
                            null -> {
                                LogUtils.httpDebug(normalRequest.url, body, result)
                                normalRequest.mFailure.invoke("-1", "json解析失败")
                            }
                            else -> normalRequest.mSuccess.invoke(data)
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was built, e.g. 1500 ms gives 1.5.
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        // Falls back to the generic message when the throwable carries none, so callers always get
        // a non-null text.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
