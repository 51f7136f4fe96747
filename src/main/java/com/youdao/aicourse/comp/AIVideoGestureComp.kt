/*
 * Turns drags on a full-screen video into brightness, music-volume or seek changes, and applies
 * them when the gesture ends. A host passes each touch event to onGestureEvent. That feeds a
 * GestureDetector, whose inner listener picks a mode on the first qualifying scroll and then
 * adjusts brightness, volume or a pending seek position on later scrolls. The host must then pass
 * the up or cancel event to onFinishGesture, so that endGesture can seek the subject or skip the
 * seek, hide overlays and reset the mode. The outer class and the listener share
 * currentGestureType and toProgress, and the subject set by attach supplies position, duration,
 * lock, touch and live flags.
 */
package com.youdao.aicourse.comp

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.youdao.aicourse.R
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydplayerview.utils.StringUtils
import com.youdao.ydplayerview.widget.AdjustLumiaAndVolumeView
import kotlin.math.abs

/**
 * Touches do not arrive through handleTouchEvent, which returns false. They reach the detector
 * only through onGestureEvent.
 */
class AIVideoGestureComp : ThreeDivideScreenLayout, VideoStructContract.Component {

    /**
     * Created lazily by addAdjustLumiaAndVolumeView and added to the activity's content view
     * rather than to this layout. It stays null when the context is not an Activity.
     */
    private var mLumaVolumeView: AdjustLumiaAndVolumeView? = null//大屏时候音量调节的view
    private var mProgressCenterLay: View? = null//全屏时候手势滑动显示的时间
    private var mProgressTvCopy: TextView? = null
    private var mDurationTvCopy: TextView? = null
    /**
     * This tip layer and mFirstUseTip are shown together on the first construction only, and a tap
     * on this layer hides both.
     */
    private var mFirstGestureLay: View? = null
    private var mFirstUseTip: View? = null

    /**
     * Holds one of the TYPE_* constants. It stays fixed from the scroll that chooses it until
     * gestureFinished resets it.
     */
    private var currentGestureType = 0
    /**
     * Pending seek target; -1 means no horizontal slide has happened in the current gesture.
     */
    private var toProgress: Long = -1
    private var mGestureDetector: GestureDetector? = null

    private var mGestureListener: MyGestureListener? = null
    private var mSubject: VideoStructContract.Subject? = null

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
    }

    override fun detach() {}

    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun handlePlayEvent(event: Int, data: Any?) {
        when (event) {
            // endGesture also posts event 201, after a gesture that did not seek.
            201 -> {
                if (mLumaVolumeView?.visibility == View.VISIBLE) {
                    mLumaVolumeView?.visibility = View.GONE
                }
                if (mProgressCenterLay?.visibility == View.VISIBLE) {
                    mProgressCenterLay?.visibility = View.GONE
                }
            }

            // Event 600 refreshes the duration label from the subject's report. Nothing happens
            // before attach.
            600 -> {
                if (mSubject != null) {
                    mDurationTvCopy?.text = StringUtils.generateTime(mSubject!!.report().duration())
                }
            }

            else -> {}
        }
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search this component's own children.
        val rootView: View = inflate(context, R.layout.view_ai_video_gesture, this)
        mProgressCenterLay =
            rootView.findViewById(R.id.rl_play_progress_center)
        mProgressTvCopy =
            rootView.findViewById(R.id.tv_progress_copy)
        mDurationTvCopy =
            rootView.findViewById(R.id.tv_duration_copy)
        mFirstGestureLay =
            rootView.findViewById(R.id.lay_first_gesture)
        mFirstUseTip =
            rootView.findViewById(R.id.iv_gesture_tip)
        mGestureListener = MyGestureListener()
        // mGestureListener is kept as a field so endGesture can call gestureFinished on the same
        // listener the detector uses.
        mGestureDetector = GestureDetector(context, mGestureListener!!)



        // The flag is written as soon as the tip is shown. The tip therefore appears only once,
        // even if the user never taps it.
        if (!PreferenceUtil.getBoolean(
                "full_screen_tips_shown",
                false
            )
        ) {
            mFirstGestureLay?.visibility = View.VISIBLE
            mFirstUseTip?.visibility = View.VISIBLE
            PreferenceUtil.putBoolean(
                "full_screen_tips_shown", true
            )
        } else {
            mFirstGestureLay?.visibility = View.GONE
            mFirstUseTip?.visibility = View.GONE
        }

        mFirstGestureLay?.setOnClickListener {
            mFirstGestureLay?.visibility = View.GONE
            mFirstUseTip?.visibility = View.GONE
        }
    }

    fun onGestureEvent(event: MotionEvent): Boolean {
        // The detector is created in the constructor, so the false fallback only guards the
        // nullable type.
        return mGestureDetector?.onTouchEvent(event)?:false
    }

    fun onFinishGesture(event: MotionEvent) {

        // ACTION_MASK strips the pointer-index bits. Other actions, such as moves, are ignored
        // here.
        when (event.action and MotionEvent.ACTION_MASK) {
            // ACTION_UP ends a gesture. A cancelled gesture also ends it, without seeking.
            MotionEvent.ACTION_UP -> endGesture()
            MotionEvent.ACTION_CANCEL -> {
                // Clearing the target first sends a progress gesture down endGesture's early
                // return, which reports no change and does not seek.
                toProgress = -1
                endGesture()
            }
        }
    }

    /**
     * 手势结束
     */
    private fun endGesture() {
        // A progress gesture with no slide (toProgress still -1) reports false and resets. The
        // early return leaves toProgress at -1, which is already the reset value.
        if (currentGestureType == TYPE_PROGRESS) {
            if (mProgressCenterLay?.visibility == View.VISIBLE) {
                mProgressCenterLay?.visibility = View.GONE
            }
            if (toProgress == -1L) {
                mSubject?.hasChangeProgress(false)
                mGestureListener?.gestureFinished()
                return
            }

            mSubject?.hasChangeProgress(true)

            // Seek to the accumulated target, then post event 16.
            mSubject?.seekTo(toProgress)
            mSubject?.postEvent(16)

            if (mLumaVolumeView?.visibility == View.VISIBLE) {
                mLumaVolumeView?.visibility = View.GONE
            }
        } else {
            // This branch also runs for a tap or a gesture that never chose a mode, because
            // currentGestureType is then TYPE_NOT_STARTED.
            mSubject?.postEvent(201, false, 2000)
        }
        mGestureListener?.gestureFinished()
        toProgress = -1
    }

    /**
     * 包含音量和亮度调节
     */
    fun addAdjustLumiaAndVolumeView() {
        // If the context is not an Activity, nothing is added, and onScroll tries again at the
        // start of each vertical gesture.
        if (context is Activity) {
            val activity = context as Activity
            val contentView =
                activity.window.decorView.findViewById(android.R.id.content) as FrameLayout
            mLumaVolumeView = AdjustLumiaAndVolumeView(context)
            contentView.addView(mLumaVolumeView)
        }
    }


    private inner class MyGestureListener : SimpleOnGestureListener() {
        /**
         * Both start values use -1 to mean the baseline has not been read yet. adjustVolume and
         * adjustLumia read it on their first call in a gesture, and gestureFinished restores -1.
         */
        private var startVolume = -1
        private var startLumia = -1f

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // A locked player, or a report with touch disabled, leaves the scroll unconsumed and
            // no mode is chosen.
            if (mSubject?.report()?.isLocked() == true) {
                return false
            }
            if (!(mSubject?.report()?.enableTouch() ?: true)) {
                return false
            }
            // e1 can be null, so the start coordinates would be unavailable.
            if (e1 == null) {
                return false
            }
            val startX = e1.getAxisValue(MotionEvent.AXIS_X)
            val startY = e1.getAxisValue(MotionEvent.AXIS_Y)
            val curX = e2.getAxisValue(MotionEvent.AXIS_X)
            val curY = e2.getAxisValue(MotionEvent.AXIS_Y)

            // dy is measured from the gesture's start, not from the previous event. Volume and
            // brightness therefore set absolute values from their baselines.
            val dy = curY - startY

            val bounds = Rect()
            getDrawingRect(bounds) //获取需要绘制区域的边界


            //只处理控制条之上的区域
            val distance = (bounds.bottom - startY)
            // Gestures that start within 200 px of the bottom edge are ignored. For example, with
            // a 1080 px tall view, a start at y=900 gives a distance of 180 and returns false.
            if (distance < 200) return false


            //如果不处于任何一种手势模式下
            if (currentGestureType == TYPE_NOT_STARTED) {
                // distanceX and distanceY are only the latest step (previous minus current), so
                // the mode is chosen from one event's movement.
                if (abs(distanceY) > abs(distanceX)) {
                    //如果纵向移动幅度更大，则表示用户在调节音量或者亮度
                    if (mLumaVolumeView == null) {
                        addAdjustLumiaAndVolumeView()
                    }
                    // On a 1920 px wide view the split is at 720 px: starting left of it adjusts
                    // brightness, right of it volume. A start exactly at 720 picks neither, so the
                    // mode is decided again on the next scroll.
                    if (startX < bounds.width() * AREA_GESTURE) {
                        currentGestureType = TYPE_LUMIA
                        if (mLumaVolumeView != null) {
                            if (mLumaVolumeView!!.visibility == View.GONE) {
                                mLumaVolumeView!!.setAdjustType(0)
                                mLumaVolumeView!!.visibility = View.VISIBLE
                            }
                        }
                    } else if (startX > bounds.width() * AREA_GESTURE) {
                        currentGestureType = TYPE_VOLUME
                        if (mLumaVolumeView != null) {
                            if (mLumaVolumeView!!.visibility == View.GONE) {
                                mLumaVolumeView!!.setAdjustType(1)
                                mLumaVolumeView!!.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // 直播无法快进
                    if (mSubject?.report()?.source()?.isLive != true) {
                        currentGestureType =
                            TYPE_PROGRESS
                    }
                }
                // The event that picks the mode is not applied and not consumed. Adjustment starts
                // with the next scroll.
                return false
            }

            val screenW = this@AIVideoGestureComp.width
            // A fraction of the view height, negative when dragging up from the start point.
            val percentY = dy / this@AIVideoGestureComp.height
            when (currentGestureType) {
                TYPE_PROGRESS -> {
                    // In progress mode, a mostly vertical step is handed to the superclass and the
                    // mode is kept.
                    if (abs(distanceY) > abs(distanceX)) {
                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }

                    // Negating distanceX makes a rightward step positive. On a 1920 px wide view,
                    // a 96 px step right gives 0.05, which is 4500 with MAX_SLIDE_TIME.
                    onProgressSlide(-distanceX / screenW)
                }

                TYPE_VOLUME -> adjustVolume(percentY)

                TYPE_LUMIA -> adjustLumia(percentY)

                else -> {}
            }

            // Each step applied in an active mode consumes the event.
            return true
        }

        fun gestureFinished() {
            currentGestureType = TYPE_NOT_STARTED
            startVolume = -1
            startLumia = -1f
        }

        private fun adjustVolume(updateY: Float) {
            if (context is Activity) {
                val audioManager =
                    (context as Activity).getSystemService(Context.AUDIO_SERVICE) as AudioManager
                if (startVolume == -1) {
                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Volume is measured from the level saved at the start of the gesture, not the
                // current level, so every scroll event sets an absolute value instead of
                // compounding. Dragging up gives a negative dy; with a 15-step max, a swipe up
                // half the height gives 15 * -0.5 * -2 = +15. The result is clamped to
                // 0..maxVolume here.
                var newVolume = startVolume + (maxVolume * updateY * -2f).toInt()
                if (newVolume <= 0) {
                    newVolume = 0
                }
                if (newVolume >= maxVolume) {
                    newVolume = maxVolume
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
                mLumaVolumeView?.setAdjustType(1)
                mLumaVolumeView?.setProgress(newVolume * 100 / maxVolume)
            }
        }

        private fun adjustLumia(updateY: Float) {
            if (context is Activity) {
                val attributes = (context as Activity).window.attributes
                // screenBrightness may be negative when the window follows the system setting; the
                // system brightness level is read instead then. Only -1 is treated as "not yet
                // read"; the clamp below still keeps the result in range.
                if (startLumia == -1f) {
                    startLumia = attributes.screenBrightness
                    if (startLumia < 0f) {
                        startLumia = Settings.System.getInt(
                            context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255
                        ) / 255f
                    }
                }
                // Dragging up half the height (updateY -0.5) adds 0.75. The result is clamped to
                // 0.1..1, so the screen never goes fully dark.
                var newLumia = startLumia + -1 * updateY * 1.5f
                if (newLumia <= 0.1f) {
                    newLumia = 0.1f
                }
                if (newLumia >= 1f) {
                    newLumia = 1f
                }
                // Only this window's brightness changes; the system setting is only read, never
                // written.
                attributes.screenBrightness = newLumia
                (context as Activity).window.attributes = attributes
                mLumaVolumeView?.setAdjustType(0)
                mLumaVolumeView?.setProgress((newLumia * 100).toInt())
            }
        }

        private fun onProgressSlide(percent: Float) {
            if (mSubject == null) {
                return
            }

            // The seek baseline is the playback position at the first slide. After that, each
            // step's delta is added to toProgress, unlike volume and brightness, which use an
            // absolute offset from their start.
            if (toProgress == -1L) {
                toProgress = mSubject!!.report().position()
            }

            val deltaProgress = (MAX_SLIDE_TIME * percent).toLong()
            val targetProgress = toProgress + deltaProgress
            // Clamped to 0..duration, so a long drag past either end stops at the boundary.
            toProgress =
                if (targetProgress > mSubject!!.report().duration()) mSubject!!.report().duration()
                else if (targetProgress < 0) 0 else targetProgress

            updateProgressText(toProgress)

            // Passes the same target to the MediaControlComp component, if the subject has one.
            val handler = mSubject?.component(MediaControlComp::class.java)
            handler?.showProgressAS(toProgress)
        }
    }


    /**
     * Shows the centre overlay with the given position. It is public and also called on each slide
     * step.
     */
    fun updateProgressText(pos: Long) {
        mProgressCenterLay?.visibility = View.VISIBLE
        mProgressTvCopy?.text = StringUtils.generateTime(pos)
    }

    fun hideCenterProgress() {
        mProgressCenterLay?.visibility = View.GONE
    }

    companion object {
        private const val TYPE_NOT_STARTED = 0
        private const val TYPE_PROGRESS = 1
        private const val TYPE_VOLUME = 2
        private const val TYPE_LUMIA = 3

        /**
         * Seek amount for a horizontal drag across the full view width. Shorter drags scale it
         * linearly.
         */
        private const val MAX_SLIDE_TIME = 90000L
        /**
         * Fraction of the width, measured from the left, that is used for brightness; the rest is
         * used for volume.
         */
        const val AREA_GESTURE = 0.375
    }
}
