/*
 * Success step of a status check: it turns the string it is invoked with into a
 * FriendStatusChecker using YJson and passes the result to the request's mSuccess.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.friend.FriendStatusChecker
import com.youdao.yjson.YJson

class CheckStatusParsedHandler(
    private val request: NetworkRequest<FriendStatusChecker>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (FriendStatusChecker::class.java.name == String::class.java.name) {
            request.mSuccess(str as FriendStatusChecker)
        } else {
            // A null parse result logs the full response body beside the parsed string and fails
            // the request with code "-1".
            val checker = YJson.getObj(str, FriendStatusChecker::class.java)
            if (checker != null) {
                request.mSuccess(checker)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
