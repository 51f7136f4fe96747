package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.model.AppCommonConfig
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that routes a String response into mSuccess or mFailure, checked the same way
 * as executeCoroutineRequest.
 */
internal class NormalRequestCallback(private val normalRequest: NetworkRequest) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val body = response.body()
            // Needs both a body and a 2xx status. Otherwise it fails with code "-1".
            if(body != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                        body,
                        judgeCode.first as String,
                        judgeCode.second,
                        resultKey,
                        { str -> if(AppCommonConfig::class.java.name == String::class.java.name) @Suppress("UNCHECKED_CAST") mSuccess(str as AppCommonConfig) else YJson.getObj(str, AppCommonConfig::class.java)?.let { mSuccess(it) } ?: run {
                            LogUtils.httpDebug(url, body, str)
                            mFailure("-1", "json解析失败")
                        } },
                        mFailure)
            } else Exception("请求失败").apply {
                LogUtils.httpDebug(url, "msg: $message, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000F}s", stackTraceToString())
                mFailure("-1", "请求失败")
            }
        }
    }
    
    override fun onFailure(call: Call<String>, t: Throwable) {
        with(normalRequest) {
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000F}s", t.stackTraceToString())
            // Transport errors use code "-1", with the throwable's message, or "请求失败" when it has
            // none.
            mFailure("-1", t.message ?: "请求失败")
        }
    }
}
