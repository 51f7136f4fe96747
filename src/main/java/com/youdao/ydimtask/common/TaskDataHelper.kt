/*
 * Holds one team's task state so that a user who comes back into a task can have it restored.
 * Incoming task messages move the state along in order: beforeTask, nextQuestion for each
 * question, collectQuestion when answers are collected, then finishQuiz. The network methods read
 * this state, since submit builds its URL from currentQuestionId. getQuestionOnly also changes it
 * by setting that id before its request.
 */
package com.youdao.ydimtask.common

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydimtask.message.attachment.BeforeTaskAttachment
import com.youdao.ydimtask.message.attachment.HandInAttachment
import com.youdao.ydimtask.message.attachment.TaskAttachment
import com.youdao.ydimtask.model.TaskAnswerType
import com.youdao.ydimtask.model.questions.QuestionInfoModel
import org.json.JSONObject

/**
 *
 * description: 本类主要功能：用来暂存任务的各种数据，便于后面如果用户再重新进入，可以还原
 *
 */
class TaskDataHelper(val teamId: String) {

    var hasNext = false
    var isTop = false
    var isBlock = false
    var name: String? = null
    var isInTask = false
    var isAnswering = false
    var currentIndex = 0
    var total = 0
    var hasSubmit = false
    var lastQuestionId: String? = null
    var currentQuestionId: String? = null
    var currentQuizId: String? = null
    var isTaskStart = false
    var lastIndex = 0
    var taskStartTime: Long = 0L
    var taskEndTime: Long = 0L
    var unReadCount: Int = 0
    var lastMessage: IMMessage? = null
    var questionInfo = QuestionInfoModel(null, null)
    /**
     * Gives the questionId of the first judge result. It gives null when judgeResults is null or
     * empty.
     */
    fun getQiestionInfoAnswerId(): String? {
        return if ((questionInfo.judgeResults?.size ?: 0) > 0) {
            questionInfo.judgeResults?.get(0)?.questionId
        } else {
            null
        }
    }


    // 收到老师发来的消息之前
    fun beforeTask(attachment: BeforeTaskAttachment) {
        // The task counts as entered, but isTaskStart stays false until nextQuestion delivers the
        // first question. taskEndTime is reset so that an earlier finish does not carry over.
        taskStartTime = attachment.taskTime
        taskEndTime = 0
        isInTask = true
        isAnswering = false
        isTaskStart = false
        hasSubmit = false
        currentQuestionId = attachment.questionId
        currentQuizId = attachment.quizId
        currentIndex = attachment.curIndex
        total = attachment.total
    }

    // 收到一道题
    fun nextQuestion(data: TaskAttachment?) {
        // If data is null, total and currentIndex fall back to 0, while name and both ids become
        // null.
        isInTask = true
        hasSubmit = false
        isTaskStart = true
        isAnswering = true
        total = data?.total ?: 0
        name = data?.title
        currentIndex = data?.curIndex ?: 0
        currentQuestionId = data?.questionId
        currentQuizId = data?.quizId
    }

    // 收到收题命令之后
    fun collectQuestion(data: HandInAttachment?) {
        // Only the last* fields change here. currentQuestionId and currentQuizId keep their
        // values, so toJson and submit still point at the collected question.
        isAnswering = false
        name = data?.title
        lastQuestionId = data?.questionId
        lastIndex = data?.curIndex ?: 0
        questionInfo = QuestionInfoModel(null, null)
    }


    // 结束任务
    fun finishQuiz() {
        // The ids and name are not cleared here, so toJson still shows the last question after the
        // task ends.
        isInTask = false
        isAnswering = false
        isTaskStart = false
        hasSubmit = false
        currentIndex = 0
        total = 0
        taskEndTime = System.currentTimeMillis()
        questionInfo = QuestionInfoModel(null, null)
    }

    /**
     * Any desc other than WORD's name, including a missing question or pattern, counts as
     * SENTENCE.
     */
    fun getCurrentQuestionType(): TaskAnswerType {
        return if (questionInfo.question?.pattern?.desc == TaskAnswerType.WORD.name)
            TaskAnswerType.WORD else TaskAnswerType.SENTENCE
    }


    /**
     * With org.json, putting a null value removes the key, so a null questionId or quizId is left
     * out of the object.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("teamId", teamId)
        jsonObject.put("questionId", currentQuestionId)
        jsonObject.put("curIndex", currentIndex)
        jsonObject.put("quizId", currentQuizId)
        return jsonObject
    }

    /**
     *
     * @param json: 发送回老师服务器的答题数据, eg.
     * {
    "useTime": "00:00:10",//答题时长 "00:00:10"
    "answer": "sentence",//老师的答案格式 wod   sentence
    "duration": 10,//毫秒数
    "sentence": "Apple", //老师的答案
    "quizId": "8083279591259981728",
    "recordingUrl": "..." //发音文件地址
    }

     * @param callback
     */
    fun submit(json: String, callback: MyCallback<String>) {

        // The URL has currentQuestionId filled in, so beforeTask, nextQuestion or getQuestionOnly
        // must have set it first. If it is null, the template gets the text "null".
        val url = String.format(HttpConsts.TASK_SUBMIT, currentQuestionId)
        val info = YDAccountInfoManager.getInstance()
        val header = info.cookieHeader
        NetApi.postResponse(url, header, json, object : MyCallback<String>() {
            override fun onSuccess(data: String?) {
                // A reply that reached the server is still checked by the filter, and only a
                // result it accepts goes to onSuccess.
                HttpResultC3Filter.checkHttpResult(data, object : HttpResultC3Filter
                .OnHttpResultC3Listener {
                    override fun onHttpSuccess(data: String?) {
                        callback.onSuccess(data)
                    }

                    override fun onHttpError(code: String?, error: String?) {
                        // The transport worked, so the failure is reported with HTTP 200 and the
                        // error code from the filter.
                        callback.onFail(ResponseError(200, code), null)
                    }
                })
            }

            // Transport failures pass through unchanged.
            override fun onFail(error: ResponseError?, throwable: Throwable?) {
                callback.onFail(error, throwable)
            }
        })
    }

    //只获取题
    fun getQuestionOnly(questionId: String, callback: MyCallback<String>) {
        // The id is stored before the request is sent, so a later submit targets this question
        // even if the fetch fails.
        currentQuestionId = questionId
        val url = String.
                format(HttpConsts.TASK_QUESTION_ONLY, questionId)
        val manager = RetrofitManager.getInstance()
        val info = YDAccountInfoManager.getInstance()
        val header = info.cookieHeader
        manager.getResponseToString(url, header, callback)
    }

    //详情都获取， 补漏毕
    fun getQuestionInfo(questionId: String?, teamId: String?, quizId: String?, callback:
    MyCallback<String>) {
        // Unlike getQuestionOnly, this does not touch any stored state.
        val url = String.format(HttpConsts.TASK_QUESTION_INFO, questionId, teamId, quizId)
        val manager = RetrofitManager.getInstance()
        val info = YDAccountInfoManager.getInstance()
        val header = info.cookieHeader
        manager.getResponseToString(url, header, callback)
    }


}
