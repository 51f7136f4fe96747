/*
 * Gives Gson the full generic response type for resource requests.
 */
package com.youdao.aicourse

import com.google.gson.reflect.TypeToken
import com.youdao.ydliveplayer.model.BaseRequestModel

/**
 * Subclassing keeps AiCourseResourceModel readable at runtime despite type erasure.
 */
internal class AiCourseViewModelRequestResourceResponseTypeTokenClosure : TypeToken<BaseRequestModel<AiCourseResourceModel>>() {
}
