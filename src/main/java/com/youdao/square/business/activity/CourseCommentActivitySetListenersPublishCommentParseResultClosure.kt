package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class CourseCommentActivitySetListenersPublishCommentParseResultClosure(private val request: NetworkRequest<Boolean>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        // String results are handed over unparsed
        if (Boolean::class.javaObjectType.name == "java.lang.String") {
            @Suppress("CAST_NEVER_SUCCEEDS")
            request.mSuccess.invoke(str as Boolean)
        } else {
            // A null result means the body could not be parsed as a Boolean.
            val obj = YJson.getObj(str, Boolean::class.javaObjectType)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                // Parse failures reuse the "-1" code of transport failures, after the raw body is
                // logged.
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
