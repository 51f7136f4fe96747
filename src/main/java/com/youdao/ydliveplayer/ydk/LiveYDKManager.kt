/*
 * Pushes native live-class events to the H5 page through the inherited callHandler, with one named
 * handler per event and never a callback. Most methods build their payload from
 * JsonUtils.makeOkJsonObject() and add their own fields. onVoicePrepared instead serializes a
 * VoiceInfo with Gson.
 */
package com.youdao.ydliveplayer.ydk

import android.content.Context
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKUtils
import com.youdao.jssdk.model.VoiceInfo

//直播的jsApi
class LiveYDKManager(context: Context?, target: Any?, mWebView: WebView?)
    : YDKManager(context, target, mWebView) {


    //####################################################################
    //################# callHandler #############################################
    /**直播H5提供的Api**/
    companion object {
        /**
         * These strings must match the handler names the page registers, or the calls go
         * unanswered.
         */
        private const val ON_TEACHER_ENDING = "onTeacherEnding" //课程到时时调用(本地调用)
        private const val ON_BACK = "onBack"//(本地调用)
        private const val ON_RECORD_STATE_CHANGE = "onRecordStateChange"//语音录取状态回调(本地调用)
        private const val ON_VOICE_PREPARED = "onVoicePrepared"//录制的音频文件，js转换成可用地址(本地调用)
        private const val TEACHER_OPERATE = "teacherOperate" //老师操作(本地调用)
    }

    /**
     * 课程到时时调用(本地调用)
     */
    fun setOnTeacherEnding() {
        callHandler(ON_TEACHER_ENDING, JsonUtils.makeOkJsonObject(), null)
    }

    /**
     * onBack(本地调用)
     */
    fun setOnBack() {
        callHandler(ON_BACK, JsonUtils.makeOkJsonObject(), null)
    }

    /**
     * 语音录取状态回调(本地调用)
     * @param code 录音识别结果：
     *   0：语音识别 录制成功
     *   1：获取语音权限失败
     *   2：录制时长太短
     *   3：录制时长太长
     *   4：识别失败
     *   5：识别超时
     *   6：停止录制（未识别）
     *   7：开始录制
     * @param answer 语音识别内容
     * @param requestId  每次点击录音发起识别时产生的唯一 ID，若无了该参数字段则该次返回的{code:6,answer:''}应该被丢弃。
     */
    fun setOnRecordStateChange(
        code: Int,
        answer: String?,
        requestId: String? = null
    ): Unit {
        val data = JsonUtils.makeOkJsonObject()
        data.addProperty("code", code)
        // A null or empty answer or requestId is omitted rather than sent empty, so code 6 with
        // answer "" sends only code.
        if (null != answer && answer.isNotEmpty()) {
            data.addProperty("answer", answer)
        }
        if (null != requestId && requestId.isNotEmpty())
            data.addProperty("requestId", requestId)
        callHandler(ON_RECORD_STATE_CHANGE, data, null)
    }

    /**
     * 老师操作
     */
    fun teacherOperate(scene: Int, diaryInteractId: String?) {
        val data = JsonUtils.makeOkJsonObject()
        data.addProperty("scene", scene)
        val content = JsonObject()
        if (null != diaryInteractId && diaryInteractId.isNotEmpty())
            content.addProperty("diaryInteractId", diaryInteractId)
        // extra is always present; it is an empty object when diaryInteractId is null or empty.
        data.add("extra", content)
        callHandler(TEACHER_OPERATE, data, null)
    }

    fun onVoicePrepared(localId: String) {
        val voiceInfo = VoiceInfo()
        // Only localId is set, derived from the given path by YDKUtils.getLocalIdByPath. Unlike
        // the other methods, this payload does not start from makeOkJsonObject.
        voiceInfo.localId = YDKUtils.getLocalIdByPath(localId)
        val data = Gson().toJsonTree(voiceInfo).asJsonObject
        callHandler(ON_VOICE_PREPARED, data, null)
    }


}
