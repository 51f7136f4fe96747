/*
 * Parses a raw response string into a XiangQiCourse with YJson and passes it to the request's
 * success callback. When parsing gives null, it logs the URL, the stored result text and the raw
 * data, then reports failure with code "-1".
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.xiangqi.model.XiangQiCourse
import com.youdao.yjson.YJson

class ParseCourseResult(
    private val request: NetworkRequest<XiangQiCourse>, private val result: String
) : (String) -> Unit {

    override fun invoke(resultData: String) {
        val type = XiangQiCourse::class.java.name
        if (type == "java.lang.String") {
            request.mSuccess.invoke(resultData as XiangQiCourse)
            return
        }
        val response = YJson.getObj(resultData, XiangQiCourse::class.java)
        if (response != null) {
            request.mSuccess.invoke(response)
        } else {
            // The constructor's result string is used only here, as log context beside the raw
            // data.
            LogUtils.httpDebug(request.url, result, resultData)
            request.mFailure.invoke("-1", "json解析失败")
        }
    }
}
