/*
 * Shows the overlay used while video is cast to a TV: a status line, an optional device name and
 * one button whose click and label depend on the last state code. An outside caller pushes state
 * codes into setLeboState, which updates the texts and visibility and tells the chat-room and
 * media-control components to enter or leave TV mode. Failure and end states start a one-second
 * countdown that runs through TVHandler into handleMessage and ends in onTimeOut. The subject
 * arrives through attach; until then every subject-dependent call does nothing, and detach drops
 * pending ticks.
 */
package com.youdao.ydliveplayer.live2.comp

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydplayerview.YDPlayerView

import java.lang.ref.WeakReference

class VideoTVComp : ThreeDivideScreenLayout, VideoStructContract.Component {
    private lateinit var btnLebo: TextView
    private lateinit var layTvBlack: View
    private lateinit var tvState: TextView
    private lateinit var tvDeviceName: TextView
    private var leboStateListener: YDPlayerView.LeboStateListener? = null
    private var handler: TVHandler? = null
    /**
     * Last code passed to setLeboState; 0 means no cast has started. The click handler, the
     * countdown and isOnLeboMode all branch on it.
     */
    private var mCurrentLeboState: Int = 0
    private var mLeboBtnAction: YDPlayerView.LeboBtnAction? = null
    private var mOtherAction: YDPlayerView.OtherClickAction? = null
    /**
     * Message `what` used for every countdown tick, so one removeMessages call cancels the whole
     * countdown.
     */
    private val LEBO_TIME = 111
    /**
     * Seconds left on the countdown; it is reset to 3 by the countdown states, by state 9 and by a
     * retry click.
     */
    private var mLeboWaitTime = 0
    private var subject: VideoStructContract.Subject? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.view_video_tv, this)
        btnLebo = view.findViewById(R.id.btn_lebo) as TextView
        tvState = view.findViewById(R.id.tv_state) as TextView
        tvDeviceName = view.findViewById(R.id.tv_device_name) as TextView
        // The handler holds this view only weakly, so a queued tick does not keep a detached view
        // alive.
        handler = TVHandler(WeakReference(this))
        btnLebo.setOnClickListener {
            if (mLeboBtnAction != null) {
                //投屏中、已连接、暂停、播放结束时退出投屏；失败、电视端退出、播放错误时从当前进度重试
                if (mCurrentLeboState == 7
                        || mCurrentLeboState == 6
                        || mCurrentLeboState == 12
                        || mCurrentLeboState == 11) {
                    mLeboBtnAction?.onOutClick(it)
                } else if ((mCurrentLeboState == 10
                           || mCurrentLeboState == 8
                           || mCurrentLeboState == 13)) {
                    // The reported position is in milliseconds and is sent as whole seconds, e.g.
                    // 65432 becomes 65. Without a subject or report the click is ignored.
                    val pp = subject?.report()?.position() ?: return@setOnClickListener
                    val lastPos = (pp / 1000).toInt()
                    mLeboBtnAction?.onTryAgainClick(it, lastPos)
                    // Resets the counter and cancels pending ticks without posting a new one, so
                    // the countdown stops until the next state change starts it again.
                    mLeboWaitTime = 3
                    handler?.removeMessages(LEBO_TIME)
                }
            }
        }
        layTvBlack = view.findViewById(R.id.lay_tv_black) as View
        // Tapping the black TV area brings back the media controls, the only way to reach them
        // while casting.
        layTvBlack.setOnClickListener {
            subject?.component(MediaControlComp::class.java)?.show()
        }
    }

    override fun attach(subject: VideoStructContract.Subject) {
        this.subject = subject
        // The view starts hidden, and sendLeBoMessage posts nothing while it is hidden. As a
        // result no countdown runs before state 6 makes it visible.
        visibility = View.GONE
    }

    /**
     * Each tick first decrements, then relabels or times out. From 3 the button shows 2, 1 and 0
     * one second apart, and the fourth tick takes the counter to -1 and calls onTimeOut. That
     * happens about four seconds after the state began.
     */
    private fun handleMessage(msg: Message) {
        if (msg.what == LEBO_TIME) {
            mLeboWaitTime--
            var stringRes = -1
            if (mCurrentLeboState == 10 || mCurrentLeboState == 8 || mCurrentLeboState == 13) {
                stringRes = R.string.lebo_try_connect_again
            } else if (mCurrentLeboState == 12) {
                stringRes = R.string.lebo_play_complete_out
            }
            // In states without a countdown label, such as 7, ticks keep going without changing
            // the text.
            if (mLeboWaitTime >= 0) {
                if (stringRes != -1)
                    btnLebo.text = String.format(context.getString(stringRes), mLeboWaitTime)
                sendLeBoMessage()
            } else {
                //倒计时没点了
                mLeboBtnAction?.onTimeOut()
            }
        }
    }

    /**
     * Every branch that starts a countdown first removes pending ticks, so repeated states never
     * run two countdowns at once. Unknown codes change nothing on screen but are still stored and
     * reported.
     */
    fun setLeboState(state: Int) {
        when (state) {
            6 -> {//进入投屏
                visibility = View.VISIBLE
                tvState.text = context.getString(R.string.lebo_apply_tv)
                btnLebo.text = context.getString(R.string.lebo_connect_out)
                handler?.removeMessages(LEBO_TIME)
                btnLebo.visibility = View.VISIBLE
                subject?.component(VideoChatRoomComp::class.java)?.changeTeacherAreaFromTV(true)
                subject?.component(MediaControlComp::class.java)?.changeToTvMode(true)
            }

            10 -> {//投屏失败
                mLeboWaitTime = 3
                tvState.text = context.getString(R.string.lebo_apply_tv_fail)
                btnLebo.text = String.format(context.getString(R.string.lebo_try_connect_again), mLeboWaitTime)
                btnLebo.visibility = View.VISIBLE
                handler?.removeMessages(LEBO_TIME)
                sendLeBoMessage()
            }

            7 -> {//已连接电视
                tvState.text = context.getString(R.string.lebo_connect_tv)
                btnLebo.text = "停止投屏"
                handler?.removeMessages(LEBO_TIME)
                btnLebo.visibility = View.VISIBLE
            }

            11 -> {//暂停
                tvState.text = context.getString(R.string.lebo_play_pause)
                handler?.removeMessages(LEBO_TIME)
            }

            12 -> {//播放结束
                mLeboWaitTime = 3
                tvState.text = context.getString(R.string.lebo_play_complete)
                btnLebo.text = String.format(context.getString(R.string.lebo_play_complete_out), mLeboWaitTime)
                btnLebo.visibility = View.VISIBLE
                handler?.removeMessages(LEBO_TIME)
                sendLeBoMessage()
            }

            8 -> {//电视端退出
                mLeboWaitTime = 3
                tvState.text = context.getString(R.string.lebo_tv_out)
                btnLebo.text = String.format(context.getString(R.string.lebo_try_connect_again), mLeboWaitTime)
                btnLebo.visibility = View.VISIBLE
                tvDeviceName.visibility = View.GONE
                handler?.removeMessages(LEBO_TIME)
                sendLeBoMessage()
            }

            13 -> {//播放错误
                mLeboWaitTime = 3
                tvState.text = context.getString(R.string.lebo_play_error)
                btnLebo.text = String.format(context.getString(R.string.lebo_try_connect_again), mLeboWaitTime)
                btnLebo.visibility = View.VISIBLE
                handler?.removeMessages(LEBO_TIME)
                sendLeBoMessage()
            }

            9 -> {//投屏关闭
                visibility = View.GONE
                subject?.component(VideoChatRoomComp::class.java)?.changeTeacherAreaFromTV(false)
                subject?.component(MediaControlComp::class.java)?.changeToTvMode(false)
                mLeboWaitTime = 3
                handler?.removeMessages(LEBO_TIME)
            }

            else -> {

            }
        }
        // The state is stored only after the branch runs, so ticks posted above read the new state
        // when they fire.
        mCurrentLeboState = state
        leboStateListener?.OnStateChanged(mCurrentLeboState)
    }

    /**
     * True for every code except 0, 8 and 9, including failure codes and unknown values.
     */
    fun isOnLeboMode(): Boolean {
        return mCurrentLeboState != 0
                && mCurrentLeboState != 8
                && mCurrentLeboState != 9
    }

    /**
     * The tick is only queued while the overlay is visible. Once state 9 hides it, the chain ends.
     */
    private fun sendLeBoMessage() {
        if (visibility == View.VISIBLE) {
            handler?.sendEmptyMessageDelayed(LEBO_TIME, 1000)
        }
    }

    /**
     * Forwards the TV's playback position to the media controls, converted to Long.
     */
    fun updateTVProgress(pos: Int) {
        subject?.component(MediaControlComp::class.java)?.changeProgressFromTV(pos.toLong())
    }

    fun showLeboBoxName(name: String?) {
        if (!TextUtils.isEmpty(name)) {
            tvDeviceName.text = name
            tvDeviceName.visibility = View.VISIBLE
        } else {
            tvDeviceName.visibility = View.GONE
        }
    }

    /**
     * Seek and pause/resume requests below reach the cast listeners only in cast mode. Otherwise
     * they are dropped.
     */
    fun seekTo(progress: Int) {
        if (isOnLeboMode()) {
            leboStateListener?.onProgressChanged(progress.toLong())
        }
    }

    fun doPauseResume(isPlaying: Boolean) {
        if (isOnLeboMode()) {
            mOtherAction?.onClick(isPlaying)
        }
    }

    fun setTvListener(listener: YDPlayerView.LeboStateListener?) {
        this.leboStateListener = listener
    }

    fun setTvBtnListener(listener: YDPlayerView.LeboBtnAction) {
        this.mLeboBtnAction = listener
    }

    fun setOtherAction(listener: YDPlayerView.OtherClickAction?) {
        this.mOtherAction = listener
    }

    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun handlePlayEvent(event: Int, data: Any?) {
    }

    /**
     * Clears every queued tick so none fires after the component leaves its subject.
     */
    override fun detach() {
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Handler() binds to the looper of the thread that builds the view, normally the main thread.
     */
    private class TVHandler(val r: WeakReference<VideoTVComp>) : Handler() {
        override fun handleMessage(msg: Message) {
            r.get()?.handleMessage(msg)
        }
    }
}
