package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.AchievementDetailModel
import com.youdao.yjson.YJson

/**
 * 解析接口返回的数据并回调
 */
class AchievementDetailDialogInitDataParseResultClosure(private val request: NetworkRequest<AchievementDetailModel>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        val bean = YJson.getObj(str, AchievementDetailModel::class.java)
        if (bean != null) {
            request.mSuccess(bean)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        }
    }
}
