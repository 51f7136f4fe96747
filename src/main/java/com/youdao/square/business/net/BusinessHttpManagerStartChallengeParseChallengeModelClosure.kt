package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.StartChallengeModel
import com.youdao.yjson.YJson

/**
 * 解析接口返回的数据并回调
 */
class BusinessHttpManagerStartChallengeParseChallengeModelClosure(private val request: NetworkRequest<StartChallengeModel>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        val bean = YJson.getObj(str, StartChallengeModel::class.java)
        if (bean != null) {
            request.mSuccess(bean)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        }
    }
}
