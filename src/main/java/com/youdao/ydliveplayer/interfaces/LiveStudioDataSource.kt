/*
 * Declares the network calls of the live studio. These cover watch-progress reporting, lesson and
 * validation info, hand-up and mic-connection requests, recorded messages, the course key and quiz
 * data. Results arrive asynchronously through `IResponseListener`, except `getQuizData`, which
 * takes a Volley `JSONObject` listener. `cancel` aborts pending requests.
 */
package com.youdao.ydliveplayer.interfaces

import android.content.Context

import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydinternet.VolleyManager

import org.json.JSONObject

interface LiveStudioDataSource {

    fun cancel() // 取消网络请求
    /**
     * Reports progress as an interval with a record type and takes no listener.
     */
    fun commitProgress(courseId: String?,lessonId: String?,interval: Long?,recordType:Int?)
    fun getLessonInfo(courseId: String?,lessonId: String?,listener: IResponseListener)
    // 举手申请连麦
    fun doHandUpRequest(courseId: String?, lessonId: String?, liveId: String?, groupId: String?)
    // 停止连麦
    fun doStopMicConnectRequest(courseId: String?, lessonId: String?, liveId: String?, groupId: String?)
    // 取消举手
    fun cancelHandUpRequest(courseId: String?, lessonId: String?, liveId: String?, groupId: String?)
    // 获取初始化连麦状态接口数据
    fun requestMicInitStatus(courseId: String?, lessonId: String?, liveId: String?, groupId: String?, listener: IResponseListener)
    /**
     * The only call that also needs a `Context`.
     */
    fun getValidateData(context: Context,courseId: String?,lessonId: String?,liveId: String?,groupId: String?, listener: IResponseListener)
    // 实时获取录制消息
    fun requestRecordMsgRealTime(courseId: String?, lessonId: String?, liveId: String?, groupId: String?,moment:Long,recordType:Int,listener: IResponseListener)
    // 获取课程key
    fun getCourseKeyNew(courseId: String?, lessonId: String?, liveId: String?, groupId: String?,listener: IResponseListener)
    // 获取测验数据
    fun getQuizData(liveId: String?, groupId: String?, recordType: Int, listener: VolleyManager.Listener<JSONObject>)
}
