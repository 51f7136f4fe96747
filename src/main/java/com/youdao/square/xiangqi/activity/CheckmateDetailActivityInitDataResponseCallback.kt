/*
 * Callback-based counterpart of the coroutine request: Retrofit calls onResponse or onFailure.
 * onResponse checks the body and hands it to ResultChecker, with ParseResult as the success
 * handler. onFailure routes transport errors through the shared reportFailure. This path has no
 * timeout handling of its own.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.xiangqi.model.XiangQiCheckmateDetailModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CheckmateDetailActivityInitDataResponseCallback(private val normalRequest: NetworkRequest<XiangQiCheckmateDetailModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val value = response.body()
        if (value == null || !response.isSuccessful) {
            reportFailure(Exception("请求失败"), "-1", "请求失败", normalRequest)
            return
        }

        ResultChecker.checkWithAny(
            value,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            ParseResult(normalRequest, value),
            normalRequest.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        // Falls back to a generic failure message when the throwable carries none.
        reportFailure(t, "-1", t.message ?: "请求失败", normalRequest)
    }

    /**
     * Function object that keeps the request and the raw response body, so the body can be logged
     * if parsing the extracted JSON fails.
     */
    private class ParseResult(
        private val request: NetworkRequest<XiangQiCheckmateDetailModel>,
        private val result: String
    ) : (String) -> Unit {

        override fun invoke(json: String) {
            if (XiangQiCheckmateDetailModel::class.java.name == String::class.java.name) {
                request.mSuccess(json as XiangQiCheckmateDetailModel)
            } else {
                // A null from YJson means parsing failed; the raw body and extracted JSON are
                // logged, then mFailure is called with code "-1".
                YJson.getObj(json, XiangQiCheckmateDetailModel::class.java)?.let {
                    request.mSuccess(it)
                } ?: let {
                    LogUtils.httpDebug(request.url, result, json)
                    request.mFailure("-1", "json解析失败")
                }
            }
        }
    }
}
