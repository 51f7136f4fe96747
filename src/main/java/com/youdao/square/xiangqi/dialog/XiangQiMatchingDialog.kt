/*
 * Runs the matchmaking dialog for the chess modes, using the mIsJieqi flag to choose between two
 * websocket endpoints and two rating sources. Setup registers for EventBus, fills the player
 * cards, opens the websocket and then installs the dismiss and stop listeners. Socket frames
 * arrive off the main thread and are turned into Message codes for MatchingHandler on the main
 * looper. A successful match fills the opponent card, plays a sound and opens the play page three
 * seconds later. Cancelling, stopping, going to the background or accepting an invitation all end
 * in cancelMatch, and dismissal closes the socket and clears the handler.
 */
package com.youdao.square.xiangqi.dialog

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.DeviceUtils
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.setYouSheBiaoTiHeiFont
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.xiangqi.activity.XiangQiBattleActivity
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.constant.XiangQiUserInfo
import com.youdao.square.xiangqi.databinding.DialogXiangqiMatchingBinding
import com.youdao.square.xiangqi.handler.MatchingHandler
import com.youdao.square.xiangqi.model.XiangQiPlayer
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

/**
 * 匹配弹窗
 */
class XiangQiMatchingDialog(val mIsJieqi: Boolean) :
    BaseDialog<DialogXiangqiMatchingBinding>() {

    /**
     * Set only in onOpen, so cancelMatch sends nothing before the connection opens; cancelMatch
     * and dismissal set it back to null.
     */
    var mWebSocket: WebSocket? = null
    /**
     * Written from every multiLogin frame that parses, and set to an empty string when its gameId
     * is null.
     */
    var mGameId = ""
    /**
     * Elapsed matching seconds, from 0 to COUNT_DOWN_TIME; it is shown in the title and reported
     * in the match-success log.
     */
    private var mSpendTime = 0
    /**
     * Created in initWebsocket and dropped on dismiss, so messages sent after dismissal are
     * skipped by the safe calls.
     */
    private var mHandler: MatchingHandler? = null

    companion object {
        private const val TAG = "XiangQiMatchingDialog"

        /**
         * The codes below are the `what` values that socket frames are mapped to before they go to
         * mHandler.
         */
        const val MATCH_START = 1;//开始匹配
        const val MATCH_SUCCESS = 2;//匹配成功
        const val MATCH_FAILURE = 3;//匹配失败
        const val MULTI_LOGIN_GAMES = 5; //由于您在其他客户端开始了新的游戏，当前游戏已结束
        const val MULTI_LOGIN_GAMES_AI_BATTLE = 4; //由于您在其他客户端正与人机对弈中，当前游戏已结束
        const val MULTI_LOGIN_MATCHING = 4; //在其他客户端正在匹配
        const val MULTI_LOGIN_RECONNECT = 6; //重连成功

        const val MULTI_LOGIN_GAMES_TYPE_BATTLE = 1;//匹配
        const val MULTI_LOGIN_GAMES_TYPE_JIE = 2;//观弈
        const val MULTI_LOGIN_GAMES_TYPE_FRIEND = 3;//好友对战

        /**
         * Length of the matching countdown in seconds; the title counts up from 0 to this value.
         */
        private const val COUNT_DOWN_TIME = 30

        private const val XIANGQI_MATCHING_WEBSOCKET_TAG = "xiangqi_matching_websocket_tag"
    }

    override fun getDialogHeight(): Int? {
        // Converts 710 pt to pixels, so the height scales with the screen adaptation.
        return AdaptScreenUtils.pt2Px(710f)
    }

    override fun getDialogWidth(): Int? {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }

    override fun DialogXiangqiMatchingBinding.initBinding() {
        // Registration comes before the socket opens, so an accepted invitation can cancel
        // matching from the start.
        EventBus.getDefault().registerOnCreate(this@XiangQiMatchingDialog)
        initView()
        initWebsocket()
        initLifecycleCallback()
    }

    override fun DialogXiangqiMatchingBinding.setListeners() {
        btnCancel.setOnValidClickListener {
            cancelMatch(log = true)
        }
    }

    private fun initView() {
        mBinding.apply {
            // Low-end devices get the static background and the other devices get the animation
            // view, so exactly one of the two is visible.
            matchingBg.isVisible = DeviceUtils.isLowEndDevice()
            lavMatching.isVisible = !DeviceUtils.isLowEndDevice()
            tvTitle.setYouSheBiaoTiHeiFont()

            if (mIsJieqi) {
                // A missing jieqi level shows "棋力值 0.0" and falls back to level 18 for the level
                // name.
                tvRedElo.text = String.format("棋力值 %.1f", XiangQiUserInfo.getInstance().jieqiLevel?.elo ?: 0f)
                tvRedUserLevel.text = XiangQiUserInfo.getJieLevelName(XiangQiUserInfo.getInstance().jieqiLevel?.level ?: 18)
            } else {
                tvRedElo.text = String.format("棋力值 %.1f", UserInfo.getInstance().xiangqiElo)
                tvRedUserLevel.text = UserInfo.getInstance().xiangqiLevelName
            }

            // 加载我方用户的信息
            val userInfo = UserInfo.getInstance()
            redUserAvatar.setAvatar(userInfo.userAvatar)
            redUserAvatar.setAvatarFrame(userInfo.avatarFrame)
            tvRedNickName.text = userInfo.userNickname

            // 加载对方用户信息
            blackUserAvatar.setAvatar(com.youdao.square.ui.R.drawable.ic_matching_default_avatar)
            blackUserAvatar.setAvatarFrame("")
            tvBlackNickName.text = "请稍后"
            tvBlackElo.text = "棋力值 0"
            tvBlackUserLevel.isVisible = false
        }
    }

    private fun cancelMatch(log: Boolean = false) {
        if (log) {
            // The log flag is true only for the cancel button, so the automatic cancels record no
            // click.
            LogUtils.click(if (mIsJieqi) "揭棋晋升首页" else "棋力晋升首页", "取消匹配")
            LogUtils.action(
                "cancel_xaingqi_match",
                "generate_module" to "对弈",
                "game_type" to if (mIsJieqi) "揭棋晋升" else "棋力晋升"
            )
        }
        // The server is told to stop matching before the socket is closed and the reference
        // dropped. Clearing `mWebSocket` then makes later sends and the dismiss-time close a no-op.
        mWebSocket?.send("{\"subject\":\"cancelMatch\",\"data\":null}")
        // 1000 is the normal-closure code of the WebSocket protocol.
        mWebSocket?.close(1000, "")
        mWebSocket = null
        // The countdown stops before dismiss, so its callbacks do not keep updating a closing
        // dialog.
        CountDownManager.getInstance().stopCountTime()
        dismiss()
    }

    fun setCountdown() {
        CountDownManager.getInstance().setCountTime(COUNT_DOWN_TIME)
            .startCountTime(object : CountDownManager.OnCountTimeListener {
                override fun onPreCountTime(second: Int) {
                    // The manager reports remaining seconds, which are turned into elapsed time;
                    // for example, second = 25 gives mSpendTime = 30 - 25 = 5.
                    mSpendTime = COUNT_DOWN_TIME - second;
                    mBinding.tvTitle.text = String.format("正在匹配  %d", mSpendTime)
                    // Each tick checks for the background, so leaving the app ends matching within
                    // about one tick.
                    if (FunctionManager.getInstance().appIsBackground()) {
                        cancelMatch()
                    }
                }

                override fun onProgressUpdate(second: Int) {
                    mSpendTime = COUNT_DOWN_TIME - second;
                    mBinding.tvTitle.text = String.format("正在匹配  %d", mSpendTime)
                    if (FunctionManager.getInstance().appIsBackground()) {
                        cancelMatch()
                    }
                }

                override fun onPostCountTime() {
                    // At zero in the foreground, only the countdown stops and a failure toast
                    // appears; cancelMatch is not called.
                    mSpendTime = COUNT_DOWN_TIME
                    if (FunctionManager.getInstance().appIsBackground()) {
                        cancelMatch()
                    } else {
                        CountDownManager.getInstance().stopCountTime()
                        Toaster.show("匹配失败")
                    }
                }
            })
    }

    private fun initLifecycleCallback() {
        mOnDismissListener = {
            // 取消当前界面所有的请求
            RetrofitManager.getInstance()?.okHttpClient?.dispatcher?.let {
                // Cancels the queued and the running client calls chosen by the two filter
                // closures, and leaves every other call alone.
                it.queuedCalls().asSequence()
                    .filter(XiangQiMatchingDialogInitLifecycleCallbackQueuedCallFilterClosure)
                    .forEach { call -> call.cancel() }
                it.runningCalls().asSequence()
                    .filter(XiangQiMatchingDialogInitLifecycleCallbackRunningCallFilterClosure)
                    .forEach { call -> call.cancel() }
            }
            mWebSocket?.close(1000, "")
            mWebSocket = null
            mHandler?.mFragment = null
            mHandler = null
            CountDownManager.getInstance().stopCountTime()
        }
        // Stopping the dialog cancels the match, and cancelMatch ends in dismiss, which then runs
        // the cleanup above.
        mOnStopListener = {
            cancelMatch()
        }
    }

    private fun initWebsocket() {
        // The handler must exist before the socket opens, because every listener callback forwards
        // to it.
        mHandler = MatchingHandler(this, mBinding, Looper.getMainLooper())
        val url = if (mIsJieqi) {
            XiangQiHttpConsts.XIANGQI_JIEQI_MATCHING_WEBSOCKET
        } else {
            XiangQiHttpConsts.XIANGQI_MATCHING_WEBSOCKET
        }
        Logcat.d(TAG, "url = $url")
        val request = Request.Builder().url(url.replace("https", "wss")).tag(XIANGQI_MATCHING_WEBSOCKET_TAG)
            .header("Cookie", YDAccountInfoManager.getInstance().cookieString)
            .build()
        RetrofitManager.getInstance().okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // The socket is stored only when it opens, which makes later sends and closes
                // possible.
                mWebSocket = webSocket
                mHandler?.sendEmptyMessage(MATCH_START)
            }

            // Binary frames are only logged.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                Logcat.i(TAG, "onMessage:bytes $bytes");
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                Logcat.i(TAG, "onMessage:text $text");
                // A frame that is not JSON makes this constructor throw; frames with an unknown
                // subject fall through the when and are ignored.
                val jsonObject = JSONObject(text)

                when (jsonObject.optString("subject")) {
                    "gameMatch" -> {
                        // MATCH_SUCCESS is sent even when the data fails to parse, and in that
                        // case obj stays null.
                        Message.obtain()?.apply {
                            YJson.getObj<MatchResultModel>(jsonObject.optString("data"), MatchResultModel::class.java)?.let {
                                this.obj = it
                            }
                            what = MATCH_SUCCESS
                            mHandler?.sendMessage(this)
                        }
                    }

                    "multiLogin" -> {
                        // {"subject":"multiLogin","data":{"status":1}}; // 您在其他客户端正与人机对弈中
                        // {"subject":"multiLogin","data":{"status":2}}; // 您在其他客户端正在匹配，当前匹配已取消
                        // {"subject":"multiLogin","data":{"gameId":"177717868975865856","status":3,"type":1}}; // 您在其他客户端开始了新的游戏(1.匹配，2.观弈，3.好友对战)，当前游戏已结束
                        YJson.getObj<MatchResultModel>(jsonObject.optString("data"), MatchResultModel::class.java)
                            ?.let { result: MatchResultModel ->
                                mGameId = result.gameId ?: ""
                                val msg = Message.obtain()
                                // Server status maps to handler codes: 1 gives 4, 3 gives 5 with
                                // the game type in arg1, 4 gives 6, and 2 or any other value gives
                                // MATCH_FAILURE. For example, status 3 with type 2 sends what = 5
                                // and arg1 = 2.
                                when (result.status) {
                                    1 -> msg.what = MULTI_LOGIN_GAMES_AI_BATTLE
                                    3 -> {
                                        msg.what = MULTI_LOGIN_GAMES
                                        msg.arg1 = result.type
                                    }
                                    4 -> {
                                        msg.what = MULTI_LOGIN_RECONNECT
                                    }
                                    else -> msg.what = MATCH_FAILURE
                                }
                                mHandler?.sendMessage(msg)
                            }
                    }
                    "errorClose" -> mHandler?.sendEmptyMessage(MATCH_FAILURE)
                }

            }

            // Close events are only logged; the failure path below is the one that reaches the
            // handler.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Logcat.i(TAG, "onClosed: $code  $reason")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                Logcat.i(TAG, "onClosing: $code $reason")
            }

            // A connect or read failure is reported to the handler as MATCH_FAILURE.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                mHandler?.sendEmptyMessage(MATCH_FAILURE)
                t.printStackTrace()
                Logcat.i(TAG, "onFailure: $t $response");
            }
        })
    }

    /**
     * 匹配成功
     */
    fun matchSuccess(matchResultModel: MatchResultModel) {

        // The same string event is posted here and again when the delayed task runs; this dialog's
        // own subscriber ignores it.
        EventBus.getDefault().post("event_matching_success")

        LogUtils.action(
            "success_xiangqi_match",
            "generate_module" to "对弈",
            "game_type" to if (mIsJieqi) "揭棋晋升" else "棋力晋升",
            "go_type" to if (matchResultModel.opponent.isAi == true) "人机" else "人人",
            "time_success" to mSpendTime.toString()
        )

        // The countdown stops first so the title stays blank and mSpendTime keeps the value that
        // was just logged.
        CountDownManager.getInstance().stopCountTime()
        mBinding.apply {
            btnCancel.isVisible = false
            lavMatchSuccess.isVisible = true
            tvTitle.text = ""

            tvBlackUserLevel.isVisible = true
            blackUserAvatar.setAvatar(matchResultModel.opponent.avatar)
            blackUserAvatar.setAvatarFrame(matchResultModel.opponent.avatarFrame ?: "")
            tvBlackNickName.text = matchResultModel.opponent.nickname
            tvBlackElo.text = String.format("棋力值 %.1f", matchResultModel.opponent.elo)
            tvBlackUserLevel.text = if (mIsJieqi) {
                XiangQiUserInfo.getJieLevelName(matchResultModel.opponent.level ?: 18)
            } else {
                // A missing opponent level falls back to 18, as it does for the player's own card.
                XiangQiUserInfo.getLevelName(matchResultModel.opponent.level ?: 18)
            }
        }

        // The player releases itself on completion, or when preparation or playback fails.
        MediaPlayer().apply { //播放音频
            // 设置要播放的内存对象
            val assetFileDescriptor = Env.context().assets.openFd("sound/xiangqi_match_success.mp3")
            // 方法用于设置多媒体的数据来源，它的参数是FileDescriptor类型。
            // 使用AssetManager打开assets资源时，会返回AssetFileDescriptor对象，可以通过AssetFileDescriptor#getFileDescriptor()方法获取到FileDescriptor对象，
            // 再通过AssetFileDescriptor的getStartOffset()和getLength()方法获取分别获取偏移量和长度。这三个方法都能直接调用src下assets目录的资源。
            setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
            assetFileDescriptor.close()
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener after an error.
            setOnErrorListener { mp, _, _ ->
                mp.release()
                true
            }
            // 准备、开始。
            prepareAsync()
            // 监听
            setOnPreparedListener {
                // Playback starts only after the asynchronous prepare finishes.
                start()
            }

            setOnCompletionListener {
                try {
                    it.stop()
                    it.release()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }

        // The opponent card stays visible for 3000 ms before the play page opens and the handler
        // is told to close.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                EventBus.getDefault().post("event_matching_success")
                // A null gameId skips navigation, but the handler is still told to close.
                matchResultModel.gameId?.let {
                    startXiangqiPlayPage(it)
                }
                mHandler?.onClose("匹配成功")
            },
            3000
        )
    }

    /**
     * 对战
     */
    fun startXiangqiPlayPage(gameId: String) {
        // The game id is placed into the mode's page template with String.format.
        val url = if (mIsJieqi) {
            String.format(XiangQiHttpConsts.XIANGQI_JIEQI_PLAY_PAGE, gameId)
        } else {
            String.format(XiangQiHttpConsts.XIANGQI_PLAY_PAGE, gameId)
        }
        // The activity is held weakly; if it has been collected, no page opens.
        this.ownActivity?.get()?.let {
            JumpRouterManager.getInstance().startWebviewActivityForResult(
                it, url,
                requestCode = XiangQiBattleActivity.REQUEST_XIANGQI_PLAY_CODE
            )
        }
    }

    /**
     * One model serves both subjects: gameMatch uses gameId and opponent, while multiLogin uses
     * gameId, status and type.
     */
    data class MatchResultModel(val gameId: String?, val type: Int, val status: Int, val opponent: XiangQiPlayer)

    @Subscribe
    fun onEvent(event: String) {
        /**
         * Every String event reaches this subscriber, but only an accepted invitation cancels
         * matching, and it does so without the click log.
         */
        if (event == "event_my_accept_invitation") {
            cancelMatch()
        }
    }

}
