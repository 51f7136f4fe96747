/*
 * Hosts the web page of a one-on-one go teaching game and links it to a SodaVoiceChat session. The
 * page calls three bridge handlers: one joins with a session id and user id, one leaves, and one
 * publishes or stops publishing audio. Those handlers and the lifecycle hooks all share the
 * voiceChat field. While a session exists, onStart rejoins it and onStop leaves it, so the channel
 * follows the activity's visibility. Audio level and mute events go back to the page through
 * ydk.callHandler.
 */
package com.youdao.square.go.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.BaseUrlManager
import com.youdao.square.go.databinding.Go1v1TeachingGameActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Go1v1TeachingGameActivity : BaseActivity<Go1v1TeachingGameActivityBinding>() {
    private lateinit var gameId: String
    /**
     * Null until the page joins, and set back to null by leaveSodaSession. While it is null, the
     * lifecycle join and leave calls do nothing.
     */
    var voiceChat: SodaVoiceChat? = null

    override fun readIntent() {
        // A missing extra gives an empty id, so the loaded URL then ends at "app/guideChess/" with
        // no id.
        gameId = intent.getStringExtra("id") ?: ""
    }

    override fun Go1v1TeachingGameActivityBinding.initBinding(savedInstanceState: Bundle?) {
        // An empty callback takes every back press, so the back button does not close the
        // activity.
        onBackPressedDispatcher.addCallback { }
        squareWebView.addHandler("joinSodaSession", joinSodaSession())
        squareWebView.addHandler("leaveSodaSession", leaveSodaSession())
        squareWebView.addHandler("sodaAudioMuted", sodaAudioMuted())
        squareWebView.loadUrl(BaseUrlManager.getBaseUrlInterface().goBaseUrl + "app/guideChess/" + gameId)
    }

    override fun Go1v1TeachingGameActivityBinding.setListeners() {}

    val ydk: YDKManager get() = mBinding.squareWebView.ydkManager

    @JsBridgeInterface
    fun joinSodaSession(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(args: Message) {
            Log.e("SodaVoiceChat", "joinSodaSession")
            val sid = YDKMsgUtils.optString(args, "sid", "")
            // Both sid and userId must be non-blank. Otherwise the page gets an error reply and
            // the current voiceChat stays as it was.
            if (sid.isBlank()) {
                Log.e("SodaVoiceChat", "sid is empty")
                ydk.response(args, JsonUtils.makeErrorJsonObject())
                return
            }
            val userId = YDKMsgUtils.optString(args, "userId", "")
            if (userId.isBlank()) {
                Log.e("SodaVoiceChat", "userId is empty")
                ydk.response(args, JsonUtils.makeErrorJsonObject())
                return
            }
            Log.e("SodaVoiceChat", "current activity: ${this@Go1v1TeachingGameActivity}")
            Log.e("SodaVoiceChat", "prev voiceChat: $voiceChat")
            voiceChat = SodaVoiceChat(this@Go1v1TeachingGameActivity, userId, sid)
            Log.e("SodaVoiceChat", "new voiceChat: $voiceChat")
            // The page's reply waits for the join result: ok on true, error on false.
            doJoinSodaSession {
                ydk.response(args, if (it) JsonUtils.makeOkJsonObject() else JsonUtils.makeErrorJsonObject())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // On the first start voiceChat is still null, so nothing happens. After a stop, the same
        // instance rejoins and its result is ignored.
        doJoinSodaSession {}
    }

    override fun onStop() {
        super.onStop()
        doLeaveSodaSession()
    }

    /**
     * The join result is sent to the main thread before action runs. If voiceChat is null, action
     * is never called.
     */
    private fun doJoinSodaSession(action: (Boolean) -> Unit) {
        voiceChat?.joinSodaChannel(onAudioAddOrRemove, onAudioLevelChanged) {
            MainScope().launch(Dispatchers.Main) {
                action(it)
            }
        }
    }

    private val onAudioLevelChanged: (String, Int) -> Unit = { uid, volume ->
        ydk.callHandler("onSodaAudioLevelChanged", JsonUtils.makeOkJsonObject().apply {
            addProperty("level", volume)
            addProperty("userId", uid)
        }, null)
    }
    private val onAudioAddOrRemove: (String, Boolean) -> Unit = { uid, mute ->
        // Reports the mute state to the page after a short delay
        lifecycleScope.launch {
            // The event is sent after 500 ms. Because it runs in lifecycleScope, it is cancelled
            // if the activity is destroyed first.
            delay(500)
            ydk.callHandler("onSodaAudioMuted", JsonUtils.makeOkJsonObject().apply {
                addProperty("userId", uid)
                addProperty("muted", mute)
            }, null)
        }
    }

    @JsBridgeInterface
    fun leaveSodaSession(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(args: Message) {
            MainScope().launch(Dispatchers.Main) {
                Log.e("SodaVoiceChat", "leaveSodaSession")
                doLeaveSodaSession()
                // The field is cleared after leaving, so later onStart calls do not rejoin until
                // the page joins again.
                voiceChat = null
                ydk.response(args, JsonUtils.makeOkJsonObject())
            }
        }
    }

    fun doLeaveSodaSession() {
        voiceChat?.leaveSodaChannel()
    }

    @JsBridgeInterface
    fun sodaAudioMuted(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(args: Message) {
            MainScope().launch(Dispatchers.Main) {
                Log.e("SodaVoiceChat", "sodaAudioMuted")
                // If muted is true, audio is unpublished. If the flag is missing it counts as
                // false, so audio is published. The page gets ok either way, even with no
                // voiceChat.
                if (YDKMsgUtils.optBoolean(args, "muted", false)) {
                    voiceChat?.unpublishedAudio()
                } else {
                    voiceChat?.publishAudio()
                }
                ydk.response(args, JsonUtils.makeOkJsonObject())
            }
        }
    }
}
