/*
 * Fetches Xiangqi lesson video info and question info, and submits question answers. Each of the
 * three methods builds a NetworkRequest and then runs the same steps in order. First it requires a
 * URL. Next, when isSingle is set, it drops the call if a running OkHttp call already targets that
 * URL. Then it either launches a coroutine in request.scope and returns, or falls back to
 * RetrofitManager's callback API, picking the call by HTTP method. The object also holds one
 * lazily created KeCourseInterface that all callers share.
 */
package com.youdao.square.course.player.repository

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.model.VideoInfo
import com.youdao.square.course.player.model.XiangQiQuestionInfo
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * <p>
 *  描述：课程信息仓库，处理视频、题目、答题的仓库
 */
object CourseInfoRepository {

    /**
     * Built on first access by the provider closure; Kotlin's default lazy mode is synchronized,
     * so concurrent first reads still yield a single instance.
     */
    val keCourseInterface: KeCourseInterface by lazy(CourseInfoRepositoryKeCourseInterfaceProviderClosure)

    /**
     * No method is set on this request, so whatever default NetworkRequest gives is used;
     * onSuccess receives the parsed VideoInfo, onFailure a code and message.
     */
    fun getXiangqiVideoInfo(
        courseId: String, courseLessonId: String, onSuccess: (VideoInfo) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ) {
        val request = NetworkRequest<VideoInfo>().apply {
            url = PlayerHttpConsts.XIANGQI_COURSE_INFO
            params = mutableMapOf("courseId" to courseId, "courseLessonId" to courseLessonId)
            this.onSuccess(onSuccess)
            this.onFailure(onFailure)
        }

        // Throws rather than sending anything, so neither callback is invoked on this path.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }

        // 如果是单次请求则判断是否已经存在
        if (request.isSingle) {
            // The match is a prefix test on the whole URL string, and request.url is still the
            // bare endpoint here. So a running call to ".../info?courseId=1" also blocks a new
            // request for courseId=2, and the new request returns silently with no callback.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }

        // With a scope set, the coroutine handles sending and callbacks; the job is kept on the
        // request and the return skips the callback-based dispatch below.
        request.scope?.let {
            request.job = it.safeLaunch(
                exceptionHandler = CourseInfoRepositoryGetXiangqiVideoInfoExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = CourseInfoRepositoryGetXiangqiVideoInfoCoroutineRequestClosure(request)
            )
            return
        }

        // GET请求，如果有参数则跟在URL后面
        if (request.method == NetworkRequest.Method.GET) {
            if (request.params.isNotEmpty()) {
                // Only the callback path rewrites the URL with parameters, and this happens after
                // the duplicate check above has already compared the bare URL.
                request.url = request.url.appendParameters(request.params)
            }
        }

        val callback = CourseInfoRepositoryGetXiangqiVideoInfoResponseCallbackClosure(request)

        // Any method not listed reaches the empty branch, so nothing is sent and neither callback
        // fires.
        when (request.method) {
            NetworkRequest.Method.GET -> {
                RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
            }
            NetworkRequest.Method.POST -> {
                RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-empty json string takes precedence over params as the JSON body.
                if (request.json.isEmpty()) {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Same pipeline as the video request, with questionId added to the parameters.
     */
    fun getXiangqiQuestionInfo(
        courseId: String, courseLessonId: String, questionId: String, onSuccess: (XiangQiQuestionInfo) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ) {
        val request = NetworkRequest<XiangQiQuestionInfo>().apply {
            url = PlayerHttpConsts.XIANGQI_QUESTION_INFO
            params = mutableMapOf("courseId" to courseId, "courseLessonId" to courseLessonId, "questionId" to questionId)
            this.onSuccess(onSuccess)
            this.onFailure(onFailure)
        }

        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }

        // 如果是单次请求则判断是否已经存在
        if (request.isSingle) {
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }

        request.scope?.let {
            request.job = it.safeLaunch(
                exceptionHandler = CourseInfoRepositoryGetXiangqiQuestionInfoExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = CourseInfoRepositoryGetXiangqiQuestionInfoCoroutineRequestClosure(request)
            )
            return
        }

        // GET请求，如果有参数则跟在URL后面
        if (request.method == NetworkRequest.Method.GET) {
            if (request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
        }

        val callback = CourseInfoRepositoryGetXiangqiQuestionInfoResponseCallbackClosure(request)

        when (request.method) {
            NetworkRequest.Method.GET -> {
                RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
            }
            NetworkRequest.Method.POST -> {
                RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
            }
            NetworkRequest.Method.POST_JSON -> {
                if (request.json.isEmpty()) {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Forces POST_JSON, sends answerIndex as a string with a fixed scene value and the lesson id
     * as sceneId, and wraps answerCallback so success and failure both report through it.
     */
    fun answerXiangqiQuestion(
        courseLessonId: String, questionId: String, answerIndex: Int, answerCallback: (Boolean, Int) -> Unit
    ) {
        val request = NetworkRequest<String>().apply {
            url = PlayerHttpConsts.XIANGQI_ANSWER_QUESTION
            method = NetworkRequest.Method.POST_JSON
            params = mutableMapOf("questionId" to questionId, "scene" to "3001", "sceneId" to courseLessonId, "answer" to answerIndex.toString())
            onSuccess(CourseInfoRepositoryAnswerXiangqiQuestionSuccessClosure(answerCallback))
            onFailure(CourseInfoRepositoryAnswerXiangqiQuestionFailureClosure(answerCallback))
        }

        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }

        // 如果是单次请求则判断是否已经存在
        if (request.isSingle) {
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }

        // Unlike the two fetch methods, the exception handler for this request is built inline
        // rather than as a closure class.
        request.scope?.let {
            // 协程异常时记录日志并回调失败
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                val time = (System.currentTimeMillis() - request.createTime) / 1000f
                // Elapsed seconds since the request was created, e.g. 1500 ms gives 1.5s.
                LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
                // Failures from the coroutine are reported with code "-1" and the exception
                // message, or a fixed fallback text when the message is null.
                request.mFailure.invoke("-1", exception.message ?: "请求失败")
            }
            request.job = it.safeLaunch(
                exceptionHandler = exceptionHandler,
                block = CourseInfoRepositoryAnswerXiangqiQuestionCoroutineRequestClosure(request)
            )
            return
        }

        // GET请求，如果有参数则跟在URL后面
        if (request.method == NetworkRequest.Method.GET) {
            if (request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
        }

        val callback = CourseInfoRepositoryAnswerXiangqiQuestionResponseCallbackClosure(request)

        // The method is set to POST_JSON above, so on this path only the postJson branch is
        // reached.
        when (request.method) {
            NetworkRequest.Method.GET -> {
                RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
            }
            NetworkRequest.Method.POST -> {
                RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
            }
            NetworkRequest.Method.POST_JSON -> {
                if (request.json.isEmpty()) {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                }
            }
            else -> {
            }
        }
    }

}
