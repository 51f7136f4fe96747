/*
 * Gives Gson the full generic type BaseCourseModel<CourseInfoModel>, whose parameter runtime
 * erasure would otherwise lose.
 */
package com.youdao.ydliveplayer.model

import com.google.gson.reflect.TypeToken
import com.youdao.ydliveplayer.model.base.BaseCourseModel
import com.youdao.ydliveplayer.model.course.CourseInfoModel

/**
 * Subclassing keeps the type argument in the superclass signature, where TypeToken reads it
 * reflectively.
 */
class LiveStudioModelParseLessonInfoDataTypeTokenClosure internal constructor() :
    TypeToken<BaseCourseModel<CourseInfoModel>>()
