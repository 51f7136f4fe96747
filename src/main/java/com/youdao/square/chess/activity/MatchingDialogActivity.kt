/*
 * Runs a dialog-sized random chess matchmaking screen. An entrance animation plays first, or is
 * skipped on low-end devices; then the screen shows the local player and opens a WebSocket to the
 * battle server. Once the socket opens, a 20-second countdown drives the label and records elapsed
 * seconds in mSpendTime for analytics. Server text messages are parsed on the UI thread and
 * dispatched by their "subject": a match fills in both players and opens the game page after two
 * seconds, while errors and multi-login states stop the countdown and either ask the user or
 * finish. Cancel, failure and onDestroy each null mWebSocket and stop the shared singleton
 * countdown.
 */
package com.youdao.square.chess.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.DeviceUtils
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.chess.R
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.chess.databinding.ActivityMatchingDialogBinding
import com.youdao.square.chess.model.MatchResultModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.CountDownManager
import com.youdao.tools.Logcat
import com.youdao.yjson.YJson
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class MatchingDialogActivity : BaseBindingActivity() {
    companion object {
        const val TAG = "MatchingDialogActivity"
        /**
         * Set as the OkHttp tag of the WebSocket request built in initWebsocket.
         */
        private const val CHESS_MATCHING_WEBSOCKET_TAG = "chess_matching_websocket_tag"
    }

    private var mBinding: ActivityMatchingDialogBinding? = null

    /**
     * Null until onOpen stores the socket and set back to null on every exit path, so the ?. send
     * and close calls do nothing before the connection opens or after the activity is leaving.
     */
    internal var mWebSocket: WebSocket? = null
    private lateinit var mContext: Context

    override fun readIntent() {
        // ignore do nothing
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_matching_dialog
    }

    override fun initControls(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this)
        // The binding comes from the base class and is cast once; later view access goes through
        // mBinding with ?. so it tolerates a missing binding.
        mBinding = binding as ActivityMatchingDialogBinding
        mContext = this
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is sized to full width and 650pt of height converted to pixels, and content
        // behind it is dimmed by 0.8.
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = AdaptScreenUtils.pt2Px(650F)
            dimAmount = 0.8F
        }
        LogUtils.action("chess_random_match")
    }

    /**
     * Seconds elapsed since the countdown started, derived as 20 minus the remaining seconds; for
     * example 14 remaining gives 6. It is reported as "duration" in the success and cancel
     * analytics.
     */
    private var mSpendTime = 0
    private fun setCountdown() {
        // The countdown lives in the CountDownManager singleton, so the stopCountTime calls in the
        // socket callbacks, cancel and onDestroy all act on this same timer.
        CountDownManager.getInstance().setCountTime(20)
            .startCountTime(object : CountDownManager.OnCountTimeListener {
                override fun onPreCountTime(second: Int) {
                    mSpendTime = 20 - second
                    mBinding?.tvBlackNickname?.text = String.format("匹配中…（%ds）", second)
                }

                override fun onProgressUpdate(second: Int) {
                    mSpendTime = 20 - second
                    mBinding?.tvBlackNickname?.text = String.format("匹配中…（%ds）", second)
                }

                override fun onPostCountTime() {
                    // A timeout pins the reported duration at the full 20 seconds.
                    mSpendTime = 20
                    CountDownManager.getInstance().stopCountTime()
                    Toaster.show("匹配失败")
                }
            })
    }

    private fun initWebsocket() {
        // The binding is captured here, and the multiLogin branch uses it without a null check.
        val binding = mBinding ?: return
        val userId = YDAccountInfoManager.getInstance().userId
        val chessUrl = String.format(ChessHttpConsts.CHESS_BATTLE_WEBSOCKET, userId)
        val webSocketUrl = chessUrl.replace("https", "wss")
        Logcat.d(TAG, "url = $webSocketUrl")
        val request: Request = Request.Builder()
            .url(webSocketUrl)
            .tag(CHESS_MATCHING_WEBSOCKET_TAG)
            .header("Cookie", YDAccountInfoManager.getInstance().cookieString)
            .build()
        // OkHttp calls these listener methods on its own threads, which is why message and failure
        // handling touch views only inside runOnUiThread.
        RetrofitManager.getInstance().okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                mWebSocket = webSocket
                // The countdown starts only after the connection opens. A failed connection never
                // shows a countdown.
                setCountdown()
                Logcat.i(TAG, "onOpen: $response")
            }

            // Binary frames are only logged; matching relies on text frames alone.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                Logcat.i(TAG, "onMessage:bytes $bytes")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                Logcat.i(TAG, "onMessage:text $text")
                runOnUiThread {
                    val msgJsonObj = JSONObject(text)
                    // Subjects other than the three below fall through with no effect.
                    when (msgJsonObj.optString("subject")) {
                        "gameMatch" -> {
                            // The "data" field arrives as a string and is parsed into
                            // MatchResultModel. If parsing yields null, no success UI appears, but
                            // the countdown is still stopped.
                            val data: MatchResultModel? = YJson.getObj(msgJsonObj.optString("data"), MatchResultModel::class.java)
                            data?.let {
                                matchSuccess(it)
                            }
                            CountDownManager.getInstance().stopCountTime()
                        }
                        "errorClose" -> {
                            CountDownManager.getInstance().stopCountTime()
                            Toaster.show("匹配失败")
                            mWebSocket = null
                            finish()
                        }
                        "multiLogin" -> {
                            // Both values come from the nested "data" object and default to -1
                            // when the object or key is missing. A missing userStatus therefore
                            // reaches the else branch and finishes.
                            val userStatus = msgJsonObj.optJSONObject("data")?.optInt("userStatus", -1) ?: -1
                            val gameId = msgJsonObj.optJSONObject("data")?.optLong("gameId", -1L) ?: -1L
                            CountDownManager.getInstance().stopCountTime()
                            // The matching container is hidden before any dialog is shown or the
                            // activity finishes.
                            binding.clContainer.visibility = View.GONE
                            when (userStatus) {
                                0 -> { // 已在其他设备进行匹配
                                    // With the cancel button hidden, the dialog's button is the
                                    // only remaining action on screen.
                                    mBinding?.btnCancel?.visibility = View.INVISIBLE
                                    SquareDialog(mContext)
                                        .setMessage("已在其他设备进行匹配")
                                        .setNegativeButton(null, false)
                                        .setPositiveButton {
                                            MatchingDialogActivityInitWebsocketOnMessageMatchingElsewhereClosure(this@MatchingDialogActivity).invoke()
                                        }
                                }
                                1 -> { // 其他设备对战中
                                    mBinding?.btnCancel?.visibility = View.INVISIBLE
                                    SquareDialog(mContext)
                                        .setMessage("其他设备对战中，是否在此设备继续？")
                                        .setNegativeButton {
                                            MatchingDialogActivityInitWebsocketOnMessageDeclineContinueClosure(this@MatchingDialogActivity).invoke()
                                        }
                                        .setPositiveButton {
                                            MatchingDialogActivityInitWebsocketOnMessageContinueToReviewClosure(gameId, this@MatchingDialogActivity).invoke()
                                        }
                                }
                                // Status 2 skips any dialog: it opens the game page only when a
                                // gameId was supplied, and always finishes.
                                2 -> {
                                    if (gameId != -1L) {
                                        JumpRouterManager.getInstance().startWebviewActivity(String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, gameId.toString()))
                                    }
                                    mWebSocket = null
                                    finish()
                                }
                                else -> {
                                    mWebSocket = null
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Logcat.i(TAG, "onClosed: $code  $reason")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                Logcat.i(TAG, "onClosing: $code $reason")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                t.printStackTrace()
                Logcat.i(TAG, "onFailure: $t $response")
                runOnUiThread {
                    // A failure that arrives after the activity is already finishing or destroyed
                    // is ignored, so the toast and finish do not repeat.
                    if (isFinishing() || isDestroyed) return@runOnUiThread
                    CountDownManager.getInstance().stopCountTime()
                    Toaster.show("匹配失败")
                    mWebSocket = null
                    finish()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun matchSuccess(matchResultModel: MatchResultModel) {
        Logcat.d(TAG, "匹配成功")
        // Posted before the lifecycle check, so subscribers hear about the match even when this
        // screen is already going away.
        EventBus.getDefault().post("event_matching_success")
        if (mBinding == null || isFinishing() || isDestroyed) return
        // Hiding cancel stops the user from cancelling once a match exists.
        mBinding?.btnCancel?.visibility = View.INVISIBLE
        LogUtils.action("chess_match_success", mutableMapOf<String, String>(
            Pair("match_role", if (matchResultModel.isAI == true) "人机" else "人人"),
            Pair("duration", mSpendTime.toString())
        ))
        mBinding?.run {
            lavTvMatching.visibility = View.INVISIBLE
            lavTvMatchSuccess.visibility = View.VISIBLE
            lavTvMatchSuccess.playAnimation()
            Glide.with(mContext)
                .load(matchResultModel.white?.avatar ?: com.youdao.square.ui.R.drawable.ic_default_avatar)
                .into(ivWhiteAvatar)
            Glide.with(mContext)
                .load(matchResultModel.black?.avatar ?: com.youdao.square.ui.R.drawable.ic_default_avatar)
                .into(ivBlackAvatar)
            tvWhiteNickname.text = matchResultModel.white?.nickname ?: ""
            tvBlackNickname.text = matchResultModel.black?.nickname ?: ""
            // A new player is created for each success. It prepares asynchronously, starts in the
            // prepared callback, and stops and releases itself on completion.
            val mediaPlayer = MediaPlayer()
            // use closes the asset descriptor once setDataSource has read its offset and length.
            assets.openFd("sound/macth_success.mp3").use { afd ->
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
            }
            mediaPlayer.setOnCompletionListener {
                try {
                    it.stop()
                    it.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The two-second delay leaves the success animation and sound visible before the game page
        // for gameId opens and this screen finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            EventBus.getDefault().post("event_matching_success")
            JumpRouterManager.getInstance().startWebviewActivity(String.format(ChessHttpConsts.SQUARE_TO_CHESS_REVIEW, matchResultModel.gameId))
            mWebSocket = null
            finish()
        }, 2000)
    }

    override fun onDestroy() {
        // Queued and running calls on the shared client's dispatcher are cancelled when they pass
        // the two filter predicates. This runs before the socket is closed and super.onDestroy is
        // called.
        RetrofitManager.getInstance()?.okHttpClient?.dispatcher?.let {
            it.queuedCalls().asSequence()
                .filter(MatchingDialogActivityOnDestroyQueuedCallTagFilterClosure)
                .forEach { call -> call.cancel() }
            it.runningCalls().asSequence()
                .filter(MatchingDialogActivityOnDestroyRunningCallTagFilterClosure)
                .forEach { call -> call.cancel() }
        }
        // 1000 is the normal-closure status code defined for WebSocket close frames.
        mWebSocket?.close(1000, "")
        mWebSocket = null
        CountDownManager.getInstance().stopCountTime()
        super.onDestroy()
    }

    private fun initView() {
        mBinding?.run {
            // 低端机型不播放动画，直接进入匹配流程
            if (DeviceUtils.isLowEndDevice()) {
                layerLottie.visibility = View.GONE
                matchingBg.visibility = View.VISIBLE
                startMatching()
            } else {
                // Matching begins when the background animation starts, not when it ends, so the
                // socket connects while the animation plays. At the end, the background gives way
                // to the thunder animation.
                lavMatchingBg.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        startMatching()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lavMatchingBg.visibility = View.GONE
                        lavThunder.visibility = View.VISIBLE
                        lavThunder.playAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        }
    }

    private fun startMatching() {
        mBinding?.run {
            // Activity 已经 finish 或 destroyed 时不初始化匹配数据
            if (isFinishing() || isDestroyed) return
            Glide.with(mContext)
                .load(YDAccountInfoManager.getInstance().userImageUrl)
                .into(ivWhiteAvatar)
            ivBlackAvatar.visibility = View.VISIBLE
            ivWhiteAvatar.visibility = View.VISIBLE
            // The local player is always drawn on the white side while waiting. The black nickname
            // view shows the countdown text until a match supplies the opponent's name.
            tvWhiteNickname.text = YDAccountInfoManager.getInstance().nickName
            initWebsocket()
        }
    }


    override fun setListeners() {
        mBinding?.run {
            btnCancel.setOnClickListener {
                LogUtils.action("chess_cancel_match", mutableMapOf<String, String>(Pair("duration", mSpendTime.toString())))
                // cancelMatch is sent before the close frame so the server receives it ahead of
                // the disconnect. With no open socket, both calls are skipped.
                mWebSocket?.send("""
                    {
                        "subject": "cancelMatch",
                        "data": ""
                    }
                    """.trimIndent())
                mWebSocket?.close(1000, "")
                mWebSocket = null
                CountDownManager.getInstance().stopCountTime()
                finish()
            }
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "event_my_accept_invitation" -> {
                mBinding?.btnCancel?.performClick()
            }
        }
    }
}
