package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.chess.model.HomeCourseStatus
import com.youdao.yjson.YJson

/**
 * Success callback for the live tab course status; HomeCourseStatus is never String, so the body
 * is always JSON-parsed.
 */
class ChessHomeActivityInitHomeLiveTabParseResultClosure(
    private val request: NetworkRequest<HomeCourseStatus>,
    private val result: String,
) : (String) -> Unit {
    override fun invoke(t: String) {
        // A String result type is passed through as is; anything else is parsed from JSON
        val obj: Any? = if (HomeCourseStatus::class.java.name == "java.lang.String") {
            t
        } else {
            YJson.getObj(t, HomeCourseStatus::class.java as Class<Any>?)
        }
        // A null parse result is logged with the full response and reported as mFailure "-1"
        // instead of calling mSuccess.
        if (obj != null) {
            request.mSuccess(obj as HomeCourseStatus)
        } else {
            LogUtils.httpDebug(request.url, result, t)
            request.mFailure("-1", "json解析失败")
        }
    }
}
