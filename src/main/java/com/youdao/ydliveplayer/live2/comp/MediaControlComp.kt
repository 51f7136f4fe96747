/*
 * A player control overlay that shows or hides itself with fade animations and turns its control
 * buttons into player, subject-event and listener calls. The seek bar works on a fixed 0–1000
 * scale, so every conversion multiplies or divides by the duration over 1000. Delayed work
 * (auto-hide, progress refresh, banner and guide dismissal) goes as messages through
 * ControlHandler, which calls back into handlePlayEvent. mDragging is the shared state: while a
 * drag is in progress, refreshes and auto-hide are held off until onStopTrackingTouch clears it.
 * attach must supply the subject and setMediaPlayer the player; until then, most actions do
 * nothing or return early.
 */
package com.youdao.ydliveplayer.live2.comp

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.model.PointModel
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.databinding.ViewVideoControlNewBinding
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydplayerview.IMediaController
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.utils.StringUtils
import com.youdao.ydplayerview.widget.MediaController
import com.youdao.ydplayerview.widget.PointSeekBar

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

class MediaControlComp : ThreeDivideScreenLayout, VideoStructContract.Component, IMediaController,
    SeekBar.OnSeekBarChangeListener {


    /**
     * Only forwarded to by onSeekToChanged; nothing else in this class reads it.
     */
    private var seekToChangedListener: IjkVideoView.OnSeekToChangedListener? = null
    var trackOverCheckPushListener: OnTrackOverCheckPushListener? = null
    var timeChangedListener: OnTimeChangedListener? = null
    var controlOtherActionListener: ControlOtherActionListener? = null
    private var mAM: AudioManager? = null
    private var mBinding: ViewVideoControlNewBinding? = null
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, updateProgress
     * returns 0, hide does nothing, the progress loop stops rescheduling and changeProgressFromTV
     * is ignored.
     */
    private var mDragging = false
    /**
     * Set to null by detach, after which every scheduling call below is skipped because of the
     * safe calls.
     */
    private var mControlHandler: ControlHandler? = null
    private var mSubject: VideoStructContract.Subject? = null
    /**
     * Milliseconds to seek to when the "last played" banner is tapped; a value of 0 or less
     * disables that seek.
     */
    private var lastPlayedTime: Long = 0
    private var mIsAiCourse = false


    /**
     * The XML constructor; the one-argument constructor delegates here with null attrs, so init
     * runs exactly once for either path.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : this(context, null)

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this view, and the view's
        // own visibility shows or hides all of them.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.view_video_control_new, this, true)
        // A plain Handler() binds to the looper of the thread that runs init, so delayed messages
        // come back on that same thread.
        mControlHandler = ControlHandler(WeakReference(this))
        mAM = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mBinding?.psbSeekBar?.setOnSeekBarChangeListener(this)
        mBinding?.psbSeekBar?.apply {
            // The bar runs in thousandths of the duration; every position conversion in this class
            // relies on max being 1000.
            max = 1000
            setBubbleImage(mBinding?.ivBubbleTips)
        }

        mBinding?.ivStartPause?.requestFocus()
        mBinding?.ivStartPause?.setOnClickListener {
            doPauseResume()
        }
        //课程倍速
        mBinding?.tvChangeSpeed?.setOnClickListener {
            hide()
            speedClick()
            mSubject?.log("RecordSpeedBtn", null)
        }
        //跳转上次播放位置
        mBinding?.layLastPlay?.setOnClickListener {
            // Dismisses the banner without seeking; only the tvLastPlayed text triggers a jump.
            mBinding?.layLastPlay?.visibility = View.GONE

        }
        mBinding?.tvLastPlayed?.setOnClickListener {
            if (lastPlayedTime > 0) {
                mSubject?.seekTo(lastPlayedTime)
            }
            mBinding?.layLastPlay?.visibility = View.GONE
        }
        //屏幕锁定
        mBinding?.ivVideoLock?.setOnClickListener {
            toggleLock()
        }
        mBinding?.icDownLoad?.setOnClickListener {
            hide()
            controlOtherActionListener?.onDownLoadClick()
        }
        mBinding?.icShare?.setOnClickListener {
            hide()
            controlOtherActionListener?.onShareClick()
        }
        mBinding?.icMore?.setOnClickListener {
            hide()
            controlOtherActionListener?.onMoreClick()
        }
        //网络切换
        mBinding?.tvChangeResolution?.setOnClickListener {
            hide()
            val source = mSubject?.report()?.source()
            // The callback fires only when the subject reports a source; otherwise the click only
            // hides the controls and logs.
            if (source != null) {
                controlOtherActionListener?.onLineChangeClick(
                    source.currentLineIndex,
                    source.currentRateIndex
                )
            }
            mSubject?.log("LiveNetworkOptBtn", null)
        }
        mBinding?.icBack?.setOnClickListener { controlOtherActionListener?.onBackClick() }
        mBinding?.icTv?.setOnClickListener {
            hide()
            controlOtherActionListener?.onTvClick()
        }
        mBinding?.tvCourseKey?.setOnClickListener {
            hide()
            controlOtherActionListener?.onCourseKeyClick()
        }
        mBinding?.ivCorp?.setOnClickListener {
            // show() runs before the callback, so cropping also restarts the auto-hide timer.
            show()
            controlOtherActionListener?.onCorpPPT()
        }
        mBinding?.layConTop?.setOnClickListener {
            // Taps on either bar restart the auto-hide countdown. Because a click listener makes
            // the bar clickable, it also takes the tap for itself.
            show()
        }
        mBinding?.layConBottom?.setOnClickListener {
            show()
        }

    }


    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
    }


    /**
     * Runs both for ControlHandler messages and for direct calls. Codes other than those listed
     * below are ignored.
     */
    override fun handlePlayEvent(event: Int, data: Any?) {

        when (event) {
            // Reads the live player position (0 if there is no player) and pushes it to the point
            // seek bar and the time listener.
            401 -> {
                var pos: Long = 0
                if (player != null) {
                    pos = player!!.currentPosition

                }
                mBinding?.psbSeekBar?.onTimeChanged(pos)
                timeChangedListener?.onTimeChanged(pos)
            }
            FADE_OUT -> {
                hide()
            }
            HIDE_LINES_GUIDE -> {
                mBinding?.ivLinesGuide?.visibility = View.GONE

            }
            // Self-rescheduling refresh loop that keeps the ticks on whole seconds of playback.
            // For example, at 12345 ms the next refresh comes in 1000 − 345 = 655 ms. The loop
            // stops once the controls are hidden or a drag starts.
            SHOW_PROGRESS -> {
                val pos = updateProgress()
                if (!mDragging && isShowing()) {
                    mControlHandler?.sendEmptyMessageDelayed(
                        SHOW_PROGRESS,
                        (1000 - pos % 1000)
                    )
                    updatePausePlay()
                }

            }
            HIDE_LAST_PLAYED -> {
                mBinding?.layLastPlay?.visibility = View.GONE
            }
            else -> {
            }
        }
    }


    /**
     * Writes a companion-object field, so the new timeout applies to every instance, not only this
     * one.
     */
    fun setTimeout(timeout: Int) {

        DefaultTimeout = timeout
    }

    /**
     * Live mode hides the playback-only controls (play/pause, time, speed, seek bar, download, TV)
     * and shows the live title; VOD does the reverse. Whatever isLive is, share and TV are forced
     * GONE and more is made INVISIBLE at the end.
     */
    fun setLive(isLive: Boolean) {
        var visibility = View.GONE


        if (isLive) {

            mBinding?.tvLiveTitle?.visibility = View.VISIBLE
        } else {
            mBinding?.tvLiveTitle?.visibility = View.GONE
            visibility = View.VISIBLE

        }

        mBinding?.ivStartPause?.visibility = visibility
        mBinding?.ivTime?.visibility = visibility
        mBinding?.tvChangeSpeed?.visibility = visibility
        mBinding?.psbSeekBar?.visibility = visibility
        mBinding?.icDownLoad?.visibility = visibility
        mBinding?.icTv?.visibility = visibility
        // An already downloaded source also hides download and TV in VOD mode. This check needs
        // the subject to be attached.
        val downloaded = mSubject?.report()?.source()?.hasDownLoaded == true
        if (downloaded) {
            mBinding?.icDownLoad?.visibility = View.GONE
            mBinding?.icTv?.visibility = View.GONE
        }
        mBinding?.icShare?.visibility = View.GONE
        mBinding?.icTv?.visibility = View.GONE
        mBinding?.icMore?.visibility = View.INVISIBLE

    }

    fun setBackVisible(visible: Boolean) {
        mBinding?.icBack?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE keeps the more button's space in the layout, while GONE collapses it. The flag is
     * only stored here.
     */
    fun setAiCourse(isAiCourse: Boolean) {
        mIsAiCourse = isAiCourse
        if (isAiCourse) {
            mBinding?.icMore?.visibility = View.INVISIBLE
        } else {
            mBinding?.icMore?.visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            mBinding?.tvCourseTitle?.text = title
        }
    }

    /**
     * 播放中显示暂停图标，否则显示播放图标
     */
    private fun updatePausePlay() {

        // A null player counts as not playing, so the play icon is shown.
        if (player == null || !player!!.isPlaying) {

            mBinding?.ivStartPause?.setImageResource(R.drawable.mediacontroller_play)
        } else {
            mBinding?.ivStartPause?.setImageResource(R.drawable.mediacontroller_pause)
        }
    }

    /**
     * 控制栏可见时隐藏并锁定，否则显示并解锁
     */
    fun toggleLock() {
        // The visibility of layControl is the lock state. Visible means unlocked, so tapping
        // locks: the control layer and crop button are hidden, the subject is locked and a lock
        // float-button event is posted. The other branch mirrors this.
        val isLock = mBinding?.layControl?.visibility == View.VISIBLE
        if (isLock) {
            mBinding?.layControl?.visibility = View.GONE
            mBinding?.ivCorp?.visibility = View.GONE
            mSubject?.setLock(true)
            EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.SFPLockButton))
            mBinding?.ivVideoLock?.setBackgroundDrawable(resources.getDrawable(R.drawable.screen_lock_button))
            mSubject?.log("LiveLockScreen", null)
        } else {
            mBinding?.layControl?.visibility = View.VISIBLE
            mBinding?.ivCorp?.visibility = View.VISIBLE
            mSubject?.setLock(false)
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.SFPLockButton))
            mBinding?.ivVideoLock?.setBackgroundDrawable(resources.getDrawable(R.drawable.screen_unlock_button))
            mSubject?.log("LiveUnLockScreen", null)

        }
    }


    private fun doPauseResume() {
        // The state is read before toggling, so VideoTVComp is told the state that existed before
        // the switch, and event 15 is posted on pause or 16 on resume.
        val isPlaying = player?.isPlaying == true
        mSubject?.component(VideoTVComp::class.java)?.doPauseResume(isPlaying)
        if (isPlaying) {
            player?.pause()
            mSubject?.postEvent(15)
            updatePausePlay()
        } else {
            player?.start()
            mSubject?.postEvent(16)
            updatePausePlay()
        }

        // Any play/pause toggle also shows the controls and restarts their auto-hide timer.
        show()
    }

    fun showLinesGuide() {
        mBinding?.ivLinesGuide?.visibility = View.VISIBLE
    }

    /**
     * Indexes both speedArray and speedNameArray; the default 1 is the 1.0x entry.
     */
    var currentSpeedIndex = 1
    private val speedArray = floatArrayOf(0.8f, 1f, 1.2f, 1.5f, 2f)
    private val speedNameArray =
        arrayOf("变速0.8x", "变速1.0x", "变速1.2x", "变速1.5x", "变速2.0x")

    /**
     * A negative speed means "use the table value for index". For example, (3, -1f) sets 1.5f.
     * speedNameArray is indexed without a check, so index has to be within 0..4.
     */
    fun setCurrentSpeed(index: Int, speed: Float) {
        var mSpeed = speed
        if (mSpeed < 0 && index >= 0 && index < speedArray.size) {
            mSpeed = speedArray[index]
        }
        currentSpeedIndex = index
        mBinding?.tvChangeSpeed?.text = speedNameArray[index]
        mSubject?.setSpeed(mSpeed)
    }

    fun setResolution(currentRatio: String?) {
        if (!TextUtils.isEmpty(currentRatio)) mBinding?.tvChangeResolution?.text = currentRatio
    }

    fun showLines(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        mBinding?.tvChangeResolution?.visibility = visibility
    }



    private fun speedClick() {
        // Below API 23 the notice is shown only once per install, because the flag is saved before
        // the dialog opens. The speed callback fires in every case.
        if (Build.VERSION.SDK_INT < 23 && !PreferenceUtil.getBoolean(
                SP_SPEED_FLAG_UNDER_23,
                false
            )
        ) {
            PreferenceUtil.putBoolean(SP_SPEED_FLAG_UNDER_23, true) //只提示一次
            AlertDialog.Builder(context).setMessage(R.string.speed_under_23_message)
                .setNegativeButton("知道了", null).show()
        }
        controlOtherActionListener?.onChangeSpeedClick()
    }

    fun setLastPlayedTime(lastTime: Long) {
        // show() comes first so the banner appears together with the controls. The banner hides
        // itself after 3000 ms through HIDE_LAST_PLAYED, on its own schedule separate from the
        // control fade-out.
        show()
        lastPlayedTime = lastTime
        val tvAbc = mBinding?.tvLastPlayed
        val format = context.getString(R.string.last_played_to)
        val formatInfo = String.format(format, StringUtils.generateTime(lastPlayedTime))
        // The formatted string resource is read as HTML, so the time text can be styled.
        tvAbc?.text = Html.fromHtml(formatInfo)
        mBinding?.layLastPlay?.visibility = View.VISIBLE
        mControlHandler?.sendEmptyMessageDelayed(HIDE_LAST_PLAYED, 3000)

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mDragging = true
        // A one-hour timeout keeps the controls visible for the length of any real drag;
        // onStopTrackingTouch resets it to DefaultTimeout.
        show(3600000)
        // 当滑动的时候，避免进度条总是会跳到mControlHandler发送的消息的最新进度来。
        mControlHandler?.removeMessages(SHOW_PROGRESS)
    }

    /**
     * Only user drags update the preview. For example, a 600000 ms duration at progress 250 gives
     * 150000 ms to the gesture component's progress text. The player itself is not sought until
     * release.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            // 本次播放进度的变化不是用户拖动引起的
            return
        }
        if (player != null) {
            val newposition = player!!.duration * progress / 1000
            mSubject?.component(VideoGestureComp::class.java)?.updateProgressText(newposition)

        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mSubject?.postEvent(16)
        if (player != null) {
            // Converts bar units to milliseconds, the reverse of updateProgress, and seeks only on
            // release.
            val newposition = player!!.duration * seekBar.progress / 1000
            player!!.seekTo(newposition)
        }
        show(DefaultTimeout)
        mSubject?.postEvent(11, true)
        // mDragging is still true here, so updateProgress returns 0 and the delay passed is 1000.
        mSubject?.postEvent(
            11,
            false,
            (1000 - updateProgress() % 1000)
        )
        mControlHandler?.removeMessages(SHOW_PROGRESS)
        // Restarts the progress loop from a clean state, one second after the seek.
        mControlHandler?.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000)
        mSubject?.component(VideoTVComp::class.java)?.seekTo(seekBar.progress)
        // Clears the drag flag only after the refresh and hide scheduling, so the scheduled
        // FADE_OUT and SHOW_PROGRESS see the cleared flag when they run.
        mDragging = false
        mAM?.setStreamMute(AudioManager.STREAM_MUSIC, false)
        if (player != null) {
            // The listener gets the raw bar value (0–1000) together with the duration in
            // milliseconds.
            trackOverCheckPushListener?.OnTrackOverCheckPush(seekBar.progress, player!!.duration)
        }


    }

    /**
     * 根据传入的进度（0-1000），来更新进度条以及当前的时间显示
     *
     * @param pos 当前的播放进度
     */
    fun changeProgressFromTV(pos: Long) {
        if (player == null) return
        if (!mDragging) {


            // pos is already in bar units. For example, pos 500 with a duration of 200000 ms shows
            // 100000 ms as the elapsed time.
            mBinding?.psbSeekBar?.progress = pos.toInt()

            val duration = player!!.duration
            mBinding?.ivTime?.apply {
                val format = "%s/%s"
                val newposition = pos * duration / 1000
                val positionTime = StringUtils.generateTime(newposition)
                val durationTime = StringUtils.generateTime(duration)
                text = String.format(format, positionTime, durationTime)

            }

        }
    }

    /**
     * TV mode hides download, speed and line switching. As in setLive, share and TV are then
     * forced GONE and more becomes INVISIBLE, whatever the open flag is.
     */
    fun changeToTvMode(open: Boolean) {
        val visibility = if (open) View.GONE else View.VISIBLE
        mBinding?.icTv?.visibility = visibility
        mBinding?.icShare?.visibility = visibility
        mBinding?.icDownLoad?.visibility = visibility
        mBinding?.tvChangeSpeed?.visibility = visibility
        mBinding?.tvChangeResolution?.visibility = visibility
        mBinding?.icShare?.visibility = View.GONE
        mBinding?.icTv?.visibility = View.GONE
        mBinding?.icMore?.visibility = View.INVISIBLE
    }

    override fun hide() {
        try {
            // Skipped while dragging, so a FADE_OUT that fires during a drag leaves the controls
            // up.
            if (isShowing() && !mDragging) {
                animation = AnimationUtils.loadAnimation(context, R.anim.controller_fade_out)
                visibility = View.GONE
                // 隐藏后不再刷新进度，移除旧的刷新消息
                mControlHandler?.removeMessages(
                    SHOW_PROGRESS
                )
                // Posts event 11 with true and then event 10; show posts event 11 with no
                // argument.
                mSubject?.postEvent(11, true)
                mSubject?.postEvent(10)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAnchorView(view: View?) { // do nothing
    }

    override fun showOnce(view: View?) { // do nothing
    }

    /**
     * show(0) 表示无限久 直到hide调用为止
     * @param timeout
     */
    override fun show(timeout: Int) {
        try {
            // The listener can veto showing entirely, before any state changes.
            if (controlOtherActionListener != null && controlOtherActionListener!!.shouldInterceptShadow()) {
                return
            }
            if (!isShowing()) {
                mBinding?.ivStartPause?.requestFocus()
                visibility = VISIBLE
                animation = AnimationUtils.loadAnimation(context, R.anim.controller_fade_in)
                mSubject?.postEvent(11)
            }

            // 刷新播放状态和进度，并按timeout安排自动隐藏
            updatePausePlay()
            // Whenever the controls are already showing, this can start a second refresh chain
            // next to the one still pending. The delay on each pass keeps both on the same second
            // ticks.
            mControlHandler?.sendEmptyMessage(SHOW_PROGRESS)
            mControlHandler?.sendEmptyMessageDelayed(HIDE_LINES_GUIDE, timeout.toLong())
            mSubject?.component(VideoGestureComp::class.java)?.hideCenterProgress()
            if (timeout > 0) {
                // Removing a pending FADE_OUT first means only the latest timeout applies.
                mControlHandler?.removeMessages(FADE_OUT)
                mControlHandler?.sendEmptyMessageDelayed(FADE_OUT, timeout.toLong())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun show() {
        show(DefaultTimeout)
    }

    override fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

    /**
     * Returns the position in milliseconds, or 0 with no player or while dragging. When
     * VideoTVComp reports Lebo mode, the bar and time text are left alone for
     * changeProgressFromTV, but secondary progress is still updated.
     */
    fun updateProgress(): Long {
        if (player == null || mDragging) return 0

        val videoTVComp = mSubject?.component(VideoTVComp::class.java)
        var tvMode = false
        if (videoTVComp != null && videoTVComp.isOnLeboMode()) {
            tvMode = true
        }
        val position = player!!.currentPosition
        val duration = player!!.duration
        if (duration > 0 && !tvMode) {
            // use long to avoid overflow
            val pos = 1000L * position / duration
            mBinding?.psbSeekBar?.progress = pos.toInt()
            mBinding?.ivTime?.apply {
                val format = "%s/%s"
                val positionTime = StringUtils.generateTime(position)
                val durationTime = StringUtils.generateTime(duration)
                text = String.format(format, positionTime, durationTime)

            }

        }
        val percent = player!!.bufferPercentage
        // The buffer percentage 0–100 maps to 0–1000 bar units; 45% becomes 450.
        mBinding?.psbSeekBar?.secondaryProgress = percent * 10
        return position
    }

    /**
     * 单位是毫秒(ms)
     *
     * @param progress
     */
    fun showProgressAS(progress: Long) {
        // A missing player is treated the same as a zero duration.
        val duration = player?.duration ?: 0L

        if (duration == 0L) {
            // With no known duration, the fixed divisor 999999 is used and the listener is not
            // notified.
            mBinding?.psbSeekBar?.progress = (progress * 1000 / 999999).toInt()
        } else {
            // For example, 30000 ms with a 120000 ms duration sets the bar to 250, and that value
            // is passed on to the listener.
            mBinding?.psbSeekBar?.progress = (progress * 1000 / duration).toInt()
            val barProgress = mBinding?.psbSeekBar?.progress ?: return
            trackOverCheckPushListener?.OnTrackOverCheckPush(barProgress, duration)

        }
    }

    /**
     * 设置传过来的seekbar的总长度
     *
     * @param duration
     */
    fun setSeekBarDuration(duration: Long) {

        mBinding?.psbSeekBar?.setVideoDuration(duration)
        // Posting to the bar defers the redraw until after the current layout pass.
        mBinding?.psbSeekBar?.post {
            mBinding?.psbSeekBar?.postInvalidate()
        }
    }

    /**
     * 更新进度条
     *
     * @param needDraw   是否展示进度点
     * @param points 进度点
     * @param localQuestionModels 与进度点对应的模型，用于取进度点类型
     */
    fun updateSeekBar(
        needDraw: Boolean,
        points: java.util.ArrayList<Pair<Long, Long>>,
        localQuestionModels: java.util.ArrayList<Any>
    ) {


        mBinding?.psbSeekBar?.setNeedDrawPoints(needDraw)
        mBinding?.psbSeekBar?.setPoints(points)
        mBinding?.psbSeekBar?.post {
            mBinding?.psbSeekBar?.postInvalidate()
        }
        val pointTypes: MutableList<Int> = ArrayList()
        // The two lists are read in parallel by index, so localQuestionModels needs at least
        // points.size entries. Entries that are not PointModel are skipped, so pointTypes can be
        // shorter than points.
        for (i in points.indices) {

            val pointModel = localQuestionModels[i]
            if (pointModel is PointModel) {
                pointTypes.add(pointModel.type)
            }
        }
        mBinding?.psbSeekBar?.setPointTypes(pointTypes)
    }

    /**
     * 点到点的时候回调，这个是时间点
     */
    fun setOnPointArrivedListener(listener: PointSeekBar.IOnPointArriveListener) {
        mBinding?.psbSeekBar?.setOnPointArriveListener(listener)
    }


    fun setOnTrackOverCheckPush(listener: OnTrackOverCheckPushListener) {
        trackOverCheckPushListener = listener
    }

    fun setOnTimeChangedListener(listener: OnTimeChangedListener) {
        timeChangedListener = listener
    }

    /**
     * 解决拖动位置信息显示
     */
    fun setSeekToChangedListener(listener: IjkVideoView.OnSeekToChangedListener) {
        this.seekToChangedListener = listener
    }

    fun onSeekToChanged(progress: Long) {
        seekToChangedListener?.onSeekTo(progress)
    }

    fun getSpeed(): Float {
        // An index past the end of the table falls back to 1.0f.
        return if (currentSpeedIndex < speedArray.size) {
            speedArray[currentSpeedIndex]
        } else {
            1.0f
        }
    }

    fun showCourseKey() {
        mBinding?.tvCourseKey?.visibility = View.VISIBLE
    }

    /**
     * Set only through setMediaPlayer; null until then, which makes most progress and key handling
     * return early.
     */
    private var player: MediaController.MediaPlayerControl? = null

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {
        this.player = player
        // Refreshes the icon right away, so it matches the new player's state.
        updatePausePlay()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each touch or trackball event restarts the default auto-hide timer and then goes on to
        // normal handling.
        show(DefaultTimeout)
        return super.onTouchEvent(event)
    }

    override fun handleTouchEvent(ev: MotionEvent): Boolean {//do nothing
        return false
    }

    override fun onTrackballEvent(ev: MotionEvent?): Boolean {
        show(DefaultTimeout)
        return super.onTrackballEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Play/pause keys act only on the first event of a press (repeatCount 0), so holding a key
        // does not keep toggling.
        if (event.repeatCount == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            doPauseResume()
            show(DefaultTimeout)
            mBinding?.ivStartPause?.requestFocus()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Stop only pauses and always consumes the key, even when nothing was playing.
            if (player != null && player!!.isPlaying) {

                player!!.pause()
                updatePausePlay()
            }
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide()
            return true
        } else {
            // Any other key re-shows the controls and is then dispatched normally.
            show(DefaultTimeout)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        // Also disables the play button and seek bar; disabling the container alone would leave
        // its children clickable.
        mBinding?.ivStartPause?.isEnabled = enabled
        mBinding?.psbSeekBar?.isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun detach() {
        // Drops every pending message before the handler is released. The handler is nulled, so
        // controls stay unusable for scheduling after this.
        mControlHandler?.removeCallbacksAndMessages(null)
        mControlHandler = null
    }

    /**
     * Holds the view only weakly, so pending delayed messages do not keep a detached view alive.
     * Messages that arrive after it has been collected are dropped.
     */
    private class ControlHandler(val comp: WeakReference<MediaControlComp>) : Handler() {
        override fun handleMessage(msg: Message) {
            comp.get()?.handlePlayEvent(msg.what, msg.obj)
        }
    }

    interface OnTimeChangedListener {
        fun onTimeChanged(pos: Long)
    }

    interface OnTrackOverCheckPushListener {
        fun OnTrackOverCheckPush(seekBarProgress: Int, playDuration: Long)
    }

    interface ControlOtherActionListener {
        fun onBackClick()
        fun onChangeSpeedClick()
        fun onCourseKeyClick()
        fun onCorpPPT()
        fun onDownLoadClick()
        fun shouldInterceptShadow(): Boolean
        fun onLineChangeClick(currentLineIndex: Int, currentRateIndex: Int)
        fun onShareClick()
        fun onTvClick()
        fun onMoreClick()
    }

    companion object {
        const val FADE_OUT = 111
        const val SHOW_PROGRESS = 112


        /**
         * A mutable, shared default used by show(), touch, key and trackball handling; changed
         * through setTimeout.
         */
        var DefaultTimeout = 3000
        /**
         * The message codes must stay distinct from each other and from 401, because
         * handlePlayEvent picks its branch by the code alone.
         */
        const val HIDE_LAST_PLAYED = 320
        const val HIDE_LINES_GUIDE = 131
        const val SP_SPEED_FLAG_UNDER_23 = "SP_SPEED_FLAG_UNDER_23"
    }
}
