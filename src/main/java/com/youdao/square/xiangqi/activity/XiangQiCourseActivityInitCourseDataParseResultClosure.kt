package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.xiangqi.model.XiangQiCourse
import com.youdao.yjson.YJson

/**
 * Success callback for a checked response body: a String result is handed over as is, anything
 * else is parsed from JSON; a null parse result is reported as a failure.
 */
class XiangQiCourseActivityInitCourseDataParseResultClosure(private val request: NetworkRequest<XiangQiCourse>, private val result: String) : (String) -> Unit {
    override fun invoke(t: String) {
        val obj: Any? = if (XiangQiCourse::class.java.name == "java.lang.String") {
            t
        } else {
            YJson.getObj(t, XiangQiCourse::class.java as Class<Any>?)
        }
        if (obj != null) {
            request.mSuccess(obj as XiangQiCourse)
        } else {
            LogUtils.httpDebug(request.url, result, t)
            request.mFailure("-1", "json解析失败")
        }
    }
}
