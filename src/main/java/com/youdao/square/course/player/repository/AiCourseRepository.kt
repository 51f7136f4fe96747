/*
 * Singleton entry point for progress reporting. It creates the Retrofit service from the shared
 * RetrofitManager on first use and copies each call's arguments into a request body. The
 * interface's default URL and cookie headers stay in place.
 */
package com.youdao.square.course.player.repository

import com.youdao.retrofitlib.RetrofitManager

object AiCourseRepository {

    private val aiCourseInterface: AiCourseInterface by lazy {
        RetrofitManager.getInstance().getService(AiCourseInterface::class.java)
    }

    suspend fun postAiCourseProgress(
        courseId: String,
        lessonId: String,
        videoDuration: Int,
        questionId: String? = null,
        actionKey: String? = null,
        progress: Int? = null,
        interval: Int? = null,
        clearInteract: Boolean = false,
    ) {
        // Network and HTTP errors from this suspend call are not caught here, so they reach the
        // calling coroutine.
        aiCourseInterface.postAiCourseProgress(
            requestBody = AiCourseInterface.AiVideoProgressRequestBody(
                courseId = courseId,
                lessonId = lessonId,
                videoDuration = videoDuration,
                questionId = questionId,
                actionKey = actionKey,
                progress = progress,
                interval = interval,
                clearInteract = clearInteract,
            )
        )
    }
}
