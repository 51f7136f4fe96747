/*
 * Runs the video screen of an AI course: once start is called it wires the player view, a playback
 * notification and a network-change receiver, then follows the view's lifecycle events. Watch time
 * is sent to the view model in slices measured from lastCommitTime, both on pause and on a
 * repeating MSG_SCHEDULE message whose period is model.interval seconds. Player callbacks go
 * through PlayerStatusChangeListener, which updates the notification state and asks the view for
 * last-position prompts, error screens or the report. The view, context and presenter are held
 * through weak references, and end releases the player, handlers and receiver.
 */
package com.youdao.aicourse.mvp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.youdao.aicourse.AICoursePlayerView
import com.youdao.aicourse.AiCourseViewModel
import com.youdao.aicourse.comp.AIMediaControlComp
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.manager.EmojiManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.receiver.NetChangeReceiver
import com.youdao.ydliveplayer.utils.PlayerUtils
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayingnotification.NotificationElements
import com.youdao.ydplayingnotification.OnDestroyNotifier
import com.youdao.ydplayingnotification.PlayingNotification
import com.youdao.ydplayingnotification.PlayingNotificationCallback
import java.lang.ref.WeakReference
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import tv.danmaku.ijk.media.player.IMediaPlayer

class AIStudioPresenter constructor(val courseId: String,
                                    val lessonId: String,
                                    val aiLessonId: String,
                                    val model: AiCourseViewModel, val view: WeakReference<AIStudioContract.View>) : AIStudioContract.Presenter {

  var lastPos = 0L
  private var hasLastPosShown = false
  /**
   * Taken once at construction, so if the view is already gone this stays empty for the
   * presenter's whole life.
   */
  private val refContext = WeakReference<Context>(view.get()?.context())
  internal var playerView: AICoursePlayerView? = null
  private var playingNotification: PlayingNotification? = null
  private var mNetWorkReceiver: NetChangeReceiver? = null
  /**
   * Key for the saved watch position; courseId "c1" and lessonId "l2" give "c1-l2", and aiLessonId
   * is not part of it.
   */
  private var lastWatchPosMark = "$courseId-$lessonId"
  private var handler: LiveHandler? = null
  private var emoHandler: Handler? = null
  private var weakReference = WeakReference(this)
  private var isPlayingWhenGetBack = false
  /**
   * Start of the time span not yet committed; commitProgress reports the span and moves this
   * forward.
   */
  private var lastCommitTime: Long = 0
  val MSG_SCHEDULE = 102
  var isOnBackground = false
  internal var hasNoticeNet = false
  var mIsPlayingBeforeBreak = false
  var mInCourseBreakWeb = false
  private var onDestroyNotifier: OnDestroyNotifier? = null

  private var logSender = AILogSender()

  var videoUrl = ""

  override fun start() {
    handler = LiveHandler(weakReference)
    initLifeCycle()
    initPlayerView(refContext.get())
    initNotification(refContext.get())
    loadPrimaryData()
    mNetWorkReceiver = NetChangeReceiver(refContext.get(), handler!!)
    mNetWorkReceiver!!.register(refContext.get())
    lastCommitTime = System.currentTimeMillis()
    emoHandler = Handler()
    // The schedule is reported with -1 when the screen starts and with -2 from onComplete.
    model.lessonSchedule(courseId, lessonId, aiLessonId, -1)
    handler?.sendEmptyMessage(MSG_SCHEDULE)
  }

  private fun initLifeCycle() {
    view.get()?.let {
      it.lifecycle?.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          when (event) {
            Lifecycle.Event.ON_START -> onActivityStart()
            Lifecycle.Event.ON_RESUME -> onActivityResume()
            Lifecycle.Event.ON_PAUSE -> onActivityPause()
            Lifecycle.Event.ON_STOP -> onActivityStop()
            else -> {
            }
          }
        }
      })
    }
  }

  private fun initPlayerView(context: Context?) {
    playerView = view.get()?.playerView()
    playerView?.let {
      it.mediaInfoListener = AIStudioPresenterInitPlayerViewClosure(context, this)
      it.videoLogSender = logSender
      val listener = PlayerStatusChangeListener(weakReference)
      it.setOnPrepareListener(listener)
      it.onPlayerStateChangeListener = listener
      it.setOnErrorListener(listener)
    }
  }

  private fun initNotification(context: Context?) {
    onDestroyNotifier = OnDestroyNotifier()
    val notificationElements = NotificationElements("为你精选好课", "有道精品课", R.drawable.media_play)
    // The context is cast to Activity, so a null or non-Activity context throws here.
    playingNotification = PlayingNotification(context, (context as Activity).javaClass, notificationElements, onDestroyNotifier, object : PlayingNotificationCallback {
      override fun onPlay() {
        playerView?.start()
      }

      override fun onPause() {
        playerView?.pause()
      }
    })
    playingNotification!!.myBuilder?.setSubText("正在播放")
    playingNotification?.addIntents(YDLiveManager.COURSE_ID, courseId)
    playingNotification?.addIntents(YDLiveManager.LESSON_ID, lessonId)
  }

  fun updateNotificationIcon(context: Context) {
    if (playingNotification != null) {
      playingNotification!!.setYoudaoCourseIcons(context)
    }
  }

  /**
   * host is read once at construction, so from then on the listener holds the presenter strongly.
   * Notification states used are 3 on start, resume and buffer end, 2 on pause and load failure,
   * and 0 on stop and completion.
   */
  private class PlayerStatusChangeListener constructor(presenter: WeakReference<AIStudioPresenter>) : PlayerInterface.onPlayerStateChangeListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    private var hasStart = false
    val host = presenter.get()
    val tag = "AIStudioPresenter"

    override fun onBufferStart() {
      Log.i(tag, "onBufferStart")
    }

    override fun onBufferEnd() {
      host?.playingNotification?.setPlayingState(3)
      Log.i(tag, "onBufferEnd")
    }

    override fun onStart() {
      host?.playingNotification?.setPlayingState(3)
      Log.i(tag, "onStart")
    }

    override fun onPause() {
      host?.playingNotification?.setPlayingState(2)
      Log.i(tag, "onPause")
    }

    override fun onResume() {
      host?.playingNotification?.setPlayingState(3)
      try {
        // The last-position prompt is checked only once per presenter; a missing host ends the
        // callback here.
        if (!(host?.hasLastPosShown ?: return)) {
          val lastPos = PlayerUtils.getCurrentVideoPosition(host?.refContext?.get(), host?.lastWatchPosMark)
          if (lastPos > 0) {
            // With a duration of 60000 ms, a saved 50000 is below 59000 and prompts, while 59500
            // does not; with no duration the limit is Long.MAX_VALUE - 1000, so any positive
            // position prompts.
            if (lastPos < (host?.playerView?.getDuration() ?: Long.MAX_VALUE) - 1000) {
              host?.view?.get()?.lastPlay(lastPos)
            }
          }
          // Set even when no prompt was shown, so later resumes skip the lookup.
          host?.hasLastPosShown = true
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      Log.i(tag, "onResume")
    }

    override fun onStop() {
      val host = host ?: return
      hasStart = false
      host.playingNotification?.setPlayingState(0)
      Log.i(tag, "onStop")
    }

    override fun onComplete() {
      val host = host ?: return
      // Completion adds the score, reports the schedule, opens the report and tells the media
      // control component.
      host.model.addScore(host.courseId, host.lessonId, host.aiLessonId)
      host.model.lessonSchedule(host.courseId, host.lessonId, host.aiLessonId, -2)
      host.view.get()?.openReport()
      host.playingNotification?.setPlayingState(0)
      host.playerView?.component(AIMediaControlComp::class.java)?.complete()
    }

    override fun onError(mediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
      host?.let {
        when {
          -10000 == what -> {
            // For code -10000 the outcome depends on the network: load failure when online,
            // network error otherwise.
            when {
              NetWorkUtils.isNetworkAvailable(it.refContext.get()) -> {
                it.view.get()?.onLoadFail()
                it.playingNotification?.setPlayingState(2)
              }
              else -> it.view.get()?.onNetWorkError()
            }
          }
          // Code 20003 is ignored.
          20003 == what -> {
          }
          else -> {
            it.view.get()?.onLoadFail()
            it.playingNotification?.setPlayingState(2)
          }
        }
      }
      // Returning true tells the player the error is handled.
      return true
    }

    override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
      hasStart = true
      Log.i(tag, "onPrepared")
    }
  }

  private class LiveHandler(val presenter: WeakReference<AIStudioPresenter>) : Handler() {
    override fun handleMessage(msg: Message) {
      presenter.get()?.handleMessage(msg)
    }
  }

  fun checkNetThenPlay() {
    if (NetWorkUtils.isNetworkAvailable(refContext.get())) {
      // Only a stopped player is restarted; one that is already playing is left alone.
      if (playerView?.isPlaying == false) {
        retry()
      }
    } else {
      // Offline, the error screen is shown after 600 ms on the presenter's handler, so end cancels
      // it.
      handler?.postDelayed({ view.get()?.onNetWorkError() }, 600L)
    }
  }

  fun retry() {
    play(videoUrl)
    // lastPos is refreshed by message 101 when the network drops, so a retry continues from there.
    playerView?.seekTo(lastPos)
  }

  fun play(url: String?) {
    // A null url is stored as empty so retry can replay whatever was last requested.
    videoUrl = url ?: ""
    if (NetWorkUtils.isNetworkAvailable(refContext.get())) {
      // The stream request carries the lesson ids, the account cookie and a fixed Referer.
      val headers = HashMap<String, String>(8)
      headers["courseId"] = courseId
      headers["lessonId"] = lessonId
      headers["aiLessonId"] = aiLessonId
      headers["Cookie"] = YDAccountInfoManager.getInstance().getCookieString()
      headers["Referer"] = LiveHttpConsts.REFERER_VALUE
      playerView?.play(videoUrl, headers)
      playerView?.start()
    } else {
      handler?.postDelayed({ view.get()?.onNetWorkError() }, 600L)
    }
  }

  fun onQuizDataReady(pointList: List<Pair<Long, Long>>) {
    val comp = playerView?.component(AIMediaControlComp::class.java)
    comp?.updateSeekBar(true, pointList, model.resourceModel.value?.dynamicZipInfo)
    comp?.setOnTrackOverCheckPush(AIStudioPresenterOnQuizDataReadyClosure(pointList, this))
    comp?.setOnPointArrivedListener { point, _ ->
      Log.d("AIcourse", "point arrive $point")
      view.get()?.pointArrive(point)
    }
  }

  override fun onActivityStart() {
    isOnBackground = false
  }

  override fun onActivityReStart() {
    isOnBackground = false
    playerView?.let {
      it.isBackgroundPlayEnabled()
      it.leaveBackground()
    }
  }

  override fun onActivityResume() {
    playerView ?: return
    // Resumes only without background play, and only if the video was playing or buffering when
    // paused, or was playing before a course break whose web page is no longer open.
    if (!(playerView!!.isBackgroundPlayEnabled()) && (isPlayingWhenGetBack || (mIsPlayingBeforeBreak && !mInCourseBreakWeb))) {
      playerView?.resume()
      mIsPlayingBeforeBreak = false
    }
    playingNotification?.cancel()
    // Time in the background counts only while background play kept the video playing.
    if (!playerView!!.isBackgroundPlayEnabled()) {
      lastCommitTime = System.currentTimeMillis()
    }
    // Restarts the commit loop that onActivityPause stopped.
    handler?.sendEmptyMessage(MSG_SCHEDULE)
  }

  override fun onActivityPause() {
    playerView ?: return
    // With background play enabled the video keeps playing unless the view is finishing
    if (!playerView!!.isBackgroundPlayEnabled() || view.get()?.isFinish() == true) {
      // Remembered so onActivityResume can restart playback; buffering counts as playing.
      isPlayingWhenGetBack = playerView?.isPlaying ?: false || playerView?.isBuffering() ?: false
      if (playerView!!.isPlaying) {
        playerView!!.pause()
      }
    }
    if (view.get()?.isFinish() != true) {
      // The notification appears only when the user preference for background play is on and the
      // screen is not finishing.
      if (PreferenceUtil.getBoolean("preference_background_play", false)) {
        playingNotification?.show()
      }
    }
    if (view.get()?.isFinish() == true) {
      // When the video view is in state 5 the full duration is saved, so the prompt check in
      // onResume fails next time and no last-position prompt appears.
      PlayerUtils.logCurrentVideoPosition(refContext.get(), lastWatchPosMark, if (playerView != null && playerView?.getIjkVideoView() != null && playerView?.getIjkVideoView()?.currentState == 5) playerView?.getDuration() ?: 0L else playerView!!.getCurrentPosition())
    }
    // Commits the time up to the pause, then stops the loop so nothing is counted while paused.
    commitProgress()
    handler?.removeMessages(MSG_SCHEDULE)
  }

  override fun onActivityStop() {
    isOnBackground = true
  }

  private fun handleMessage(msg: Message?) {
    msg?.let {
      when (it.what) {
        // Codes 100 and 101 come through the handler given to NetChangeReceiver; MSG_SCHEDULE is
        // posted by the presenter itself.
        100 -> {
          view.get()?.onNetChangeTo4G()
        }
        101 -> {
          // Saved for retry, which seeks back to it.
          lastPos = playerView?.getCurrentPosition() ?: 0L
          if (!NetWorkUtils.isNetworkAvailable(refContext.get())) {
            // In state 3 the error is shown at once; otherwise the network is checked again every
            // 600 ms, pausing the player each time.
            if (playerView?.getIjkVideoView()?.currentState == 3) {
              view.get()?.onNetWorkError()
            } else {
              handler?.sendEmptyMessageDelayed(101, 600L)
            }
            playerView?.pause()
          }

        }
        MSG_SCHEDULE -> {
          // Both start and onActivityResume send this message, so clearing pending copies keeps a
          // single loop running.
          handler?.removeMessages(MSG_SCHEDULE)
          commitProgress()
          // An interval of 30 schedules the next commit in 30000 ms; zero or less ends the loop.
          if (model.interval > 0) {
            handler?.sendEmptyMessageDelayed(MSG_SCHEDULE, model.interval * 1000L)
          }
        }
      }
    }
  }

  private fun commitProgress() {
    val currentTimeMillis = System.currentTimeMillis()
    // With lastCommitTime at 1000 and now at 31000, 30000 ms are committed.
    val dur = currentTimeMillis - lastCommitTime
    lastCommitTime = currentTimeMillis
    model.commitProgress(courseId, lessonId, dur)
  }

  /**
   * After this the handlers and player are null, so later calls that use them do nothing.
   */
  override fun end() {
    playerView?.release()
    playerView = null
    handler?.removeCallbacksAndMessages(null)
    handler = null
    emoHandler?.removeCallbacksAndMessages(null)
    emoHandler = null
    EventBus.getDefault().unregister(this)
    mNetWorkReceiver?.unRegister(refContext.get())
    refContext.get()?.let { EmojiManager.getInstance(it).release() }
    onDestroyNotifier?._notify()
  }

  fun log(actionName: String, map: HashMap<String, String>?) {
    logSender.log(actionName, map)
  }

  private inner class AILogSender : AICoursePlayerView.VideoLogListener {
    override fun log(actionName: String, map: HashMap<String, String>?) {
      @Suppress("UNCHECKED_CAST")
      val pendingParams = (map ?: HashMap<String, String>()) as MutableMap<String, String?>
      pendingParams["isNewLive"] = "True"
      pendingParams["courseId"] = courseId
      pendingParams["lessonId"] = lessonId
      pendingParams["userId"] = YDAccountInfoManager.getInstance()?.userId
      YDCommonLogManager.getInstance().logWithActionName(refContext.get(), actionName, pendingParams)
    }

  }

  override fun loadPrimaryData() {
  }
}
