/*
 * Parse step that ShareTaskCallback hands to ResultChecker: it takes the extracted data string and
 * passes it to request.mSuccess, and it keeps the full response body only for the debug log.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * 数据解析
 */
class ShareTaskCallbackParseResult(
    private val request: NetworkRequest<String>,
    private val result: String
) : Function1<String, Unit> {
    override fun invoke(predicateData: String) {
        if (String::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(predicateData as String)
        } else {
            val bean = YJson.getObj(predicateData, String::class.java)
            if (bean != null) {
                request.mSuccess.invoke(bean)
            } else {
                LogUtils.httpDebug(request.url, result, predicateData)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
