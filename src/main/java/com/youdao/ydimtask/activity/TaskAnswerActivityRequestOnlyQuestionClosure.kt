/*
 * Handles the response of a question request. A body that HttpResultC3Filter passes as success is
 * decrypted, parsed into a QuestionModel, stored on the activity's question and helper, and then
 * used to build the fragment. Parse or decrypt failures are logged and toasted. Server errors and
 * transport failures show the same request-failed toast.
 */
package com.youdao.ydimtask.activity

import com.google.gson.Gson
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.tools.Toaster
import com.youdao.ydimtask.common.CypherUtils
import com.youdao.ydimtask.common.HttpResultC3Filter
import com.youdao.ydimtask.common.log.LogUtil
import com.youdao.ydimtask.model.questions.QuestionModel

class TaskAnswerActivityRequestOnlyQuestionClosure(private val activity: TaskAnswerActivity) : MyCallback<String>() {
    override fun onSuccess(beanOrDie: String?) {
        HttpResultC3Filter.checkHttpResult(beanOrDie, object : HttpResultC3Filter.OnHttpResultC3Listener {
            override fun onHttpSuccess(response: String?) {
                try {
                    val decryptData = CypherUtils.decrypt(response)
                    // U+0000 characters are removed from the decrypted text before Gson parses it.
                    // Any exception from decryption or parsing goes to the catch below, so
                    // buildFragment is skipped.
                    activity.question.question = Gson().fromJson(decryptData.replace("\u0000", ""), QuestionModel::class.java)
                    // helper may be null; the question is still stored and the fragment still
                    // built.
                    activity.helper?.questionInfo = activity.question
                    val model = activity.question
                    model.toString()
                    activity.buildFragment(model)
                } catch (e: Exception) {
                    LogUtil.e("TaskAnswerActivity", "解析数据失败 $e")
                    Toaster.showMsg(activity, "解析数据失败")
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
