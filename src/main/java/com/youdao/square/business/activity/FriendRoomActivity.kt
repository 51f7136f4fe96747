/*
 * Shows a friend-battle room, keeps it in sync with the server, and lets the owner invite a friend
 * or start the game. Room data is loaded over HTTP. Depending on the room's state, the page then
 * offers spectating, jumps straight into the battle page, or opens a room websocket. Socket frames
 * and countdown ticks run off the main thread and are turned into Messages for FriendRoomHandler,
 * which calls back into the public methods here. One shared Timer runs both the countdown and a
 * 5-second heartbeat. Leaving, disbanding and destroying the page all close the socket and cancel
 * that Timer.
 */
package com.youdao.square.business.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.ShareUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.ActivityFriendRoomBinding
import com.youdao.square.business.handler.FriendRoomHandler
import com.youdao.square.business.model.BaseUser
import com.youdao.square.business.model.FriendRoomModel
import com.youdao.square.business.model.RoomUsers
import com.youdao.square.business.model.WebsocketDataModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.UserAvatar
import com.youdao.square.ui.ViewUtils
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.Logcat
import com.youdao.tools.PackageUtil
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

class FriendRoomActivity : BaseActivity<ActivityFriendRoomBinding>() {

    companion object {

        const val TAG = "FriendRoomActivity"

        /**
         * Opens the room page for a result, using the friend-battle request code by default.
         * roomNum may be empty; the server answer in initRoomData replaces both the id and the
         * number.
         */
        fun start(
            activity: Activity,
            roomId: String,
            roomNum: String = "",
            requestCode: Int = FriendBattleActivity.FRIEND_BATTLE_REQUEST_CODE
        ) {
            val starter = Intent(activity, FriendRoomActivity::class.java)
            starter.putExtra(ROOM_ID_KEY, roomId)
            starter.putExtra(ROOM_NUM_KEY, roomNum)
            activity.startActivityForResult(starter, requestCode)
        }

        const val ROOM_ID_KEY = "room_id_key"
        const val ROOM_NUM_KEY = "room_num_key"
        const val GAME_ID_MSG = "game_id_msg"
        const val INVALID_MSG = "invalid_msg"
        const val QQ_PACKAGE = "com.tencent.mobileqq"
        const val WEIXIN_PACKAGE = "com.tencent.mm"
        const val WEBSOCKET_START = "start"
        const val WEBSOCKET_ENTER = "enter"
        const val WEBSOCKET_LEAVE = "leave"
        const val WEBSOCKET_BREAKUP = "breakup"
        const val WEBSOCKET_INVALID = "invalid"
        const val FRIEND_ROOM_WEBSOCKET_TAG = "friend_room_websocket_tag"
    }

    private var mRoomId = ""

    private var mRoomNum = ""

    private var mDeeplinkUrl: String? = null

    private val mHandler: FriendRoomHandler = FriendRoomHandler(this, Looper.getMainLooper())

    /**
     * Lazy, so it binds to clContent only on first use, inside initRoomData. Its retry callback
     * reloads the whole room.
     */
    private val mStatusPager: StatusPager by lazy {
        StatusPager.customStatusPager(mBinding.clContent) { _, _ ->
            // 初始化房间数据
            initRoomData()
        }
    }

    /**
     * Null until the room request succeeds. Any role check made before then (isOwner, log,
     * onStart) counts the user as a guest.
     */
    private var mFriendRoomModel: FriendRoomModel? = null

    /**
     * Set only in onOpen, so the heartbeat sends nothing until the socket is open. It is nulled
     * before an intentional close, which onFailure relies on to stay silent.
     */
    var mWebSocket: WebSocket? = null

    /**
     * One Timer holds both the countdown task and the heartbeat task. Cancelling it stops both,
     * and any later schedule call on it throws; the try/catch blocks around schedule print that
     * exception.
     */
    val mTimer = Timer()

    /**
     * Ensures the countdown task is scheduled at most once. Later initCountDown calls only reset
     * currentSecond.
     */
    private var mIsCountDowning = false

    /**
     * Remaining seconds, read and decremented on the Timer thread. The default is 20 minutes
     * (1200).
     */
    private var currentSecond = 20 * 60

    private val pageName: String
        get() = "好友约战房间页"

    override fun readIntent() {
        // Intent extras come first, but a deep link replaces both values. A parameter missing from
        // the link becomes "" rather than keeping the extra.
        mRoomId = intent.getStringExtra(ROOM_ID_KEY) ?: ""
        mRoomNum = intent.getStringExtra(ROOM_NUM_KEY) ?: ""

        mDeeplinkUrl = intent.getStringExtra("intent_deeplink_url_key")
        mDeeplinkUrl?.let {
            val uri = Uri.parse(it)
            val longRoomId = uri.getQueryParameter(ROOM_ID_KEY)
            mRoomId = longRoomId ?: ""
            val longRoomNum = uri.getQueryParameter(ROOM_NUM_KEY)
            mRoomNum = longRoomNum ?: ""
        }
    }

    override fun ActivityFriendRoomBinding.initBinding(savedInstanceState: Bundle?) {
        // Subscribing here is what lets onEvent react to the accept-invitation event.
        EventBus.getDefault().registerOnCreate(this@FriendRoomActivity)

        ViewUtils.initBgAndTitle(livBg, ivTitle)
        initRoomData()
        initHeart()

    }

    override fun onStart() {
        super.onStart()
        // On the first start the room request may not have finished yet, so the role falls back to
        // the guest label.
        val isOwner = mFriendRoomModel?.isOwner() == true
        LogUtils.pageEnter(pageName, Pair("user_role", if (isOwner) "房主" else "房客"))
    }

    override fun ActivityFriendRoomBinding.setListeners() {
        // 返回
        ivBack.setOnValidClickListener {
            exitRoom()
        }

        // 复制房间号
        ownerRoomInfoLayout.btnCopyRoomNum.setOnValidClickListener {
            log("复制")
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard?.setPrimaryClip(ClipData.newPlainText("房间号", mRoomNum))
            Toaster.show("复制成功")
        }
        // 开始对局
        btnStartBattle.setOnValidClickListener {
            log( "开始对局")
            // Disabling the button before the request prevents double starts. onSuccess posts the
            // matching event only while the button is still disabled, and onFailure re-enables it
            // so the user can retry.
            btnStartBattle.isEnabled = false
            http<Any> {
                url = String.format(BusinessHttpConsts.START_FRIEND_BATTLE, mRoomId)
                onSuccess {
                    if (!btnStartBattle.isEnabled) {
                        // 发送EVENT
                        EventBus.getDefault().post("event_matching_success")
                        btnStartBattle.isEnabled = false
                    }
                }
                onFailure { _, msg ->
                    btnStartBattle.isEnabled = true
                    Toaster.show(msg)
                }
            }
        }

        // 分享给QQ好友
        ownerRoomInfoLayout.btnShareToQq.setOnValidClickListener {
            log("邀请QQ好友")
            share("qq")
        }
        // 分享给微信好友
        ownerRoomInfoLayout.btnShareToWechat.setOnValidClickListener {
            log("邀请微信好友")
            share("wechat")
        }
    }

    private fun log(clickLocation: String) {
        val isOwner = mFriendRoomModel?.isOwner() == true
        LogUtils.click(pageName, clickLocation, Pair("user_role", if (isOwner) "房主" else "房客"))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exitRoom()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: ActivityFriendRoomBinding) {
        // Guests, i.e. non-opponents, see the owner info block; the opponent sees the opponent
        // block, the start button and the ready text. Margins go from 74 to 93 pt in the opponent
        // view.
        mFriendRoomModel?.let { model ->
            binding.ownerRoomInfoLayout.clOwnerLayout.visibility = if (model.isNotOpponent()) VISIBLE else GONE
            binding.opponentRoomInfoLayout.clOpponentLayout.visibility = if (model.isOpponent()) VISIBLE else GONE
            binding.btnStartBattle.visibility = if (model.isOpponent()) VISIBLE else GONE
            binding.tvFriendAlready.visibility = if (model.isOpponent()) VISIBLE else GONE

            // 等待特效的margin设置
            binding.flRoomOwnerInfo.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = (if (model.isNotOpponent()) 74 else 93).pt()
                layoutParams = params
            }
            // 好友加入特效的margin设置
            binding.flRoomOpponentInfo.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = (if (model.isNotOpponent()) 74 else 93).pt()
                layoutParams = params
            }

            // The initial fill passes isEnterMsg = false, so the start button begins disabled
            // until an enter message arrives.
            model.roomUsers?.let { roomUsers ->
                initRoomUserInfo(roomUsers, false)
            }

            // Go rooms show the rule fields; chess and xiangqi rooms show time and pieces. The
            // opponent block fills both sets and only toggles which one is visible.
            if (model.isNotOpponent()) {
                binding.ownerRoomInfoLayout.apply {
                    goLayout.visibility = if (SquareUtils.isGo()) VISIBLE else GONE
                    chessOrXiangqiLayout.visibility = if (SquareUtils.isGo()) GONE else VISIBLE

                    tvRoomNum.text = model.roomNum
                    if (SquareUtils.isGo()) {
                        tvGoChessType.text = model.goChessType
                        tvGoEachSideTime.text = model.goEachSideTime
                        tvGoBattleRules.text = model.goBattleRules
                        tvGoBattleRulesDesc.text = model.goBattleRulesDesc
                    } else {
                        tvChessOrXiangqiTime.text = model.gameTime
                        tvChessOrXiangqiPieces.text = model.ownerPieces
                    }
                }
            } else {
                binding.opponentRoomInfoLayout.apply {
                    goInfo.visibility = if (SquareUtils.isGo()) VISIBLE else GONE
                    chessOrXiangqiInfo.visibility = if (SquareUtils.isGo()) GONE else VISIBLE
                    tvGameTime.text = model.gameTime
                    tvOwnerPiece.text = model.ownerPieces

                    tvGoChessType.text = model.goChessType
                    tvGoEachSideTime.text = model.goEachSideTime
                    tvGoBattleRules.text = model.goBattleRules
                    tvGoBattleRules.setDesc(model.goBattleRulesDesc)

                    tvRoomNum.text = model.roomNum
                }
            }
        }
    }

    /**
     * 开始房间倒计时，second 为剩余秒数
     */
    internal fun initCountDown(second: Int) {
        // Example: second = 3 sends ticks of 3, 2, 1 and 0, one second apart starting at once.
        // From then on, every tick sends the owner the finish-dialog message. For a non-owner, the
        // message keeps its default what.
        currentSecond = second
        // 初始化状态
        if (!mIsCountDowning) {
            mIsCountDowning = true
            try {
                mTimer.schedule(object : TimerTask() {
                    override fun run() {
                        val msg = Message.obtain()
                        when {
                            currentSecond >= 0 -> {
                                msg.what = FriendRoomHandler.UPDATE_COUNT_DOWN
                                msg.arg1 = currentSecond
                                currentSecond--
                            }
                            // 倒计时结束
                            mFriendRoomModel?.isOwner() == true -> msg.what = FriendRoomHandler.SHOW_COUNTDOWN_FINISH_DIALOG
                        }
                        mHandler.sendMessage(msg)
                    }
                }, 0, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: 125 seconds gives minutes 2 and seconds 5, shown as 02：05. Negative values leave
     * the title unchanged.
     */
    fun updateCountDownTitle(time: Int) {
        val minutes = time / 60
        val second = time % 60
        if (time < 0) {
            return
        }
        mBinding.tvLeftTitle.text = String.format("倒计时 %02d：%02d", minutes, second)
    }

    private fun initHeart() {
        try {
            // Sends the heart subject every 5 seconds from the moment the page is created. Before
            // onOpen, mWebSocket is null and nothing is sent.
            mTimer.schedule(object : TimerTask() {
                override fun run() {
                    mWebSocket?.send("{\"subject\": \"heart\"}")
                }
            }, 0, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun initWebsocket() {
        mFriendRoomModel?.let {
            // The room socket lives on the square server, like the online-presence one.
            val socketUrl = (RetrofitManager.getInstance().baseUrl + String.format(
                BusinessHttpConsts.FRIEND_ROOM_WEBSOCKET,
                it.roomId,
                it.token
            )).replace("https", "wss")
            val cookie = YDAccountInfoManager.getInstance().cookieString
            // The tag lets onDestroy find and cancel this handshake call in the OkHttp dispatcher.
            // The Cookie header carries the account session.
            val request = Request.Builder()
                .url(socketUrl)
                .tag(FRIEND_ROOM_WEBSOCKET_TAG)
                .header("Cookie", cookie)
                .build()
            val mWebSocketListener: WebSocketListener = object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    mWebSocket = webSocket
                }

                // Runs on an OkHttp thread, so nothing touches views here. Each frame is parsed,
                // mapped to a handler code, and posted to the main-looper handler with the parsed
                // data as obj. A subject outside the five known ones is still sent, with what left
                // unset.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    val rootObj = JSONObject(text)
                    val data: WebsocketDataModel? =
                        YJson.getObj(rootObj.optJSONObject("data"), WebsocketDataModel::class.java)

                    Message.obtain()?.let { msg ->
                        when (rootObj.optString("subject")) {
                            WEBSOCKET_START -> {
                                msg.what = FriendRoomHandler.START
                                msg.data = Bundle().also { bundle ->
                                    bundle.putString(GAME_ID_MSG, data?.gameId)
                                }
                            }
                            WEBSOCKET_ENTER -> {
                                msg.what = FriendRoomHandler.ENTER
                                msg.data = Bundle().also { bundle ->
                                    bundle.putParcelable("ROOM_USERS_DATA_KEY", data?.roomUsers)
                                }
                            }
                            WEBSOCKET_LEAVE -> {
                                // 好友离开房间
                                if (data?.roomUsers?.challengerRoomChange == true && !isOwner()) {
                                    msg.what = FriendRoomHandler.INVALID
                                } else {
                                    msg.what = FriendRoomHandler.LEAVE
                                    msg.data = Bundle().also { bundle ->
                                        bundle.putParcelable("ROOM_USERS_DATA_KEY", data?.roomUsers)
                                    }
                                }
                            }
                            WEBSOCKET_INVALID -> {
                                msg.what = FriendRoomHandler.INVALID
                                msg.data = Bundle().also { bundle ->
                                    bundle.putString(INVALID_MSG, data?.invalidMsg ?: "已在其他设备进入房间")
                                }
                            }
                            WEBSOCKET_BREAKUP -> {
                                // 房主在房间内更换棋中象之间将离开房间
                                msg.what = when {
                                    data?.ownerRoomChange == true && isOwner() -> FriendRoomHandler.INVALID
                                    isOwner() -> FriendRoomHandler.SHOW_COUNTDOWN_FINISH_DIALOG
                                    else -> FriendRoomHandler.BREAKUP
                                }
                            }
                        }
                        msg.obj = data
                        mHandler.sendMessage(msg)
                    }
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    // A null socket means it never opened or was nulled before an intentional
                    // close. In both cases no disconnect is reported.
                    if (mWebSocket == null) {
                        return
                    }
                    Message.obtain()?.let {
                        it.what = FriendRoomHandler.FAILURE_DISCONNECT
                        mHandler.sendMessage(it)
                    }

                    LogUtils.action(
                        "debug",
                        Pair("method", "onFailure"),
                        Pair("reason", t.stackTraceToString()),
                        Pair("response", response?.toString() ?: "")
                    )
                }
            }
            RetrofitManager.getInstance().okHttpClient.newWebSocket(
                request,
                mWebSocketListener
            )
        }
    }

    fun initRoomData() {
        mStatusPager.showLoading()
        // On success the server's id and number overwrite the local ones, so later calls and share
        // links use resolved values. The websocket opens only when checkStatus finds a participant
        // in a room that has not started. On failure a dialog offers only a retry, which reloads
        // the room.
        BusinessHttpManager.getRoomData(mRoomId, mRoomNum, { model ->
            mStatusPager.showContent()
            mFriendRoomModel = model
            mRoomId = model.roomId
            mRoomNum = model.roomNum
            initView(mBinding)
            checkStatus(model) {
                initWebsocket()
            }
        }, { _, msg ->
            SquareDialog()
                .setMessage(msg)
                .setNegativeButton(visible = false)
                .setPositiveButton {
                    initRoomData()
                }
        })
    }

    /**
     * 根据房间状态决定观战、进入对局或继续等待
     */
    private fun checkStatus(roomData: FriendRoomModel, onSuccess: () -> Unit) {
        // Game running: a viewer is asked to spectate or close, and a participant goes straight
        // into the battle. Not running: a viewer is told the room is full and the page closes.
        // Only a participant in a waiting room reaches onSuccess.
        if (roomData.isGaming()) {
            if (roomData.isViewer()) {
                LogUtils.dialog(pageName, "好友房观战弹窗")
                SquareDialog(mContext)
                    .setMessage("房间内已有对局，是否观战")
                    .setPositiveButton("进入观战") {
                        roomData.gameId?.let { enterFriendBattlePage(it) }
                    }
                    .setNegativeButton("取消") {
                        finish()
                    }
            } else {
                roomData.gameId?.let { enterFriendBattlePage(it) }
            }
        } else {
            if (roomData.isViewer()) {
                SquareDialog(mContext)
                    .setMessage("房间已满员，对局未开始")
                    .setNegativeButton(visible = false)
                    .setPositiveButton {
                        finish()
                    }
            } else {
                onSuccess()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initRoomUserInfo(roomUsers: RoomUsers, isEnterMsg: Boolean = false) {
        Logcat.d(TAG, "initRoomUserInfo")
        mBinding.apply {
            btnStartBattle.isEnabled = isEnterMsg
            // 初始化房主信息
            if (roomUsers.owner != null) {
                setUserInfo(ownerUserAvatar, tvOwnerNickName, tvOwnerLevel, roomUsers.owner)
            }

            // 初始化好友信息
            val opponent = roomUsers.challenger ?: BaseUser.defaultBaseUser()
            tvOpponentLevel.visibility = if (roomUsers.challenger != null) VISIBLE else GONE
            setUserInfo(opponentUserAvatar, tvOpponentNickName, tvOpponentLevel, opponent)

            // The ready text changes only when a challenger exists. With no owner, it tells the
            // challenger to wait.
            if (roomUsers.challenger != null) {
                if (roomUsers.owner == null) {
                    tvFriendAlready.text = "房主离开，请等待"
                } else {
                    tvFriendAlready.text = "好友已就位"
                }
            }
        }
    }

    private fun setUserInfo(userAvatar: UserAvatar, nickname: TextView, level: TextView, userInfo: BaseUser) {
        userAvatar.setAvatar(userInfo.avatar)
        // A null frame is passed as an empty string.
        userAvatar.setAvatarFrame(userInfo.avatarFrame ?: "")
        nickname.text = userInfo.nickName
        level.text = userInfo.levelStr
    }

    private fun share(shareType: String) {
        // The matching app must be installed, checked by the package constants, or a toast is
        // shown and nothing is shared. Any type other than "qq" shares to ShareUtils.WECHAT.
        if (shareType == "qq") {
            if (!PackageUtil.isInstalled(mContext, QQ_PACKAGE)) {
                Toaster.show("跳转QQ失败")
                return
            }
        }
        if (shareType == "wechat") {
            if (!PackageUtil.isInstalled(mContext, WEIXIN_PACKAGE)) {
                Toaster.show("跳转微信失败")
                return
            }
        }
        ShareUtils.share(
            mContext,
            (if (shareType == "qq") ShareUtils.QQ else ShareUtils.WECHAT)!!,
            "link",
            "【快来和我下棋吧】",
            null,
            null,
            null,
            getShareDesc(),
            getShareLink(),
            { }
        )
    }

    private fun getShareDesc() = buildString {
        // For Go, goConfig.type 0 selects the capture-all label. Any other value, or a missing
        // config, selects the territory label.
        val rule = when (SquareUtils.curChess) {
            "wq" -> {
                val isEatAll = mFriendRoomModel?.goConfig?.type == 0
                "围棋" + if (isEatAll) "吃子" else "围空"
            }
            "chess" -> "国际象棋"
            else -> "中国象棋"
        }
        append(rule).append("，")
            .append(UserInfo.getInstance(mContext).userNickname)
            .append("[")
            .append(mFriendRoomModel?.roomUsers?.owner?.levelStr)
            .append("]邀你来战！")
    }

    /**
     * Prefers the model's secret and roomId and falls back to the number and id read at start. The
     * current chess type is appended from FunctionManager.
     */
    private fun getShareLink() = buildString {
        append("https://share.example/friendBattle.html?")
            .append("secret=").append(mFriendRoomModel?.secret ?: mRoomNum).append("&")
            .append("roomId=").append(mFriendRoomModel?.roomId ?: mRoomId)
            .append("&curChess=").append(FunctionManager.getInstance().curChess())
    }

    private fun exitRoom() {
        // Owners are warned that leaving disbands the room. Only the positive button acts, as an
        // initiative exit.
        SquareDialog(mContext)
            .setMessage(if (isOwner()) "离开房间将解散，是否解散房间？" else "是否退出房间")
            .setPositiveButton(if (isOwner()) "解散" else "退出") {
                log("返回")
                breakupRoom(isTimeout = false, isInitiative = true)
            }
            .setNegativeButton("取消")
    }

    /**
     * Owners call the disband endpoint and others call the leave endpoint. The HTTP callbacks only
     * log, and only for initiative exits. The socket close and Timer cancel happen right away
     * without waiting for the reply, which also stops the countdown and heartbeat. Without a
     * loaded model, only an initiative call finishes the page.
     */
    fun breakupRoom(isTimeout: Boolean = false, isInitiative: Boolean = false) {
        if (mFriendRoomModel == null && isInitiative) finish()
        mFriendRoomModel?.let { model ->
            http<Any> {
                url = if (model.isOwner()) BusinessHttpConsts.BREAK_UP_ROOM else BusinessHttpConsts.LEAVE_FRIEND_ROOM
                params = mutableMapOf(
                    Pair("roomId", mRoomId),
                    Pair("token", mFriendRoomModel?.token ?: ""),
                    Pair("userId", YDAccountInfoManager.getInstance().userId)
                )
                onSuccess {
                    if (isInitiative) {
                        val arg = if (model.isOwner()) {
                            "解散房间" + (if (isTimeout) "-超时" else "") + "-点击"
                        } else {
                            "退出房间"
                        }
                        LogUtils.dialog(pageName, arg)
                    }
                }
                onFailure { _, _ ->
                    if (isInitiative) {
                        val arg = if (model.isOwner()) {
                            "解散房间" + (if (isTimeout) "-超时" else "") + "-接口失败"
                        } else {
                            "退出房间-接口失败"
                        }
                        LogUtils.dialog(pageName, arg)
                    }
                }
            }
            // Closes with normal-closure code 1000 while mWebSocket is still set, so a failure
            // callback during this close is still reported.
            mWebSocket?.close(1000, "解散房间")
            mTimer.cancel()
            // A non-owner who did not choose to leave is told the room was disbanded. A timeout
            // disband shows its own message. A chosen exit closes the page, and all other cases
            // return control to the caller.
            when {
                // Branch order matters. A non-owner who did not choose to leave gets the disbanded
                // dialog even when isTimeout is true, so the timeout dialog only appears for
                // owners or initiative callers.
                !isInitiative && !model.isOwner() -> {
                    SquareDialog(mContext)
                        .setMessage("房间已解散")
                        .setNegativeButton(visible = false)
                        .setPositiveButton { finish() }
                }
                isTimeout -> {
                    SquareDialog(mContext)
                        .setMessage("房间已超时解散")
                        .setNegativeButton(visible = false)
                        .setPositiveButton { finish() }
                }
                isInitiative -> finish()
            }
        }
    }

    /**
     * Creates a new MediaPlayer per call. Playback starts once the async prepare completes, and
     * the player is stopped and released after completion. The asset descriptor can be closed once
     * setDataSource has taken it.
     */
    fun playEnterAudio() {
        val mPlayer = MediaPlayer()
        val afd: AssetFileDescriptor = mContext.assets.openFd("enter_room.wav")
        mPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
        mPlayer.prepareAsync()
        mPlayer.setOnPreparedListener {
            mPlayer.start()
        }
        mPlayer.setOnCompletionListener { player ->
            try {
                player.stop()
                player.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Nulling mWebSocket after close keeps onFailure from reporting this intentional close as a
     * disconnect.
     */
    fun enterFriendBattlePage(gameId: String) {
        // 发送EVENT
        EventBus.getDefault().post("event_matching_success")
        // 跳转好友对战页
        JumpRouterManager.getInstance().startFriendBattleWebPage(gameId)
        // 关闭websocket
        mWebSocket?.close(1000, "进入房间")
        mWebSocket = null
        finish()
    }

    fun isOwner() = mFriendRoomModel?.isOwner() == true

    /**
     * Cancels the tagged handshake if it is still queued or running, and cancels the open socket
     * after nulling the field so onFailure stays silent. It then stops both Timer tasks.
     */
    override fun onDestroy() {
        // 取消FRIEND_ROOM_WEBSOCKET_TAG的任务
        RetrofitManager.getInstance()?.okHttpClient?.let { client ->
            client.dispatcher?.let { dispatcher ->
                for (call in dispatcher.queuedCalls().asSequence()
                    .filter { it.request().tag() == FRIEND_ROOM_WEBSOCKET_TAG }) {
                    call.cancel()
                }
                for (call in dispatcher.runningCalls().asSequence()
                    .filter { it.request().tag() == FRIEND_ROOM_WEBSOCKET_TAG }) {
                    call.cancel()
                }
            }
        }
        val socket = mWebSocket
        mWebSocket = null
        socket?.cancel()
        // 关闭定时器任务
        mTimer.cancel()
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: String) {
        if (event == "event_my_accept_invitation") {
            breakupRoom(false, true)
        }
    }
}
