/*
 * A callable success handler that parses the JSON extracted by ResultChecker into an array of
 * XiangQiCheckmateItemModel for the request's mSuccess. When parsing returns null, it logs the raw
 * result and reports failure "-1". It follows the same steps as checkmateResultLambda.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.xiangqi.model.XiangQiCheckmateItemModel
import com.youdao.yjson.YJson

class CheckmateResultParser(private val request: NetworkRequest<Any>, private val result: String) : (String) -> Unit {
    override fun invoke(json: String) {
        if (Array<XiangQiCheckmateItemModel>::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(json)
        } else {
            YJson.getObj(json, Array<XiangQiCheckmateItemModel>::class.java)?.let {
                request.mSuccess.invoke(it)
            } ?: run {
                LogUtils.httpDebug(request.url, result, json)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
