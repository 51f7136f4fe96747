package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * 解析进度上报接口返回的数据并回调
 */
class OfflinePlayerActivityCommitProgressParseResultClosure(private val request: NetworkRequest<Any>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        val bean = YJson.getObj(str, Any::class.java)
        if (bean != null) {
            request.mSuccess(bean)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        }
    }
}
