/*
 * Retrofit API for reporting AI course video progress through one suspend POST. Its URL and cookie
 * headers have default values, so callers normally pass only the body. Optional body fields
 * default to null, and clearInteract defaults to false.
 */
package com.youdao.square.course.player.repository

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.course.player.constant.PlayerHttpConsts
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface AiCourseInterface {

    /**
     * 上报 AI 课视频进度
     */
    @POST
    suspend fun postAiCourseProgress(
        @Url url: String = PlayerHttpConsts.AI_COURSE_VIDEO_PROGRESS_RECORD,
        @HeaderMap header: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Body requestBody: AiVideoProgressRequestBody,
    )

    data class AiVideoProgressRequestBody(
        val courseId: String,
        val lessonId: String,
        val videoDuration: Int,
        val questionId: String? = null,
        val actionKey: String? = null,
        val progress: Int? = null,
        val interval: Int? = null,
        val clearInteract: Boolean = false,
    )
}
