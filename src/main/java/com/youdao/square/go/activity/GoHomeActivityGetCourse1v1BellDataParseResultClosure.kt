package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class GoHomeActivityGetCourse1v1BellDataParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(data: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(data)
        } else {
            val obj: String? = YJson.getObj(data, String::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                LogUtils.httpDebug(request.url, result, data)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
