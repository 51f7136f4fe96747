package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class HomePageFragmentSetListenersGiveUserLikeParseResultClosure(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        // String results are passed to the success callback unchanged, with no parsing.
        if (String::class.java.getName() == "java.lang.String") {
            request.mSuccess.invoke(str)
            return
        }
        // A null parse result is treated as a failure rather than a success.
        val item: String? = YJson.getObj(str, String::class.java)
        if (item != null) {
            request.mSuccess.invoke(item)
        } else {
            // Logs the raw body next to result before the "-1" failure is reported.
            LogUtils.httpDebug(request.url, result, str)
            val msg = "json解析失败"
            request.mFailure.invoke("-1", msg)
        }
    }
}
