package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.HomeAdModel
import com.youdao.yjson.YJson

/**
 * Parses the home-ad response string into [HomeAdModel] and hands it to the
 * request's success callback, or reports a parse failure.
 */
class BusinessHttpManagerInitHomeTopAdParseHomeAdModelClosure(
    private val request: NetworkRequest<HomeAdModel>,
    private val result: String,
) : (String) -> Unit {
    override fun invoke(data: String) {
        @Suppress("UNCHECKED_CAST")
        if (HomeAdModel::class.java.name == String::class.java.name) {
            (request.mSuccess as (Any) -> Unit)(data as Any)
        } else {
            val successResult = YJson.getObj(data, HomeAdModel::class.java)
            if (successResult != null) {
                (request.mSuccess as (Any) -> Unit)(successResult)
            } else {
                // The full response and the unparsed data are logged before reporting "-1", so a
                // null parse result never reaches the success callback.
                LogUtils.httpDebug(request.url, result, data)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
