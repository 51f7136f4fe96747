/*
 * Callback for a string result that only writes a debug log line on failure or success and never
 * reads the result.
 */
package com.youdao.aicourse

import android.util.Log
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError

internal class AiCourseViewModelLessonScheduleClosure : MyCallback<String>() {
    override fun onFail(error: ResponseError?, throwable: Throwable?) {
        Log.d("AiCourseViewModel", "lessonSchedule  onFail ")
    }

    override fun onSuccess(result: String) {
        Log.d("AiCourseViewModel", "lessonSchedule  onSuccess ")
    }


}
