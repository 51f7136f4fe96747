/*
 * Plays an ordered list of Schedule lessons on one player screen. readIntent loads the list and
 * course info, and initBinding wires up the heartbeat, toolbar, notification, player and list.
 * initVideoList then calls setCurrentPlaying for the start index. setCurrentPlaying is the hub: it
 * skips unplayable entries, loads video entries into the player, asks for alternate lines after a
 * delay and starts heartbeats, and offers a dialog or jump for other entries; completion from the
 * player or the LelinkPresenter advances it to the next index. Progress is posted by
 * commitProgress at most once per ten seconds, per-lesson positions are saved in onStop and
 * restored on resume, and leave may open an NPS screen based on a per-course set in shared
 * preferences.
 */
package com.youdao.square.course.player.activity.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.course.cast.LelinkPresenter
import com.youdao.course.cast.fragment.TvProjectionFragment
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.getIntentInt
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.course.player.R
import com.youdao.square.course.player.activity.course.NPSActivity
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.ActivityKeVideoListBinding
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.course.player.utils.CourseUtils
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.tools.NetWorkUtils
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.VideoLineModel
import com.youdao.ydliveaddtion.helper.CourseBreakHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener
import com.youdao.ydliveplayer.manager.YDHeartBeatManager
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.interfaces.ControllerClickListener
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayingnotification.NotificationElements
import com.youdao.ydplayingnotification.OnDestroyNotifier
import com.youdao.ydplayingnotification.PlayingNotification
import com.youdao.ydplayingnotification.PlayingNotificationCallback
import ff.driven.self.notch.NotchCompat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * State is shared through mutable fields. mCurrentPlayingIndex selects the lesson, mCurLine and
 * mCurRate select entries in mVideoLines, and mCommitVideoIndex with mLastCommitTime decide which
 * lesson progress is posted for and when.
 */
class KePlayListActivity : BaseActivity<ActivityKeVideoListBinding>() {

    /**
     * Taken from the binding in initBinding and set to null in destroy2, so every later use goes
     * through a null check.
     */
    private var mPlayerView: YDPlayerView? = null
    /**
     * Its heartbeat listener calls commitProgress for mCommitVideoIndex. It is destroyed and set
     * to null in destroy2.
     */
    private var mHeartBeatSender: YDHeartBeatManager? = null

    /**
     * Index into mVideoLines, with mCurRate as the index into that line's ratios. Both start at 0
     * and change only in the RatioSelectionFragment callbacks.
     */
    private var mCurLine = 0
    private var mCurRate = 0

    private var mVideoListAdapter: VideoItemAdapter? = null
    /**
     * Filled by readIntent and left empty when the extra is absent. setCurrentPlaying flips the
     * currentPlaying flags on its items, and the adapter shows them.
     */
    private var mScheduleList: ArrayList<Schedule> = ArrayList()
    private var mCourseTitle: String = ""
    private var mCourseId: String = ""
    private var mGroupId: String = ""
    /**
     * Read lazily from the intent, defaulting to 0. It seeds the current index, the commit index,
     * the initial scroll position and the first setCurrentPlaying call.
     */
    private val mLessonStartIndex by getIntentInt(
        KE_VIDEO_START_INDEX_KEY, 0
    )

    /**
     * Set by onPause on its pausing path, together with mIsPlaying, so that onResume calls
     * trySeekBack only if playback was running when the screen paused.
     */
    private var mIsOnPaused = false
    private var mIsPlaying = false

    private var mRatioSelectionFragment: RatioSelectionFragment? = null

    /**
     * The decor view's systemUiVisibility captured in initBinding, or -1 without a window. It is
     * written back when the TV popup opens on a device with a display cutout.
     */
    private var mNormalOption: Int = -1
    /**
     * Set by onConfigurationChanged. onTvOut shows the menu item again only when this is false.
     */
    private var mIsFullscreen = false

    /**
     * Used as the lines-request parameter and as the URL handed to the LelinkPresenter. It comes
     * from the video's downloadUrl or from a ratio's url, not its urlV2.
     */
    private var mCurrentPlayingUrl = ""

    /**
     * Index of the lesson in mScheduleList. It changes only inside setCurrentPlaying, which first
     * checks the bounds.
     */
    internal var mCurrentPlayingIndex = 0

    private var mPlayingNotification: PlayingNotification? = null
    private var mOnDestroyNotifier: OnDestroyNotifier? = null

    /**
     * Makes destroy2 run once, since it is reached both from onPause while finishing and from
     * onDestroy.
     */
    private var mIsDestroyed = false

    /**
     * Once the user picks the skip button on an auto-advance dialog, later auto-advances pass over
     * type 0 entries without asking.
     */
    private var mIsJumped = false

    /**
     * Filled from the lines response. While it is empty, the ratio button does nothing.
     */
    private var mVideoLines: List<VideoLineModel> = ArrayList()
    /**
     * Set in initPlayerView. leave compares against it and only considers NPS after 60 seconds on
     * this screen. mInterval is reused: commitProgress stores time since the last commit in it,
     * and leave stores time since init.
     */
    private var mInitTime = 0L
    private var mInterval = 0L

    /**
     * Indexes the list directly, so it requires mCurrentPlayingIndex to be within mScheduleList,
     * unlike mCurrentFullLessonId below, which uses getOrNull.
     */
    private val mCurLessonId get() = mScheduleList[mCurrentPlayingIndex].id

    /**
     * Key is "courseId-lessonId" for the current lesson. Example: course "c1" playing a lesson
     * "l5" gives "c1-l5". It gives "c1-null" if the current index is out of range.
     */
    private val mCurrentFullLessonId get() = "${mCourseId}-${mScheduleList.getOrNull(mCurrentPlayingIndex)?.id}"

    /**
     * 上次提交的视频
     */
    private var mCommitVideoIndex = 0

    /**
     * 上次提交的时间
     */
    private var mLastCommitTime = 0L

    /**
     * Set by jumpByType before navigating away. While it is true, onPause and onStop take the
     * pausing path, no playing notification is shown, and notification play and pause are ignored.
     * onResume clears it.
     */
    private var mLeaveNotByHome = false

    /**
     * Player position captured in onPause and stored by onStop under mCurrentFullLessonId.
     * mLastTimeWatched is what the player's onResume callback reads back for the same key.
     */
    private var mStopPosition = 0L
    private var mLastTimeWatched = 0L

    private var mLelinkPresenter: LelinkPresenter? = null

    private var mIsFinished = false

    private var mLeboMenu: MenuItem? = null

    companion object {

        const val KE_VIDEO_LIST_KEY = "ke_video_list_key"
        const val KE_VIDEO_START_INDEX_KEY = "ke_video_start_index_key"

        /**
         * Does nothing when context is null. The two extras are read back by readIntent and by the
         * mLessonStartIndex delegate.
         */
        fun start(context: Context?, data: ArrayList<Schedule>, startIndex: Int) {
            context?.let {
                val intent = Intent(context, KePlayListActivity::class.java)
                intent.putExtra(KE_VIDEO_LIST_KEY, data)
                intent.putExtra(KE_VIDEO_START_INDEX_KEY, startIndex)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Course title, id and group come from the first schedule's baseCourseInfo. If the list is
     * empty or that entry has none, they stay empty strings.
     */
    override fun readIntent() {
        mScheduleList = intent.getParcelableArrayListExtra(KE_VIDEO_LIST_KEY) ?: arrayListOf()
        mScheduleList.getOrNull(0)?.baseCourseInfo?.let {
            mCourseTitle = it.courseTitle
            mCourseId = it.courseId
            mGroupId = it.groupId
        }
    }

    /**
     * Order matters: mPlayerView must be set before the init steps that use it, the notification
     * exists before the player callbacks fire, and initVideoList runs last because its
     * setCurrentPlaying call uses the notification, player and heartbeat sender.
     */
    override fun ActivityKeVideoListBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@KePlayListActivity)
        mPlayerView = videoPlayerView
        mNormalOption = window?.decorView?.systemUiVisibility ?: -1
        initHeartBeatSender()
        initToolbar()
        judgeNetwork()
        initNotification()
        initPlayerView()
        initVideoList()
    }


    /**
     * Every heartbeat calls commitProgress, and commitProgress's ten-second throttle decides
     * whether a post actually goes out.
     */
    private fun initHeartBeatSender() {
        // 心跳管理
        mHeartBeatSender = YDHeartBeatManager(this).apply {
            setHeartBeatListener {
                commitProgress(mCommitVideoIndex)
            }
        }

        // 是否是乐播
        mHeartBeatSender?.addParams("isTv", "false")
    }

    /**
     * The left button routes through onBackPressed, so it gets the same dialog, NPS and
     * orientation handling as the system back key.
     */
    private fun initToolbar() {
        with(mBinding.toolbar) {
            setOnLeftClickListener { onBackPressed() }
            setTitle("")
            setLeftButtonImage(R.drawable.btn_sdk_live_home)
            lifecycleScope.launch(block = KePlayListActivityInitToolbarDelayedHideClosure(this))
        }
    }

    /**
     * Only shows a toast. Loading continues whether or not a network or Wi-Fi is present.
     */
    private fun judgeNetwork() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            Toaster.show(R.string.network_unavailable)
        } else if (!NetWorkUtils.isConnectWifi(this)) {
            Toaster.show(R.string.cellar_net_warning)
        }
    }

    /**
     * The OnDestroyNotifier handed to the notification is notified in destroy2. The callbacks
     * drive the player only while mLeaveNotByHome is false.
     */
    private fun initNotification() {
        mOnDestroyNotifier = OnDestroyNotifier()
        mPlayingNotification = PlayingNotification(
                mContext,
                KePlayListActivity::class.java,
                NotificationElements("为你精选好课", mCourseTitle, R.drawable.media_play),
                mOnDestroyNotifier,
                object : PlayingNotificationCallback {
                    override fun onPlay() {
                        if (!mLeaveNotByHome) {
                            mPlayerView?.start()
                        }
                    }

                    override fun onPause() {
                        if (!mLeaveNotByHome) {
                            mPlayerView?.pause()
                        }
                    }
                })
        mPlayingNotification!!.myBuilder?.setSubText("正在播放")
        mPlayingNotification?.setYoudaoCourseIcons(this)
    }

    /**
     * Asks for the play lines of mCurrentPlayingUrl. A response counts as success only when
     * "issucc" is 1, and the model is read from "value". On success it enables the lines button,
     * stores the lines and reports the current line and rate to the heartbeat sender. The rest of
     * the method dispatches the request.
     */
    private fun requestCurrentLines() {
        val request = NetworkRequest<PlaylistRatioModel>()
        request.url = String.format(PlayerHttpConsts.LIVE_LINES_URL, mCurrentPlayingUrl)
        request.judgeCode = "issucc" to 1
        request.resultKey = "value"
        request.onSuccess {
            mPlayerView?.setShowLines(true)
            mVideoLines = it.lines
            if (mVideoLines.isNotEmpty()) {
                // 记录日志，当前线线路
                mHeartBeatSender?.setCurLineModel(mVideoLines[mCurLine])
                // A line may have null ratios, so the rate is reported only when they exist.
                if (mVideoLines[mCurLine].ratios != null) {
                    // 记录日志，当前清晰度
                    mHeartBeatSender?.setCurRatesModel(mVideoLines[mCurLine].ratios[mCurRate])
                }
            }
        }
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 同一地址的请求正在进行时不再重复发送
        if (request.isSingle) {
            // Matching is by prefix: any running OkHttp call whose URL starts with this request's
            // url counts as a duplicate, and the method returns without sending.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // With a coroutine scope, the call runs through safeLaunch with the two closures.
        // Otherwise it goes through RetrofitManager with a response callback chosen by method.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                    exceptionHandler = KePlayListActivityRequestCurrentLinesExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                    block = KePlayListActivityRequestCurrentLinesCoroutineRequestClosure(request))
        } else {
            // GET parameters are appended to the URL only on this callback path.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = KePlayListActivityRequestCurrentLinesResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                // POST_JSON sends params when the json body is empty, and the json string
                // otherwise.
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    private fun initPlayerView() {
        mPlayerView?.setActivity(this)
        mInitTime = System.currentTimeMillis()
        // No dialog is shown once the activity is finishing or destroyed. The error code also
        // decides whether the player is paused first, and it is passed on to the replay closure
        // run by the dialog's positive button.
        mPlayerView?.setOnErrorListener { _, what, _ ->
            if (!isFinishing && !isDestroyed) {
                if (what == -10000) {
                    mPlayerView?.pause()
                }
                SquareDialog(this@KePlayListActivity).setMessage("视频加载失败")
                        .setPositiveButton {
                            KePlayListActivityInitPlayerViewReplayCurrentClosure(what, this@KePlayListActivity)()
                        }
            }
            true
        }
        mPlayerView?.setMicTvShow(false)
        mPlayerView?.setLandscape()
        mPlayerView?.setShowKeyFrames(false)
        mPlayerView?.setShowLines(false)
        mPlayerView?.setAspectRatio(0)
        // Current and commit indices both start at mLessonStartIndex, and mLastCommitTime is set
        // now. With the 10 s throttle, the earliest post is therefore about 10 s after this point.
        mCurrentPlayingIndex = mLessonStartIndex
        // 赋值提交位置
        mCommitVideoIndex = mLessonStartIndex
        mLastCommitTime = System.currentTimeMillis()
        // The toolbar follows the controller's visibility, except that it stays hidden while the
        // player is in lebo mode.
        mPlayerView?.setOnControllerShowAndHideInterface(object : PlayerInterface.OnControllerShowAndHideInterface {
            override fun onMediaControllerShow() {
                if (mPlayerView != null && !mPlayerView!!.isOnleboMode) {
                    mBinding.toolbar.visibility = View.VISIBLE
                }
            }

            override fun onMediaControllerHide() {
                mBinding.toolbar.visibility = View.GONE
            }
        })

        mPlayerView?.setLeboStateListener(object : YDPlayerView.LeboStateListener {
            override fun OnStateChanged(state: Int) {
                mBinding.toolbar.visibility = View.GONE
            }

            // The seek position is narrowed from Long to Int before it reaches the presenter.
            override fun onProgressChanged(pos: Long) {
                mLelinkPresenter?.seekTo(pos.toInt())
            }
        })
        mPlayerView?.setIsLive(false)
        // Maps player events to notification states and heartbeat calls.
        mPlayerView?.setOnPlayerStateChangeListener(object : PlayerInterface.onPlayerStateChangeListener {
            override fun onStart() {
                mPlayingNotification?.setPlayingState(3)
                mHeartBeatSender?.onStart()
            }

            override fun onResume() {
                kotlin.runCatching {
                    mPlayingNotification?.setPlayingState(3)
                    mHeartBeatSender?.onResume()
                    // 上次播放到什么地方
                    mLastTimeWatched = CourseUtils.getCurrentVideoPosition(mCurrentFullLessonId)
                    if (mLastTimeWatched > 0) {
                        mPlayerView?.setLastPlayedTime(mLastTimeWatched)
                    }
                }
            }

            override fun onPause() {
                mPlayingNotification?.setPlayingState(2)
                mHeartBeatSender?.onPause()
            }

            override fun onStop() {
                mPlayingNotification?.setPlayingState(0)
                mHeartBeatSender?.onStart()
            }

            override fun onComplete() {
                mPlayingNotification?.setPlayingState(0)
                // Progress for the finished video is posted before moving on. Auto mode then skips
                // unplayable entries, and past the last index setCurrentPlaying just returns.
                commitProgress(mCommitVideoIndex)
                mHeartBeatSender?.onComplete()
                setCurrentPlaying(mCurrentPlayingIndex + 1, true)
            }

            override fun onBufferStart() {
                mHeartBeatSender?.onBufferStart()
            }

            override fun onBufferEnd() {
                mPlayingNotification?.setPlayingState(3)
                mHeartBeatSender?.onBufferEnd()
            }
        })
        mPlayerView?.setOnPlayingLagListener(object : OnPlayingLagListener {
            override fun onLagStart() {
                mHeartBeatSender?.onLagStart()
            }

            override fun onLagEnd(arg1: Int) {
                mHeartBeatSender?.onLagEnd(arg1)
            }
        })
        mPlayerView?.setControllerListener(object : ControllerClickListener {
            override fun onRatioClick() {
                // The selector opens only after requestCurrentLines has filled mVideoLines.
                if (mVideoLines.isNotEmpty()) {
                    LogUtils.action("LiveNetworkOptBtn", "courseId" to mCourseId, "lessonId" to mCurLessonId, "isLive" to "false")
                    // Created with the current line and rate. The first lambda handles a line
                    // choice and the second handles a rate choice.
                    mRatioSelectionFragment = RatioSelectionFragment.newInstance(mContext, mCurLine, mCurRate,
                            OnRatioLinesSelectListener { frontLineIndex ->
                                // 切换线路时记录当前播放位置，将线路变量更新，重新设置视频地址，播放保持之前的位置
                                mCurLine = frontLineIndex
                                mRatioSelectionFragment?.setCurrentLine(mCurLine)
                                // Keeps the rate index inside the new line. Example: with mCurRate
                                // 2 and a new line of 2 ratios, mCurRate becomes 1.
                                if (mCurRate >= mVideoLines[frontLineIndex].ratios.size) {
                                    mCurRate = mVideoLines[frontLineIndex].ratios.size - 1
                                    mRatioSelectionFragment?.setCurrentRate(mCurRate)
                                }
                                // The position is taken before the address changes so that
                                // playback can be restored to it. A position of 0 means no seek.
                                var lastPlayPos = 0L
                                if (mPlayerView != null) lastPlayPos =
                                        mPlayerView!!.currentPos
                                var extraCookies = mutableMapOf<String, Any?>()
                                // The player gets urlV2, while mCurrentPlayingUrl takes the
                                // ratio's url, which is what the lines request and TV projection
                                // use.
                                val realUrl =
                                        mVideoLines[frontLineIndex].ratios[mCurRate].urlV2
                                mCurrentPlayingUrl =
                                        mVideoLines[frontLineIndex].ratios[mCurRate].url
                                // The extra map is filled only for m3u8 addresses. Otherwise an
                                // empty map is passed.
                                if (realUrl.endsWith("m3u8")) {
                                    extraCookies = mutableMapOf<String, Any?>(
                                            "groupId" to mScheduleList[mCurrentPlayingIndex].baseCourseInfo?.groupId,
                                            "liveId" to mScheduleList[mCurrentPlayingIndex].liveId,
                                            "url" to realUrl,
                                            "Cookie" to YDAccountInfoManager.getInstance().cookieString,
                                            "Referer" to "http://live.example"
                                    )
                                }
                                mPlayerView?.setVideoAddress(realUrl,
                                        mVideoLines[mCurLine].ratios[mCurRate].ratioName,
                                        false, extraCookies as Map<String, String>)
                                if (lastPlayPos > 0) {
                                    mPlayerView?.seekTo(lastPlayPos)
                                }

                                // 切换线路
                                mHeartBeatSender?.setCurRatesModel(mVideoLines[mCurLine].ratios[mCurRate])
                                // The toast names the chosen line, whereas the rate handler's
                                // toast names the ratio.
                                val message = getString(com.youdao.ydliveplayer.R.string.ratio_switched_to,
                                        mVideoLines[mCurLine].lineName)
                                Toaster.show(message)
                                mRatioSelectionFragment?.dismiss()
                            },
                            { ratePosition ->
                                mCurRate = ratePosition
                                // Follows the same steps as the line handler, but keeps mCurLine
                                // and does not clamp mCurRate.
                                mRatioSelectionFragment?.setCurrentRate(mCurRate)
                                var lastPlayPos = 0L
                                if (mPlayerView != null) lastPlayPos =
                                        mPlayerView!!.currentPos
                                var extraCookies = mutableMapOf<String, Any?>()
                                val realUrl =
                                        mVideoLines[mCurLine].ratios[mCurRate].urlV2
                                mCurrentPlayingUrl =
                                        mVideoLines[mCurLine].ratios[mCurRate].url
                                if (realUrl.endsWith("m3u8")) {
                                    extraCookies = mutableMapOf<String, Any?>(
                                            "groupId" to mScheduleList[mCurrentPlayingIndex].baseCourseInfo?.groupId,
                                            "liveId" to mScheduleList[mCurrentPlayingIndex].liveId,
                                            "url" to realUrl,
                                            "Cookie" to YDAccountInfoManager.getInstance().cookieString,
                                            "Referer" to "http://live.example"
                                    )
                                }
                                mPlayerView?.setVideoAddress(realUrl,
                                        mVideoLines[mCurLine].ratios[mCurRate].ratioName,
                                        false, extraCookies as Map<String, String>)
                                if (lastPlayPos > 0) {
                                    mPlayerView?.seekTo(lastPlayPos)
                                }

                                // 切换清晰度
                                mHeartBeatSender?.setCurRatesModel(mVideoLines[mCurLine].ratios[mCurRate])
                                val message = getString(com.youdao.ydliveplayer.R.string.ratio_switched_to,
                                        mVideoLines[mCurLine].ratios[mCurRate].ratioName)
                                Toaster.show(message)
                                mRatioSelectionFragment?.dismiss()
                            },
                            mVideoLines)
                    // The fragment is added only if not already attached. commitAllowingStateLoss
                    // lets the add proceed even after state has been saved.
                    if (this@KePlayListActivity.mRatioSelectionFragment != null && !this@KePlayListActivity.mRatioSelectionFragment!!.isAdded) {
                        mRatioSelectionFragment?.let { fragment ->
                            supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                            com.youdao.ydliveplayer.R.anim.fragment_fade_in,
                                            com.youdao.ydliveplayer.R.anim.fragment_fade_out
                                    )
                                    .add(R.id.player_container,
                                            fragment)
                                    .commitAllowingStateLoss()
                        }
                    }
                }
            }

            override fun onCollectionClick() {}
        })
        mPlayerView?.setEnableSwipeOnPotrait(true)
        initLebo()
    }

    /**
     * Binds the presenter to the course id and attaches it to this activity. The listener below
     * keeps the device name in tvName so onPosChanged can keep showing it.
     */
    private fun initLebo() {
        mLelinkPresenter = LelinkPresenter(mCourseId)
        mLelinkPresenter!!.attach(this)
        mLelinkPresenter?.setBoxListener(object : LelinkPresenter.BoxListener {
            private var tvName = ""
            override fun onApplying(deviceName: String?) {
                mLeboMenu?.isVisible = false
                // Blank device names are ignored, so tvName keeps its previous value.
                if (!this@KePlayListActivity.isFinishing && !deviceName.isNullOrBlank()) {
                    tvName = deviceName

                    mPlayerView?.showLeboBoxName(tvName)
                }
            }

            // Starts the current URL on the device at the local position in whole seconds.
            // Example: currentPos 83500 ms becomes 83.
            override fun onConnected() {
                mLelinkPresenter?.play(mCurrentPlayingUrl, 102, false,
                        ((mPlayerView?.currentPos ?: 0L) / 1000).toInt())
            }

            override fun onComplete() {
                // If the device finished the URL that is still current, the list advances. If
                // mCurrentPlayingUrl differs from the presenter's lastUrl, the current one is
                // started instead.
                if (mCurrentPlayingUrl == mLelinkPresenter?.lastUrl) {
                    setCurrentPlaying(mCurrentPlayingIndex + 1, true)
                } else {
                    mLelinkPresenter?.play(mCurrentPlayingUrl, 102, false,
                            ((mPlayerView?.currentPos ?: 0L) / 1000).toInt())
                }
            }

            override fun onTvOut(pos: Long) {
                var actualPos = pos
                if (mLeboMenu != null && !mIsFullscreen)
                    mLeboMenu?.isVisible = true
                if (!this@KePlayListActivity.isFinishing) {
                    // A position of 0 falls back to the local player's own position before
                    // seeking.
                    if (actualPos == 0L) {
                        actualPos = mPlayerView?.currentPos ?: 0L
                    }
                    mPlayerView?.seekTo(actualPos)
                }
            }

            override fun onPosChanged(pos: Int) {
                mPlayerView?.showLeboBoxName(tvName)
                mPlayerView?.updateTVProgress(pos)
            }

            override fun onStateChanged(state: Int) {
                mPlayerView?.setLeboState(state)
            }

            // Mirrors the device's pause state onto the local player and refreshes its pause/play
            // control.
            override fun onPauseStart(pause: Boolean) {
                if (pause)
                    mPlayerView?.pause()
                else
                    mPlayerView?.start()
                mPlayerView?.updateLeboPausePlay()
            }
        })
        mPlayerView?.setLeboBtnAction(mLelinkPresenter?.leboBtnAction)
        mPlayerView?.setOtherClickAction(mLelinkPresenter?.otherClickAction)
    }

    /**
     * Returns silently for an out-of-range index. Entries with status 1, 2 or 3 are skipped in
     * auto mode by recursing to index + 1, and in manual mode they only show a toast. Example:
     * auto from index 3 where 3 and 4 have status 2 and 1 lands on 5. The recursion depth is
     * bounded by the list size.
     */
    internal fun setCurrentPlaying(index: Int, isAuto: Boolean) {
        if (index >= mScheduleList.size || index < 0) {
            return
        }
        val schedule = mScheduleList[index]
        if (schedule.status == 1 || schedule.status == 3) {
            if (isAuto) {
                setCurrentPlaying(index + 1, true)
            } else {
                Toaster.show(R.string.content_live_not_online)
            }
            return
        } else if (schedule.status == 2) {
            if (isAuto) {
                setCurrentPlaying(index + 1, true)
            } else {
                Toaster.show(R.string.content_live_expired)
            }
            return
        }
        // Reached only for playable statuses, so the notification title follows the chosen entry
        // even when that entry is not a video.
        mPlayingNotification?.setNotificationElements(
                NotificationElements(schedule.title, null, 0))
        // The previous item's playing mark is cleared only when index differs from it. On the
        // first call, mCurrentPlayingIndex is still the start index and would point at the same
        // item.
        if (index != mCurrentPlayingIndex) {
            mScheduleList[mCurrentPlayingIndex].currentPlaying = false
        }
        // Only type 1 entries get the currentPlaying mark, but the index below moves for every
        // type.
        if (schedule.type == 1) {
            schedule.currentPlaying = true
        }
        mVideoListAdapter?.notifyDataSetChanged()
        // The index moves before commitProgress runs, but the commit uses mCommitVideoIndex, so
        // progress is still posted for the previous video.
        mCurrentPlayingIndex = index
        // 如果切换的时候是其他的，在切换前提交上一个播放的记录
        commitProgress(mCommitVideoIndex)
        if (schedule.type == 1) {
            // Without a download URL the method stops here. The index and notification are already
            // updated, and the player keeps its old address.
            val videoUrl = schedule.video?.downloadUrl ?: return
            mCurrentPlayingUrl = videoUrl
            mPlayerView?.setVideoAddress(videoUrl, false)
            // The lines request runs 500 ms later in lifecycleScope, so it does not run if the
            // lifecycle ends first.
            lifecycleScope.launch {
                delay(500)
                requestCurrentLines()
            }
            startSendHeartBeat(schedule.id)
            // The commit index and timer are reset, so posts for the new video start only after 10
            // s.
            mCommitVideoIndex = index
            mLastCommitTime = System.currentTimeMillis()
        } else {
            // In auto mode, type 0 entries get a confirm dialog until the user has skipped once.
            // Other types are passed over.
            if (isAuto) {
                if (schedule.type == 0 && !mIsJumped) {
                    SquareDialog(this@KePlayListActivity)
                            .setMessage(CourseUtils.getMsg(schedule, true))
                            .setPositiveButton(CourseUtils.getConfirmMsg(schedule)) {
                                jumpByType(schedule, true)
                            }
                            .setNegativeButton("跳过") {
                                mIsJumped = true
                                setCurrentPlaying(index + 1, true)
                            }
                } else {
                    setCurrentPlaying(index + 1, true)
                }
            } else {
                // In manual mode, an empty message jumps straight away. Otherwise the user
                // confirms first.
                if (CourseUtils.getMsg(schedule, false).isEmpty()) {
                    jumpByType(schedule, false)
                } else {
                    SquareDialog(this@KePlayListActivity)
                            .setMessage(CourseUtils.getMsg(schedule, false))
                            .setPositiveButton(CourseUtils.getConfirmMsg(schedule)) {
                                jumpByType(schedule, false)
                            }
                            .setNegativeButton("取消")

                }
            }
        }
    }


    /**
     * Sets mLeaveNotByHome before navigating, so the coming onPause and onStop pause playback and
     * store the position instead of showing the notification.
     */
    private fun jumpByType(schedule: Schedule, isAuto: Boolean) {
        if (isAuto)
            LogUtils.action("VideoPageAutoSwitchOpen")
        mLeaveNotByHome = true
        CourseUtils.jumpByType(this, mScheduleList, schedule)
    }

    /**
     * Because && binds tighter than ||, the pause path runs when the player exists with background
     * play off, or when finished, or when leaving by jump.
     */
    override fun onPause() {
        if (mRatioSelectionFragment != null && mRatioSelectionFragment!!.isVisible) {
            mRatioSelectionFragment?.dismiss()
        }
        if (mPlayerView != null && !mPlayerView!!.isBackgroundPlayEnabled || mIsFinished || mLeaveNotByHome) {
            mStopPosition = mPlayerView?.currentPos ?: 0L
            mIsOnPaused = true
            // Failures while reading or pausing the player are swallowed. The saved position above
            // is already set.
            runCatching {
                mIsPlaying = mPlayerView?.isPlaying ?: false
                mPlayerView?.pause()
                mPlayerView?.logPauseState()
            }
        }
        // The notification is shown only when background play is on and the user did not leave
        // through jumpByType.
        if (!mIsFinished && mPlayingNotification != null) {
            if (mPlayerView != null && mPlayerView!!.isBackgroundPlayEnabled) {
                if (!mLeaveNotByHome) {
                    mPlayingNotification?.show()
                }
            }
        }
        super.onPause()
        // When finishing, teardown happens here instead of waiting for onDestroy. The mIsDestroyed
        // guard makes the later call a no-op.
        if (isFinishing) {
            destroy2()
        }
    }

    override fun onDestroy() {
        destroy2()
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
        super.onDestroy()
    }

    /**
     * Releases everything once: the player, helpers, audio, heartbeat, notification, presenter. It
     * then nulls the references, so later callbacks reach only null-safe calls.
     */
    private fun destroy2() {
        if (mIsDestroyed) {
            return
        }
        if (mPlayerView != null) {
            mPlayerView!!.destroy()
        }
        PkHelper.release()
        CourseBreakHelper.release()
        mPlayerView?.setOnControllerShowAndHideInterface(null)
        LiveAddtionViewUtils.removeSelfFromParent(mPlayerView)
        AudioPlayer.getInstance(this).stop()
        if (mHeartBeatSender != null) {
            mHeartBeatSender!!.destory()
            mHeartBeatSender = null
        }
        mPlayingNotification = null
        if (mOnDestroyNotifier != null) {
            // Notifies the OnDestroyNotifier that was given to PlayingNotification in
            // initNotification.
            mOnDestroyNotifier!!._notify()
            mOnDestroyNotifier = null
        }
        mLelinkPresenter?.detach()
        mLelinkPresenter = null
        mPlayerView = null
        mIsDestroyed = true
    }

    /**
     * Uses the same precedence as onPause. trySeekBack runs only if onPause paused a playing
     * player. mLeaveNotByHome is cleared only after this check, so this resume still counts as a
     * return from a jump.
     */
    override fun onResume() {
        super.onResume()
        if (mPlayerView != null && !mPlayerView!!.isBackgroundPlayEnabled || mLeaveNotByHome) {
            if (mIsOnPaused && mIsPlaying) {
                mPlayerView?.trySeekBack()
            }
        }
        mHeartBeatSender?.setRunning(true)
        mPlayingNotification?.cancel()
        if (mLeaveNotByHome) {
            mLeaveNotByHome = false
        }
        LogUtils.action("VideoPage")
    }

    override fun onStop() {
        // On this path the position saved in onPause is stored per course and current lesson. The
        // heartbeat is marked as backgrounded only when playback continues.
        if (mPlayerView != null && !mPlayerView!!.isBackgroundPlayEnabled
            || mIsFinished || mLeaveNotByHome
        ) {
            // mCurrentFullLessonId keys on the current lesson, so each lesson in the list keeps
            // its own position.
            CourseUtils.logCurrentVideoPosition(
                    mCurrentFullLessonId, mStopPosition)
            // Skipped after destroy2, where the sender is already null.
            if (!mIsDestroyed) {
                mHeartBeatSender?.setRunning(false)
            }
        } else {
            // Background play: the heartbeat is flagged as in background and the player is told to
            // enter background, with no pause.
            if (!mIsDestroyed) {
                mHeartBeatSender?.setIsInBackground(true)
            }
            mPlayerView?.enterBackground()
        }
        super.onStop()
    }

    /**
     * Called for each video lesson selected. It configures the sender for that lesson id, then
     * sends the first heartbeat.
     */
    private fun startSendHeartBeat(lessonId: String) {
        mHeartBeatSender?.setoffline(true)
        mHeartBeatSender?.setLiveInfo(false, mCourseId, lessonId, "", "", "", 1)
        mHeartBeatSender?.setLogType("video_list")
        mHeartBeatSender?.setIsInBackground(false)
        mHeartBeatSender?.sendFirstHeartBeat()
    }

    /**
     * Clicking the video already playing is ignored. Clicking the current non-video entry runs it
     * again, showing its dialog or jump.
     */
    private fun initVideoList() {
        mVideoListAdapter = VideoItemAdapter()
        mVideoListAdapter!!.setOnItemClickListener { _, _, i ->
            // 如果是视频，并且已经播放，不做处理
            if (i == mCurrentPlayingIndex
                    && mScheduleList[mCurrentPlayingIndex].type == 1) {
                return@setOnItemClickListener
            }
            setCurrentPlaying(i, false)
            // 乐播
            if (mLelinkPresenter != null && mLelinkPresenter!!.currentState == 7) {
                mLelinkPresenter?.play(mCurrentPlayingUrl, 102, false,
                        ((mPlayerView?.currentPos ?: 0L) / 1000).toInt())
            }
        }
        mBinding.rvVideoList.adapter = mVideoListAdapter
        mVideoListAdapter?.setData(mScheduleList)
        mBinding.rvVideoList.scrollToPosition(mLessonStartIndex)
        // The first call uses manual mode, so an unplayable start entry shows a toast instead of
        // advancing.
        setCurrentPlaying(mLessonStartIndex, false)
    }

    /**
     * Gives up if the activity is finishing, the player position is 0, no commit time is set, the
     * index is out of range, or less than 10 s have passed. Example: last post at t, heartbeat at
     * t+6 s returns; at t+12 s it posts with an interval of 12000 ms.
     */
    private fun commitProgress(index: Int) {
        // A null player does not return here. It continues with a null position.
        if (isFinishing || mPlayerView != null && mPlayerView!!.currentPos == 0L) {
            return
        }
        // 第一次提交，不做操作
        if (mLastCommitTime == 0L) {
            return
        }
        if (mScheduleList.isEmpty() || index < 0 || index >= mScheduleList.size) {
            return
        }
        val schedule = mScheduleList[index]
        mInterval = System.currentTimeMillis() - mLastCommitTime
        // 与上一次提交时间相差10秒，才提交一次
        if (mInterval < 1000 * 10) {
            return
        }
        // The timer is updated before sending, so a send that fails still starts a new 10 s
        // window.
        mLastCommitTime = System.currentTimeMillis()
        // The URL carries the course id, lesson id, current position and the elapsed interval in
        // milliseconds.
        val commitProgressUrl = String.format(PlayerHttpConsts.POST_PLAY_PROGRESS,
                schedule.baseCourseInfo?.courseId,
                schedule.id,
                mPlayerView?.currentPos,
                mInterval)
        val request = NetworkRequest<Any>().apply {
            url = commitProgressUrl
        }
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 同一地址的请求正在进行时不再重复发送
        if (request.isSingle) {
            // Same prefix-based duplicate check and dispatch as in requestCurrentLines.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                    exceptionHandler = KePlayListActivityCommitProgressExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                    block = KePlayListActivityCommitProgressCoroutineRequestClosure(request))
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = KePlayListActivityCommitProgressResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    /**
     * Returns true without inflating a menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Returns false in every case, even after handling the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.menu_lebo) {
            // While the popup is attached, a playing player is paused. It restarts on detach only
            // if it was playing before.
            mLelinkPresenter?.showTVPopupWindow(supportFragmentManager, object : TvProjectionFragment.DetachListener {
                var isPlayingBefore = false
                override fun onAttach() {
                    isPlayingBefore = mPlayerView?.isPlaying ?: false
                    if (isPlayingBefore)
                        mPlayerView?.pause()
                }

                override fun onDetach() {
                    if (isPlayingBefore)
                        mPlayerView?.start()
                }
            })
            // On cutout devices, the systemUiVisibility saved at creation is written back.
            if (NotchCompat.hasDisplayCutout(window)) {
                window?.decorView?.systemUiVisibility = mNormalOption
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mRatioSelectionFragment != null && mRatioSelectionFragment!!.isVisible) {
            mRatioSelectionFragment?.dismiss()
        }
        // The presenter may consume back, in which case nothing below runs.
        if (mLelinkPresenter?.interceptOnBack(supportFragmentManager) == true) {
            return
        }
        // Either orientation is switched or the player is paused. The steps below still run in
        // both cases.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mPlayerView?.switchOrientation()
        } else {
            mPlayerView?.pause()
        }
        // In lebo mode, the user confirms before leaving. Confirming finishes directly, skipping
        // leave and its NPS check.
        if (mPlayerView?.isOnleboMode == true) {
            SquareDialog(mContext).setMessage("退出本页面电视会继续播放，但无法记录出勤信息，是否退出？")
                    .setPositiveButton {
                        finish()
                    }
            return
        }
        // leave returns false after it has already started NPS and finished the activity.
        if (!leave()) return
        super.onBackPressed()
    }

    /**
     * 退出前获取nps配置，展示nps
     */
    private fun leave(): Boolean {
        // Posts progress first. It leaves without NPS when there is no current entry or less than
        // 60 s since initPlayerView.
        commitProgress(mCommitVideoIndex)
        mScheduleList.getOrNull(mCurrentPlayingIndex) ?: return true
        mInterval = System.currentTimeMillis() - mInitTime
        if (mInterval < 60 * 1000) {
            return true
        }
        // The "course_nps" preferences hold, per course id, the set of lesson ids already
        // recorded.
        val playedLessonId = getSharedPreferences("course_nps", MODE_PRIVATE)
                .getStringSet(mCourseId, HashSet<String?>()) ?: emptySet<String?>()
        if (playedLessonId.isNotEmpty()) {
            if (playedLessonId.contains(mCurLessonId)) {
                writeSp()
                return true
            }
        }
        // NPS opens when the recorded count is a multiple of 3. Example: an empty set gives 0, so
        // NPS shows, while 2 recorded ids without the current lesson give 2, so the lesson is only
        // recorded.
        if (playedLessonId.size % 3 == 0) {
            if (null != YDChatRoomManager.getmLogInterface()) {
                YDChatRoomManager.getmLogInterface()
                        .logOnlyName(mContext, "NPSShow")
            }
            NPSActivity.start(this, mCourseId, mCurLessonId)
            writeSp()
            finish()
            return false
        }
        writeSp()
        return true
    }

    /**
     * Adds the current lesson id to the course's set, where a duplicate id adds nothing. apply
     * writes in the background.
     */
    private fun writeSp() {
        val pref = getSharedPreferences("course_nps", MODE_PRIVATE)
        // 返回的集合不可直接修改，需复制后再写回
        val playedLessonId = pref.getStringSet(mCourseId, HashSet())?.toMutableSet() ?: mutableSetOf()
        playedLessonId.add(mCurLessonId)
        pref.edit().putStringSet(mCourseId, playedLessonId).apply()
    }

    /**
     * Logs with mCurLessonId, so it needs a valid current index.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val logList = mutableMapOf("courseId" to mCourseId, "lessonId" to mCurLessonId,
                "isLive" to "false")
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPlayerView?.setLandscape()
            LogUtils.action("LiveFullScrBtn", logList)
            mLeboMenu?.isVisible = false
            mIsFullscreen = true
        } else {
            mPlayerView?.setPortrait()
            LogUtils.action("LiveQuitFullScrBtn", logList)
            // Leaving landscape clears the fullscreen window flag and marks the screen as not
            // fullscreen.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mLeboMenu?.isVisible = true
            mIsFullscreen = false
        }
    }

    override fun showNavigationBar(): Boolean {
        return false
    }

    @Subscribe
    fun onEvent(event: String) {}

    override fun ActivityKeVideoListBinding.setListeners() {

    }
}
