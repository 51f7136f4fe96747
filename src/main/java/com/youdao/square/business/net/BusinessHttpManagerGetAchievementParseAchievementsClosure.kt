package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.AchievementItemModel
import com.youdao.yjson.YJson

/**
 * 解析接口返回的数据并回调
 */
class BusinessHttpManagerGetAchievementParseAchievementsClosure(private val request: NetworkRequest<Array<AchievementItemModel>>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        val bean = YJson.getObj(str, Array<AchievementItemModel>::class.java)
        if (bean != null) {
            request.mSuccess(bean)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        }
    }
}
