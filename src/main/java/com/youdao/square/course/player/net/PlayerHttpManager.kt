/*
 * Sends the course player's network requests: loading an AI course chapter's lesson detail,
 * fetching live validation data, and claiming the learning-coin reward for an interactive
 * question. getLessonList and addInteractionCoin share one flow. Each fills a NetworkRequest and
 * throws if it has no URL. When isSingle is set, each returns early if a matching call is already
 * running. Otherwise each either launches a coroutine in request.scope and stores the Job on the
 * request, or, with no scope, calls RetrofitManager's callback API for the request's HTTP method.
 * jumpAiCourseVideo shows a wait dialog and then delegates to getLessonList, and results flow back
 * through the success and failure closures registered on each request.
 */
package com.youdao.square.course.player.net

import android.content.Context
import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.commoninfo.Env
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.ValidateInfo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object PlayerHttpManager {

    /**
     * 跳「查看课程」
     */
    fun jumpAiCourseVideo(
        scope: CoroutineScope? = null,
        timeout: Long = -1L,
        courseId: String,
        chapterId: String,
        liveId: String? = null,
    ) {
        // The dialog is shown before getLessonList runs any of its checks or sends anything.
        WaitDialog.show("加载中...")
        getLessonList(
            scope = scope,
            timeout = timeout,
            courseId = courseId,
            chapterId = chapterId,
            liveId = liveId,
            onFailure = PlayerHttpManagerJumpAiCourseVideoClosure,
            onSuccess = PlayerHttpManagerJumpAiCourseVideoOpenChapterClosure
        )
    }

    /**
     * 获取章节列表
     */
    fun getLessonList(
        scope: CoroutineScope? = null,
        timeout: Long = -1L,
        courseId: String?,
        chapterId: String?,
        liveId: String? = null,
        onFailure: (code: String, message: String) -> Unit = PlayerHttpManagerGetLessonListClosure,
        onSuccess: (response: AiCourseChapterDetail) -> Unit,
    ) {
        // A missing id makes the method return silently, with neither onFailure nor onSuccess
        // invoked, unlike addInteractionCoin, which reports it.
        if (courseId == null || chapterId == null) return
        val request = NetworkRequest<AiCourseChapterDetail>()
        request.url = PlayerHttpConsts.AI_COURSE_CHAPTER_DETAIL
        request.judgeCode = "code" to 0
        // Enabling isSingle turns on the duplicate-call check below.
        request.isSingle = true
        request.params = mutableMapOf("courseId" to courseId, "chapterId" to chapterId)
        request.scope = scope
        request.timeout = timeout
        // The caller's onSuccess is wrapped together with courseId, chapterId and liveId, so the
        // registered success closure receives all of them.
        request.onSuccess(PlayerHttpManagerGetLessonListUpdateDataSuccessClosure(courseId, chapterId, liveId, onSuccess))
        request.onFailure(onFailure)
        // Throws instead of sending a request whose url was never assigned.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle) {
            // 同一地址的请求正在进行时不再重复发起
            val iterator = RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls().iterator()
            while (iterator.hasNext()) {
                // This is a prefix match on the full URL, so a running call to "<url>?courseId=1"
                // also blocks a new request to "<url>" with other params. Returning here invokes
                // no callback.
                if (iterator.next().request().url.toString().startsWith(request.url)) return
            }
        }
        if (request.scope != null) {
            var job: Job? = null
            val requestScope = request.scope
            if (requestScope != null) {
                // The exception handler closure is built from the CoroutineExceptionHandler key
                // and the request, so failures inside the coroutine are routed through this
                // request.
                job = requestScope.safeLaunch(
                    exceptionHandler = PlayerHttpManagerGetLessonListExceptionHandlerClosure(CoroutineExceptionHandler, request),
                    block = PlayerHttpManagerGetLessonListCoroutineRequestClosure(request)
                )
            }
            // The Job is kept on the request so the launched call can be reached later through it.
            request.job = job
        } else {
            // Only GET moves the params into the query string, e.g. {courseId=1} turns the url
            // into url?courseId=1. POST and POST_JSON pass the map separately.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = PlayerHttpManagerGetLessonListResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)

                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)

                // An empty json string means the params map is sent as the JSON body; otherwise
                // the raw json string is sent.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
            }
        }
    }

    /**
     * 请求直播验证信息
     */
    fun requestValidateInfo(
        lesson: AiCourseChapterLesson,
        onFailure: (String) -> Unit,
        onSuccess: (ValidateInfo) -> Unit,
    ) {
        // The flag starts as false and is shared with the callback closure across its invocations.
        val ref = AtomicReference<Boolean?>(false)
        val networkLiveInit = LiveStudioRemoteDataSource()
        val context: Context = Env.context()
        // liveId is null when the lesson has no lessonDetail.
        networkLiveInit.getValidateData(
            context, lesson.courseId, lesson.lessonId,
            lesson.lessonDetail?.liveId, "",
            PlayerHttpManagerRequestValidateInfoClosure(onFailure, ref, onSuccess)
        )
    }

    /**
     * 添加互动题学习币
     */
    fun addInteractionCoin(
        courseId: String?,
        lessonId: String?,
        questionId: String?,
        sourceId: String?,
        onFailure: () -> Unit,
        onSuccess: (response: Int) -> Unit
    ) {
        // The three ids are required and sourceId may be null; a missing required id is reported
        // through onFailure before any request is built.
        if (courseId == null || lessonId == null || questionId == null) {
            onFailure.invoke()
            return
        }

        val request = NetworkRequest<Int>()
        request.url = PlayerHttpConsts.ADD_INTERACTION_COIN
        // The params closure receives all four ids, including a possibly null sourceId.
        request.params(PlayerHttpManagerAddInteractionCoinParamsClosure(courseId, lessonId, questionId, sourceId))
        request.onSuccess(PlayerHttpManagerAddInteractionCoinRewardSuccessClosure(onSuccess, onFailure))
        request.onFailure(PlayerHttpManagerAddInteractionCoinFailureClosure(onFailure))
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        if (request.isSingle) {
            // 同一地址的请求正在进行时不再重复发起
            val iterator = RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls().iterator()
            while (iterator.hasNext()) {
                if (iterator.next().request().url.toString().startsWith(request.url)) return
            }
        }
        if (request.scope != null) {
            var job: Job? = null
            val requestScope = request.scope
            if (requestScope != null) {
                job = requestScope.safeLaunch(
                    exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        val costTime = (System.currentTimeMillis() - request.createTime) / 1000.0f
                        LogUtils.httpDebug(
                            request.url,
                            "msg: " + exception.message + ", 耗费时间：" + costTime + "s",
                            exception.stackTraceToString()
                        )
                        // Coroutine failures are reported with code "-1", and "请求失败" is used when
                        // the exception has no message.
                        request.mFailure.invoke("-1", exception.message ?: "请求失败")
                    },
                    block = PlayerHttpManagerAddInteractionCoinCoroutineRequestClosure(request)
                )
            }
            request.job = job
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = PlayerHttpManagerAddInteractionCoinResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)

                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)

                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
            }
        }
    }

}
