/*
 * Runs a live or recorded lesson screen by tying the player view, playing notification, heartbeat
 * manager, chat room presenter and mic presenter to one LiveStudioModel, and by answering the
 * Activity lifecycle calls. start() must run first: it registers on EventBus, installs a
 * ModelCallback and calls loadPrimaryData(), and the model's replies then give the player its
 * MediaSource and the quiz points for the seek bar. Line and ratio switches take one of two paths.
 * When soda lines can be built from mSodaServers and mSodaQuality, the player switches session or
 * clarity in place. Otherwise the model's index changes and the player is re-sourced from the
 * model's line list. Watch time runs from lastCommitTime and is reported by commitProgress() on
 * heartbeats, on finish, on stop and on kicks, and end() tears everything down.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import com.youdao.blitz.StringVector
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.device.YDDevice
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.StringUtils
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.EmojiManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.Announcement
import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.model.LocalQuestionModel
import com.youdao.ydchatroom.model.QuestionEndModel
import com.youdao.ydchatroom.model.QuestionStartModel
import com.youdao.ydchatroom.model.SwitchTeacherModel
import com.youdao.ydchatroom.model.VideoLineModel
import com.youdao.ydchatroom.model.VideoRatesModel
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveaddtion.model.InteractiveEmoModelEnd
import com.youdao.ydliveaddtion.model.InteractiveEmoModelStart
import com.youdao.ydliveaddtion.model.PracticeEndModel
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.event.SwitchGuideEvent
import com.youdao.ydliveplayer.fragment.BaseCourseKeyFragment
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.LiveMicComp
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.manager.YDHeartBeatManager
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioModel
import com.youdao.ydliveplayer.model.MediaSource
import com.youdao.ydliveplayer.model.StatisticsModel
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.receiver.NetChangeReceiver
import com.youdao.ydliveplayer.utils.PlayerUtils
import com.youdao.ydliveplayer.utils.SodaHelper
import com.youdao.ydplayerview.event.LiveEvent
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener
import com.youdao.ydplayerview.interfaces.SodaStreamListener
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayingnotification.NotificationElements
import com.youdao.ydplayingnotification.OnDestroyNotifier
import com.youdao.ydplayingnotification.PlayingNotification
import com.youdao.ydplayingnotification.PlayingNotificationCallback

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Every flow reads model.mediaSource and model.validateInfo. The view is held through a
 * WeakReference, so each view call goes through view.get()?. and is skipped once the view is gone.
 */
class LiveStudioPresenter(var model: LiveStudioModel, val view: WeakReference<LiveStudioContract.View>) : LiveStudioContract.Presenter {
    var chatRoomPresenter: ChatRoomPresenter? = null
    /**
     * Taken once at construction from the view's context. If the view was already gone, this
     * reference holds null and every later context-taking call receives null.
     */
    private val refContext: WeakReference<Context?> = WeakReference(view.get()?.context())
    internal var playerView: YDLivePlayerView? = null
    internal var heartBeatSender: YDHeartBeatManager? = null
    /**
     * Created in start() and passed to NetChangeReceiver. Messages posted to it reach
     * handleMessage() only while the presenter is still reachable.
     */
    internal var handler: LiveHandler? = null
    internal var hasNoticeNet = false
    internal var hasNoticeNetLive = false
    private var emoHandler: Handler? = null
    private var mModelCallback: LiveStudioModel.Callback? = null
    private var mNetWorkReceiver: NetChangeReceiver? = null
    /**
     * Start of the current unreported watch interval, in epoch milliseconds. commitProgress()
     * reports the time since this mark and moves the mark to now; start() and onActivityResume()
     * also reset it.
     */
    private var lastCommitTime: Long = 0
    /**
     * Key for the saved playback position, built in init as courseId-lessonId, plus a -tutor
     * suffix when the record type is 1. Example: course 12, lesson 34 in tutor mode gives
     * 12-34-tutor; later record type changes do not alter the key.
     */
    private val lastWatchPosMark: String
    /**
     * True between onActivityStop and the next onActivityStart or onActivityReStart. It is set
     * even when onActivityStop returns early.
     */
    var isOnBackground = false
    /**
     * Set from outside. onActivityResume resumes playback when this is true and mInCourseBreakWeb
     * is false, then clears it.
     */
    var mIsPlayingBeforeBreak = false
    var mInCourseBreakWeb = false
    /**
     * Keeps the last-watched hint to one showing: it is set on the first onResume of recorded
     * content, whether or not a saved position was found.
     */
    private var hasLastPosShown = false
    private var onDestroyNotifier: OnDestroyNotifier? = null
    private var playingNotification: PlayingNotification? = null
    /**
     * 是否在退后台时播放
     */
    private var isPlayingWhenGetBack: Boolean = false
    private var liveMicPresenter: LiveMicPresenter? = null
    var micComp: LiveMicComp? = null
    /**
     * The same weak reference is handed to LiveHandler, the player status listener and both chat
     * room listeners.
     */
    private val weakReference: WeakReference<LiveStudioPresenter>
    private val logSender: LiveLogSender
    /**
     * Set to null in end(), after which the listener's ?. calls on it do nothing.
     */
    private var lagTimeHandler: LagTimeHandler? = null
    val emoWorks = mutableSetOf<Any>()
    val killWorks = mutableSetOf<Any>()
    /**
     * Filled by OnAlternateServerAvailable with one entry per alternative server. Each entry is
     * parsed with toInt() as a lineType in createSodaVideoLineModel(), so every entry must be
     * numeric.
     */
    var mSodaServers: MutableList<String> = ArrayList()
    /**
     * Rebuilt on each onStreamAdd. Index 0 is the label for quality "0", followed by one label per
     * sub-stream, so ratio index j maps to mSodaQuality[j].
     */
    var mSodaQuality: MutableList<String> = ArrayList()
    /**
     * Session id from the last soda teacher switch. onLineChanged prefers it over
     * validateInfo.logicGroupId whenever it is not empty.
     */
    var mSodaId: String? = ""


    /**
     * Must be set before start(). initChatRoomComp hands it to the chat component only when the
     * chat presenter is first created.
     */
    var linkClickListener: OnLinkClickListener? = null

    /**
     * Reads the model as it stands at construction, so the position key and the weak self
     * reference exist before start() runs.
     */
    init {
        lagTimeHandler = LagTimeHandler(this)
        lastWatchPosMark = "${this.model.courseId}-" +
                "${this.model.lessonId}" +
                if (this.model.validateInfo.getRecordType() == 1) "-tutor" else ""

        weakReference = WeakReference(this)
        logSender = LiveLogSender()

    }


    /**
     * Message 1 shows the class-over prompt, but only while the model is live; message 2 hides it.
     * Callers remove any pending 1 before queuing another, and they queue a 1 with a 30 * 1000 =
     * 30000 ms delay only once validateInfo's end time has passed. So the prompt appears only
     * after 30 s of lag or stream loss past the scheduled end.
     */
    private class LagTimeHandler(presenter: LiveStudioPresenter) : Handler() {
        val ref = WeakReference<LiveStudioPresenter>(presenter)
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                //显示下课提示
                if (ref.get()?.model?.isLive == true) {
                    // The trial flag falls back to false when the presenter, model or info is gone
                    // at the time the message runs.
                    ref.get()?.playerView?.component(VideoChatRoomComp::class.java)?.showClassOver(true, ref.get()?.model?.validateInfo?.isTrialClass
                            ?: false)

                }
            } else if (msg.what == 2) {
                //隐藏下课提示
                ref.get()?.playerView?.component(VideoChatRoomComp::class.java)?.showClassOver(false)
            }
        }
    }

    /**
     * Forwards to the presenter's private handleMessage. Messages that arrive after the presenter
     * has been collected are dropped.
     */
    internal class LiveHandler(val presenter: WeakReference<LiveStudioPresenter>) : Handler() {

        override fun handleMessage(msg: Message) {
            presenter.get()?.handleMessage(msg)
        }
    }

    /**
     * Order matters here. The handler must exist before the NetChangeReceiver is built with it.
     * The player view must be fetched before the chat and mic components are looked up on it. The
     * model callback must be attached before loadPrimaryData() so that the results reach this
     * presenter.
     */
    override fun start() {
        // Guarded because the default EventBus throws when the same subscriber is registered
        // twice, and start() may run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (refContext != null) {
            handler = LiveHandler(weakReference)
            initPlayerView(refContext.get())
            initNotification(refContext.get())
            //开始发心跳包
            initHeartBeatSender(refContext.get())

            // One ModelCallback instance is kept for the presenter's life, so a repeated start()
            // re-registers the same object instead of creating a second one.
            if (mModelCallback == null) {
                mModelCallback = ModelCallback()
            }
            model.removeCallback(mModelCallback!!)
            model.addCallback(mModelCallback!!)

            loadPrimaryData()
            initChatRoomComp(refContext.get())
            initLiveMicComp(refContext.get())

            // A receiver left from an earlier start() is unregistered before the new one is built
            // and registered.
            mNetWorkReceiver?.unRegister(refContext.get())
            mNetWorkReceiver = NetChangeReceiver(refContext.get(), handler!!)
            mNetWorkReceiver?.register(refContext.get())

            // Restarts the watch interval so that time spent before start() is not reported.
            lastCommitTime = System.currentTimeMillis()
            // Used to post the delayed InteractiveEmoModelEnd in onQuizDataReady. end() clears its
            // queue.
            emoHandler = Handler()
        }
    }

    /**
     * A single PlayerStatusChangeListener serves as the prepare, state, lag, error and soda stream
     * listener. Its hasStart flag is therefore shared across all of those callbacks.
     */
    private fun initPlayerView(context: Context?) {
        playerView = view.get()?.playerView()

        playerView?.let {
            it.mediaInfoListener = LiveStudioPresenterInitPlayerViewClosure(context, this)
            it.videoLogSender = logSender
            val listener = PlayerStatusChangeListener(weakReference)
            it.setOnPrepareListener(listener)
            it.onPlayerStateChangeListener = listener
            it.setOnPlayingLagListener(listener)
            it.setOnErrorListener(listener)
            it.setSodaStreamListener(listener)
        }

    }


    /**
     * Casts the context to Activity and uses its class as the notification target, so this needs
     * an Activity context. The initial title elements are replaced in onLessonInfoDataReceived.
     * The play and pause actions call straight into playerView, and the course, lesson and live
     * ids go in as intent extras.
     */
    private fun initNotification(context: Context?) {

        onDestroyNotifier = OnDestroyNotifier()
        playingNotification = PlayingNotification(context,
                (context as Activity).javaClass,
                NotificationElements("为你精选好课", "示例课堂", R.drawable.media_play),
                onDestroyNotifier, object : PlayingNotificationCallback {
            override fun onPlay() {
                playerView?.start()
            }
            override fun onPause() {
                playerView?.pause()
            }
        })

        playingNotification?.myBuilder?.setSubText("正在播放")
        playingNotification?.addIntents(YDLiveManager.COURSE_ID, model.courseId)
        playingNotification?.addIntents(YDLiveManager.LESSON_ID, model.lessonId)
        playingNotification?.addIntents(YDLiveManager.LIVE_ID, model.liveId)
    }

    /**
     * Delegates icon setup to the notification and does nothing before initNotification has run.
     */
    fun updateNotificationIcon(context: Context) {
        playingNotification?.setYoudaoCourseIcons(context)
    }

    /**
     * The heartbeat id is the MD5 of the user id joined with the device IMEI. Each heartbeat tick
     * commits watch progress. A kick pauses playback, tells the view, stops heartbeats, commits
     * one last time and then sets isKicked.
     */
    private fun initHeartBeatSender(context: Context?) {
        var heartBeat = YDAccountInfoManager.getInstance().getUserId() + YDDevice.getIMEI(context)
        heartBeat = StringUtils.convertToMD5Format(heartBeat)
        heartBeatSender = YDHeartBeatManager(context)
        heartBeatSender?.setLiveInfo(model.isLive, model.courseId, model.lessonId, model.liveId, model.groupId, heartBeat, 0)
        heartBeatSender?.setIsSoda(model.validateInfo.isSelfDev())
        heartBeatSender?.setLogType(model.validateInfo)
        heartBeatSender?.setIsInBackground(false)
        heartBeatSender?.sendFirstHeartBeat()
        heartBeatSender?.setHeartBeatListener {
            commitProgress()
        }
        heartBeatSender?.setOnKickListener {
            playerView?.pause()
            view.get()?.onKick()
            heartBeatSender?.setRunning(false)
            commitProgress()
            // Set after the final commit, because commitProgress() returns early once isKicked is
            // true. Reversing the two lines would lose the last interval.
            isKicked = true
        }
    }

    /**
     * Extra key/value pairs attached to the heartbeat requests. Calls made before start() are lost
     * because heartBeatSender is still null.
     */
    fun putHeartBeatParams(key: String, value: String) {
        heartBeatSender?.addParams(key, value)
    }

    /**
     * Clears chat messages on every start. ChatRoomPresenter is built only once, and only when the
     * player view exposes a VideoChatRoomComp. The two manager listeners are reinstalled each time
     * with fresh wrappers around weakReference.
     */
    private fun initChatRoomComp(context: Context?) {
        YDChatRoomManager.getInstance().clearAllMessage()
        if (chatRoomPresenter == null) {
            val comp = playerView?.component(VideoChatRoomComp::class.java)
            comp?.let {
                chatRoomPresenter = ChatRoomPresenter(context, model.courseId,
                        model.lessonId, model.liveId, model.groupId,
                        model.validateInfo.getRecordType(), model.isLive, it)
                it.chatRoomPresenter = chatRoomPresenter!!
                it.setLogInfo(YDAccountInfoManager.getInstance()?.getUserId(), model.liveId)

                chatRoomPresenter?.start()
                it.setLive(model.isLive)
                // Stand-live mode is switched on only when first building the presenter; it is not
                // switched off again here.
                if (model.validateInfo.isStandLive) {
                    it.setStandLive()
                }
                it.setLinkListener(linkClickListener)
            }
        }

        YDChatRoomManager.getInstance().setOnReceiveCommonMsgListener(ChatRoomMessageObserver(weakReference))
        YDChatRoomManager.getInstance().setOnReceiveAnnouncementListener(AnnouncementListener(weakReference))
    }

    /**
     * The mic presenter is built at most once, and only for live, non-visitor sessions whose media
     * source is flagged soda and whose player view has a LiveMicComp.
     */
    private fun initLiveMicComp(context: Context?) {
        if (liveMicPresenter == null && model.isLive && !model.validateInfo.isVisitor) {
            //有soda信息才会请求上麦
            if (model.mediaSource.sodaInfo?.isSoda == true) {
                micComp = playerView?.component(LiveMicComp::class.java)
                micComp?.let {
                    liveMicPresenter = LiveMicPresenter(context,
                            model.courseId, model.lessonId,
                            model.liveId, model.groupId, it)
                    micComp?.liveMicPresenter = liveMicPresenter!!
                    liveMicPresenter?.start()
                }
            }
        }
    }

    /**
     * Also run again from onComplete after a tutor-to-core switch, so the results come back
     * through ModelCallback and the player is re-sourced.
     */
    override fun loadPrimaryData() {
        model.loadLessonInfoData()
        model.parseValidateData()
        model.loadQuizData()
        model.loadCourseKeyNew()
    }

    override fun onActivityStart() {
        isOnBackground = false
    }

    /**
     * When background play is off, onActivityStop stopped the heartbeat, so it is restarted here.
     * With background play on, it kept running and only the in-background flag is cleared.
     */
    override fun onActivityReStart() {
        isOnBackground = false
        heartBeatSender?.setIsInBackground(false)
        if (playerView != null) {
            if (!playerView!!.isBackgroundPlayEnabled) {
                heartBeatSender?.setRunning(true)
            }
            //退到后台未暂停，恢复时，触发后台播放恢复的回调，防止暂停
            playerView?.leaveBackground()
        }

        heartBeatSender?.sendLiveLog(refContext.get(), "liveRoomRestart")
    }

    /**
     * Resumes only when background play is off and either playback was active at pause, or it was
     * playing before a break and no break web page is open; && binds before ||. It then hides the
     * notification and restarts heartbeats. Without background play it restarts the watch
     * interval, so time spent in the background is not counted.
     */
    override fun onActivityResume() {
        if (playerView == null) {
            return
        }
        if (playerView?.isBackgroundPlayEnabled == false && (isPlayingWhenGetBack || mIsPlayingBeforeBreak && !mInCourseBreakWeb)) {
            playerView?.resume()
            mIsPlayingBeforeBreak = false
        }
        playingNotification?.cancel()
        heartBeatSender?.setRunning(true)
        if (playerView?.isBackgroundPlayEnabled == false) {
            lastCommitTime = System.currentTimeMillis()
        }

        heartBeatSender?.sendLiveLog(refContext.get(), "liveRoomResume")
    }

    /**
     * With background play off, or when finishing, it records whether playback was active and
     * pauses it. The notification appears only when not finishing and the background play
     * preference is on.
     */
    override fun onActivityPause(isFinishing: Boolean) {
        if (playerView == null) return
        interceptBackButton()
        if (playerView?.isBackgroundPlayEnabled == false || isFinishing) {
            //记录是否退后台前在播放状态
            isPlayingWhenGetBack = (playerView?.isPlaying == true || playerView?.isBuffering() == true)
            if (playerView?.isPlaying == true) {
                playerView?.pause()
            }
        }

        if (isFinishing.not() && PreferenceUtil.getBoolean("preference_background_play", false)) {
            playingNotification?.show()
        }

        if (isFinishing) {
            //结束页面时上报进度
            PlayerUtils.logCurrentVideoPosition(refContext.get(), lastWatchPosMark, playerView!!.currentPosition)
            commitProgress()
        }
    }

    /**
     * With background play on and the page staying open, heartbeats keep going in background mode
     * and the player enters background. Otherwise heartbeats stop and the open interval is
     * committed, so watch time pauses with the screen.
     */
    override fun onActivityStop(isFinishing: Boolean) {
        isOnBackground = true
        if (playerView == null || refContext == null) {
            return
        }

        if (playerView?.isBackgroundPlayEnabled == true && isFinishing.not()) {
            //前台服务挂后台，背景播放心跳非暂停
            heartBeatSender?.setIsInBackground(true)
            playerView?.enterBackground()
        } else {
            heartBeatSender?.setRunning(false)
            commitProgress()
        }

        heartBeatSender?.sendLiveLog(refContext.get(), "liveRoomStop")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSwitchTeacher(switchTeacherModel: SwitchTeacherModel) {
        //切换老师
        YDChatRoomManager.getInstance().setMicRoomId(switchTeacherModel.logicGroupId)

        val mediaSource = model.mediaSource
        //判断当前是否支持自研
        if (mediaSource.isLive) {
            if (mediaSource.sodaInfo?.isSoda == true) {
                mediaSource.sodaInfo?.sodaSessionId = switchTeacherModel.logicGroupId
                playerView?.switchSession(switchTeacherModel.logicGroupId)
                mSodaId = switchTeacherModel.logicGroupId
                return
            }
        }

        if (switchTeacherModel.lines == null
                || switchTeacherModel.lines!!.isEmpty()
                || switchTeacherModel.lines!![0].ratios == null
                || switchTeacherModel.lines!![0].ratios!!.isEmpty()) {
            return
        }
        //1. 切换
        mediaSource.currentLineIndex = 0
        mediaSource.currentRateIndex = 0
        //2.更新列表
        model.validateInfo.setLines(switchTeacherModel.lines)
        if (!model.isLive) {
            // Recorded playback takes urlV2 and live takes url, while leboSource always takes url.
            mediaSource.source = switchTeacherModel.lines!![0].ratios!![0].urlV2
        } else {
            mediaSource.source = switchTeacherModel.lines!![0].ratios!![0].url
        }
        mediaSource.leboSource = switchTeacherModel.lines!![0].ratios!![0].url

        //判断是否需要m3u8证书鉴权
        if (!mediaSource.source.isNullOrBlank() && mediaSource.source!!.endsWith("m3u8")) {
            mediaSource.header.put("liveId", switchTeacherModel.liveId)
            mediaSource.header.put("groupId", switchTeacherModel.logicGroupId)
            mediaSource.header.put("url", mediaSource.source!!)
            mediaSource.header.put("Cookie", YDAccountInfoManager.getInstance().getCookieString())
            mediaSource.header.put("Referer", LiveHttpConsts.REFERER_VALUE)
        }
        mediaSource.currentRatioName = switchTeacherModel.lines!![0].ratios!![0].ratioName!!
        playerView?.source(mediaSource)
        playerView?.start()

        // Restarts the first-load timer because a fresh source has just started loading.
        YDLiveManager.firstLoadStatistics.start()
    }

    /**
     * Only type 1 is handled. It turns soda off for the media source, the chat room manager, the
     * mic presenter and the heartbeat, so later line and ratio changes take the regular re-source
     * path. It also opens the line list when the source has lines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: LiveEvent) {
        if (event.type == 1) {
            //降质消息
            val mediaSource = model.mediaSource
            if (mediaSource.hasLine) {
                //显示线路列表
                playerView?.component(MediaControlComp::class.java)?.showLines(true)
            }
            mediaSource.sodaInfo?.isSoda = false
            YDChatRoomManager.getInstance().setIsSoda(false)
            liveMicPresenter?.isSodaDegenerate = true
            //日志
            YDCommonLogManager.getInstance().logOnlyName(refContext.get(), "sodaDemotion")
            heartBeatSender?.setIsSoda(false)

        }
    }

    /**
     * Choosing a different line resets speed to 1x in both the control and the heartbeat. The list
     * comes from coach lines in tutor mode, falling back to the regular lines and record type 0
     * when those are empty. Otherwise it comes from soda lines built from mSodaServers when soda
     * is active and servers are known. Otherwise it is validateInfo's lines.
     */
    override fun onLineChanged(selection: Int) {
        if (model.mediaSource.currentLineIndex != selection) {
            playerView?.component(MediaControlComp::class.java)?.setCurrentSpeed(1, 1f)
            heartBeatSender?.setSpeed(1f)
        }

        var sodaLines: MutableList<VideoLineModel> = ArrayList()
        val lines = if (!model.validateInfo.isTeachingNow) {
            if (model.validateInfo.getRecordType() == 1) {
                val coachVideolines = model.validateInfo.getCoachVideolines()
                if (coachVideolines.isNullOrEmpty()) {
                    model.validateInfo.setRecordType(0)
                    model.validateInfo.getLines()
                } else {
                    model.validateInfo.getCoachVideolines()
                }
            } else {
                if (mSodaServers.isNotEmpty() && YDChatRoomManager.getInstance().isSoda()) {
                    sodaLines = createSodaVideoLineModel()
                    if (sodaLines.isNotEmpty()) {
                        sodaLines
                    } else {
                        model.validateInfo.getLines()
                    }
                } else {
                    model.validateInfo.getLines()
                }
            }
        } else {
            if (mSodaServers.isNotEmpty() && YDChatRoomManager.getInstance().isSoda()) {
                sodaLines = createSodaVideoLineModel()
                if (sodaLines.isNotEmpty()) {
                    sodaLines
                } else {
                    model.validateInfo.getLines()
                }
            } else {
                model.validateInfo.getLines()
            }
        }
        // Any exception in this block, such as an index past a list end, is only printed and the
        // toast is skipped. Changes made before the failure stay in place.
        try {
            if (sodaLines.isNotEmpty() && YDChatRoomManager.getInstance().isSoda()) {
                // Example: after a teacher switch set mSodaId to g2, the session switch uses g2;
                // with an empty mSodaId it uses the model's logicGroupId.
                val id = if (!EmptyUtils.isEmpty(mSodaId)) mSodaId!! else model.validateInfo.logicGroupId
                // The line's lineType is the server parsed from mSodaServers. Example: servers
                // ["3","5"] with selection 1 call switchSession(id, "5"), and the model index
                // moves only if that returns 0.
                val switchSession = playerView?.switchSession(id, sodaLines[selection].lineType.toString())
                if (refContext != null) {
                    if (switchSession != null && switchSession == 0) {
                        model.changeLineIndex(selection, lines!!)
                        val name = lines[selection].lineName
                        view.get()?.showToast(refContext?.get()?.getString(R.string.ratio_switched_to, name))
                        log("NetworkOptSuc", null)
                    } else {
                        view.get()?.showToast(refContext?.get()?.getString(R.string.soda_switch_fail))
                    }
                }
            } else {
                model.changeLineIndex(selection, lines!!)
                val ratioName = lines[selection].lineName
                val mediaSource = model.mediaSource
                // Read before source() so that recorded video can be put back at the same point
                // with seekTo. Live sources are never sought.
                var currentPosition = playerView!!.currentPosition
                playerView!!.source(mediaSource)
                if (!model.isLive && currentPosition > 0) {
                    playerView!!.seekTo(currentPosition)
                }
                YDLiveManager.firstLoadStatistics.start()
                heartBeatSender?.setCurLineModel(lines[selection])
                // Previous line and ratio come from the same list as the new line. The heartbeat
                // then sends one change log carrying both pairs.
                heartBeatSender?.setPreLineModel(lines[mediaSource.preLineIndex])
                heartBeatSender?.setPreRatesModel(lines[mediaSource.preLineIndex].ratios!![mediaSource.preRateIndex])
                heartBeatSender?.sendChangeLineOrRateLog()
                if (refContext != null) {
                    view.get()?.showToast(refContext?.get()?.getString(R.string.ratio_switched_to, ratioName))
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Chooses the line list the same way as onLineChanged. With soda lines, the player switches
     * clarity to the ratio index as a string. Otherwise the model's rate index changes and the
     * player is re-sourced, keeping the position for recorded video.
     */
    override fun onRatioChanged(selection: Int) {
        if (model.mediaSource.currentRateIndex != selection) {
            playerView?.component(MediaControlComp::class.java)?.setCurrentSpeed(1, 1f)
            heartBeatSender?.setSpeed(1f)
        }

        var sodaLines: MutableList<VideoLineModel> = ArrayList()
        val lines = if (!model.validateInfo.isTeachingNow) {
            if (model.validateInfo.getRecordType() == 1) {
                val coachVideolines = model.validateInfo.getCoachVideolines()
                if (coachVideolines.isNullOrEmpty()) {
                    model.validateInfo.setRecordType(0)
                    model.validateInfo.getLines()
                } else {
                    model.validateInfo.getCoachVideolines()
                }
            } else {
                if (mSodaServers.isNotEmpty() && YDChatRoomManager.getInstance().isSoda()) {
                    sodaLines = createSodaVideoLineModel()
                    if (sodaLines.isNotEmpty()) {
                        sodaLines
                    } else {
                        model.validateInfo.getLines()
                    }
                } else {
                    model.validateInfo.getLines()
                }
            }
        } else {
            if (mSodaServers.isNotEmpty() && YDChatRoomManager.getInstance().isSoda()) {
                sodaLines = createSodaVideoLineModel()
                if (sodaLines.isNotEmpty()) {
                    sodaLines
                } else {
                    model.validateInfo.getLines()
                }
            } else {
                model.validateInfo.getLines()
            }
        }
        try {
            if (sodaLines.isNotEmpty() && YDChatRoomManager.getInstance().isSoda()) {
                // Example: selection 2 sends "2", which is mSodaQuality[2], the second sub-stream
                // label after the base quality at index 0.
                val switchSession = playerView?.switchClarity(selection.toString())
                if (refContext != null) {
                    if (switchSession != null && switchSession == 0) {
                        model.changeRateIndex(selection, lines!!)
                        playerView?.component(MediaControlComp::class.java)?.setResolution(model.mediaSource.currentRatioName)
                        view.get()?.showToast(refContext?.get()?.getString(R.string.ratio_switched_to, model.mediaSource.currentRatioName))
                        log("ResolutionOptSuc", null)
                    } else {
                        view.get()?.showToast(refContext?.get()?.getString(R.string.soda_switch_fail))
                    }
                }

            } else {
                model.changeRateIndex(selection, lines!!)
                val mediaSource = model.mediaSource
                val currentPosition = playerView!!.currentPosition
                playerView!!.source(model.mediaSource)
                YDLiveManager.firstLoadStatistics.start()
                if (!model.isLive && currentPosition > 0) {
                    playerView!!.seekTo(currentPosition)
                }
                // The previous line is recorded, but both ratios are taken within the current
                // line.
                heartBeatSender?.setPreLineModel(lines[mediaSource.preLineIndex])
                heartBeatSender?.setCurRatesModel(lines[mediaSource.currentLineIndex].ratios!![mediaSource.currentRateIndex])
                heartBeatSender?.setPreRatesModel(lines[mediaSource.currentLineIndex].ratios!![mediaSource.preRateIndex])
                heartBeatSender?.sendChangeLineOrRateLog()
                playerView?.component(MediaControlComp::class.java)?.setResolution(model.mediaSource.currentRatioName)
                if (refContext != null) {
                    view.get()?.showToast(refContext?.get()?.getString(R.string.ratio_switched_to, model.mediaSource.currentRatioName))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Returns whatever the chat presenter reports, or null when there is none. onActivityPause
     * calls it before pausing.
     */
    fun interceptBackButton() = chatRoomPresenter?.interceptBackButton()

    /**
     * Re-sources from the model's current MediaSource, restarts playback and the first-load timer,
     * and asks the chat room manager to re-check lesson status.
     */
    fun retry() {
        playerView?.source(model.mediaSource)
        playerView?.start()
        YDLiveManager.firstLoadStatistics.start()
        YDChatRoomManager.getInstance().checkStatus(model.courseId, model.lessonId, model.liveId, model.groupId)
    }

    /**
     * With a network, it retries only when the player exists, is not playing and no mic is
     * connected. Without a network, the error is shown 600 ms later through handler; nothing is
     * posted if end() has already cleared handler.
     */
    fun checkNetThenPlay() {
        refContext?.let {
            if (NetWorkUtils.isNetworkAvailable(it.get())) {
                //未在播放且未连麦时重新加载
                if (playerView != null && playerView?.isPlaying == false && !(liveMicPresenter?.isChatRoomMicConnected() ?: false)) {
                    retry()
                }
            } else {
                //网络失败
                handler?.postDelayed({
                    view.get()?.onNetWorkError()
                }, 600)
            }
        }
    }


    fun createSodaVideoLineModel(): MutableList<VideoLineModel> {
        val lines = mutableListOf<VideoLineModel>()
        for (i in 0 until mSodaServers.size) {
            // This local shadows the presenter's model property, which is why the source lines
            // below are read through this.model.
            val model = VideoLineModel()
            model.setLineName(SodaHelper.videoServerToStr(i))
            model.lineType = mSodaServers[i].toInt()
            val rates = mutableListOf<VideoRatesModel>()
            for (j in 0 until mSodaQuality.size) {
                val videoRatesModel = VideoRatesModel()
                videoRatesModel.ratioType = j
                videoRatesModel.ratioName = mSodaQuality[j]
                if (i == 0 && j == 0) {
                    // Recorded content copies both urlV2 and url, while live copies only url.
                    // Nothing is copied when the regular list or its first ratio list is empty.
                    if (!this.model.isLive) {
                        if (!EmptyUtils.isEmpty(this.model.validateInfo.getLines()) && !EmptyUtils.isEmpty(this.model.validateInfo.getLines()[0].ratios)) {
                            videoRatesModel.urlV2 = this.model.validateInfo.getLines()[0]?.ratios?.get(0)?.urlV2
                            videoRatesModel.url = this.model.validateInfo.getLines()[0]?.ratios?.get(0)?.url
                        }
                    } else {

                        if (!EmptyUtils.isEmpty(this.model.validateInfo.getLines()) && !EmptyUtils.isEmpty(this.model.validateInfo.getLines()[0].ratios)) {
                            videoRatesModel.url = this.model.validateInfo.getLines()[0]?.ratios?.get(0)?.url
                        }
                    }
                }
                rates.add(videoRatesModel)
            }
            model.setRatios(rates)

            lines.add(model)
        }
        return lines
    }

    /**
     * Ignored entirely for downloaded media. What 101 pauses playback before reporting the network
     * error, and unknown codes do nothing.
     */
    private fun handleMessage(msg: Message?) {
        if (model.mediaSource.hasDownLoaded) return
        if (msg == null) return
        when (msg.what) {
            100 -> // 网络切换到4G
                view.get()?.onNetChangeTo4G()
            101 -> {
                playerView?.pause()
                view.get()?.onNetWorkError()
            }

        }
    }

    /**
     * 上报距上次提交以来的观看时长
     */
    private fun commitProgress() {
        // After a kick nothing is reported and the mark stays where it is. Example: mark at 10,000
        // ms and now at 70,000 ms reports 60,000 ms with the current record type, then moves the
        // mark to 70,000.
        if (isKicked) return
        val current = System.currentTimeMillis()
        val duration = current - lastCommitTime
        lastCommitTime = current
        model.commitProgress(duration, model.validateInfo.getRecordType())
    }

    /**
     * Only the heartbeat records the speed here; the playback rate itself is not changed by this
     * call.
     */
    fun changeHeartBeatVideoSpeed(speed: Float) {
        heartBeatSender?.setSpeed(speed)
    }

    /**
     * Releases the player, both sub-presenters and the heartbeat, then clears both handler queues.
     * It unregisters EventBus, the chat listeners and the network receiver, releases the emoji
     * manager, and finally fires onDestroyNotifier. Afterwards, listener callbacks that reach for
     * playerView or the sub-presenters find null and do nothing.
     */
    override fun end() {
        playerView?.release()

        playerView = null
        chatRoomPresenter?.end()
        liveMicPresenter?.end()
        liveMicPresenter = null
        micComp = null

        //结束发心跳包
        heartBeatSender?.destory()
        model.release()
        handler?.removeCallbacksAndMessages(null)
        handler = null

        lagTimeHandler = null

        emoHandler?.removeCallbacksAndMessages(null)
        emoHandler = null

        EventBus.getDefault().unregister(this)
        YDChatRoomManager.getInstance().setOnReceiveCommonMsgListener(null)
        YDChatRoomManager.getInstance().setOnReceiveAnnouncementListener(null)
        refContext?.let {
            mNetWorkReceiver?.unRegister(it.get())
            it.get()?.let { context ->
                EmojiManager.getInstance(context).release()
            }
        }
        onDestroyNotifier?._notify()
    }

    /**
     * Index of the diary card last posted by onTrackOverCheck, or -1 when none is shown. It stops
     * the same card from being posted again on every time tick.
     */
    private var qinziDiaryTrackOverIndex = -1
    /**
     * Reset to 0 each time the seek bar reports a user seek.
     */
    internal var trackOverTimeDown = -1
    /**
     * Set by both the heartbeat kick listener and the player kick error. Once true,
     * commitProgress() stops reporting.
     */
    private var isKicked = false

    /**
     * Goes through LiveLogSender, which adds the course, lesson, live, user and live-flag fields
     * before logging.
     */
    fun log(actionName: String, map: HashMap<String, String>?) {
        logSender.log(actionName, map)
    }

    /**
     * An inner class, so it reads this presenter's model and playerView at call time. It is
     * installed once per start() call.
     */
    inner class ModelCallback : LiveStudioModel.Callback {
        /**
         * The collect flag is set on every reply, but the key button shows only when a key exists
         * and the record type is 0.
         */
        override fun onCourseKeyReady(hasKey: Boolean) {
            BaseCourseKeyFragment.FIRST_MARK_COLLECT = true
            if (hasKey && model.validateInfo.getRecordType() == 0) {
                //显示课程钥匙按钮
                playerView?.component(MediaControlComp::class.java)?.showCourseKey()
            }
        }

        override fun onLiveDataError(requestId: Int, error: String?) {
        }

        override fun onLessonInfoDataReceived(courseInfo: CourseInfoModel) {
            //刷新标题
            view.get()?.setCourseTitle(courseInfo)
            //如果是实录，则更新时间
            if (model.validateInfo.getRecordType() != 1 && !model.isLive && courseInfo.getVideo() != null) {
                model.mediaSource.size = courseInfo.getVideo().getSize()
                model.mediaSource.duration = courseInfo.getVideo().getDuration()
            }
            // Replaces the initial notification text with the lesson and course titles.
            playingNotification?.setNotificationElements(
                    NotificationElements(
                            courseInfo.getTitle(),
                            courseInfo.getCourseTitle(), 0))
        }

        /**
         * Starts playback and seeks to initSeekTime when it is positive. It then seeds the
         * heartbeat with the current and previous line and ratio both set to the starting pair, so
         * the first change log has a baseline. A missing line or ratio throws into the catch,
         * which skips resolution, speed and timeout setup.
         */
        override fun onMediaSourceReady(source: MediaSource) {
            YDLiveManager.firstLoadStatistics.start()

            playerView?.source(source)
            playerView?.start()
            if (model.initSeekTime > 0) {
                playerView?.seekTo(model.initSeekTime)
            }
            try {
                // Soda lines are not considered here, because no soda servers are known before the
                // stream reports them.
                val targetLines = if (!model.validateInfo.isTeachingNow) {
                    if (model.validateInfo.getRecordType() == 1) {
                        val coachVideolines = model.validateInfo.getCoachVideolines()
                        if (coachVideolines.isNullOrEmpty()) {
                            model.validateInfo.setRecordType(0)
                            model.validateInfo.getLines()
                        } else {
                            model.validateInfo.getCoachVideolines()
                        }
                    } else {
                        model.validateInfo.getLines()
                    }
                } else {
                    model.validateInfo.getLines()
                }
                heartBeatSender?.setCurLineModel(targetLines[source.currentLineIndex])
                heartBeatSender?.setCurRatesModel(targetLines[source.currentLineIndex].ratios!![source.currentRateIndex])
                heartBeatSender?.setPreLineModel(targetLines[source.currentLineIndex])
                heartBeatSender?.setPreRatesModel(targetLines[source.currentLineIndex].ratios!![source.currentRateIndex])

                playerView?.component(MediaControlComp::class.java)?.setResolution(source.currentRatioName)

                playerView?.component(MediaControlComp::class.java)?.setCurrentSpeed(playerView?.component(MediaControlComp::class.java)?.currentSpeedIndex
                        ?: 0, -1f)
                // A stored media_control_timeout of 0, or none at all, leaves the control's own
                // default. Example: a stored 5000 sets a 5000 timeout.
                if (PreferenceUtil.getInt("media_control_timeout", 0) != 0) {
                    playerView?.component(MediaControlComp::class.java)?.setTimeout(PreferenceUtil.getInt("media_control_timeout", 3000))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Gives the media control the quiz points. It sets the seek bar marks, a track-over push
         * check, a point-arrived handler, a seek listener that resets trackOverTimeDown, and a
         * time listener that runs onTrackOverCheck.
         */
        override fun onQuizDataReady(pointList: ArrayList<Pair<Long, Long>>) {
            playerView?.component(MediaControlComp::class.java)?.updateSeekBar(true, pointList, model.localQuestionModels)
            playerView?.component(MediaControlComp::class.java)?.setOnTrackOverCheckPush(LiveStudioPresenterModelCallbackOnQuizDataReadyClosure(pointList, this@LiveStudioPresenter))
            // id 0 takes the start branch: playback resumes and the start model or its data is
            // posted. Any other id posts the matching end event, and diary data is posted again on
            // both branches.
            playerView?.component(MediaControlComp::class.java)?.setOnPointArrivedListener { time, id ->
                //移动到trackover点,播放or暂停
                try {
                    // Looked up by the point time. A missing entry throws at !! and is only
                    // printed, so nothing is posted for that point.
                    val model = model.localQuestionModels[time]!!
                    if (id == 0) {
                        playerView?.start()
                        if (model is QuestionStartModel) {
                            EventBus.getDefault().post(model)
                        } else if (model is LocalQuestionModel<*>) {
                            EventBus.getDefault().post((model as LocalQuestionModel<Any>).data)
                        } else if (model is PracticeModel) {
                            EventBus.getDefault().post(model)
                        } else if (model is InteractiveEmoModelStart) {
                            // Posted on emoHandler 15000 ms ahead, so end() can drop it along with
                            // the rest of the handler's queue.
                            emoHandler?.postDelayed({ EventBus.getDefault().post(InteractiveEmoModelEnd()) }, 15000)
                            EventBus.getDefault().post(model)
                        }
                    } else {
                        if (model is QuestionStartModel) {
                            EventBus.getDefault().post(QuestionEndModel(model.testId))
                        } else if (model is LocalQuestionModel<*>) {
                            if ((model as LocalQuestionModel<Any>).data is InteractionQuizModel) {
                                EventBus.getDefault().post(InteractionQuizModel().apply { msgType = 1 })
                            } else if ((model as LocalQuestionModel<Any>).data is QinziDiaryModel) {
                                //亲子日记
                                EventBus.getDefault().post((model as LocalQuestionModel<Any>).data)
                            }
                        } else if (model is PracticeModel) {
                            EventBus.getDefault().post(PracticeEndModel(model.icodeId, model.url))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            playerView?.component(MediaControlComp::class.java)?.setSeekToChangedListener { trackOverTimeDown = 0 }

            playerView?.component(MediaControlComp::class.java)?.setOnTimeChangedListener(LiveStudioPresenterModelCallbackOnQuizDataReadyTrackOverCheckClosure(this@LiveStudioPresenter, this, pointList))

        }

        /**
         * 自动弹出Trackover
         */
        fun onTrackOverCheck(pos: Long, pointList: ArrayList<Pair<Long, Long>>) {
            // Only entries whose data is a QinziDiaryModel, with a positive start and two points
            // after them, are checked. pos, in whole seconds, is compared to three bounds:
            // pointList[i].first, pointList[i+1].second and pointList[i+2].second. Before the
            // first bound it hides cards, before the second it shows card i, before the third it
            // shows cards i and i+1, and past all three it keeps scanning. Example: bounds of 10
            // s, 40 s and 70 s with pos 55,000 ms give 55, so the second-window branch runs once.
            var shouldResetTrackOverIndex = false
            for (i in 0 until pointList.size) {
                // localQuestionModels is indexed here by list position i, in step with pointList.
                val modelData = model.localQuestionModels[i]
                if (modelData is LocalQuestionModel<*>) {
                    if (modelData.data is QinziDiaryModel) {
                        if (pointList[i].first > 0) {
                            if (i + 2 < pointList.size) {
                                val startTrackOverTime = pointList[i].first / 1000
                                val startTrackOverTime2 = pointList[i + 1].second / 1000
                                val endTrackOverTime2 = pointList[i + 2].second / 1000
                                val videoPosition = pos / 1000
                                if (videoPosition < startTrackOverTime) {
                                    //尚未到达任何一个TrackOver的时间区间，如果卡片处于可见状态，立即隐藏
                                    EventBus.getDefault().post(QinziDiaryModel(msgType = 2))
                                    qinziDiaryTrackOverIndex = -1
                                    return
                                } else if (videoPosition < startTrackOverTime2) {
                                    //第一个Trackover可见
                                    if (i != qinziDiaryTrackOverIndex) {
                                        EventBus.getDefault().post((this@LiveStudioPresenter.model.localQuestionModels[i] as LocalQuestionModel<QinziDiaryModel>).data)
                                        qinziDiaryTrackOverIndex = i
                                    }
                                    return
                                } else if (videoPosition < endTrackOverTime2) {
                                    //第二个Trackover可见
                                    if (i + 1 != qinziDiaryTrackOverIndex) {
                                        EventBus.getDefault().post((this@LiveStudioPresenter.model.localQuestionModels[i] as LocalQuestionModel<QinziDiaryModel>).data)
                                        EventBus.getDefault().post((this@LiveStudioPresenter.model.localQuestionModels[i + 1] as LocalQuestionModel<QinziDiaryModel>).data)
                                        qinziDiaryTrackOverIndex = i + 1
                                    }
                                    return
                                } else {
                                    //超过最后一个Trackover的时间区间，如果卡片处于可见状态，立即隐藏
                                    shouldResetTrackOverIndex = true;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when every matching entry lies past its last window. A hide is posted
            // and the index is cleared even if no card was showing.
            if (shouldResetTrackOverIndex) {
                EventBus.getDefault().post(QinziDiaryModel(msgType = 2))
                qinziDiaryTrackOverIndex = -1
            }
        }

    }

    /**
     * host is read from the weak reference once at construction and kept as a plain reference, so
     * every callback works on that captured presenter. hasStart becomes true after onPrepared or
     * onStreamAdd and false after onStop.
     */
    private class PlayerStatusChangeListener(presenter: WeakReference<LiveStudioPresenter>) : PlayerInterface.onPlayerStateChangeListener, IMediaPlayer.OnErrorListener, OnPlayingLagListener, SodaStreamListener, IMediaPlayer.OnPreparedListener {
        val tag = "LiveStudioPresenter"
        val host = presenter.get()
        private var hasStart = false
        override fun onBufferStart() {
            Log.i(tag, "onBufferStart")
        }

        override fun onBufferEnd() {
            host?.playingNotification?.setPlayingState(3)
            host?.playerView?.component(VideoChatRoomComp::class.java)?.onBufferEnd()
            Log.i(tag, "onBufferEnd")
        }

        /**
         * Hides the class-over prompt and cancels any pending show. If no prepare or stream add
         * has been seen since the last stop and the scheduled end has passed, it queues the prompt
         * for 30 s later.
         */
        override fun onStart() {
            host?.playingNotification?.setPlayingState(3)
            host?.heartBeatSender?.onStart()
            Log.i(tag, "onStart")
            host?.lagTimeHandler?.removeMessages(1)
            host?.lagTimeHandler?.sendEmptyMessage(2)
            if (!hasStart) {
                // The Long.MAX_VALUE fallback means a missing host or info never schedules the
                // prompt.
                val endTime = host?.model?.validateInfo?.getEndTime() ?: Long.MAX_VALUE
                if (endTime <= System.currentTimeMillis()) {
                    host?.lagTimeHandler?.sendEmptyMessageDelayed(1, 30 * 1000)
                }
            }

        }

        override fun onPause() {
            host?.playingNotification?.setPlayingState(2)
            host?.heartBeatSender?.onPause()
            Log.i(tag, "onPause")
        }

        /**
         * On the first resume of recorded content, a saved position above 0 under lastWatchPosMark
         * is offered through setLastPlayedTime. hasLastPosShown is set even when nothing was
         * saved, so the lookup is not repeated.
         */
        override fun onResume() {
            if (host == null) {
                return
            }

            host.playingNotification?.setPlayingState(3)
            host.heartBeatSender?.onResume()

            try {
                if (!host.hasLastPosShown && !host.model.isLive) {
                    val videoPosition = PlayerUtils.getCurrentVideoPosition(host.refContext.get(), host.lastWatchPosMark)
                    if (videoPosition > 0) {
                        host.playerView?.component(MediaControlComp::class.java)?.setLastPlayedTime(videoPosition)
                    }
                    host.hasLastPosShown = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.i(tag, "onResume")
        }

        /**
         * Clearing hasStart lets the next onStart schedule the class-over prompt again if the end
         * time has passed.
         */
        override fun onStop() {
            if (host == null) {
                return
            }
            hasStart = false;
            host.playingNotification?.setPlayingState(0)
            host.heartBeatSender?.onStop()
            Log.i(tag, "onStop")
        }

        override fun onMediaChannelInitComplete() {
        }

        /**
         * In tutor mode, completion switches to the core recording when regular lines exist. The
         * record type becomes 0, tutor data, question models and points are cleared, the chat
         * presenter re-initialises, and loadPrimaryData() runs so ModelCallback re-sources the
         * player. With no regular lines, or for recorded video, an end toast is shown instead.
         */
        override fun onComplete() {
            if (host == null) return
            host.playingNotification?.setPlayingState(0)
            host.heartBeatSender?.onComplete()
            if (host.model.validateInfo.getRecordType() == 1) {
                //尝试切换到实录
                val targetLines = host.model.validateInfo.getLines()
                if (targetLines.isNullOrEmpty()) {
                    host.view.get()?.showToast("视频已结束")
                } else {
                    host.model.validateInfo.setRecordType(0)
                    EventBus.getDefault().post(SwitchGuideEvent(0))
                    host.model.clearTutorUrl()
                    host.model.localQuestionModels.clear()
                    host.model.points.clear()
                    host.chatRoomPresenter?.initData(host.model.validateInfo.getRecordType())
                    host.loadPrimaryData()
                    host.view.get()?.showToast("已自动连播核心课")
                    host.log("AutoPlay", null)
                }
            } else if (!host.model.isLive) {
                host.view.get()?.showToast("视频已结束")
            }

            try {
                // Live streams that are not self-dev are restarted on completion instead of
                // stopping.
                if (host.model.isLive && !host.model.validateInfo.isSelfDev()) {
                    //重启播放
                    host.playerView?.start()
                    host.playingNotification?.setPlayingState(2)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.i(tag, "onComplete")
        }

        /**
         * Schedules the prompt the same way as onStart but without the hasStart check. A lag that
         * lasts 30 s past the scheduled end shows the class-over prompt.
         */
        override fun onLagStart() {
            host?.lagTimeHandler?.removeMessages(1)
            val endTime = host?.model?.validateInfo?.getEndTime() ?: Long.MAX_VALUE
            if (endTime <= System.currentTimeMillis()) {
                host?.lagTimeHandler?.sendEmptyMessageDelayed(1, 30 * 1000)
            }
            host?.heartBeatSender?.onLagStart()
        }

        /**
         * Any lag end cancels a pending show and hides the prompt, whatever its length.
         */
        override fun onLagEnd(lagTime: Int) {
            host?.lagTimeHandler?.removeMessages(1)
            host?.lagTimeHandler?.sendEmptyMessage(2)
            host?.heartBeatSender?.onLagEnd(lagTime)
        }

        /**
         * Always returns true, telling the player the error was handled. For -10000, current
         * connectivity picks load failure or network error. 20002 runs the heartbeat kick sequence
         * without the pause, and any other unlisted code is treated as a load failure. Client
         * error logging runs after the switch in every case.
         */
        override fun onError(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
            if (host != null && host.refContext != null) {
                when (what) {
                    -10000 -> {
                        //网络出毛病了
                        if (NetWorkUtils.isNetworkAvailable(host.refContext!!.get())) {
                            host.view.get()?.onLoadFail()
                            host?.playingNotification?.setPlayingState(2)
                        } else {
                            host.view.get()?.onNetWorkError()
                        }
                    }
                    20003 -> {
                        //忽略该状态码
                    }
                    20002 -> {
                        //播放器回调过来的踢下线消息
                        host.view.get()?.onKick()
                        host.heartBeatSender?.setRunning(false)
                        host.commitProgress()
                        host.isKicked = true
                    }
                    else -> {
                        host.view.get()?.onLoadFail()
                        host?.playingNotification?.setPlayingState(2)
                    }
                }
            }

            //自研不上报客户端打点
            uploadLiveClient(what)
            return true
        }

        /**
         * Skipped when the host is missing or the session is self-dev. It maps codes to three
         * names: -10000 and -1004 to networkError, 1 and 100 to streamError, -1007 and 700 to
         * decodeError. Example: what 700 sends a started StatisticsModel named decodeError, while
         * other codes send nothing.
         */
        private fun uploadLiveClient(errorCode: Int) {
            if (host == null) return
            if (host?.model?.validateInfo?.isSelfDev() == true) {
                return
            }
            var clientErrorName = ""
            when (errorCode) {
                -10000,
                -1004 -> clientErrorName = "networkError"
                1,
                100 -> clientErrorName = "streamError"
                -1007,
                700 -> clientErrorName = "decodeError"
                else -> clientErrorName = ""
            }
            if (!TextUtils.isEmpty(clientErrorName)) {
                val statisticsModel = StatisticsModel(clientErrorName)
                statisticsModel.start()
                host?.heartBeatSender?.sendClientLog(statisticsModel)
            }
        }

        /**
         * Replaces mSodaServers with the given ids in order. Each later line switch rebuilds the
         * soda line list from them.
         */
        override fun OnAlternateServerAvailable(subStreams: StringVector) {
            host?.let {
                it.mSodaServers.clear()
                for (i in 0 until subStreams.size()) {
                    it.mSodaServers.add(subStreams[i])
                }
            }
        }

        /**
         * Marks the stream as started and hides the prompt. It then rebuilds mSodaQuality with the
         * label for "0" first and one label per sub-stream after it. Example: two sub-streams give
         * three labels at indices 0 to 2, matching the clarity strings onRatioChanged sends.
         */
        override fun onStreamAdd(subStreams: StringVector) {
            hasStart = true
            host?.lagTimeHandler?.removeMessages(1)
            host?.lagTimeHandler?.sendEmptyMessage(2)
            host?.let {
                it.mSodaQuality.clear()
                it.mSodaQuality.add(SodaHelper.videoQualityToStr("0"))

                for (i in 0 until subStreams.size()) {
                    it.mSodaQuality.add(SodaHelper.videoQualityToStr(subStreams[i]))
                }
            }
            Log.i(tag, "onStreamAdd")
        }

        /**
         * Hides any prompt, then, once past the scheduled end, queues it for 30 s later. A later
         * onStreamAdd or onPrepared cancels that.
         */
        override fun onStreamRemove() {
            host?.lagTimeHandler?.removeMessages(1)
            host?.lagTimeHandler?.sendEmptyMessage(2)
            val endTime = host?.model?.validateInfo?.getEndTime() ?: Long.MAX_VALUE
            if (endTime <= System.currentTimeMillis()) {
                host?.lagTimeHandler?.sendEmptyMessageDelayed(1, 30 * 1000)
            }
            Log.i(tag, "onStreamRemove")
        }

        override fun onPrepared(player: IMediaPlayer?) {
            hasStart = true
            host?.lagTimeHandler?.removeMessages(1)
            host?.lagTimeHandler?.sendEmptyMessage(2)
            Log.i(tag, "onPrepared")
        }

    }

    /**
     * Holds the presenter captured at construction, like the player listener. A new instance is
     * installed on each initChatRoomComp and removed in end().
     */
    private class AnnouncementListener(presenter: WeakReference<LiveStudioPresenter>) : YDChatRoomManager.OnReceiveAnnouncementListener {
        val host = presenter.get()
        override fun onEvent(messages: MutableList<Announcement>) {
            host?.chatRoomPresenter?.onAnnouncementComing(messages)
        }

    }

    private class ChatRoomMessageObserver(presenter: WeakReference<LiveStudioPresenter>) : YDChatRoomManager.OnReceiveCommonMsgListener {
        val host = presenter.get()
        override fun onMicCommon(userID: String?, nickName: String?, message: String?) {
            // Ignores hand-raise messages with no user id or from the current user. The shown text
            // is the nickname with the hand-raised suffix, or the raw message when there is no
            // nickname, or an empty string when both are missing.
            if (!TextUtils.isEmpty(userID) && !TextUtils.equals(userID, YDChatRoomManager.getInstance().userIdFromToken)) {
                val listItem = if (!TextUtils.isEmpty(nickName)) {
                    "$nickName 举手了"
                } else {
                    message
                }
                host?.chatRoomPresenter?.onMicCommon(listItem ?: "")
            }
        }

        override fun onChatRoomGroupMute(isChatRoomMuted: Boolean) {
            host?.chatRoomPresenter?.onChatRoomGroupMute(isChatRoomMuted)
        }

        /**
         * The chat component is told only for type 1, but the mic presenter hears about every
         * accept.
         */
        override fun onMicAccept(type: Int) {
            if (type == 1) {
                host?.playerView?.component(VideoChatRoomComp::class.java)?.onMicConnect()
            }

            host?.liveMicPresenter?.onTeacherConnect()
        }

        /**
         * The mic presenter stops first; the component updates only for type 1.
         */
        override fun onMicStop(type: Int) {
            host?.liveMicPresenter?.stopMicFromTeacher()
            if (type == 1) {
                host?.playerView?.component(VideoChatRoomComp::class.java)?.onMicDisconnect()
            }
        }

        /**
         * Only type 1 passes true to the mic presenter.
         */
        override fun onMicAvailable(type: Int) {
            host?.liveMicPresenter?.onTeacherOpenMic(type == 1)
        }

        override fun onMicUnavailable(type: Int) {
            host?.liveMicPresenter?.onTeacherCloseMic()
        }

        override fun onMicException() {
        }

        override fun onEvent(messages: MutableList<com.youdao.ydchatroom.model.Message>) {
            host?.chatRoomPresenter?.onEvent(messages)
        }

        override fun onMute(isMuted: Boolean) {
        }

        override fun onInfo(info: String) {
            host?.chatRoomPresenter?.onInfo(info)
        }
    }

    /**
     * An inner class, so it reads the current model at log time. A caller's map is cast and filled
     * in place, overwriting any keys with the same names, and null gets a fresh map.
     */
    private inner class LiveLogSender : YDLivePlayerView.VideoLogListener {
        override fun log(actionName: String, map: HashMap<String, String>?) {
            val temp = (map ?: HashMap()) as MutableMap<String, String?>
            temp["isNewLive"] = "True"
            temp["courseId"] = model.courseId
            temp["lessonId"] = model.lessonId
            temp["liveId"] = model.liveId
            temp["isLive"] = model.isLive.toString()
            temp["userId"] = YDAccountInfoManager.getInstance()?.userId
            YDCommonLogManager.getInstance().logWithActionName(refContext.get(), actionName, temp)
        }
    }

    /**
     * Does nothing until the chat presenter exists; the defaults show the goal at once and leave
     * it unfinished.
     */
    fun showInspire(myGoal: Goal?, showNow: Boolean = true, finish: Boolean = false) {
        chatRoomPresenter?.let {
            it.showInspire(myGoal, showNow, finish)
        }
    }

    /**
     * When there is no chat presenter, the callback is never invoked.
     */
    fun syncInspire(callback: (InspireDetailModel?) -> Unit) {
        chatRoomPresenter?.let {
            it.syncInspire(callback)
        }
    }
}
