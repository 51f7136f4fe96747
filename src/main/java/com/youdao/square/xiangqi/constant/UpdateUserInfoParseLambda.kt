package com.youdao.square.xiangqi.constant

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * Final step after ResultChecker accepts a response: it receives the extracted value and delivers
 * it to the request's success callback, keeping the full body for logging if parsing fails.
 */
internal class UpdateUserInfoParseLambda(private val request: NetworkRequest<String>, private val result: String) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        //不解析，直接回调结果
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(it)
            return
        }
        val json = YJson.getObj(it, String::class.java)
        if (json == null) {
            //json解析失败，说明json返回的格式异常
            LogUtils.httpDebug(request.url, result, it)
            val code = "-1"
            val msg = "json解析失败"
            request.mFailure(code, msg)
            return
        } else {
            request.mSuccess(json)
        }
    }
}
