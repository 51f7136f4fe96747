package com.youdao.square.course.player.repository

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.logError
import com.youdao.square.base.utils.parseResult
import com.youdao.square.course.player.model.XiangQiQuestionInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 回调方式请求的结果：解析返回内容，网络失败以 "-1" 回调
 */
class CourseInfoRepositoryGetXiangqiQuestionInfoResponseCallbackClosure(private val request: NetworkRequest<XiangQiQuestionInfo>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        request.parseResult(response)
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        request.logError(t)
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
