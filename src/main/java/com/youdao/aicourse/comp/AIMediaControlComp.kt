/*
 * Implements the video control overlay for an AI course player. It is a layout with a seek bar,
 * play/pause, speed, line, lock, report and back controls that drives a MediaPlayerControl. A
 * private Handler runs the timed work: show() queues SHOW_PROGRESS, which redraws position while
 * the overlay is visible, and FADE_OUT, which hides it after the timeout. While the seek bar is
 * dragged, mDragging stops progress redraws and hiding until the drag ends and the player seeks.
 * Other parts are reached through the Subject given to attach(), and detach() drops all pending
 * messages.
 */
package com.youdao.aicourse.comp

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Message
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

import com.youdao.aicourse.R
import com.youdao.aicourse.databinding.ViewVideoControlAiCourseBinding
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.model.PointModel
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.live2.comp.VideoTVComp
import com.youdao.ydplayerview.IMediaController
import com.youdao.ydplayerview.utils.StringUtils
import com.youdao.ydplayerview.widget.MediaController
import com.youdao.ydplayerview.widget.PointSeekBar

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

class AIMediaControlComp constructor(context: Context, attrs: AttributeSet?) :
    ThreeDivideScreenLayout(context, attrs), VideoStructContract.Component, IMediaController, SeekBar.OnSeekBarChangeListener {

    private var mSubject: VideoStructContract.Subject? = null

    companion object {
        /**
         * The values below double as Handler message codes and as event codes for handlePlayEvent.
         */
        const val FADE_OUT = 111//隐藏进度条
        const val SHOW_PROGRESS = 112//刷新进度条
        const val HIDE_LINES_GUIDE = 131//延迟隐藏线路提示
        const val HIDE_LAST_PLAYED = 320 //隐藏最近学习提示
        /**
         * Lives in the companion, so setTimeout changes the hide delay for every instance, not
         * just this one.
         */
        var defaultTimeout = 3000
        /**
         * Stored as a preference, so the dialog it guards appears once per install on old devices.
         */
        const val SP_SPEED_FLAG_UNDER_23 = "SP_SPEED_FLAG_UNDER_23" // 用来区分速度说明弹窗是否已展示过
    }

    private var mControlHandler: ControlHandler? = null
    private var mBinding: ViewVideoControlAiCourseBinding? = null
    private var mAM: AudioManager? = null
    private var player: MediaController.MediaPlayerControl? = null
    var trackOverCheckPushListener: OnTrackOverCheckPushListener? = null
    var controlOtherActionListener: ControlOtherActionListener? = null
    private var mDragging: Boolean = false
    private var lastPlayedTime: Long = 0 //最近播放时间
    /**
     * speedArray and speedNameArray are parallel by index, and index 1 is normal speed (1f), which
     * shows a text label instead of a number.
     */
    private val speedArray = floatArrayOf(0.8f, 1f, 1.2f, 1.5f, 2f)
    private val speedNameArray = arrayOf("0.8x", "倍速", "1.2x", "1.5x", "2.0x")
    var currentSpeedIndex = 1

    init {
        init(context)
    }

    private fun init(context: Context) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_video_control_ai_course, this, true
        )
        mControlHandler = ControlHandler(WeakReference(this))
        mAM = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mBinding?.psbSeekBar?.setOnSeekBarChangeListener(this)
        // A max of 1000 makes seek bar progress a per-mille of duration, which every position
        // conversion in this class relies on.
        mBinding?.psbSeekBar?.max = 1000
        mBinding?.psbSeekBar?.setBubbleImage(mBinding?.ivBubbleTips)
        mBinding?.ivStartPause?.requestFocus()
        mBinding?.ivStartPause?.setOnClickListener {
            doPauseResume()
        }
        // The overlay is hidden first; speedClick may then open a dialog, and it always notifies
        // the listener.
        mBinding?.tvChangeSpeed?.setOnClickListener {
            hide()
            speedClick()
            mSubject?.log("RecordSpeedBtn", null)
        }
        mBinding?.ivVideoLock?.setOnClickListener { toggleLock() }
        mBinding?.ivReport?.setOnClickListener { controlOtherActionListener?.reportClick() }
        mBinding?.tvChangeResolution?.setOnClickListener {
            hide()
            // The listener is told the current line and rate indices, and it is skipped if the
            // subject, report or source is null.
            mSubject?.report()?.source()?.let {
                controlOtherActionListener?.onLineChangeClick(it.currentLineIndex, it.currentRateIndex)
            }
            mSubject?.log("LiveNetworkOptBtn", null)
        }
        mBinding?.icBack?.setOnClickListener { controlOtherActionListener?.onBackClick() }
        mBinding?.tvCourseKey?.setOnClickListener {
            hide()
            controlOtherActionListener?.onCourseKeyClick() }
        // Tapping either bar calls show(), which restarts the auto-hide timer.
        mBinding?.layConTop?.setOnClickListener{show()}
        mBinding?.layControlBottom?.setOnClickListener{show()}
    }

    constructor(context: Context) : this(context, null)

    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
    }

    /**
     * Returns false, so touches are never consumed here.
     */
    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Called from ControlHandler. SHOW_PROGRESS reschedules itself only while visible and not
     * dragging, timed to the next whole second: at position 2350 ms it waits 650 ms.
     */
    override fun handlePlayEvent(event: Int, data: Any?) {
        when (event) {
            FADE_OUT -> hide()
            SHOW_PROGRESS -> {
                val pos: Long = updateProgress()
                if (!mDragging && isShowing) {
                    mControlHandler?.sendEmptyMessageDelayed((SHOW_PROGRESS), (1000 - pos % 1000))
                    updatePausePlay()
                }
            }
            // Event 401 pushes the player position, or 0 when there is no player, into the seek
            // bar.
            401 -> {
                val position = if (player != null) player!!.currentPosition else 0L
                mBinding?.psbSeekBar?.onTimeChanged(position)
            }
            HIDE_LINES_GUIDE -> mBinding?.ivLinesGuide?.visibility = View.GONE
            else -> {
            }
        }
    }

    fun setTimeout(timeout: Int) {
        defaultTimeout = timeout
    }

    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            mBinding?.tvCourseTitle?.text = title
        }

    }

    private fun updatePausePlay() {
        if (player?.isPlaying == true) {
            mBinding?.ivStartPause?.setImageResource(R.drawable.ic_ai_pause)
        } else {
            mBinding?.ivStartPause?.setImageResource(R.drawable.ic_ai_play)
        }
    }


    /**
     * The visibility of layControl is the lock state, where visible means unlocked. Each branch
     * flips it, tells the subject, posts a LiveFloatButton on EventBus, swaps the icon and logs.
     */
    fun toggleLock() {
        if (mBinding?.layControl?.visibility == View.VISIBLE) {
            mBinding?.layControl?.visibility = View.GONE
            mSubject?.setLock(true)
            EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.SFPLockButton))
            mBinding?.ivVideoLock?.setBackgroundDrawable(resources.getDrawable(R.drawable.ic_ai_lock))
            mSubject?.log("LiveLockScreen", null)
        } else {
            mBinding?.layControl?.visibility = View.VISIBLE
            mSubject?.setLock(false)
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.SFPLockButton))
            mBinding?.ivVideoLock?.setBackgroundDrawable(resources.getDrawable(R.drawable.ic_ai_unlock))
            mSubject?.log("LiveUnLockScreen", null)
        }
    }

    /**
     * The playing state is read before toggling, so VideoTVComp receives the state from before the
     * click. Event 15 follows a pause and event 16 follows a start.
     */
    private fun doPauseResume() {
        val isPlaying = player?.isPlaying == true
        mSubject?.component(VideoTVComp::class.java)?.doPauseResume(isPlaying)
        if (isPlaying) {
            player?.pause()
            mSubject?.postEvent(15)//通知暂停
            updatePausePlay()
        } else {
            player?.start()
            mSubject?.postEvent(16)//通知恢复
            updatePausePlay()
        }
        show()
    }

    fun showLinesGuide() {
        mBinding?.ivLinesGuide?.visibility = View.VISIBLE
    }

    /**
     * A negative speed with a valid index is replaced from speedArray: index 3 with speed -1 gives
     * 1.5f. The label always follows index.
     */
    public fun setCurrentSpeed(index: Int, speed:Float) {
        var currentSpeed = speed
        if (currentSpeed < 0 && index >= 0 && index < speedArray.size) {
            currentSpeed = speedArray[index]
        }
        currentSpeedIndex = index
        mBinding?.tvChangeSpeed?.text = speedNameArray[currentSpeedIndex]
        mSubject?.setSpeed(currentSpeed)
    }

    public fun complete() {
        // 1000 is the seek bar max, so the bar shows full.
        mBinding?.psbSeekBar?.progress = 1000
    }

    public fun setResolution(currentRatio: String?) {
        if (!TextUtils.isEmpty(currentRatio)) {
            mBinding?.tvChangeResolution?.text = currentRatio
        }
    }

    fun showLines(show: Boolean) {
        val flag = if (show) View.VISIBLE else View.GONE
        mBinding?.tvChangeResolution?.visibility = flag
    }

    /**
     * On API levels below 23 the flag is saved before the dialog shows, so later clicks skip it.
     * The listener is notified on every click.
     */
    private fun speedClick() {
        if (Build.VERSION.SDK_INT < 23 && !PreferenceUtil.getBoolean(SP_SPEED_FLAG_UNDER_23, false)) {
            PreferenceUtil.putBoolean(SP_SPEED_FLAG_UNDER_23, true)
                AlertDialog.Builder(context)
                    .setMessage(R.string.speed_under_23_message)
                    .setNegativeButton("知道了", null)
                    .show()
        }
        controlOtherActionListener?.onChangeSpeedClick()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mDragging = true
        // A one-hour timeout keeps the overlay up during the drag. Removing SHOW_PROGRESS stops
        // timed refreshes from overwriting the thumb.
        show(3600000)
        mControlHandler?.removeMessages(SHOW_PROGRESS)
    }

    /**
     * Only user drags count. Per-mille maps to milliseconds: duration 600000 at progress 250 sends
     * 150000 to the gesture component's text.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        if (player != null) {
            val newposition = (player!!.duration * progress) / 1000
            mSubject?.component(AIVideoGestureComp::class.java)?.updateProgressText(newposition)
        }
    }

    /**
     * Ends a drag: the player seeks to progress × duration / 1000, the hide timer restarts, and
     * timed refreshes resume after 1 s.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mSubject?.postEvent(16)
        if (player != null) {
            player!!.seekTo(((seekBar.progress * player!!.duration) / 1000))
        }
        show(defaultTimeout)
        mSubject?.postEvent(11, true)
        // The delay aligns with the next whole second of the current position, the same alignment
        // SHOW_PROGRESS uses.
        mSubject?.postEvent(11, false, (1000 - (player?.currentPosition ?: 0L) % 1000))
        mControlHandler?.removeMessages(SHOW_PROGRESS)
        mControlHandler?.sendEmptyMessageDelayed((SHOW_PROGRESS), 1000L)
        // VideoTVComp receives the raw per-mille progress, not milliseconds.
        mSubject?.component(VideoTVComp::class.java)?.seekTo(seekBar.progress)
        // mDragging is cleared only after the refresh and hide messages are queued; while it is
        // true, updateProgress and hide do nothing.
        mDragging = false
        mAM?.setStreamMute(AudioManager.STREAM_MUSIC, false)
        //判断是否过点
        if (player != null) {
            trackOverCheckPushListener?.OnTrackOverCheckPush(seekBar.progress, player!!.duration)
        }

    }

    /**
     * pos is per-mille here: pos 500 with duration 120000 shows 60000 ms as the current time.
     * Ignored while dragging or with no player.
     */
    fun changeProgressFromTV(pos: Long) {
        if (player == null || mDragging) {
            return
        }
        val duration = player!!.duration
        mBinding?.psbSeekBar?.progress = pos.toInt()
        mBinding?.tvTimeCurrent?.text = StringUtils.generateTime((pos * duration / 1000))
        mBinding?.tvTimeTotal?.text = StringUtils.generateTime(duration)
    }

    /**
     * TV mode hides the speed and resolution buttons, and leaving it shows them again.
     */
    fun changeToTvMode(open: Boolean) {
        val flag = if (open) View.GONE else View.VISIBLE
        mBinding?.tvChangeSpeed?.visibility = flag
        mBinding?.tvChangeResolution?.visibility = flag
    }

    /**
     * Only acts when visible and not dragging. It stops progress refresh and posts events 11 and
     * 10. Any exception is printed and swallowed.
     */
    override fun hide() {
        try {
            if (isShowing && !mDragging) {
                this.setAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.controller_fade_out
                    )
                )
                visibility = View.GONE
                mControlHandler?.removeMessages(SHOW_PROGRESS)
                mSubject?.postEvent(11, true)
                mSubject?.postEvent(10)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A true from shouldInterceptShadow cancels the whole call. Event 11 is posted only when the
     * overlay first appears. A timeout of zero or less leaves any already queued FADE_OUT in place
     * and adds none.
     */
    override fun show(timeout: Int) {
        try {
            val canShow = controlOtherActionListener?.shouldInterceptShadow()
            if (canShow == true) {
                return
            }
            if (!isShowing) {
                mBinding?.ivStartPause?.requestFocus()
                visibility = View.VISIBLE
                this.setAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.controller_fade_in)
                )
                mSubject?.postEvent(11)
            }

            updatePausePlay()
            mControlHandler?.sendEmptyMessage((SHOW_PROGRESS))
            // The lines guide is hidden after the same timeout, even when the timeout is zero or
            // less.
            mControlHandler?.sendEmptyMessageDelayed(HIDE_LINES_GUIDE, timeout.toLong())
            mSubject?.component(AIVideoGestureComp::class.java)?.hideCenterProgress()
            if (timeout > 0) {
                mControlHandler?.removeMessages(FADE_OUT)
                mControlHandler?.sendEmptyMessageDelayed((FADE_OUT), timeout.toLong())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun show() {
        show(defaultTimeout)
    }

    override fun setAnchorView(anchorView: View) {}

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {
        this.player = player
        updatePausePlay()
    }


    /**
     * Any touch or trackball event restarts the hide timer, and the superclass still decides
     * whether it is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        show(defaultTimeout)
        return super.onTouchEvent(event)
    }

    override fun onTrackballEvent(ev: MotionEvent?): Boolean {
        show(defaultTimeout)
        return super.onTrackballEvent(ev)
    }


    /**
     * A first press of headset hook, play/pause or space toggles playback. Stop pauses only when
     * playing. Back and menu hide the overlay and are consumed. Other keys show the overlay and
     * pass on.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        val uniqueDown = event.repeatCount == 0 && event.action == KeyEvent.ACTION_DOWN
        return if (uniqueDown && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            doPauseResume()
            show(defaultTimeout)
            mBinding?.ivStartPause?.requestFocus()
            true
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (player?.isPlaying == true) {
                player?.pause()
                updatePausePlay()
            }
            true
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide()
            true
        } else {
            show(defaultTimeout)
            super.dispatchKeyEvent(event)
        }
    }


    /**
     * Also enables or disables the play button and seek bar, which have their own enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        mBinding?.ivStartPause?.isEnabled = enabled
        mBinding?.psbSeekBar?.isEnabled = enabled
        super.setEnabled(enabled)
    }


    /**
     * Returns 0 and changes nothing when there is no player or while dragging. In Lebo mode the
     * bar and times are left alone, but the buffer bar still updates.
     */
    fun updateProgress(): Long {
        if (player == null || mDragging) {
            return 0
        }
        val tvComp = mSubject?.component(VideoTVComp::class.java)
        val hideTimeSchedule = tvComp != null && tvComp.isOnLeboMode()
        val position = player!!.currentPosition
        val duration = player!!.duration
        if (duration > 0 && !hideTimeSchedule) {
            // use long to avoid overflow
            val pos1000 = 1000L * position / duration
            mBinding?.psbSeekBar?.progress = pos1000.toInt()
            mBinding?.tvTimeCurrent?.text = StringUtils.generateTime(position)
            mBinding?.tvTimeTotal?.text = StringUtils.generateTime(duration)
        }
        val percent = player!!.bufferPercentage
        // The buffer percentage is scaled to per-mille, so 37% becomes 370.
        mBinding?.psbSeekBar?.secondaryProgress = (percent * 10)
        return position
    }

    /**
     * progress is in milliseconds: 50000 of 200000 ms gives 250. With no duration, a fixed divisor
     * of 999999 is used and no track-over check runs.
     */
    fun showProgressAS(progress: Long) {
        val duration = if (player != null) player!!.duration else 0L
        if (duration == 0L) {
            mBinding?.psbSeekBar?.progress = ((progress * 1000) / 999999).toInt()
        } else {
            mBinding?.psbSeekBar?.progress = ((progress * 1000) / duration).toInt()
            mBinding?.psbSeekBar?.let {
                //判断是否过点
                trackOverCheckPushListener?.OnTrackOverCheckPush(
                    it.progress,
                    duration
                )
            }
        }
    }

    fun setSeekBarDuration(duration: Long) {
        mBinding?.psbSeekBar?.videoDuration = duration
        // The redraw is posted so it runs after the new duration is set.
        mBinding?.psbSeekBar?.post { mBinding?.psbSeekBar?.postInvalidate() }
    }

    /**
     * localQuestionModels is read at each points index, so when non-null it needs at least as many
     * entries as points. Entries that are not PointModel are skipped, so the type list can be
     * shorter than points, and a null list gives no types.
     */
    fun updateSeekBar(
        needDraw: Boolean,
        points: List<Pair<Long, Long>>,
        localQuestionModels: List<Any>?
    ) {
        mBinding?.psbSeekBar?.setNeedDrawPoints(needDraw)
        mBinding?.psbSeekBar?.setPoints(points)
        mBinding?.psbSeekBar?.post { mBinding?.psbSeekBar?.postInvalidate() }
        val pointTypes = ArrayList<Int>()
        for (i in points.indices) {
            val pointModel = localQuestionModels?.get(i)
            if (pointModel is PointModel) {
                pointTypes.add(pointModel.type)
            }
        }
        mBinding?.psbSeekBar?.setPointTypes(pointTypes)
    }

    fun setOnPointArrivedListener(listener: PointSeekBar.IOnPointArriveListener) {
        mBinding?.psbSeekBar?.setOnPointArriveListener(listener)
    }


    fun setOnTrackOverCheckPush(listener: OnTrackOverCheckPushListener) {
        this.trackOverCheckPushListener = listener
    }

    /**
     * An index past the array falls back to 1f.
     */
    val speed: Float
        get() = if (currentSpeedIndex < speedArray.size) speedArray[currentSpeedIndex] else 1f

    fun showCourseKey() {
        mBinding?.tvCourseKey?.visibility = VISIBLE
    }

    override fun showOnce(anchor: View) {}

    /**
     * The weak reference keeps queued messages from holding the view. Messages that arrive after
     * the view is collected are dropped.
     */
    private class ControlHandler constructor(val comp: WeakReference<AIMediaControlComp>) : Handler() {

        override fun handleMessage(msg: Message) {
            val component = comp.get()
            component?.handlePlayEvent(msg.what, msg.obj)
        }
    }

    /**
     * Clears every pending message and nulls the handler, so later show and hide calls schedule
     * nothing through the safe calls.
     */
    override fun detach() {
        mControlHandler?.removeCallbacksAndMessages(null)
        mControlHandler = null
    }

    interface OnTrackOverCheckPushListener {
        fun OnTrackOverCheckPush(seekBarProgress: Int, playDuration: Long)
    }

    interface ControlOtherActionListener {
        fun onChangeSpeedClick()

        fun onBackClick()

        fun onCourseKeyClick()

        fun reportClick()

        fun onLineChangeClick(currentLineIndex: Int, currentRateIndex: Int)

        fun shouldInterceptShadow():Boolean
    }

    /**
     * Reflects the visibility of the whole overlay, which both hide and show test.
     */
    override fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

}
