/*
 * Turns drags over the video into brightness, volume or seek changes, and shows a gesture tip
 * once. A host passes touches to onGestureEvent, whose GestureDetector calls the inner listener.
 * The first scroll of a touch fixes currentGestureType, and later scrolls change the window
 * brightness, the music stream volume or the pending seek target toProgress. The host must then
 * pass ACTION_UP or ACTION_CANCEL to onFinishGesture, which applies or drops the seek and resets
 * the shared state so the next touch is classified afresh. The attached subject supplies position,
 * duration and the lock, touch and live flags, and it receives seeks and posted events.
 */
package com.youdao.ydliveplayer.live2.comp

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydplayerview.utils.StringUtils
import com.youdao.ydplayerview.widget.AdjustLumiaAndVolumeView

class VideoGestureComp @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ThreeDivideScreenLayout(
        context, attrs
    ), VideoStructContract.Component {

    /**
     * Brightness and volume overlay. It is created on the first vertical drag and added to the
     * activity's content frame, and it stays null while the context is not an Activity.
     */
    private var mLumaVolumeView: AdjustLumiaAndVolumeView? = null
    /**
     * Set by attach. Every playback query and seek goes through it, and the seek paths do nothing
     * while it is null.
     */
    private var mSubject: VideoStructContract.Subject? = null
    private val mProgressCenterLay: View?
    private val mProgressTvCopy: TextView?
    private val mDurationTvCopy: TextView?
    private val mFirstGestureLay: View?
    private val mFirstUseTip: View?
    private var mGestureListener: MyGestureListener? = null
    private var mGestureDetector: GestureDetector? = null
    /**
     * Pending seek target, in the same units as the subject's position and duration. A value of -1
     * means no horizontal slide has been recorded in the current gesture.
     */
    private var toProgress: Long = -1
    init {
        val root = inflate(context, R.layout.view_video_gesture, this)
        mProgressCenterLay = root.findViewById(R.id.rl_play_progress_center)
        mProgressTvCopy = root.findViewById(R.id.tv_progress_copy)
        mDurationTvCopy = root.findViewById(R.id.tv_duration_copy)
        mFirstGestureLay = root.findViewById(R.id.lay_first_gesture)
        mFirstUseTip = root.findViewById(R.id.iv_gesture_tip)
        mGestureListener = MyGestureListener()
        mGestureDetector = GestureDetector(context, mGestureListener)

        // The flag is written as soon as the tip is shown, so the tip appears on the first
        // construction only, even if it is never dismissed.
        val hasShown = PreferenceUtil.getBoolean("full_screen_tips_shown", false)
        if (!hasShown) {
            mFirstGestureLay?.visibility = View.VISIBLE
            mFirstUseTip?.visibility = View.VISIBLE
            PreferenceUtil.putBoolean("full_screen_tips_shown", true)
        } else {
            mFirstGestureLay?.visibility = View.GONE
            mFirstUseTip?.visibility = View.GONE
        }

        // A tap on the tip layout hides both tip views of this instance.
        mFirstGestureLay?.setOnClickListener {
            mFirstGestureLay?.visibility = View.GONE
            mFirstUseTip?.visibility = View.GONE
        }
    }

    override fun detach() {

    }

    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
    }

    override fun handlePlayEvent(event: Int, data: Any?) {
        when (event) {
            // Event 600 refreshes the duration label shown beside the seek preview.
            600 -> {
                mSubject?.let {
                    mDurationTvCopy?.text = StringUtils.generateTime(it.report().duration())
                }
            }
            // Event 201 hides the brightness and volume overlay and the seek preview. endGesture
            // posts this event for gestures that are not seeks.
            201 -> {
                if (mLumaVolumeView?.visibility == View.VISIBLE) {
                    mLumaVolumeView?.visibility = View.GONE
                }
                if (mProgressCenterLay?.visibility == View.VISIBLE) {
                    mProgressCenterLay?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Touches are not consumed here. The host routes them through onGestureEvent and
     * onFinishGesture instead.
     */
    override fun handleTouchEvent(ev: MotionEvent): Boolean = false


    fun onGestureEvent(event: MotionEvent): Boolean {
        // Returns true only when the listener consumed the event, which can happen from the second
        // scroll of a gesture onward.
        if (mGestureDetector?.onTouchEvent(event) == true) {
            return true
        }
        return false
    }


    /**
     * ACTION_UP ends a gesture. A cancelled touch also ends it, without seeking.
     */
    fun onFinishGesture(event: MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> endGesture()
            MotionEvent.ACTION_CANCEL -> {
                toProgress = -1
                endGesture()
            }
        }
    }

    private fun endGesture() {
        // Only a progress gesture can end in a seek, and its preview is hidden before either
        // outcome.
        if (currentGestureType == TYPE_PROGRESS) {
            if (mProgressCenterLay?.visibility == View.VISIBLE) {
                mProgressCenterLay?.visibility = View.GONE
            }
            // No slide was recorded, or the touch was cancelled. The subject is told nothing
            // changed, and the state is reset without a seek.
            if (toProgress == -1L) {
                mSubject?.hasChangeProgress(false)
                mGestureListener?.gestureFinished()
                return
            }
            // Seeks to the clamped target built up by onProgressSlide, then posts event 16.
            mSubject?.let {
                it.hasChangeProgress(true)
                it.seekTo(toProgress)
                it.postEvent(16)
            }

            if (mLumaVolumeView?.visibility == View.VISIBLE) {
                mLumaVolumeView?.visibility = View.GONE
            }
        } else {
            // Brightness, volume and unclassified gestures post event 201 with false and 2000,
            // which handlePlayEvent uses to hide the overlays.
            mSubject?.postEvent(201, false, 2000)
        }

        // Resetting the type and the start values lets the next touch be classified again, and
        // toProgress returns to the no-seek value.
        mGestureListener?.gestureFinished()
        toProgress = -1
    }

    /**
     * Shared by endGesture and the listener. It stays fixed from the first classifying scroll of a
     * touch until gestureFinished runs.
     */
    private var currentGestureType = TYPE_NOT_STARTED

    fun addAdjustLumiaAndVolumeView() {
        // Without an Activity there is no window to add the overlay to, so mLumaVolumeView stays
        // null.
        if (context is Activity) {
            mLumaVolumeView =
                AdjustLumiaAndVolumeView(context)
            (context as Activity).window.decorView.findViewById<FrameLayout>(
                android.R.id.content
            ).addView(mLumaVolumeView)
        }
    }

    private inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            event1: MotionEvent?, event2: MotionEvent, distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Locked playback or disabled touch leaves the scroll unhandled on every step.
            if (mSubject?.report()?.isLocked() == true || mSubject?.report()?.enableTouch() == false) {
                return false
            }
            if (event1 == null) {
                return super.onScroll(event1, event2, distanceX, distanceY)
            }
            // Coordinates of the touch-down event and the current event. dy is the total vertical
            // drag since touch-down, not the last step.
            val x1 = event1.getAxisValue(MotionEvent.AXIS_X)
            val y1 = event1.getAxisValue(MotionEvent.AXIS_Y)
            val x2 = event2.getAxisValue(MotionEvent.AXIS_X)
            val y2 = event2.getAxisValue(MotionEvent.AXIS_Y)
            val dy = y2 - y1
            val drawingRect = Rect()
            getDrawingRect(drawingRect)
            // Drags that start within 200 pixels above the bottom of the drawing rect are dropped
            // on every step, so they never get a type.
            if (drawingRect.bottom - y1 < 200) {
                return false
            }
            // GestureDetector reports distance as previous minus current. Negating it gives the
            // movement in the drag direction, positive to the right and downward.
            val deltaX = -distanceX
            val deltaY = -distanceY
            // The first scroll only classifies the gesture and returns false, so no change is
            // applied until the next scroll.
            if (currentGestureType == TYPE_NOT_STARTED) {
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    if (mLumaVolumeView == null) {
                        addAdjustLumiaAndVolumeView()
                    }
                    // The left 3/8 of the width controls brightness and the rest controls volume.
                    // With a width of 800, x below 300 means brightness and x above 300 means
                    // volume. Exactly 300 leaves the type unset, so a later scroll classifies
                    // again.
                    if (x1 < drawingRect.width() * AREA_GESTURE) {
                        currentGestureType = TYPE_LUMIA
                        mLumaVolumeView?.run {
                            if (visibility == View.GONE) {
                                this.setAdjustType(0)
                                this.visibility = View.VISIBLE
                            }
                        }
                    } else if (x1 > drawingRect.width() * AREA_GESTURE) {
                        currentGestureType = TYPE_VOLUME
                        mLumaVolumeView?.run {
                            if (visibility == View.GONE) {
                                this.setAdjustType(1)
                                this.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // Horizontal drags become seeks only for sources that are not live. On live
                    // sources the type stays unset.
                    val isLive = mSubject?.report()?.source()?.isLive ?: false
                    if (!isLive) {
                        currentGestureType = TYPE_PROGRESS
                    }
                }
                return false
            } else {
                val width = width.toFloat()
                val height = height.toFloat()
                // Volume and brightness follow the vertical drag distance
                val ratioY = dy / height
                return when (currentGestureType) {
                    // During a seek, a step that moves more vertically than horizontally goes to
                    // the default handler and changes nothing.
                    TYPE_PROGRESS -> if (Math.abs(deltaY) >
                        Math.abs(deltaX)
                    ) {
                        super.onScroll(event1, event2, distanceX, distanceY)
                    } else {
                        // Each step passes only its own fraction of the width, so onProgressSlide
                        // adds the steps up. A drag across a third of the width adds 30000 to the
                        // target.
                        onProgressSlide(deltaX / width)
                        true
                    }
                    TYPE_VOLUME -> {
                        adjustVolume(ratioY)
                        true
                    }
                    TYPE_LUMIA -> {
                        adjustLumia(ratioY)
                        true
                    }
                    else -> {
                        true
                    }
                }
            }
        }

        /**
         * Start values captured on the first adjustment of a gesture. -1 marks a value as not yet
         * read, and gestureFinished restores that.
         */
        private var startVolume = -1
        private var startLumia = -1f

        fun gestureFinished() {
            currentGestureType = TYPE_NOT_STARTED
            startVolume = -1
            startLumia = -1f
        }

        private fun adjustVolume(updateY: Float) {
            if (context is Activity) {
                val audioManager =
                    (context as Activity).getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // The start volume is read once because ratioY is measured from touch-down. The
                // total drag is applied to this start value, not added step by step.
                if (startVolume == -1) {
                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                val maxStreamMusic = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Dragging up (negative ratio) raises the volume; half the height spans the full
                // range. With max 15 and a drag of a quarter of the height upward, the gain is 7
                // steps. The result is clamped to 0..maxStreamMusic here.
                var targetStreamMusic = startVolume + (maxStreamMusic * updateY * -2).toInt()
                if (targetStreamMusic <= 0) {
                    targetStreamMusic = 0
                }
                if (targetStreamMusic >= maxStreamMusic) {
                    targetStreamMusic = maxStreamMusic
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetStreamMusic, 0)
                mLumaVolumeView?.setAdjustType(1)
                // The overlay shows volume as a percentage, and integer division turns 7 of 15
                // into 46.
                mLumaVolumeView?.setProgress(targetStreamMusic * 100 / maxStreamMusic)
            }
        }

        private fun adjustLumia(updateY: Float) {
            if (context is Activity) {
                val lp = (context as Activity).window.attributes
                // The start brightness is read once per gesture so the change stays relative to
                // the value at touch down. The window value can be the -1 default (following the
                // system setting); the system brightness level is read instead then.
                if (startLumia == -1f) {
                    startLumia = lp.screenBrightness
                    if (startLumia < 0f) {
                        startLumia = Settings.System.getInt(
                            context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255
                        ) / 255f
                    }
                }
                // Dragging up raises brightness by 1.5 times the height fraction. From 0.5, a drag
                // up a third of the height gives 1.0. The result is then kept within 0.1 to 1.
                var targetLumia = startLumia + -updateY * 1.5f
                targetLumia = if (targetLumia <= 0.1f) 0.1f else targetLumia
                targetLumia = if (targetLumia >= 1f) 1f else targetLumia
                lp.screenBrightness = targetLumia
                (context as Activity).window.attributes = lp
                mLumaVolumeView?.setAdjustType(0)
                mLumaVolumeView?.setProgress((targetLumia * 100).toInt())
            }
        }

        private fun onProgressSlide(percent: Float) {
            if (mSubject == null) {
                return
            }
            // The first slide of a gesture starts from the current playback position, and later
            // slides add to the running target.
            if (toProgress == -1L) {
                toProgress = mSubject!!.report().position()
            }
            // A full-width drag moves the target by MAX_SLIDE_TIME. The result is then clamped to
            // the range 0 to duration.
            toProgress += (percent * MAX_SLIDE_TIME).toLong()
            if (toProgress > mSubject!!.report().duration()) {
                toProgress = mSubject!!.report().duration()
            } else if (toProgress < 0) {
                toProgress = 0
            }

            updateProgressText(toProgress)
            // If the subject has a MediaControlComp, it previews the same target position.
            val mediaControlComp = mSubject!!.component<MediaControlComp>(MediaControlComp::class.java)

            mediaControlComp?.showProgressAS(toProgress)
        }
    }

    /**
     * Makes the seek preview visible and shows the given position formatted by
     * StringUtils.generateTime.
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
         * Fraction of the width, measured from the left edge, that forms the brightness zone.
         */
        const val AREA_GESTURE = 3.0 / 8
        /**
         * 单次滑动最大尺寸
         */
        private const val MAX_SLIDE_TIME = 90000L
    }


}
