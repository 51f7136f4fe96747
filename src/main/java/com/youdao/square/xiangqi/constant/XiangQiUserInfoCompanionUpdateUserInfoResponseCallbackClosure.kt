package com.youdao.square.xiangqi.constant

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 回调方式的请求结果处理
 */
class XiangQiUserInfoCompanionUpdateUserInfoResponseCallbackClosure(val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: 请求失败, 耗费时间：${time}s", Exception("请求失败").stackTraceToString())
            request.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
            XiangQiUserInfoCompanionUpdateUserInfoParseResultClosure(request, body),
            request.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
