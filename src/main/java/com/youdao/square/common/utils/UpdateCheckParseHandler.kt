/*
 * Parses the data extracted from a checked response into AppInfo with YJson and reports it through
 * the request's success or failure callback.
 */
package com.youdao.square.common.utils

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.model.AppInfo
import com.youdao.yjson.YJson

internal class UpdateCheckParseHandler(private val request: NetworkRequest<AppInfo>, private val result: String) : Function1<String, Unit> {
    override fun invoke(parsedData: String) {
        if (AppInfo::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(parsedData as AppInfo)
        } else {

            val data = YJson.getObj<AppInfo>(parsedData, AppInfo::class.java)
            // A null parse result counts as failure: the raw response and the extracted data are
            // logged, and mFailure gets code "-1".
            if(null != data){
                request.mSuccess(data)
                return
            }

            LogUtils.httpDebug(request.url, result, parsedData)
            request.mFailure.invoke("-1", "json解析失败")
        }
    }
}
