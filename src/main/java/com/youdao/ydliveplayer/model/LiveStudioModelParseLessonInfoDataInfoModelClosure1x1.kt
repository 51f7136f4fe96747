/*
 * Gson TypeToken subclass that captures BaseCourseModel<CourseInfoModel>, keeping the generic
 * argument available at runtime for deserialization.
 */
package com.youdao.ydliveplayer.model

import com.google.gson.reflect.TypeToken
import com.youdao.ydliveplayer.model.base.BaseCourseModel
import com.youdao.ydliveplayer.model.course.CourseInfoModel

class LiveStudioModelParseLessonInfoDataInfoModelClosure1x1 internal constructor() :
    TypeToken<BaseCourseModel<CourseInfoModel>>()
