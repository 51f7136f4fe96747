/*
 * Parses the checked course-detail JSON into KeCourseDetail with YJson for courseDetailInitData
 * and passes it to mSuccess. A parse failure is logged and reported through mFailure.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.model.KeCourseDetail
import com.youdao.yjson.YJson

internal class CourseDetailParseLambda(
    private val request: NetworkRequest<KeCourseDetail>,
    private val result: String,
) : (String) -> Unit {
    override fun invoke(json: String) {
        if (KeCourseDetail::class.java.name == "java.lang.String") request.mSuccess(json as KeCourseDetail)
        else YJson.getObj(json, KeCourseDetail::class.java)
            ?.let { request.mSuccess(it) }
            ?: run {
                // The original body is logged next to the extracted json so that a parse failure
                // can be traced.
                LogUtils.httpDebug(request.url, result, json)
                request.mFailure("-1", "json解析失败")
            }
    }
}
