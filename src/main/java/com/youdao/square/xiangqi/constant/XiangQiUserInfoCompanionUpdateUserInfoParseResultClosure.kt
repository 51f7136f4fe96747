/*
 * Routes a response body to a NetworkRequest's success handler, or to its failure handler with
 * code "-1" when parsing yields nothing; result is used only in the debug log for that failure.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * 网络请求成功后回调
 */
class XiangQiUserInfoCompanionUpdateUserInfoParseResultClosure(
    private val parseResult: NetworkRequest<String>,
    private val result: String
): (String) -> Unit {

    override fun invoke(str: String) {
        // Compares String's own class name with "java.lang.String", so the raw text goes straight
        // to mSuccess without JSON parsing.
        if (String::class.java.name == "java.lang.String") {
            parseResult.mSuccess.invoke(str)
        } else {
            val bean = YJson.getObj(str, String::class.java)
            if (bean != null) {
                parseResult.mSuccess.invoke(bean)
            } else {
                LogUtils.httpDebug(parseResult.url, result, str)
                parseResult.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
