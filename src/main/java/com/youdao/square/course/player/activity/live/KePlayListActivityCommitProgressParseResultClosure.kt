package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * 解析提交进度的返回数据并回调
 */
class KePlayListActivityCommitProgressParseResultClosure(
    private val request: NetworkRequest<Any>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(str: String) {
        val obj = YJson.getObj(str, Any::class.java)
        if (obj != null) {
            request.mSuccess.invoke(obj)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure.invoke("-1", "json解析失败")
        }
    }
}
