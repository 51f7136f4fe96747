package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.GoExamModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback form of sendCoroutineRequest: the same body and parse checks apply, but transport
 * errors arrive through onFailure rather than as a timeout.
 */
class NormalRequestCallback(private val normalRequest: NetworkRequest<GoExamModel>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A non-2xx status or a null body is reported as failure "-1".
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { result ->
                    if (GoExamModel::class.java.name == String::class.java.name) {
                        normalRequest.mSuccess.invoke(result as GoExamModel)
                    } else {
                        // A null parse logs the body and result, then fails instead of calling
                        // mSuccess.
                        val obj = YJson.getObj(result, GoExamModel::class.java)
                        if (obj != null) {
                            normalRequest.mSuccess.invoke(obj)
                        } else {
                            LogUtils.httpDebug(normalRequest.url, body, result)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                }, normalRequest.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s", exception.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s", t.stackTraceToString())
        // The throwable may carry no message, so a generic failure text is used.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
