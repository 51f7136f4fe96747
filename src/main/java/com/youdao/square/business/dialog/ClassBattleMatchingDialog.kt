/*
 * Shows the class battle matching dialog, which waits on a WebSocket for an opponent and then
 * opens the battle web page. Once the match animation passes 20%, startMatching starts a 5-second
 * heartbeat and a 1-second countdown on one shared Timer and opens the socket. Timer ticks and
 * socket callbacks run off the main thread, so they only build Messages for ClassBattleHandler on
 * the main looper. The public methods matchSuccess, updateCountDownTitle and matchingError update
 * the views. mIsCancel and mMatchSuccess carry state from the cancel button and the success path
 * into onFailure and onDismiss.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.DialogClassBattleMatchingBinding
import com.youdao.square.business.handler.ClassBattleHandler
import com.youdao.square.business.model.ClassBattleWebsocketModel
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.NetWorkUtils
import com.youdao.ydplayerview.audio.AudioPoolManager
import com.youdao.yjson.YJson
import java.util.Timer
import java.util.TimerTask
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ClassBattleMatchingDialog : BaseDialogFragment<DialogClassBattleMatchingBinding>() {
    private var mCompetitionId = ""
    private var mGameType = ""

    var mWebSocket: WebSocket? = null

    /**
     * Both the heartbeat task and the countdown task run on this one timer thread. onDestroy
     * cancels it, and a cancelled Timer cannot schedule tasks again.
     */
    private val mTimer = Timer() //定时器用于倒计时和心跳

    /**
     * Bound to the main looper so that messages sent from the timer thread and from OkHttp threads
     * are handled on the UI thread.
     */
    private var mHandler = ClassBattleHandler(this, Looper.getMainLooper())

    /**
     * Seconds left, starting at 180. matchSuccess logs 180 minus this value as the elapsed time.
     * For example, after ticks that sent 180 down to 171 the field holds 170, so 10 is logged.
     */
    private var mCurrentSecond = 180

    /**
     * Ensures the countdown task is scheduled only once. A later initCountDown call only resets
     * mCurrentSecond.
     */
    private var mIsCountDowning = false

    //是否主动取消标记，因为取消会关闭socket会被当做失败处理
    private var mIsCancel = false

    //是否匹配成功，取消会通过这个判断是否处理外部逻辑
    private var mMatchSuccess = false

    /**
     * Set by show and called from onDismiss with mMatchSuccess. It stays a no-op if none was
     * given.
     */
    private var mOnDismissListener: (success: Boolean) -> Unit = {}

    override fun getDialogHeight() = pt(650)

    override fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * A missing argument falls back to an empty string.
     */
    override fun readIntent() {
        mCompetitionId = arguments?.getString(COMPETITION_ID_KEY) ?: ""
        mGameType = arguments?.getString(GAME_TYPE_KEY) ?: ""
    }

    override fun DialogClassBattleMatchingBinding.setListeners() {
        EventBus.getDefault().registerOnCreate(this@ClassBattleMatchingDialog)
        btnCancel.setOnValidClickListener {
            // Set before closing so that any onFailure reported afterwards is not handled as a
            // disconnect.
            mIsCancel = true
            // mWebSocket is only assigned in onOpen, so before the socket opens this close does
            // nothing.
            mWebSocket?.close(1000, "取消匹配")
            dismissAllowingStateLoss()
        }
    }

    override fun DialogClassBattleMatchingBinding.initBinding(savedInstanceState: Bundle?) {
        AudioPoolManager.play(BusinessHttpConsts.BG_CLASS_MATCHING, true, lifecycle = lifecycle)
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)
        initUserInfo(this)
        matchAnimator.addAnimatorUpdateListener {
            // The listener fires on every animation frame. The clLeftLayout visibility check makes
            // this block, and so startMatching, run only on the first frame at or past 20%.
            if (it.animatedFraction >= 0.2f && clLeftLayout.visibility != View.VISIBLE) {
                ivMatchTitle.visibility = View.VISIBLE
                tvCountDown.visibility = View.VISIBLE
                clLeftLayout.visibility = View.VISIBLE
                clRightLayout.visibility = View.VISIBLE
                // The opponent's level stays hidden until a match supplies it.
                tvRightLevel.visibility = View.GONE
                startMatching()
            }
        }
    }

    private fun initUserInfo(binding: DialogClassBattleMatchingBinding) {
        val userInfo = UserInfo.getInstance(mContext)
        binding.leftUserAvatar.setAvatar(userInfo.userAvatar)
        binding.leftUserAvatar.setAvatarFrame(userInfo.avatarFrame)
        binding.tvLeftNickName.text = userInfo.userNickname ?: ""

        // Shows elo for "chess", the level name for "xiangqi", and levelString for any other game.
        when (SquareUtils.getCurChess()) {
            "chess" -> binding.tvLeftLevel.text = userInfo.elo.toString()
            "xiangqi" -> binding.tvLeftLevel.text = userInfo.xiangqiLevelName
            else -> binding.tvLeftLevel.text = userInfo.levelString
        }

        // A default avatar with no frame fills the opponent side until matchSuccess replaces it.
        binding.rightUserAvatar.setAvatar(R.drawable.ic_default_avatar)
        binding.rightUserAvatar.setAvatarFrame("")
    }

    /**
     * 初始化心跳
     */
    private fun initHeart() {
        // Sends the first heart at once and then every 5000 ms. While mWebSocket is still null,
        // ticks send nothing.
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                mWebSocket?.send("{\"subject\": \"heart\"}")
            }
        }, 0, 5 * 1000)
    }

    /**
     * 初始化倒计时
     */
    private fun initCountDown(second: Int) {
        mCurrentSecond = second
        if (!mIsCountDowning) {
            mIsCountDowning = true
            mTimer.schedule(object : TimerTask() {
                override fun run() {
                    val message = Message.obtain()
                    // Starting from 180, ticks send 180, 179 down to 0 (181 ticks). After that,
                    // every later tick sends COUNTDOWN_FINISH until the timer is cancelled.
                    if (mCurrentSecond < 0) {
                        message.what = ClassBattleHandler.COUNTDOWN_FINISH
                    } else {
                        message.what = ClassBattleHandler.UPDATE_COUNT_DOWN
                        message.arg1 = mCurrentSecond
                        mCurrentSecond--
                    }
                    mHandler.sendMessage(message)
                }
            }, 0, 1000)
        }
    }

    /**
     * 发起比赛
     */
    private fun startMatching() {
        initHeart()
        initCountDown(mCurrentSecond)
        // Appends the formatted battle path to the base URL. String.replace swaps every "https" in
        // the URL for "wss". The tag marks the request, and the Cookie header carries the
        // account's login cookie.
        val url = RetrofitManager.getInstance().baseUrl + String.format(BusinessHttpConsts.CLASS_BATTLE_WEBSOCKET, mCompetitionId)
        val request: Request = Request.Builder()
            .url(url.replace("https", "wss")).tag(CLASS_BATTLE_WEBSOCKET_TAG)
            .header("Cookie", YDAccountInfoManager.getInstance().cookieString).build()
        RetrofitManager.getInstance().okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // The socket is only stored once open. Until then, heartbeats and cancel find
                // null.
                mWebSocket = webSocket
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                val message = Message.obtain()
                message?.let {
                    // The "subject" field selects the handler code. Only "gameMatch" messages
                    // carry a parsed data model.
                    when (JSONObject(text).optString("subject", "")) {
                        WEBSOCKET_MATCH -> {
                            message.what = ClassBattleHandler.MATCH
                            message.obj = YJson.getObj(JSONObject(text).optString("data"), ClassBattleWebsocketModel::class.java)
                        }
                        WEBSOCKET_INVALID -> {
                            message.what = ClassBattleHandler.INVALID
                        }
                        WEBSOCKET_SERVER_ERROR -> {
                            message.what = ClassBattleHandler.SERVER_ERROR
                        }
                    }
                    // For any other subject, message.what stays 0 and the message is still sent.
                    mHandler.sendMessage(message)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                // Failures after the user cancelled are ignored. Any other failure becomes
                // FAILURE_DISCONNECT.
                if (!mIsCancel) {
                    val message = Message.obtain()
                    if (message != null) {
                        message.what = ClassBattleHandler.FAILURE_DISCONNECT
                        mHandler.sendMessage(message)
                    }
                }
            }
        })
    }

    /**
     * Posts the success event, logs the wait time and fills the opponent side. If data or
     * matchUser is null, the view updates are skipped, but the audio switch, the socket close and
     * the delayed jump still run, with a null id.
     */
    fun matchSuccess(data: ClassBattleWebsocketModel?) {
        EventBus.getDefault().post("event_matching_success")
        LogUtils.action(
            "match_time", "generate_model" to "围棋班级约战", "game_type" to mGameType,
            "time" to (180 - mCurrentSecond).toString()
        )
        mBinding.let {
            data?.matchUser?.run {
                it.rightUserAvatar.setAvatar(this.avatar)
                it.rightUserAvatar.setAvatarFrame(this.avatarFrame)
                it.tvRightNickName.text = this.nickName
                it.tvRightLevel.visibility = View.VISIBLE
                it.tvRightLevel.text = this.level
                it.ivMatchTitle.visibility = View.GONE
                it.tvCountDown.visibility = View.GONE
                it.matchSuccessAnimator.visibility = View.VISIBLE
                it.matchSuccessAnimator.playAnimation()
                it.matchAnimator.visibility = View.GONE
                it.btnCancel.visibility = View.GONE
            }
        }
        AudioPoolManager.pause(BusinessHttpConsts.BG_CLASS_MATCHING)
        AudioPoolManager.play(BusinessHttpConsts.BG_CLASS_MATCHING_SUCCESS, lifecycle = lifecycle)
        mWebSocket?.close(1000, "匹配成功")
        // After 2 seconds, mMatchSuccess is set before dismissing so that onDismiss reports true.
        // If the dialog is dismissed earlier, onDismiss removes this callback and the jump never
        // runs.
        mHandler.postDelayed({
            EventBus.getDefault().post("event_matching_success")
            mMatchSuccess = true
            //成功，进入h5页面界面
            JumpRouterManager.getInstance().startWebviewActivity(String.format(BusinessHttpConsts.getClassBattleWebPage(data?.id)))
            dismissAllowingStateLoss()
        }, 2 * 1000.toLong())
    }

    /**
     * Example: 125 shows "00:05". A multiple of 60 shows "01:00" along with a toast: 120 and 60
     * say keep searching, and 0 says no opponent was found.
     */
    fun updateCountDownTitle(time: Int) {
        if (time % 60 == 0) {
            when (time / 60) {
                0 -> {
                    Toaster.show("未匹配到合适对手")
                }
                1 -> {
                    Toaster.show("继续搜寻")
                }
                2 -> {
                    Toaster.show("继续搜寻")
                }
            }
            mBinding.tvCountDown.text = "01:00"
        } else {
            mBinding.tvCountDown.text = String.format("00:%02d", time % 60)
        }
    }

    /**
     * The toast depends on network availability at the moment of failure, then the dialog closes.
     */
    fun matchingError() {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            Toaster.show("匹配失败，请检查网络！")
        } else {
            Toaster.show("服务错误，请重试!")
        }
        dismissAllowingStateLoss()
    }

    /**
     * Leaving the screen, for example by going to the background, ends matching by dismissing the
     * dialog.
     */
    override fun onStop() {
        dismissAllowingStateLoss()
        super.onStop()
    }

    override fun onDestroy() {
        AudioPoolManager.stopAll()
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
        // Cancelling the timer drops both the heartbeat and the countdown tasks.
        mTimer.cancel()
        mWebSocket = null
        // Cancels both queued and running OkHttp calls that the two filters accept.
        RetrofitManager.getInstance()?.okHttpClient?.let {
            it.dispatcher?.let { dispatcher ->
                dispatcher.queuedCalls().asSequence().filter(ClassBattleMatchingDialogOnDestroyQueuedCallFilterClosure).forEach { call -> call.cancel() }
                dispatcher.runningCalls().asSequence().filter(ClassBattleMatchingDialogOnDestroyRunningCallFilterClosure).forEach { call -> call.cancel() }
            }
        }
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Drops pending handler messages and the delayed success jump so that nothing touches the
        // views after dismissal.
        mHandler.removeCallbacksAndMessages(null)
        // The listener gets true only if the delayed success block ran before dismissal.
        mOnDismissListener.invoke(mMatchSuccess)
        super.onDismiss(dialog)
    }

    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "event_my_accept_invitation" -> mBinding.btnCancel.performClick()
        }
    }

    companion object {
        const val COMPETITION_ID_KEY = "competition_id_key"
        const val GAME_TYPE_KEY = "game_type_key"

        const val CLASS_BATTLE_WEBSOCKET_TAG = "class_battle_websocket_tag"

        /**
         * These values are compared against the "subject" field of incoming socket messages.
         */
        const val WEBSOCKET_MATCH = "gameMatch"
        const val WEBSOCKET_INVALID = "invalid"
        const val WEBSOCKET_SERVER_ERROR = "errorClose"

        /**
         * Null ids become empty strings. With isCancelable false, back and outside taps do not
         * close the dialog, so it closes only through cancel, success, error or onStop.
         */
        fun show(competitionId: String?, gameType: String?, fragmentManager: FragmentManager?, onDismissListener: (success: Boolean) -> Unit) {
            val dialog = ClassBattleMatchingDialog()
            val bundle = Bundle()
            bundle.putString(COMPETITION_ID_KEY, competitionId ?: "")
            bundle.putString(GAME_TYPE_KEY, gameType ?: "")
            dialog.arguments = bundle
            dialog.mOnDismissListener = onDismissListener
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.SquareDialogTheme)
            dialog.isCancelable = false
            dialog.showAllowingStateLoss(fragmentManager, "班级比赛匹配弹窗")
        }
    }

}
