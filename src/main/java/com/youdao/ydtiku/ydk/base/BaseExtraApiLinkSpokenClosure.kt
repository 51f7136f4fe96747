/*
 * Bridge handler that, on the UI thread, reads course, article and question ids from a JS message
 * and opens either the oral practice screen or its result screen. The fragment comes from the
 * api's mRef. If that fragment is gone, an error reply is sent at once. If the fragment has no
 * activity, nothing runs and no reply is sent. With the finish flag set, the result screen opens
 * unless the source is ZHIYUN. Without it, the practice screen opens unless the fragment is a kid
 * CSWFragment. Both refusals show a toast and still reply ok.
 */
package com.youdao.ydtiku.ydk.base

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.tools.Logcat
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.fragment.CSWFragment
import com.youdao.ydtiku.util.IntentUtils

class BaseExtraApiLinkSpokenClosure(private val api: BaseExtraApi<*>) : BaseJsHandler() {
    override fun handle(message: Message) {
        api.mRef.get()?.also { fragment ->
            fragment.activity?.run {
                runOnUiThread {
                    message.data?.apply {
                        Logcat.d(this@BaseExtraApiLinkSpokenClosure.toString(),message.data.toString())
                        try {
                            val courseId = YDKMsgUtils.optString(message, "courseId", "")
                            val articleId = YDKMsgUtils.optString(message, "articleId", "")
                            val questionId = YDKMsgUtils.optString(message, "questionId", "")
                            val source = YDKMsgUtils.optString(message, "source", "")
                            // A missing finish key yields false, so the practice branch is the
                            // default.
                            val isFinish = message.data["finish"]?.asBoolean?:false
                            val isZhiyun = source == "ZHIYUN"

                            // Audio is stopped on every path, including both toast refusals,
                            // before the screen decision is made.
                            AudioPlayer.getInstance(fragment.activity).stop()

                            // Example: finish true with source ZHIYUN shows the toast, while
                            // finish true with any other source opens the result screen.
                            if (isFinish) {
                                if (isZhiyun) {
                                    Toaster.showMsg(fragment.context,"题目异常，请联系辅导老师~")
                                } else {
                                    IntentUtils.startOralPracticeResultActivity(fragment.context,courseId,articleId,questionId)
                                }
                            } else {
                                if (fragment is CSWFragment && fragment.isKid()) {
                                    Toaster.showMsg(fragment.context,"题目异常，请联系辅导老师~")
                                } else {
                                    IntentUtils.startOralPracticeActivity(fragment.context,courseId,articleId,questionId)
                                }
                            }
                            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                            return@runOnUiThread
                        } catch (ex: Exception) {
                            // After logging, control falls through to the error reply below, so a
                            // failed launch never answers ok.
                            Logcat.e(this@BaseExtraApiLinkSpokenClosure.toString(),"linkSpoken error "+ex)
                        }
                    }
                    // This error reply is sent only when no ok reply was sent above.
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        } ?: mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
    }

}
