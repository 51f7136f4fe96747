package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.friend.FriendStatusChecker
import com.youdao.yjson.YJson

class BusinessHttpManagerCheckStatusParseFriendStatusClosure(
    private val request: NetworkRequest<FriendStatusChecker>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        // When the target type is String, the checked text is passed through without parsing.
        if (FriendStatusChecker::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(it as FriendStatusChecker)
        } else {
            val obj = YJson.getObj(it, FriendStatusChecker::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                // On a parse failure, the full response is logged and failure is reported with
                // code "-1".
                LogUtils.httpDebug(request.url, result, it)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
