/*
 * Response callback that turns the raw string into AppInfo and passes it to the request's success
 * callback, or logs and reports failure "-1" when parsing fails.
 */
package com.youdao.square.common.utils

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.model.AppInfo
import com.youdao.yjson.YJson

class CheckUpdateResultParser(
    private val request: NetworkRequest<AppInfo>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (AppInfo::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(str as AppInfo)
        } else {
            // A null from YJson counts as a parse failure, and then the constructor's result
            // string is logged with the raw input.
            val appInfo = YJson.getObj(str, AppInfo::class.java)
            if (appInfo != null) {
                request.mSuccess.invoke(appInfo)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
