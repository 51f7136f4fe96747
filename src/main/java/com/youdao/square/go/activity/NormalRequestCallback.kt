/*
 * Handles Retrofit string responses for a NetworkRequest of EndingGameLevelTypeItem. An empty or
 * unsuccessful response and a transport failure are logged with the elapsed seconds, then reported
 * through mFailure with code -1. A body goes to ResultChecker.checkWithAny, whose success branch
 * calls parseData to turn the checked string into the item with YJson.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.EndingGameLevelTypeItem
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Desc:普通请求回调类
 */
class NormalRequestCallback(private val normalRequest: NetworkRequest<EndingGameLevelTypeItem>)
    : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.run {
            val body = response.body()
            // A null body and a non-2xx status share one failure path, and it returns before any
            // result checking.
            if (body == null || !response.isSuccessful) {
                val e = Exception("请求失败")
                // Seconds since the request was created, as a float; for example, 1500 ms gives
                // 1.5.
                val s = (System.currentTimeMillis() - createTime).toFloat() / 1000
                LogUtils.httpDebug(url, "msg: " + e.message + ", 耗费时间：" + s + "s", e.stackTraceToString())
                mFailure("-1", "请求失败")
                return
            }
            // judgeCode.first must be a String for this cast to succeed.
            ResultChecker.checkWithAny(
                body, judgeCode.first as String, judgeCode.second, resultKey,
                {
                    parseData(it, this, body)
                },
                mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.run {
            val s = (System.currentTimeMillis() - createTime).toFloat() / 1000
            LogUtils.httpDebug(url, "msg: " + t.message + ", 耗费时间：" + s + "s", t.stackTraceToString())
            // A throwable without a message falls back to the generic failure text.
            mFailure("-1", t.message ?: "请求失败")
        }
    }
}

/**
 * Parses the checked result into [EndingGameLevelTypeItem] and hands it to the request's success callback.
 */
private fun parseData(str: String, request: NetworkRequest<EndingGameLevelTypeItem>, result: String) {
    request.run {
        if (EndingGameLevelTypeItem::class.java.name == "java.lang.String") {
            mSuccess(str as EndingGameLevelTypeItem)
        } else {
            // A null parse result logs the raw body next to the checked string, then reports a
            // JSON parse failure with code -1.
            val obj = YJson.getObj(str, EndingGameLevelTypeItem::class.java)
            if (obj != null) {
                mSuccess(obj)
            } else {
                LogUtils.httpDebug(url, result, str)
                mFailure("-1", "json解析失败")
            }
        }
    }
}
