package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.HomeAdModel
import com.youdao.yjson.YJson

/**
 * Success callback that turns the response body into a HomeAdModel.
 */
class BusinessHttpManagerInitHomeTabAdParseHomeAdModelClosure(
    private val request: NetworkRequest<HomeAdModel>,
    private val rawResult: String
):(String)->Unit{

    override operator fun invoke(result: String) {
        // A String target type is passed through unparsed; any other type goes through YJson.
        if (HomeAdModel::class.java.name.equals("java.lang.String")) {
            request.mSuccess(result as HomeAdModel)
        } else {
            val obj: HomeAdModel? = YJson.getObj(result, HomeAdModel::class.java)
            if (obj != null) {
                request.mSuccess(obj)
            } else {
                LogUtils.httpDebug(request.url, rawResult, result)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
