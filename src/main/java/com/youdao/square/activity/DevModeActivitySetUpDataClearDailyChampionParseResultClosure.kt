package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.yjson.YJson

class DevModeActivitySetUpDataClearDailyChampionParseResultClosure(
    private val request: NetworkRequest<DailyChallengeModel>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(str: String) {
        // DailyChallengeModel is never String, so the body is always parsed with YJson.
        val saveResult = if (DailyChallengeModel::class.java.name == String::class.java.name) {
            str as Any as DailyChallengeModel
        } else {
            YJson.getObj(str, DailyChallengeModel::class.java)
        }

        saveResult?.let {
            request.mSuccess.invoke(it)
        } ?: run {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure.invoke("-1", "json解析失败")
        }
    }
}
