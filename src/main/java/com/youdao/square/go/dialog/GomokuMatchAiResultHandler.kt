/*
 * Turns a data string into a GomokuMatchModel for a pending NetworkRequest and reports the outcome
 * through that request's callbacks. YJson parses the string, and a non-null object goes to
 * mSuccess.
 */
package com.youdao.square.go.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.GomokuMatchModel
import com.youdao.yjson.YJson

/**
 * ai匹配接口结果解析
 */
internal class GomokuMatchAiResultHandler(private val request: NetworkRequest<GomokuMatchModel>, val result: String) : (String) -> Unit {

    override fun invoke(data: String) {
        if (GomokuMatchModel::class.java.name == "java.lang.String") {
            @Suppress("UNCHECKED_CAST")
            request.mSuccess(data as GomokuMatchModel)
        } else {
            YJson.getObj(data, GomokuMatchModel::class.java)?.let {
                request.mSuccess(it)
            } ?: kotlin.run {
                //json解析失败
                LogUtils.httpDebug(request.url, result, data)
                // A null parse result logs the URL, the stored result and the raw data, then fails
                // with code -1.
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
