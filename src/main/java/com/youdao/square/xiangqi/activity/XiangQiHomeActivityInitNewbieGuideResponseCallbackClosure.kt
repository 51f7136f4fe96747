package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.logError
import com.youdao.square.base.utils.parseResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback of the request: parses the response; a transport error is reported as a "-1"
 * failure.
 */
class XiangQiHomeActivityInitNewbieGuideResponseCallbackClosure(private val request: NetworkRequest<Boolean>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        request.parseResult(response)
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        request.logError(t)
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
