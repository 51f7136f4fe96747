/*
 * Turns the text that ResultChecker hands over into a RankAward and delivers it to the request's
 * success callback.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.RankAward
import com.youdao.yjson.YJson

internal class RankAwardParser(
    private val request: NetworkRequest<RankAward>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (RankAward::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(it as RankAward)
        } else {
            // If YJson returns null, the full body and the extracted text are logged and failure
            // code -1 is reported.
            val model: RankAward? = YJson.getObj(it, RankAward::class.java)
            if (model != null) {
                request.mSuccess.invoke(model)
            } else {
                LogUtils.httpDebug(request.url, result, it)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
