package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.HomeAdModel
import com.youdao.yjson.YJson

/**
 * Parses the ad payload from result into HomeAdModel; result is kept only for the debug log.
 */
class BusinessHttpManagerInitHomeDialogAdParseHomeAdModelClosure(private val request: NetworkRequest<HomeAdModel>, private val result: String) : (String) -> Unit {
    override fun invoke(data: String) {
        // Only true for a String target, so for HomeAdModel the YJson branch always runs.
        if (HomeAdModel::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(data as HomeAdModel)
        } else {
            val obj = YJson.getObj(data, HomeAdModel::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                LogUtils.httpDebug(request.url, result, data)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
