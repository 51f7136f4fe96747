/*
 * Turns a response string into a FriendRecommendModel for the Retrofit callback path, passing it
 * to the request's success callback, or logging and reporting code "-1" when parsing gives
 * nothing.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.friend.FriendRecommendModel
import com.youdao.yjson.YJson

/**
 * The result string is the whole response body, used only in the debug log when parsing fails.
 */
internal class RecommendCallbackParseLambda(private val request: NetworkRequest<FriendRecommendModel>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        // A String result type is passed through without JSON parsing
        if (FriendRecommendModel::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str as FriendRecommendModel)
        } else {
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
