/*
 * Runs matchmaking for a gomoku game. It plays looping matching audio, pauses the global
 * background music and shows the local player. Once the match animation passes 20%, it starts a
 * heartbeat timer, a one-second countdown and a binary websocket. Socket frames and timer ticks,
 * which arrive on background threads, are turned into Handler messages on the main looper. The
 * public methods then update the view, request an AI opponent or dismiss. On dismiss, the listener
 * receives mMatchSuccess, and destroy stops the audio, resumes the background music, cancels the
 * shared Timer and cancels the tagged calls.
 */
package com.youdao.square.go.dialog

import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.SocketMsg
import com.youdao.square.business.socketMsg
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.DialogClassBattleMatchingBinding
import com.youdao.square.go.MatchMessage
import com.youdao.square.go.R
import com.youdao.square.go.RejectMessage
import com.youdao.square.go.constant.GoHttpConsts
import com.youdao.square.go.handler.GomokuMatchHandler
import com.youdao.square.go.model.GomokuMatchModel
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.getUserInfo
import com.youdao.ydplayerview.audio.AudioPoolManager
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import okhttp3.Request

class GomokuMatchingDialog(private val onDismissListener: (matchSuccess: Boolean) -> Unit) :
    BaseDialog<DialogClassBattleMatchingBinding>() {
    /**
     * A single Timer thread runs both the heartbeat and the countdown; after destroy cancels it,
     * any further schedule call throws IllegalStateException.
     */
    private val mTimer = Timer()
    /**
     * Incremented on the Timer thread by the countdown task and read on the main thread when a
     * match succeeds.
     */
    private var mCurrentSecond: Int = 0
    /**
     * Stays null until onOpen, so heartbeats sent before the socket opens (including the first, at
     * delay 0) are skipped by the safe call.
     */
    private var mWebSocket: WebSocket? = null
    /**
     * Becomes true only in the delayed block of matchSuccess; cancelling, an error or an AI
     * failure leaves it false for onDismissListener.
     */
    private var mMatchSuccess: Boolean = false
    /**
     * The default lazy is synchronized, so one handler exists even if a timer or socket thread
     * touches it first.
     */
    private val mHandler: GomokuMatchHandler by lazy { GomokuMatchHandler(this, Looper.getMainLooper()) }

    override fun DialogClassBattleMatchingBinding.initBinding() {
        AudioPoolManager.play(BusinessHttpConsts.BG_CLASS_MATCHING, true, lifecycle = lifecycle)
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)
        EventBus.getDefault().registerOnCreate(this@GomokuMatchingDialog)
        initUserInfo()
        // This runs on every animation frame; making clLeftLayout visible inside the block means
        // only the first frame at a fraction of 0.2 or more calls startMatching.
        matchAnimator.addAnimatorUpdateListener {
            if (it.animatedFraction >= 0.2f && !clLeftLayout.isVisible) {
                ivMatchTitle.isVisible = true
                tvCountDown.isVisible = true
                clLeftLayout.isVisible = true
                clRightLayout.isVisible = true
                tvRightLevel.isVisible = false
                startMatching()
            }
        }
    }

    override fun DialogClassBattleMatchingBinding.setListeners() {
        btnCancel.setOnValidClickListener {
            LogUtils.click("五子棋棋力晋升页", "取消匹配")
            // Code 1000 is a normal closure; if the socket has not opened yet, mWebSocket is null
            // and only destroy's dispatcher cancel affects the connection.
            mWebSocket?.close(1000, "取消匹配")
            dismiss()
        }
    }

    private fun DialogClassBattleMatchingBinding.initUserInfo() {
        leftUserAvatar.setAvatar(getUserInfo().userAvatar)
        leftUserAvatar.setAvatarFrame(getUserInfo().avatarFrame)
        tvLeftNickName.text = getUserInfo().userNickname ?: ""
        tvLeftLevel.text = getUserInfo().gomokuLevel
        // The right side shows a placeholder avatar with no frame until matchSuccess fills in the
        // opponent.
        rightUserAvatar.setAvatar(R.drawable.ic_gomoku_match_avatar)
        rightUserAvatar.setAvatarFrame("")
    }

    private fun initHeart() {
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                // Each beat is a SocketMsg with svid 2 and subject "heart", serialized and sent as
                // a binary frame every 5000 ms.
                mWebSocket?.send(ByteString.of(*(socketMsg {
                    svid = 2
                    subject = "heart"
                }).toByteArray()))
            }
        }, 0, 5000)
    }

    private fun startMatching() {
        // Both timers start before the socket is requested, so the countdown starts at 0 even
        // while the connection is still opening.
        initHeart()
        initCountDown()
        Request.Builder()
            .url(GoHttpConsts.GOMOKU_BATTLE_WEBSOCKET.replace("https", "wss"))
            .tag(GOMOKU_BATTLE_WEBSOCKET_TAG)
            .header("Cookie", YDAccountInfoManager.getInstance().cookieString)
            .build()
            .let {
                RetrofitManager.getInstance().okHttpClient.newWebSocket(it, object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        super.onOpen(webSocket, response)
                        mWebSocket = webSocket
                    }

                    // Only binary frames are handled; text frames fall to WebSocketListener's
                    // empty default.
                    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                        super.onMessage(webSocket, bytes)
                        val message = SocketMsg.parseFrom(bytes.toByteArray()) ?: return
                        // Posting through the main-looper handler moves the result off OkHttp's
                        // reader thread before any view is touched.
                        mHandler.sendMessage(Message.obtain().also { msg ->
                            val bundle = Bundle()
                            bundle.putString("subject_key", message.subject)
                            // MATCH passes the raw data bytes on and parses MatchMessage only for
                            // logging. REJECT passes just the parsed reason. Any other subject
                            // keeps the what of the obtained message, with only subject_key in the
                            // bundle.
                            msg.what = when (message.subject) {
                                MATCH -> {
                                    Log.i(TAG, "onMessage: ${message.subject} ${MatchMessage.parseFrom(message.data)}")
                                    bundle.putSerializable("match_success_key", message.data)
                                    GomokuMatchHandler.MATCH
                                }
                                REJECT -> {
                                    bundle.putSerializable("reject_reason_key", RejectMessage.parseFrom(message.data).reason)
                                    GomokuMatchHandler.REJECT
                                }
                                MULTI_LOGIN -> GomokuMatchHandler.MULTI_LOGIN
                                else -> msg.what
                            }
                            msg.data = bundle
                        })
                    }

                    // Failures are only logged; the dialog stays open and the countdown keeps
                    // ticking.
                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        super.onFailure(webSocket, t, response)
                        t.printStackTrace()
                        Log.i(TAG, "onFailure: ${t.message}, ${response?.message}, ${response?.code}")
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosed(webSocket, code, reason)
                        Log.i(TAG, "onClosed: $code $reason")
                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosing(webSocket, code, reason)
                        Log.i(TAG, "onClosing: $code $reason")
                    }
                })
            }
    }

    private fun initCountDown() {
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                mHandler.sendMessage(Message.obtain().also {
                    it.arg1 = mCurrentSecond
                    // arg1 carries the value before the increment. Ticks 0 to 19 send
                    // UPDATE_COUNT_DOWN and tick 20 sends COUNTDOWN_FINISH. The task keeps running
                    // afterwards, so later ticks send UPDATE_COUNT_DOWN with 21, 22 and so on.
                    it.what = if (mCurrentSecond++ == GOMOKU_MATCH_MAX_SECOND) GomokuMatchHandler.COUNTDOWN_FINISH else GomokuMatchHandler.UPDATE_COUNT_DOWN
                })
            }
        }, 0, 1000)
    }

    fun matchSuccess(data: GomokuMatchModel?, isRobot: Boolean = false) {
        // A null model leaves the dialog unchanged.
        data ?: return
        // Logs the elapsed seconds from the countdown and labels the match as AI ("人机") or human
        // ("人人") from isRobot.
        LogUtils.action("success_gomoku_match", "time_success" to mCurrentSecond.toString(), "type_success" to (if (isRobot) "人机" else "人人"))
        EventBus.getDefault().post("event_matching_success")
        mBinding.run {
            rightUserAvatar.setAvatar(data.avatar)
            rightUserAvatar.setAvatarFrame(data.avatarFrame)
            tvRightNickName.text = data.nickName
            tvRightLevel.isVisible = true
            tvRightLevel.text = data.level
            ivMatchTitle.isVisible = false
            tvCountDown.isVisible = false
            matchSuccessAnimator.isVisible = true
            matchSuccessAnimator.playAnimation()
            matchAnimator.isVisible = false
            btnCancel.isVisible = false
        }
        AudioPoolManager.pause(BusinessHttpConsts.BG_CLASS_MATCHING)
        AudioPoolManager.play(BusinessHttpConsts.BG_CLASS_MATCHING_SUCCESS, lifecycle = lifecycle)
        mWebSocket?.close(1000, "匹配成功")
        // After a 2000 ms pause for the success animation, the flag is set before dismiss, so
        // onDismiss reports true; the game page opens with the returned gameId.
        mHandler.postDelayed({
            EventBus.getDefault().post("event_matching_success")
            mMatchSuccess = true
            JumpRouterManager.getInstance().startGamingPage(data.gameId, "gomoku")
            dismiss()
        }, 2000)
    }

    fun updateCountDownTitle(time: Int) {
        // Minutes are fixed at 00 and only time mod 60 is shown: 5 gives "00:05" and 65 also gives
        // "00:05".
        mBinding.tvCountDown.text = String.format("00:%02d", time.rem(60))
    }

    fun startMatchAi() {
        // The request is bound to lifecycleScope; a success passes the model to matchSuccess,
        // while a failure shows the server message and closes the dialog.
        http<GomokuMatchModel> {
            url = GoHttpConsts.GOMOKU_MATCH_AI
            scope = lifecycleScope
            onSuccess {
                matchSuccess(it)
            }
            onFailure { _, errMsg ->
                Toaster.show(errMsg)
                dismiss()
            }
        }
    }

    fun matchingError() {
        Toaster.show("匹配失败")
        dismiss()
    }

    @Subscribe
    fun onEvent(event: String) {
        // Accepting an invitation elsewhere reuses the cancel button's path, which closes the
        // socket and dismisses.
        if (event == "event_my_accept_invitation") {
            mBinding.btnCancel.performClick()
        }
    }

    override fun onDismiss(dialog: CustomDialog) {
        // The listener is called before the cleanup, so it runs while the audio and timers are
        // still active.
        onDismissListener(mMatchSuccess)
        destroy()
        super.onDismiss(dialog)
    }

    private fun destroy() {
        // Stops every pooled sound, including the matching loop and the success sound, before the
        // global background music resumes.
        AudioPoolManager.stopAll()
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
        mTimer.cancel()
        // Cancel the matching calls still queued or running on the shared client
        RetrofitManager.getInstance()?.okHttpClient?.dispatcher?.let { dispatcher ->
            dispatcher.queuedCalls().asSequence().filter(GomokuBattleCallFilter).forEach { it.cancel() }
            dispatcher.runningCalls().asSequence().filter(GomokuBattleCallFilter).forEach { it.cancel() }
        }
    }

    companion object {
        private const val TAG = "GomokuMatchingDialog"
        private const val GOMOKU_MATCH_MAX_SECOND = 20 // 最长计时时间 20s
        private const val GOMOKU_BATTLE_WEBSOCKET_TAG = "gomoku_battle_websocket_tag"
        /**
         * Subject strings compared against SocketMsg.subject in onMessage to choose the handler's
         * what code.
         */
        const val MATCH = "chessMatch"
        const val REJECT = "reject"
        const val MULTI_LOGIN = "multiLogin"
    }
}
