package com.youdao.aicourse

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * addParam runs on every call, even when the provider returns an existing instance.
 */
inline fun  <T : ViewModelProvider, V: ViewModel> T
        .get(key: String, modelClass: Class<V>, context: Activity,lessonId: String?, aiLessonId: String?):V {
    // Any other ViewModel type comes back unchanged, with no parameters set.
    val model = get(key,modelClass)
    if (model is AiCourseViewModel){
        model.addParam(context, lessonId, aiLessonId)
    }
    return model
}

inline fun  <T : ViewModelProvider, V: ViewModel> T
        .get(modelClass: Class<V>, context: Activity,lessonId: String?, aiLessonId: String?): V {
    val model = get(modelClass)
    if (model is AiCourseViewModel){
        model.addParam(context, lessonId, aiLessonId)
    }
    return model
}
