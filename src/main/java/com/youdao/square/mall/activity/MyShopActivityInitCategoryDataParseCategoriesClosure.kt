/*
 * Decodes the JSON fragment extracted from a category response into an array of GoodsCategoryModel
 * and passes it to the request's mSuccess.
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.GoodsCategoryModel
import com.youdao.yjson.YJson

/**
 * result is the whole response body, used only in the failure log next to the fragment.
 */
class MyShopActivityInitCategoryDataParseCategoriesClosure(private val parseResult: NetworkRequest<Array<GoodsCategoryModel>>, private val result: String) : Function1<String, Unit>{
    override fun invoke(jsonData: String) {
        if(Array<GoodsCategoryModel>::class.java.name == String::class.java.name){
            parseResult.mSuccess(jsonData as Array<GoodsCategoryModel>)
        } else {
            val data = YJson.getObj(jsonData, Array<GoodsCategoryModel>::class.java)
            // When decoding gives null, the URL, full body and fragment are logged, and mFailure
            // receives code "-1".
            if (data != null) {
                parseResult.mSuccess(data)
            } else {

                LogUtils.httpDebug(parseResult.url, result, jsonData)
                parseResult.mFailure("-1", "json解析失败")
            }
        }
    }

}
