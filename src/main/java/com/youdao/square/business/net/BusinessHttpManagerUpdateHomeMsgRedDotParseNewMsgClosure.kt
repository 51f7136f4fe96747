package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.NewMsg
import com.youdao.yjson.YJson

class BusinessHttpManagerUpdateHomeMsgRedDotParseNewMsgClosure(
    private val request: NetworkRequest<NewMsg>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(data: String) {
        // This check is false for NewMsg, so the cast branch never runs here and data is always
        // parsed as JSON.
        if (NewMsg::class.java.name == String::class.java.name) {
            request.mSuccess(data as NewMsg)
        } else {
            YJson.getObj(data, NewMsg::class.java)?.let {
                request.mSuccess(it)
            } ?: let {
                // The full response and the extracted data are both logged so parse failures can
                // be traced to the raw payload.
                LogUtils.httpDebug(request.url, result, data)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
