package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.friend.FriendStatusChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 回调方式的请求结果处理
 */
class BusinessHttpManagerCheckStatusResponseCallbackClosure(private val request: NetworkRequest<FriendStatusChecker>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: 请求失败, 耗费时间：${time}s", Exception("请求失败").stackTraceToString())
            request.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey, { str: String ->
            val bean = YJson.getObj(str, FriendStatusChecker::class.java)
            if (bean != null) {
                request.mSuccess(bean)
            } else {
                LogUtils.httpDebug(request.url, body, str)
                request.mFailure("-1", "json解析失败")
            }
        }, request.mFailure)
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
