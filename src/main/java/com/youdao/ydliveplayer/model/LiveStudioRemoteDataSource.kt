/*
 * Builds HTTP requests for a live lesson screen and hands each one to the shared VolleyManager
 * singleton. Each method fills a LiveHttpConsts or ChatroomHttpConsts template with the given ids.
 * It then wraps the URL either in a CommonRequest or in an anonymous BaseRequest that supplies the
 * account cookie header and an explicit GET or POST method. The request is sent as a string or
 * JSON request. Callers see results through the listener they pass, and calls that take no
 * listener get a do-nothing one from getEmptyListener. No state is kept between calls apart from
 * the tag and id constants.
 */
package com.youdao.ydliveplayer.model

import android.content.Context
import android.text.TextUtils
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.device.YDDevice
import com.youdao.tools.StringUtils
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydchatroom.util.CommonRequest
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.interfaces.LiveStudioDataSource
import com.youdao.ydvolley.Request
import com.youdao.ydvolley.VolleyError
import org.json.JSONObject

class LiveStudioRemoteDataSource : LiveStudioDataSource {
    /**
     * courseId and lessonId fill GET_LESSON_INFO in that order. The request carries the listener's
     * own requestId and is tagged with TAG, the tag cancel() passes to cancelAll.
     */
    override fun getLessonInfo(courseId: String?, lessonId: String?, listener: IResponseListener) {
        val url: String = String.format(LiveHttpConsts.GET_LESSON_INFO, courseId, lessonId)
        val request = CommonRequest(url, listener.requestId, TAG)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    override fun getValidateData(context: Context, courseId: String?, lessonId: String?, liveId: String?, groupId: String?, listener: IResponseListener) {
        val accountId = YDAccountInfoManager.getInstance().getUserId()
        val imei = YDDevice.getIMEI(context)
        // The target id is StringUtils.convertToMD5Format applied to the plain concatenation of
        // user id and IMEI. For example, user "42" and IMEI "abc" give the input "42abc".
        val targetId = StringUtils.convertToMD5Format(accountId + imei)
        val url: String
        // The template is chosen by whether StringUtils.isEmpty reports liveId empty. Without a
        // liveId, four arguments go to VALIDATE_AND_ENTRY. With one, liveId is inserted third,
        // between lessonId and groupId.
        if (StringUtils.isEmpty(liveId)) {
            url = String.format(LiveHttpConsts.VALIDATE_AND_ENTRY, courseId, lessonId, groupId, targetId)
        } else {
            url = String.format(LiveHttpConsts.VALIDATE_AND_ENTRY_LIVE_ID, courseId, lessonId, liveId, groupId, targetId)
        }
        val request = CommonRequest(url, listener.requestId, TAG)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    override fun requestRecordMsgRealTime(courseId: String?, lessonId: String?, liveId: String?, groupId: String?, moment: Long, recordType: Int, listener: IResponseListener) {
        val url = String.format(ChatroomHttpConsts.GET_RECORDS, courseId,
                lessonId, liveId, groupId, moment, recordType)
        // The request id here is the fixed REQUEST_ID_GET_PULL_IM_HISTORY_REAL_TIME (1003), not
        // listener.requestId. moment and recordType are formatted into the template after the four
        // ids.
        val request = CommonRequest(url, REQUEST_ID_GET_PULL_IM_HISTORY_REAL_TIME, TAG)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    override fun getQuizData(liveId: String?, groupId: String?, recordType: Int, listener: VolleyManager.Listener<JSONObject>) {
        val url = String.format(LiveHttpConsts.RECORD_SYNC, liveId, groupId, recordType)
        val request = CommonRequest(url, REQUEST_ID_GET_QUIZ, TAG)
        // This is the JSON variant, so the listener is a VolleyManager.Listener<JSONObject> rather
        // than an IResponseListener. The request carries REQUEST_ID_GET_QUIZ (1005).
        VolleyManager.getInstance().doJSONObjectRequest(request, listener)
    }

    override fun getCourseKeyNew(courseId: String?, lessonId: String?, liveId: String?, groupId: String?, listener: IResponseListener) {
        // A null liveId is replaced by "", so the template receives an empty value instead of
        // null.
        val id = liveId ?: ""
        val url = String.format(
                LiveHttpConsts.KEY_COURSE_REQUEST, courseId, lessonId, id, groupId)
        val request = CommonRequest(url, REQUEST_ID_GET_KEY_NEW, TAG)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    override fun requestMicInitStatus(courseId: String?, lessonId: String?, liveId: String?, groupId: String?, listener: IResponseListener) {
        var url = ""
        // TextUtils.isEmpty is true for null or "". A present liveId switches to the _LIVEID
        // template and goes first, e.g. ("7", courseId, lessonId, groupId). The common info string
        // is appended after formatting, so it never passes through the format specifiers.
        if (!TextUtils.isEmpty(liveId)) {
            url = String.format(LiveHttpConsts.MIC_GET_STATE_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        } else {
            url = String.format(LiveHttpConsts.MIC_GET_STATE, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        }
        val request = CommonRequest(url, listener.requestId, TAG)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    /**
     * This has the same liveId branching as requestMicInitStatus, but no caller listener is taken.
     * The response and any error go to the empty listener and are dropped.
     */
    override fun doHandUpRequest(courseId: String?, lessonId: String?, liveId: String?, groupId: String?) {
        var url = ""
        if (!TextUtils.isEmpty(liveId)) {
            url = String.format(LiveHttpConsts.MIC_DO_REQUEST_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        } else {
            url = String.format(LiveHttpConsts.MIC_DO_REQUEST, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        }
        val listener = getEmptyListener()
        val request = CommonRequest(url, listener.requestId, TAG)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    override fun cancelHandUpRequest(courseId: String?, lessonId: String?, liveId: String?, groupId: String?) {
        var url = ""
        if (!TextUtils.isEmpty(liveId)) {
            url = String.format(LiveHttpConsts.MIC_STOP_REQUEST_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        } else {
            url = String.format(LiveHttpConsts.MIC_STOP_REQUEST, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        }
        val listener = getEmptyListener()
        // This request is tagged TAG_MIC instead of TAG. cancel() passes only TAG, so it does not
        // name this request.
        val request = CommonRequest(url, listener.requestId, TAG_MIC)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    /**
     * This follows the same branching and TAG_MIC tagging as cancelHandUpRequest, and its outcome
     * is discarded.
     */
    override fun doStopMicConnectRequest(courseId: String?, lessonId: String?, liveId: String?, groupId: String?) {
        var url = ""
        if (!TextUtils.isEmpty(liveId)) {
            url = String.format(LiveHttpConsts.MIC_STOP_CONNECTION_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        } else {
            url = String.format(LiveHttpConsts.MIC_STOP_CONNECTION, courseId, lessonId, groupId) + Env.agent().getCommonInfo()
        }
        val listener = getEmptyListener()
        val request = CommonRequest(url, listener.requestId, TAG_MIC)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    /**
     * interval and recordType are formatted into the template before the common info is appended.
     * The caller gets no result.
     */
    override fun commitProgress(courseId: String?, lessonId: String?, interval: Long?, recordType: Int?) {
        var url = String.format(LiveHttpConsts.POST_PLAY_PROGRESS, courseId, lessonId, interval, recordType)
        url += Env.agent().getCommonInfo()
        val listener = getEmptyListener()
        val request = CommonRequest(url, listener.requestId, TAG)
        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    /**
     * This posts with the cookie header, which is fetched from YDAccountInfoManager whenever
     * getHeaders is called. type is the last format argument after liveId and groupId. The
     * nullable listener is passed straight through to VolleyManager.
     */
    fun commitInspireGoal(type: Int, liveId: String?, groupId: String?, listener: IResponseListener?) {
        val url = String.format(LiveHttpConsts.INSPIRE_SUBMIT_GOAL, liveId, groupId, type)

        val request = object : BaseRequest() {
            override fun getURL(): String = url
            override fun getHeaders(): MutableMap<String, String> {
                return YDAccountInfoManager.getInstance().getCookieHeader()
            }

            override fun getMethod(): Int {
                return Request.Method.POST
            }
        }

        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    /**
     * This has the same POST-with-cookie shape as commitInspireGoal, using only liveId and
     * groupId.
     */
    fun inspireAddScore(liveId: String?, groupId: String?, listener: IResponseListener?) {
        val url = String.format(LiveHttpConsts.INSPIRE_ADD_SCORE, liveId, groupId)
        val request = object : BaseRequest() {
            override fun getURL(): String = url
            override fun getHeaders(): MutableMap<String, String> {
                return YDAccountInfoManager.getInstance().getCookieHeader()
            }

            override fun getMethod(): Int {
                return Request.Method.POST
            }
        }

        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    /**
     * Each call returns a new listener constructed with -1, and both callbacks do nothing. Several
     * methods pass its requestId into CommonRequest.
     */
    private fun getEmptyListener(): IResponseListener {
        return object : IResponseListener(-1) {
            override fun onErrorResponse(requestId: Int, error: VolleyError?) {
            }

            override fun onResponse(requestId: Int, result: String?) {
            }
        }
    }

    /**
     * This cancels only requests tagged TAG, so TAG_MIC requests are not named here.
     */
    override fun cancel() {
        VolleyManager.getInstance().cancelAll(TAG)
    }

    fun requestNeedConfirm(lessonId: String?, courseId: String?, listener: IResponseListener) {
        // The argument order here is lessonId then courseId, the reverse of most other methods, so
        // the template must expect that order. The request is a GET with the cookie header.
        val url = String.format(LiveHttpConsts.COURSE_CONFIRM_RECEIPT, lessonId, courseId)
        val request = object : BaseRequest() {
            override fun getMethod(): Int {
                return Request.Method.GET
            }

            override fun getURL(): String {
                return url
            }

            override fun getHeaders(): MutableMap<String, String> {
                return YDAccountInfoManager.getInstance().getCookieHeader()
            }
        }

        VolleyManager.getInstance().doStringRequest(request, listener)
    }

    fun postConfirmResult(lessonId: String?, courseId: String?, confirmType: Int) {
        // confirmType is turned into a string before formatting, e.g. 2 becomes "2". The request
        // is a POST with the cookie header, and its result goes to the empty listener.
        val url = String.format(LiveHttpConsts.COURSE_POST_CONFIRM_RESULT, lessonId, courseId, confirmType.toString())
        val request = object : BaseRequest() {
            override fun getMethod(): Int {
                return Request.Method.POST
            }

            override fun getURL(): String {
                return url
            }

            override fun getHeaders(): MutableMap<String, String> {
                return YDAccountInfoManager.getInstance().getCookieHeader()
            }
        }
        val listener = getEmptyListener()
        VolleyManager.getInstance().doStringRequest(request, listener)
    }


    /**
     * TAG and TAG_MIC split requests into two cancellation groups. The numeric ids are passed to
     * CommonRequest in place of a listener's own id where a method does not use
     * listener.requestId.
     */
    companion object {
        const val TAG = "LiveStudioRemoteDataSource"
        const val TAG_MIC = "Mic_TAG"
        const val REQUEST_ID_GET_LESSON_INFO_DATA = 1001
        const val REQUEST_ID_GET_VALIDATE_DATA = 1002
        const val REQUEST_ID_GET_PULL_IM_HISTORY_REAL_TIME = 1003
        const val REQUEST_ID_GET_INIT_MIC_STATUS = 1004
        const val REQUEST_ID_GET_QUIZ = 1005
        const val REQUEST_ID_GET_KEY_NEW = 1006
    }
}
