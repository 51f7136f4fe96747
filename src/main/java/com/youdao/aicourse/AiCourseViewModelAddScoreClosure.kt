/*
 * Callback for a string result whose success and failure handlers both ignore the outcome.
 */
package com.youdao.aicourse

import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError

internal class AiCourseViewModelAddScoreClosure : MyCallback<String>() {
    override fun onFail(error: ResponseError?, throwable: Throwable?) {
    }

    override fun onSuccess(result: String) {
    }


}
