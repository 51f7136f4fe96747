package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.EndingGameLevelTypeItem
import com.youdao.yjson.YJson

/**
 * Success handler for the checked result; result is kept only for logging a parse failure.
 */
class EndingGameActivityInitSelectedDataParseResultClosure(private val request: NetworkRequest<EndingGameLevelTypeItem>, private val result: String) : (String) -> Unit {
    override fun invoke(it: String) {
        // A String target is handed on as is, anything else is parsed from JSON
        if (EndingGameLevelTypeItem::class.java.name == String::class.java.name) {
            (request.mSuccess as ((EndingGameLevelTypeItem) -> Unit))(it as EndingGameLevelTypeItem)
        } else {
            val data = YJson.getObj(it, EndingGameLevelTypeItem::class.java)
            // A null parse result goes to mFailure with code "-1" instead of to mSuccess.
            if (data != null) {
                (request.mSuccess as ((EndingGameLevelTypeItem) -> Unit))(data)
            } else {
                LogUtils.httpDebug(request.url, result, it)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
