/*
 * Parses a raw response body into a RankAward and passes it to the request's success callback. If
 * parsing gives null, it logs the URL, the result text and the body, then reports failure with
 * code "-1".
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.RankAward
import com.youdao.yjson.YJson

class LastWeekRankFragmentObserveDataParseRankAwardClosure(
    private val request: NetworkRequest<RankAward>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(responseString: String) {


        // 如果东西要的就是String，那么就不需要解析了，直接返回
        if (RankAward::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(responseString as RankAward)
        } else {
            // A null result from YJson means the parse failed and goes to the run branch below.
            YJson.getObj(responseString, RankAward::class.java)?.let {
                request.mSuccess.invoke(it)
            } ?: run {
                LogUtils.httpDebug(request.url, result, responseString)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
