package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.KnowledgeModel
import com.youdao.yjson.YJson

/**
 * Success handler for a checked result; result is the full response kept only for logging on parse
 * failure.
 */
class SpecialPracticeActivityInitKnowledgeListDataParseResultClosure(
    private val request: NetworkRequest<KnowledgeModel>,
    private val result: String,
) : (String) -> Unit {
    override fun invoke(str: String) {
        // A String model receives the raw result without JSON parsing
        if (KnowledgeModel::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(str as KnowledgeModel)
        } else {
            val jsonObj = YJson.getObj(str, KnowledgeModel::class.java)
            if (jsonObj != null) {
                request.mSuccess.invoke(jsonObj)
            } else {
                // Logs both the full response and the extracted part so a parse failure can be
                // traced.
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
