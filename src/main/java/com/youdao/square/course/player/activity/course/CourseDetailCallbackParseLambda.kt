/*
 * Parses a course-detail JSON string into KeCourseDetail with YJson and passes the result to the
 * request's mSuccess. CourseDetailNormalCallback creates one for each response and supplies the
 * raw body for logging.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.model.KeCourseDetail
import com.youdao.yjson.YJson

internal class CourseDetailCallbackParseLambda(
    private val request: NetworkRequest<KeCourseDetail>,
    private val result: String,
) : (String) -> Unit {
    override fun invoke(json: String) {
        if (KeCourseDetail::class.java.name == "java.lang.String") request.mSuccess(json as KeCourseDetail)
        else YJson.getObj(json, KeCourseDetail::class.java)
            ?.let { request.mSuccess(it) }
            ?: run {
                // A null from YJson means parsing failed, so the whole body is logged before
                // mFailure is called with code "-1".
                LogUtils.httpDebug(request.url, result, json)
                request.mFailure("-1", "json解析失败")
            }
    }
}
