/*
 * Turns the body text handed over by ResultChecker into a HomeAdModel with YJson and passes it to
 * the request's success callback.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.HomeAdModel
import com.youdao.yjson.YJson

internal class NormalRequestParseLambda(private val request: NetworkRequest<HomeAdModel>, private val result: String)
    : (String) -> Unit {

    override fun invoke(str: String) {
        if (String::class.java.name != HomeAdModel::class.java.name) {
            YJson.getObj(str, HomeAdModel::class.java)?.also {
                request.mSuccess(it)
            } ?: false.apply {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure("-1", "json解析失败")
            }
        } else {
            request.mSuccess.invoke(str as HomeAdModel)
        }
    }

}
