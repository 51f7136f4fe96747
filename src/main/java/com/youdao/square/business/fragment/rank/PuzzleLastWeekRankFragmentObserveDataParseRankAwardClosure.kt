/*
 * Parses a raw response string into a RankAward and passes it to the request's success callback.
 * When parsing yields null, it logs and reports failure code "-1".
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.RankAward
import com.youdao.yjson.YJson

/**
 * 上榜奖励的解析类
 **/
class PuzzleLastWeekRankFragmentObserveDataParseRankAwardClosure(private val request: NetworkRequest<RankAward>, private val result: String): Function1<String, Unit> {
    override fun invoke(str: String) {
        if (RankAward::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(str as RankAward)
        } else {
            // A null result from YJson is treated as a parse failure.
            val obj = YJson.getObj(str, RankAward::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                // The raw result is logged with the unparsed body before the failure callback
                // runs.
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
