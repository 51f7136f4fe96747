/*
 * Exposes JS bridge handlers that let the web page in the question fragment close that fragment,
 * show and dismiss a two-button confirmation dialog, open a video player, and change the audio
 * player's speed. Each handler reads the fragment through a weak reference, so a handler that runs
 * after the fragment is gone either does nothing or answers with an error. Handlers that touch
 * views post their work to the activity's UI thread. The dialog built by confirm is kept in
 * confirmDialog so that a later dismiss call can close it. Replies to the page go through
 * mYdkManager with JsonUtils payloads.
 */
package com.youdao.ydliveplayer.ydk

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.router.JumpRouterManager
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydaudioplayer.NetUtils
import com.youdao.ydliveplayer.fragment.LiveQuestionFragment2
import com.youdao.ydliveplayer.model.ConfirmDialogModel
import java.lang.ref.WeakReference

class LiveQuesExtraApi(fragment: LiveQuestionFragment2) {
    /**
     * Weak so the bridge does not keep the fragment alive, which is why every handler must check
     * get() for null.
     */
    private var mWRFragment: WeakReference<LiveQuestionFragment2>? = WeakReference(fragment)

    @JsBridgeInterface
    fun exitQuiz(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {
            mWRFragment?.let {
                if (it.get() != null) {
                    // When the fragment or its activity is gone, nothing happens and no reply is
                    // sent.
                    it.get()?.activity?.runOnUiThread { mWRFragment!!.get()?.removeLiveQuesFragment() }
                }
            }
        }

    }

    /**
     * Holds only the most recently built dialog; each confirm call replaces it, so dismiss closes
     * just that one.
     */
    var confirmDialog: KeDialogShort? = null

    @JsBridgeInterface
    fun confirm(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {

            val quesfrag = mWRFragment!!.get()
            if (quesfrag != null) {
                quesfrag.activity?.let { activity ->
                    activity.runOnUiThread {
                        // A message without data gets no dialog and no reply.
                        if (message.data == null) return@runOnUiThread
                        val confirmDlgModel = Gson().fromJson(message.data, ConfirmDialogModel::class.java)
                        confirmDlgModel?.let {

                            val dlg = KeDialogShort(quesfrag.activity)
                            // Title and message are set only when non-empty; otherwise the dialog
                            // keeps its own defaults.
                            if (!EmptyUtils.isEmpty(it.msg))
                                dlg.setTitle(it.msg as CharSequence)

                            if (!EmptyUtils.isEmpty(it.desc))
                                dlg.setMsg(it.desc as CharSequence)
                            // Missing button labels fall back to fixed defaults, so both buttons
                            // are always shown.
                            if (EmptyUtils.isEmpty(it.ok))
                                it.ok = "确定"
                            if (EmptyUtils.isEmpty(it.cancel))
                                it.cancel = "取消"
                            dlg.setPositiveButton(it.ok as CharSequence) {
                                // The reply is {"data":{"userResponse":true}} wrapped by
                                // makeOkJsonObject; the negative button sends false. Both buttons
                                // answer the same original message.
                                val data = JsonObject().apply {
                                    val confirmDialogResp = JsonObject()
                                    confirmDialogResp.addProperty("userResponse", true)
                                    add("data", confirmDialogResp)
                                }
                                mYdkManager.response(message, JsonUtils.makeOkJsonObject(data))
                            }
                            dlg.setNegativeButton(it.cancel as CharSequence) {
                                val data = JsonObject().apply {
                                    val confirmDialogResp = JsonObject()
                                    confirmDialogResp.addProperty("userResponse", false)
                                    add("data", confirmDialogResp)
                                }
                                mYdkManager.response(message, JsonUtils.makeOkJsonObject(data))
                            }
                            confirmDialog = dlg
                            dlg.show()
                        }
                    }
                }
            } else {
                // With no fragment, the page gets an error reply at once instead of a dialog.
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }

    }

    @JsBridgeInterface
    fun dismiss(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(p0: Message) {
            // Does nothing if no confirm dialog has been built yet.
            confirmDialog?.dismiss()
        }
    }


    @JsBridgeInterface
    fun playVideo(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {
            // url falls back to an empty string when the message lacks it, and is passed to the
            // router as is.
            val url: String = YDKMsgUtils.optString(message, "url", "")
            val title: String = YDKMsgUtils.optString(message, "title", "")
            // Audio is released first, even when the network check below fails and no video opens.
            AudioPlayer.getInstance(mWRFragment?.get()?.activity).release()
            if (NetUtils.isNetworkAvailable(mWRFragment?.get()?.context)) {
                JumpRouterManager.getInstance()
                    .startAutoRotatePlayerActivity(mWRFragment?.get()?.activity, url, true)
            } else {
                Toaster.showMsg(mWRFragment?.get()?.activity, "网络好像不可用哦~")
            }
        }
    }

    @JsBridgeInterface
    fun configAudioPlayerRate(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {
            val fragment = mWRFragment?.get()
            if (fragment != null) {
                fragment.activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // The rate is read as a float from data.rate, so {"rate":1.5} sets speed
                        // 1.5. A missing key or a non-numeric value throws, is logged, and falls
                        // through to the error reply.
                        if (message.data != null) {
                             Log.d(this.toString(),  "${message.data}")
                            try {
                                val rate = message.data.get("rate").asFloat
                                AudioPlayer.getInstance(fragment.activity).setSpeed(rate)
                                mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                                // Returning here keeps the error reply below from following a
                                // successful one.
                                return
                            } catch (e: Exception) {
                                Log.e(this.toString(), "configAudioPlayerRate error " + e)
                            }
                        }
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                    }
                })
            } else {
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }

    }
}
