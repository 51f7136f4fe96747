/*
 * Same parse step as the callback variant, but built by the coroutine request path: parsed models
 * go to mSuccess, and a null parse is logged with the full body and reported through mFailure.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.friend.FriendRecommendModel
import com.youdao.yjson.YJson

internal class RecommendCoroutineParseLambda(private val request: NetworkRequest<FriendRecommendModel>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        // A String result type is passed through without JSON parsing
        if (FriendRecommendModel::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str as FriendRecommendModel)
        } else {
            // A null from YJson.getObj counts as a parse failure and takes the else branch.
            val retData: FriendRecommendModel? = YJson.getObj(str, FriendRecommendModel::class.java)
            if (retData != null) {
                request.mSuccess.invoke(retData)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
