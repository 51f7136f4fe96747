/*
 * Delivers the response body to the request's success callback. The comparison at the top chooses
 * the raw-string path over parsing the body with YJson.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class InvitationCodeDialogSetListenersBindCodeParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(res: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(res)
        } else {
            val obj = YJson.getObj(res, String::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                // When parsing gives null, the URL, result text and body are logged, and failure
                // is reported with code -1.
                LogUtils.httpDebug(
                    request.url,
                    result,
                    res
                )
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
