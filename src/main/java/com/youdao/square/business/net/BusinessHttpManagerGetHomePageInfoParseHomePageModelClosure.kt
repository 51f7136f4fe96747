package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.HomePageModel
import com.youdao.yjson.YJson

class BusinessHttpManagerGetHomePageInfoParseHomePageModelClosure(val request: NetworkRequest<HomePageModel>, val result: String) : (String) -> Unit {

    override fun invoke(str: String) {
        // This comparison is never true for HomePageModel, so the JSON branch always runs.
        if (HomePageModel::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(str as HomePageModel)
        } else {
            val obj: HomePageModel? = YJson.getObj(str, HomePageModel::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
