package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.CheckInModel
import com.youdao.yjson.YJson

/**
 * Turns the extracted data string into a CheckInModel; result is the full body, kept only for the
 * parse-failure log.
 */
class CheckInFragmentInitBindingCheckInListParseResultClosure(private val request: NetworkRequest<CheckInModel>, private val result: String) : (String) -> Unit {
    override fun invoke(data: String) {
        if (CheckInModel::class.java.name != String::class.java.name) {
            val response = YJson.getObj(data, CheckInModel::class.java)
            if (response != null) {
                request.mSuccess.invoke(response)
            } else {
                LogUtils.httpDebug(request.url, result, data)
                // A parse result of null is reported as failure rather than passed on as success.
                request.mFailure.invoke("-1", "json解析失败")
            }
        } else {
            request.mSuccess.invoke(data as CheckInModel)
        }
    }
}
