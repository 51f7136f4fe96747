package com.youdao.square.business.adapter

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

// Hands the raw response to the success callback, parsing it first when the target type is not String
class DailyTaskAdapterOnBindingViewHolderInvokeParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(data: String) {
        // The target type is String here, so this branch always runs and the parse path below is
        // never reached.
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(data)
        } else {
            val t = YJson.getObj(data, String::class.java)
            t?.let {
                request.mSuccess.invoke(it)
            } ?: run {
                // Logs both the result and the data before reporting failure.
                LogUtils.httpDebug(request.url, result, data)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
