/*
 * Retrofit callback for the current-lines request that turns the asynchronous response into calls
 * on the NetworkRequest's mSuccess or mFailure. onResponse handles a received reply by checking it
 * with ResultChecker.checkWithAny and parsing the checked text into PlaylistRatioModel. onFailure
 * covers calls that got no reply. The failures raised in this class all use code "-1".
 */
package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCurrentLinesResponseCallback(private val normalRequest: NetworkRequest<PlaylistRatioModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A null body or a non-2xx status skips ResultChecker and fails with a fixed message.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                {
                    if (PlaylistRatioModel::class.java.name == String::class.java.name) {
                        normalRequest.mSuccess(it as PlaylistRatioModel)
                        return@checkWithAny
                    }
                    val obj = YJson.getObj(it, PlaylistRatioModel::class.java)
                    if (obj != null){
                        normalRequest.mSuccess(obj)
                    }else{
                        LogUtils.httpDebug(normalRequest.url, result, it)
                        normalRequest.mFailure("-1", "json解析失败")
                    }
                }, normalRequest.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            val msg = "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000F}s"
            LogUtils.httpDebug(normalRequest.url, msg, exception.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        // Elapsed time uses the same createTime arithmetic as onResponse. The throwable's own
        // message is preferred, and the fixed text is used only when it is null.
        val msg =
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000F}s"
        LogUtils.httpDebug(normalRequest.url, msg, t.stackTraceToString())
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
