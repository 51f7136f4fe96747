/*
 * Decodes the data string into an array of GoodsCategoryModel with YJson and passes it to
 * request.mSuccess. If YJson returns null, it logs the whole response body beside the data and
 * reports code "-1" through request.mFailure.
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.GoodsCategoryModel
import com.youdao.yjson.YJson

class CategoryResultParser(private val request: NetworkRequest<Array<GoodsCategoryModel>>, private val result: String) : (String) -> Unit {
    override fun invoke(data: String) {
        if (Array<GoodsCategoryModel>::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(data as Array<GoodsCategoryModel>)
        } else {
            val obj = YJson.getObj(data, Array<GoodsCategoryModel>::class.java)
            if (obj != null){
                request.mSuccess(obj)
            }else {
                // result is the full body kept from construction, so the log shows it next to the
                // extracted data.
                LogUtils.httpDebug(request.url, result, data)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
