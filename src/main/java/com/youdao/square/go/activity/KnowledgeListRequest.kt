/*
 * Performs the knowledge-list request as a suspend call and reports the outcome through the
 * request's success and failure callbacks, following the same body handling as the callback-based
 * handler. A timeout of -1 means no limit. Any other value wraps the call in withTimeoutOrNull, so
 * expiry yields a null response that is reported as a timeout. Headers and params with null values
 * are dropped before sending. POST_JSON sends the json string when it is not blank, otherwise the
 * params.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.KnowledgeModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun NetworkRequest<KnowledgeModel>.coroutineRequest() {
    // -1 marks "no timeout"; this branch repeats request() without a time limit.
    val response = if (timeout == -1L){
        RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when(method){
                // filterValues drops null entries so the service only receives keys that have
                // values.
                NetworkRequest.Method.GET -> get(url, headers.filterValues { it != null }, params.filterValues { it != null })
                NetworkRequest.Method.POST -> post(url, headers.filterValues { it != null }, params.filterValues { it != null })
                NetworkRequest.Method.POST_JSON -> {
                    // A blank json string, including an empty one, makes POST_JSON fall back to
                    // sending the params map.
                    if (json.isNotBlank()) postJson(url, headers.filterValues { it != null }, json)
                    else postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
                }
            }
        }
    } else{
        // withTimeoutOrNull takes milliseconds; on expiry it cancels request() and returns null
        // instead of throwing.
        withTimeoutOrNull(timeout){
            request()
        }
    }
    // A null response, as produced by an expired timeout, ends the call with one failure callback
    // and skips body handling.
    if (response == null){
        Exception("请求超时").run {
            val useTime = (System.currentTimeMillis() - createTime) / 1000F
            LogUtils.httpDebug(url, "msg: ${message}, 耗费时间：${useTime}s", stackTraceToString())
        }
        mFailure.invoke("-1","请求超时")
        return
    }
    val body = response.body()
    if (body != null && response.isSuccessful) {
        ResultChecker.checkWithAny(body, judgeCode.first, judgeCode.second, resultKey, { str: String ->
            // A String result type is handed over as is, without JSON parsing
            if (KnowledgeModel::class.java.name == "java.lang.String") {
                mSuccess.invoke(str as KnowledgeModel)
            } else {
                val obj = YJson.getObj(str, KnowledgeModel::class.java)
                if (obj != null) {
                    mSuccess.invoke(obj)
                } else {
                    // Logs the raw body next to the extracted string so the unparsable payload can
                    // be inspected.
                    LogUtils.httpDebug(url, body, str)
                    mFailure.invoke("-1", "json解析失败")
                }
            }
        }, mFailure)
    } else {
        Exception("请求失败").run {
            val useTime = (System.currentTimeMillis() - createTime) / 1000F
            LogUtils.httpDebug(url, "msg: ${message}, 耗费时间：${useTime}s", stackTraceToString())
        }
        mFailure.invoke("-1", "请求失败")
    }
}

// Sends the request through the base service, used when a timeout is set
private suspend fun NetworkRequest<KnowledgeModel>.request() =
    RetrofitManager.getInstance().getService(BaseService::class.java).run {
        when(method){
            NetworkRequest.Method.GET -> get(url, headers.filterValues { it != null }, params.filterValues { it != null })
            NetworkRequest.Method.POST -> post(url, headers.filterValues { it != null }, params.filterValues { it != null })
            NetworkRequest.Method.POST_JSON -> {
                if (json.isNotBlank()) postJson(url, headers.filterValues { it != null }, json)
                else postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
            }
        }
    }
