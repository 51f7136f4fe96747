package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * Holds the same success handling as the inline callback in commitProgressCoroutine. The result string
 * is used only in the debug log.
 */
class CommitProgressCallbackParseLambda(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        if (String::class.java.name == String::class.java.name) {
            request.mSuccess(str)
        } else {
            val googResult = YJson.getObj(str, String::class.java)
            googResult?.run {
                request.mSuccess(this)
            } ?: run {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
