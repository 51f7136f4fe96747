/*
 * Wraps a NetworkRequest<String> as a (String) -> Unit so ResultChecker can hand it the extracted
 * string, which it passes on to the request's mSuccess; the raw response body is kept only for
 * logging.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class ParseResultCallback(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        if (String::class.java.name == String::class.java.name) {
            request.mSuccess(str)
        } else {
            val o = YJson.getObj(str, String::class.java)
            if (o != null) {
                request.mSuccess(o)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
