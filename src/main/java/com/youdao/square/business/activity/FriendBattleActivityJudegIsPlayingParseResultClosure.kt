package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * result is the full response text, kept only for the parse-failure log.
 */
class FriendBattleActivityJudegIsPlayingParseResultClosure(private val request: NetworkRequest<String>, private val result: String) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        // 特殊处理
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(p1)
        } else {
            val bean = YJson.getObj(p1, String::class.java)
            if (bean != null) {
                request.mSuccess.invoke(bean)
            } else {
                LogUtils.httpDebug(request.url, result, p1)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
