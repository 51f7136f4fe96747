/*
 * Runs a vertical live-streaming screen. start() wires up the player view, the model callback, the
 * chat room, a network receiver and a status dispatcher. The Activity lifecycle methods then
 * pause, resume, publish or unpublish the stream, and end() tears it all down. Media sources reach
 * the player through ModelCallback, while player and chat-room events come back through listener
 * classes that reach the presenter only through one shared weak reference. Network change messages
 * arrive on a Handler and become view calls, and most lifecycle methods do little until start()
 * has set playerView.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import com.youdao.blitz.StringVector
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.manager.EmojiManager
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveaddtion.dispatcher.VerticalLiveStatusDispatcher
import com.youdao.ydliveaddtion.listener.VerticalLiveStatusListener
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.liveVertical.YDVerticalLivePlayerView
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalControlComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalVideoUIStateComp
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioVerticalModel
import com.youdao.ydliveplayer.model.MediaSource
import com.youdao.ydliveplayer.receiver.NetChangeReceiver
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener
import com.youdao.ydplayerview.interfaces.SodaStreamListener
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayingnotification.OnDestroyNotifier
import com.youdao.ydplayingnotification.PlayingNotification
import java.lang.ref.WeakReference
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaMeta

/**
 * Keeps the view only weakly, so the presenter never holds the screen alive; every view call goes
 * through view.get() and is skipped once the view is collected.
 */
class LiveStudioVerticalPresenter(
        var model: LiveStudioVerticalModel,
        val view: WeakReference<LiveStudioVerticalContract.View>) : LiveStudioVerticalContract.Presenter {

    /**
     * Set in onActivityPause from whether the player was playing or buffering, and read in
     * onActivityResume to decide whether to resume playback while background play is off.
     */
    private var isPlayingWhenGetBack: Boolean = false
    private var onDestroyNotifier: OnDestroyNotifier? = null
    internal var playerView: YDVerticalLivePlayerView? = null
    /**
     * Captured once at construction; if the view is already gone by then, the reference holds null
     * and later context-dependent steps receive null.
     */
    private val refContext: WeakReference<Context?> = WeakReference(view.get()?.context())
    private var mNetWorkReceiver: NetChangeReceiver? = null
    private var mModelCallback: LiveStudioVerticalModel.Callback? = null
    var chatRoomPresenter: ChatRoomVerticalPresenter? = null
    private var playingNotification: PlayingNotification? = null
    private var handler: LiveHandler? = null
    /**
     * One weak reference to this presenter, shared by the handler, the player listener and the
     * chat-room observer, so none of them keeps the presenter reachable.
     */
    private var weakReference = WeakReference(this)
    var isOnBackground: Boolean = false
    /**
     * Set at the beginning of start() and read by getDurationTime.
     */
    private  var enterLiveTime : Long = 0
    private var logSender: LiveLogSender = LiveLogSender()

    private var verticalLiveStatusDispatcher : VerticalLiveStatusDispatcher? = null

    /**
     * Raised in onActivityStop when the stream was unpublished on going to background, and cleared
     * in onActivityResume after republishing, so publishing resumes only if it was interrupted
     * here.
     */
    private var enterBackInterruptedPublish = false

    companion object {
        const val TAG = "VerticalPresenter"
        const val VERTICAL_LIVE_LOGIN_TO_FETCH_COUPON = "vertical_live_login_to_fetch_coupon"
    }

    override fun onLineChanged(selection: Int) {

    }

    override fun onRatioChanged(selection: Int) {

    }

    /**
     * Retries only when the network is up and the player is not already playing; with no network
     * it reports the error after 600 ms through the handler, so nothing is reported if the handler
     * is null or end() has already cleared its queue.
     */
    fun checkNetThenPlay() {
        refContext?.let {
            if (NetWorkUtils.isNetworkAvailable(it.get())) {
                playerView?.let {
                    if (!it.isPlaying()) {
                        retry()
                    }
                }
            } else {
                handler?.postDelayed({
                    view.get()?.onNetWorkError()
                }, 600)
            }
        }
    }

    /**
     * Feeds the model's current media source to the player again, restarts it and restarts the
     * first-load statistics timing.
     */
    fun retry() {
        playerView?.source(model.mediaSource)
        playerView?.start()
        YDLiveManager.firstLoadStatistics.start()
    }

    /**
     * Receives what NetChangeReceiver posts through the handler: 100 leads to the 4G notice, 101
     * pauses the player and shows the network error, and other codes are ignored; once the media
     * source is marked downloaded, nothing happens at all.
     */
    private fun handleMessage(msg: Message?) {
        if (model.mediaSource.hasDownLoaded)
            return
        msg?.let {
            when (it.what) {
                100 -> {
                    view.get()?.onNetChangeTo4G()
                }
                101 -> {
                    playerView?.pause()
                    view.get()?.onNetWorkError()
                }
            }
        }

    }

    /**
     * Order matters here: the handler must exist before NetChangeReceiver takes it with !!, and
     * initPlayerView must run before the control and chat-room components are looked up on
     * playerView.
     */
    override fun start() {
        refContext?.let {
            enterLiveTime = System.currentTimeMillis()
            handler = LiveHandler(weakReference)
            initPlayerView()
            if (mModelCallback == null)
                mModelCallback = ModelCallback()
            // The callback instance is reused, and removing it before adding it keeps a second
            // start() from leaving it registered twice.
            model.removeCallback(mModelCallback!!)
            model.addCallback(mModelCallback!!)
            loadPrimaryData()
            initControlComp()
            initChatRoomComp(it.get())
            mNetWorkReceiver = NetChangeReceiver(it.get(), handler!!)
            mNetWorkReceiver?.register(it.get())
            initAddition()

        }
    }

    /**
     * Registers a dispatcher with the chat-room manager; the praise and viewer callbacks store the
     * new count on the manager singleton first, then push it to the matching component if the
     * player view still exists.
     */
    private fun initAddition() {
        verticalLiveStatusDispatcher = VerticalLiveStatusDispatcher(object : VerticalLiveStatusListener {
            override fun onPraiseNumChange(num: Int?) {
                Log.e(TAG, "onPraiseNumChange: $num")
                num?.let {
                    YDVerticalChatRoomManager.getInstance().livePraiseNum = it
                    val component = playerView?.component(VerticalChatRoomComp::class.java)
                    component?.setPraiseNum(it)
                }
            }

            override fun onViewerNumChange(num: Int?) {
                Log.e(TAG, "onViewerNumChange: $num")
                num?.let {
                    YDVerticalChatRoomManager.getInstance().liveOnlineNum = it
                    val component = playerView?.component(VerticalControlComp::class.java)
                    component?.setOnlineNum(it)
                }
            }

            override fun onProductStatusChange() {
                Log.e(TAG, "onProductStatusChange")
                // Only auth 3 refetches the product list; any other auth value posts the plain
                // string event refresh_teacher_cart on the default EventBus instead.
                var auth = YDVerticalChatRoomManager.getInstance().getmAuth()
                if (auth == 3) {
                    VerticalLiveDataHelper.requestProductList(true, LiveStudioVerticalPresenterOnProductStatusChangeProductListClosure(this@LiveStudioVerticalPresenter))
                }else{
                    EventBus.getDefault().post("refresh_teacher_cart")
                }

            }

            override fun onLiveRoomStatusChange() {
                Log.e(TAG, "onLiveRoomStatusChange")
                VerticalLiveDataHelper.requestLiveStatusInfo(LiveStudioVerticalPresenterOnLiveRoomStatusChangeStatusInfoClosure(this@LiveStudioVerticalPresenter))
            }

        })
        YDVerticalChatRoomManager.getInstance().addCustomAttachDispatcher(verticalLiveStatusDispatcher)
    }

    private fun initPlayerView() {
        playerView = view.get()?.playerView() as YDVerticalLivePlayerView
        playerView?.let {
            it.mediaInfoListener = (object : YDVerticalLivePlayerView.MediaInfoListener {
                override fun onMediaInfoUpdate(mediaMeta: IjkMediaMeta?) {
                    val component = playerView?.component(VerticalVideoUIStateComp::class.java)
                    component?.setUIState(3)
                    val component2 = playerView?.component(VerticalChatRoomComp::class.java)
                    component2?.setVisible(true)
                }
            })
            it.videoLogSender = logSender
            // One listener object takes prepare, state-change, lag and error events; it is not
            // registered for stream events, which go to the anonymous listener below.
            val listener = PlayerStatusChangeListener(weakReference)
            it.setOnPrepareListener(listener)
            it.onPlayerStateChangeListener = listener
            it.setOnPlayingLagListener(listener)
            it.setOnErrorListener(listener)
            // Stream events are split by auth: onStreamAdd and onStreamRemove act only when the
            // media source's auth is not 1, while onMediaChannelInitComplete acts only when it is
            // 1.
            it.setSodaStreamListener(object : SodaStreamListener {
                override fun onStreamRemove() {
                    if (model.mediaSource.auth == 1) return
                    // A removed stream changes the UI state only while the chat-room manager
                    // reports the room as living.
                    if(YDVerticalChatRoomManager.getInstance().getmLiveStatus() == YDVerticalChatRoomManager.LIVE_STATUS_LIVING){
                        val component = playerView?.component(VerticalVideoUIStateComp::class.java)
                        component?.setUIState(0)
                    }
                }

                override fun OnAlternateServerAvailable(subStreams: StringVector) {
                }

                override fun onStreamAdd(subStreams: StringVector) {
                    if (model.mediaSource.auth == 1) return
                    val component = playerView?.component(VerticalVideoUIStateComp::class.java)
                    component?.setUIState(3)
                    val component2 = playerView?.component(VerticalChatRoomComp::class.java)
                    component2?.setVisible(true)
                }

                override fun onMediaChannelInitComplete() {
                    if (model.mediaSource.auth != 1) return
                    val component = playerView?.component(VerticalVideoUIStateComp::class.java)
                    component?.setUIState(3)
                    val component2 = playerView?.component(VerticalControlComp::class.java)
                    component2?.setPrepareViewVisibility(true)
                }
            })
        }
    }

    private fun initControlComp() {
        playerView?.component(VerticalControlComp::class.java)?.setBeautyParamsListener(object : VerticalControlComp.OnBeautyParamsChangeListener {
            override fun onBeautyParamsChange(index: Int, value: Float) {
                playerView?.getIjkVideoView()?.setBeautyParams(index, value)
            }
        })
    }

    private fun initChatRoomComp(context: Context?) {
        // Old chat messages are cleared on every call, but the chat presenter is built only once,
        // and only when the chat-room component exists; room id, auth and log info are set in that
        // same pass.
        YDVerticalChatRoomManager.getInstance().clearAllMessage()
        if (chatRoomPresenter == null) {
            val component = playerView?.component(VerticalChatRoomComp::class.java)
            component?.let {
                chatRoomPresenter = ChatRoomVerticalPresenter(context, model.liveId, it)
                it.chatRoomPresenter = chatRoomPresenter
                YDVerticalChatRoomManager.getInstance().roomId = model.data.chatRoomId
                YDVerticalChatRoomManager.getInstance().setmAuth(model.data.auth)
                it.setLogInfo(YDAccountInfoManager.getInstance()?.getUserId(), model.liveId)
                chatRoomPresenter?.start()
            }
        }

        // Set on every call, replacing any earlier listener; end() sets it back to null.
        YDVerticalChatRoomManager.getInstance().setOnReceiveCommonMsgListener(ChatRoomMessageObserver(weakReference))
    }

    override fun loadPrimaryData() {
        model.parseValidateData()
    }

    override fun onActivityStart() {
        isOnBackground = false
    }

    override fun onActivityReStart() {
        isOnBackground = false
        playerView?.leaveBackground()
    }

    override fun onActivityResume() {
        if (playerView == null) return
        // Playback is resumed only when background play is off and the player was active at pause;
        // with background play on, onActivityPause pauses only when finishing, so nothing needs
        // resuming here.
        if (playerView?.isBackgroundPlayEnabled() == false && isPlayingWhenGetBack)
            playerView?.resume()

        if(enterBackInterruptedPublish){
            enterBackInterruptedPublish = false
            playerView?.publishVideoAndAudio()
        }

        // Runs on every resume, whether or not a republish just happened.
        playerView?.checkPublishStatus()
        playingNotification?.cancel()
    }

    override fun onActivityPause(isFinishing: Boolean) {
        if (playerView == null) return
        if (playerView?.isBackgroundPlayEnabled() == false || isFinishing) {
            // Recorded before pausing, because pausing would make isPlaying false; buffering
            // counts as active, so a stream that was still loading is resumed later too.
            isPlayingWhenGetBack = playerView!!.isPlaying() || playerView!!.isBuffering()
            if (playerView?.isPlaying() == true) {
                playerView?.pause()
            }
        }

        // Shown only when the screen is not finishing and the stored background-play preference is
        // on; onActivityResume cancels it.
        if (!isFinishing && PreferenceUtil.getBoolean("preference_background_play", false)) {
            playingNotification?.show()
        }
    }

    override fun onActivityStop(isFinishing: Boolean) {
        isOnBackground = true
        playerView?.let {
            refContext?.let {
                // The stream is unpublished only when the chat-room manager's auth is 1, and the
                // flag makes onActivityResume republish it.
                if (YDVerticalChatRoomManager.getInstance().getmAuth() == 1) {
                    enterBackInterruptedPublish = true
                    playerView?.unPublishVideoAndAudio()
                }

                playerView?.enterBackground()
            }
        }
    }

    /**
     * Releases the player and nulls it, so later calls that check playerView do nothing. Pending
     * handler messages are removed so a delayed network-error post cannot reach the view after
     * teardown. Then the receiver is unregistered, emoji data released and the destroy notifier
     * told.
     */
    override fun end() {
        playerView?.release()
        playerView = null
        chatRoomPresenter?.end()
        model.release()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        YDVerticalChatRoomManager.getInstance().setOnReceiveCommonMsgListener(null)
        refContext?.let {
            mNetWorkReceiver?.unRegister(it.get())
            it.get()?.let {
                EmojiManager.getInstance(it).release()
            }
        }
        onDestroyNotifier?._notify()
    }

    /**
     * Joins the id field of each object in the coupon JSON array with commas and no trailing
     * comma; for [{"id":5},{"id":9}] it returns 5,9. If parsing or reading throws, the stack trace
     * is printed and the ids appended so far are returned, so an unparseable string yields an
     * empty result.
     */
    fun parseCouponInfo(): String {
        val coupon: String? = YDLiveManager.getInstance().getVerticalValidateInfo().coupon
        val stringBuilder = StringBuilder()
        Log.e(TAG, coupon ?: "")
        try {
            val couponsArray = JSONArray(coupon)
            var couponsCount = couponsArray.length()
            for (index in 0 until couponsCount) {
                val couponObjet = couponsArray.optJSONObject(index)
                stringBuilder.append(couponObjet.opt("id"))

                if (index != couponsArray.length() - 1) {
                    stringBuilder.append(",")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * Milliseconds since start() last ran; entering at 1000 and calling at 61000 gives 60000.
     * Before start() runs, enterLiveTime is 0, so the result is the current epoch time.
     */
    fun getDurationTime(): Long {
        var currentTime = System.currentTimeMillis()
        return currentTime - enterLiveTime
    }

    /**
     * Inner, so it reaches playerView and view directly; a ready source replaces the player's
     * source and starts it, and any live-data error shows the same fixed toast whatever the
     * requestId or error text.
     */
    private inner class ModelCallback : LiveStudioVerticalModel.Callback {
        override fun onMediaSourceReady(source: MediaSource) {
            playerView?.source(source)
            playerView?.start()
        }

        override fun onLiveDataError(requestId: Int, error: String) {
            view.get()?.showToast("出错了")
        }
    }

    /**
     * The presenter is resolved once at construction, so events go to that presenter or nowhere;
     * message and info events are forwarded to the chat presenter, and mute events are ignored.
     */
    private class ChatRoomMessageObserver(presenter: WeakReference<LiveStudioVerticalPresenter>) : YDVerticalChatRoomManager.OnReceiveCommonMsgListener {
        override fun onEvent(messages: MutableList<com.youdao.ydchatroom.model.Message>) {
            host?.chatRoomPresenter?.onEvent(messages)
        }

        override fun onChatRoomGroupMute(isChatRoomGroupMuted: Boolean) {
        }

        override fun onMute(isMuted: Boolean) {
        }

        override fun onInfo(info: String) {
            host?.chatRoomPresenter?.onInfo(info)
        }


        val host: LiveStudioVerticalPresenter? = presenter.get()

    }

    /**
     * host is read from the weak reference once in init, and each callback uses that snapshot.
     * Notification state is set to 3 on start, resume and buffer end, to 2 on pause and load
     * failure, and to 0 on complete and stop.
     */
    private class PlayerStatusChangeListener(presenter: WeakReference<LiveStudioVerticalPresenter>) : PlayerInterface.onPlayerStateChangeListener, IMediaPlayer.OnErrorListener, OnPlayingLagListener, SodaStreamListener, IMediaPlayer.OnPreparedListener {
        override fun OnAlternateServerAvailable(subStreams: StringVector) {
        }

        override fun onLagEnd(i: Int) {
        }

        override fun onMediaChannelInitComplete() {
        }

        override fun onLagStart() {
        }

        override fun onStreamRemove() {
            Log.i(tag, "onStreamRemove")
        }

        private var hasStart = false
        override fun onComplete() {
            if (host == null) return
            host.playingNotification?.setPlayingState(0)
            Log.i(tag, "onComplete")
        }

        /**
         * Every path returns true. Code -10000 is shown as a load failure only when the network is
         * up and as a network error otherwise; 20003 is ignored; any other code is a load failure.
         */
        override fun onError(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
            if (host == null || host.refContext == null)
                return true

            if (-10000 == what) {
                if (NetWorkUtils.isNetworkAvailable(host.refContext!!.get())) {
                    host.view.get()?.onLoadFail()
                    host.playingNotification?.setPlayingState(2)
                } else {
                    host.view.get()?.onNetWorkError()
                }
            } else if (20003 != what) {
                host.view.get()?.onLoadFail()
                host.playingNotification?.setPlayingState(2)
            }
            return true
        }

        override fun onStart() {
            val playingNotification = host?.playingNotification
            playingNotification?.setPlayingState(3)
            Log.i(tag, "onStart")
        }

        override fun onPause() {
            val playingNotification = host?.playingNotification
            playingNotification?.setPlayingState(2)
            Log.i(tag, "onPause")
        }

        override fun onResume() {
            if (host == null) return
            val playingNotification = host.playingNotification
            playingNotification?.setPlayingState(3)
            Log.i(tag, "onResume")
        }

        override fun onBufferStart() {
            Log.i(tag, "onBufferStart")
        }

        override fun onStop() {
            if (host == null) return
            hasStart = false
            host.playingNotification?.setPlayingState(0)
            Log.i(tag, "onStop")
        }

        override fun onBufferEnd() {
            val playingNotification = host?.playingNotification
            playingNotification?.setPlayingState(3)
            Log.i(tag, "onBufferEnd")
        }

        override fun onStreamAdd(subStreams: StringVector) {
            hasStart = true
            Log.i(tag, "onStreamAdd")
        }

        override fun onPrepared(player: IMediaPlayer?) {
            hasStart = true
            Log.i(tag, "onPrepared")
        }

        val host: LiveStudioVerticalPresenter?
        val tag = "LiveStudioPresenter"

        init {
            host = presenter.get()
        }
    }

    /**
     * Routes through the same sender the player view uses, so these events also get liveroom_id.
     */
    fun log(actionName : String, map : HashMap<String, String>?){
        logSender.log(actionName, map)
    }

    /**
     * Adds liveroom_id to the given map, which changes the caller's own map when one is passed, or
     * to a new map when it is null. Then it forwards the map to the common log manager with a
     * context that may be null.
     */
    private inner class LiveLogSender : YDVerticalLivePlayerView.VideoLogListener {
        override fun log(actionName: String?, map: HashMap<String, String>?) {
            val _map: HashMap<String, String> = map?.let {
                it
            } ?: HashMap()
            _map.put("liveroom_id", model.liveId)
            YDCommonLogManager.getInstance().logWithActionName(refContext.get(), actionName, _map)
        }
    }

    /**
     * Handler() with no looper binds to the looper of the thread that builds it, the one calling
     * start(). Because it holds the presenter only weakly, queued messages do not keep the
     * presenter alive and are dropped once it is collected.
     */
    private class LiveHandler(val presenter: WeakReference<LiveStudioVerticalPresenter>) : Handler() {
        override fun handleMessage(msg: Message) {
            presenter.get()?.handleMessage(msg)
        }
    }

}
