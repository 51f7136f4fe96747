/*
 * Bridge handler that opens a URL from a JS message in the auto-rotating video player. It runs on
 * the fragment activity's UI thread and first releases the shared audio player. It then checks the
 * network: if the network is available it replies ok, otherwise it shows a toast and replies with
 * an error. A missing fragment also gets an error reply.
 */
package com.youdao.ydtiku.ydk.base

import android.util.Log
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.activity.AutoRotateVideoActivity
import com.youdao.ydtiku.util.NetUtils

class BaseExtraApiPlayVideoClosure(private val api: BaseExtraApi<*>) : BaseJsHandler() {
    override fun handle(message: Message) {
        api.mRef.get()?.also { fragment ->
            fragment.activity?.run {
                runOnUiThread {
                    message.data?.apply {
                        Log.d(this@BaseExtraApiPlayVideoClosure.toString(),message.data.toString())
                        val url = YDKMsgUtils.optString(message, "url", "")
                        val title = YDKMsgUtils.optString(message, "title", "")
                        // This releases the audio player rather than only stopping it, and does so
                        // before the network check, so audio ends even when the video cannot
                        // start.
                        AudioPlayer.getInstance(fragment.activity).release()

                        // The reply tells the page whether the player was launched: ok only when
                        // this check passes.
                        if (NetUtils.isNetworkAvailable(fragment.context)) {
                            AutoRotateVideoActivity.startAutoRotatePlayerActivity(fragment.context, url, true)
                            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                        } else {
                            Toaster.showMsg(fragment.context, "网络好像不可用哦~")
                            mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                        }
                    }
                    // Without message data the reply is an error object.
                    ?: mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        } ?: mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
    }

}
