/*
 * Turns a response body into the request's result type and routes it to the request's success or
 * failure handler. When parsing returns null, it logs the URL and the result text and reports
 * failure with code "-1".
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.xiangqi.model.XiangQiCheckmateItemModel
import com.youdao.yjson.YJson

// 结果处理类
class CheckmateActivityInitDataParseResultClosure(
    private val request: NetworkRequest<Array<XiangQiCheckmateItemModel>>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(string: String) {
        // Passes the body through unparsed only when the class name of the result type equals
        // java.lang.String; otherwise the body is parsed with YJson.
        if (Array<XiangQiCheckmateItemModel>::class.java.name == "java.lang.String") {
            @Suppress("UNCHECKED_CAST")
            request.mSuccess.invoke(string as Array<XiangQiCheckmateItemModel>)
        } else {
            val typeResponse = YJson.getObj(string, Array<XiangQiCheckmateItemModel>::class.java)
            if (typeResponse != null) {
                request.mSuccess.invoke(typeResponse)
            } else {
                LogUtils.httpDebug(request.url, result, string)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
