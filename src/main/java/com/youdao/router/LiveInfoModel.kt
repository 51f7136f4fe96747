/*
 * Holds nullable course, lesson and live identifiers plus a nullable live flag.
 */
package com.youdao.router

data class LiveInfoModel(
    val courseId: String?,
    val lessonId: String?,
    val liveId: String?,
    val isLive: Boolean?,
)
