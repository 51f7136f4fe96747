/*
 * Handles the response of a question-info request. A body that HttpResultC3Filter passes as
 * success is parsed as-is by YJson into a QuestionInfoModel. That model replaces the activity's
 * question and is passed to buildFragment.
 */
package com.youdao.ydimtask.activity

import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.tools.Toaster
import com.youdao.ydimtask.common.HttpResultC3Filter
import com.youdao.ydimtask.model.questions.QuestionInfoModel
import com.youdao.yjson.YJson

class TaskAnswerActivityRequestQuestionInfoClosure(private val activity: TaskAnswerActivity) : MyCallback<String>() {
    override fun onSuccess(beanOrDie: String?) {
        HttpResultC3Filter.checkHttpResult(beanOrDie, object : HttpResultC3Filter.OnHttpResultC3Listener {
            override fun onHttpSuccess(response: String?) {
                // If getObj throws, the assignment never happens, so the activity keeps its
                // previous question and only a toast is shown.
                try {
                    activity.question = YJson.getObj(response, QuestionInfoModel::class.java)
                    activity.buildFragment(activity.question)
                } catch (e: Exception) {
                    Toaster.showMsg(activity, "数据解析失败")
                }
            }

            override fun onHttpError(resultCode: String?, msg: String?) {
                Toaster.showMsg(activity, "请求数据失败")
            }
        })
    }

    override fun onFail(error: ResponseError, throwable: Throwable) {
        Toaster.showMsg(activity, "请求数据失败")
    }
}
