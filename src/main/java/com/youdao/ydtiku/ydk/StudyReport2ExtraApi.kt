/*
 * Bridges a page's QR-code call into the StudyReportFragment2 screen. The annotated method returns
 * a handler that reads the message's image value, posts it as a QrUrl event on the default
 * EventBus from the UI thread, and replies to the page through mYdkManager.
 */
package com.youdao.ydtiku.ydk

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.ydtiku.fragment.StudyReportFragment2
import com.youdao.ydtiku.ydk.base.BaseExtraApi
import org.greenrobot.eventbus.EventBus

class StudyReport2ExtraApi constructor(fragment: StudyReportFragment2) :
    BaseExtraApi<StudyReportFragment2>(fragment) {

    /**
     * Posts the QR image from the message's "img" field to the fragment on the UI thread.
     */
    @JsBridgeInterface
    fun sendQrCode(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // If the fragment has no activity, nothing is posted, yet the page still gets
                    // the OK reply below.
                    fragment.activity?.runOnUiThread {
                        EventBus.getDefault()
                            .post(
                                StudyReportFragment2.QrUrl(
                                    YDKMsgUtils.optString(
                                        message, "img", ""
                                    )
                                )
                            )
                    }
                    // Replies right away, without waiting for the posted event to be handled.
                    mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }

        }
    }
}
