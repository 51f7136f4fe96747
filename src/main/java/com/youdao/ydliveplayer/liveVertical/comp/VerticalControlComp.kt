/*
 * Draws the host's control overlay for a vertical live stream and tracks its move from preparing
 * to publishing. attach registers this view with EventBus, builds a VerticalControlPresent that
 * runs the popups and carts, and wires the click handlers. detach undoes the registration, cancels
 * the countdown and destroys the presenter. The start button is the only place currentStatus
 * changes from AUTH_PUBLISH_PREPARE to AUTH_PUBLISH_LIVING. setTeacherInfo and setOnlineNum read
 * that status, along with the chat room manager's auth value, to decide what the shared
 * tv_online_num text shows.
 */
package com.youdao.ydliveplayer.liveVertical.comp

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.youdao.keuirepos.btn.KEThemeBtnView
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.liveVertical.mvp.VerticalControlPresent
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.utils.Utils
import com.youdao.ydliveplayer.utils.VerticalLiveUtils
import com.youdao.ydplayerview.IMediaController
import com.youdao.ydplayerview.widget.MediaController

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播控制模块
 * 开始直播，切换摄像头、关闭；调整美颜
 */
class VerticalControlComp : FrameLayout, IMediaController, VideoStructContract.Component {
    private var mHandler: Handler? = null
    private var mSubject: VideoStructContract.Subject? = null
    private var mCountDownTimer: CountDownTimer? = null
    var player: MediaController.MediaPlayerControl? = null
    /**
     * Starts as AUTH_PUBLISH_PREPARE and only the start-live click sets it to AUTH_PUBLISH_LIVING;
     * it never goes back.
     */
    var currentStatus = AUTH_PUBLISH_PREPARE
        private set
    private var mPresent: VerticalControlPresent? = null
    /**
     * 老师购物车开关,初始化默认开
     */
    var teacherCartIsAll = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_vertical_control, this)
    }

    /**
     * The start-live click uses this player to publish; if it is null, the click still switches to
     * living but publishes nothing.
     */
    override fun setMediaPlayer(mediaPlayer: MediaController.MediaPlayerControl?) {
        player = mediaPlayer
    }

    /**
     * These IMediaController hooks do nothing here; isShowing reports only this view's own
     * visibility.
     */
    override fun show() {}
    override fun show(timeOut: Int) {}
    override fun showOnce(view: View?) {}
    override fun hide() {}
    override fun isShowing(): Boolean = visibility == VISIBLE
    override fun setAnchorView(anchorView: View?) {}
    override fun handlePlayEvent(event: Int, data: Any?) {}
    override fun handleTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * mPresent exists only between attach and detach, so a listener passed at any other time is
     * silently dropped.
     */
    fun setBeautyParamsListener(onBeautyParamsChangeListener: OnBeautyParamsChangeListener) {
        mPresent?.setBeautyParamsListener(onBeautyParamsChangeListener)
    }

    /**
     * The presenter must exist before initView, which delegates to it; the click handlers read
     * mPresent lazily, so they see it too.
     */
    override fun attach(subject: VideoStructContract.Subject) {
        EventBus.getDefault().register(this)
        mSubject = subject
        mPresent = VerticalControlPresent(this, subject)
        setListener()
        mHandler = Handler()
        initView()
    }

    private fun initView() {
        mPresent?.initView()
    }

    fun setTeacherInfo(status: Int?) {
        // Runs only when the manager's auth equals AUTH_PUBLISH_PREPARE (1); a null status or any
        // other auth leaves the text untouched.
        if (status != null && YDVerticalChatRoomManager.getInstance().getmAuth() == AUTH_PUBLISH_PREPARE) {
            findViewById<TextView>(R.id.tv_online_num).setTextColor(Color.parseColor("#FFBB33"))
            if (status == YDVerticalChatRoomManager.LIVE_STATUS_PREPARE) {

                // Remaining time in milliseconds. For example, a start one hour away gives
                // 3,600,000.
                val counterTime =
                    YDLiveManager.getInstance().getVerticalValidateInfo().startTime - System.currentTimeMillis()
                // A start time already passed gives a negative value. Exactly 0 falls through to
                // the countdown branch.
                if (counterTime < 0) {
                    findViewById<TextView>(R.id.tv_online_num).text = "直播已开始"
                } else {
                    // Anything of at least one day (86,400,000 ms) shows a fixed "24:00:00" and
                    // starts no timer. For example, 90,000,000 / 86,400,000 = 1, so the fixed text
                    // is shown, while 3,600,000 gives 0 and starts the countdown.
                    if (counterTime / (24 * 60 * 60 * 1000) > 0) {
                        findViewById<TextView>(R.id.tv_online_num).text = "24:00:00"
                    } else {
                        initCounterTimer(counterTime)
                        findViewById<TextView>(R.id.tv_online_num).text = "距开播还有 ${Utils.milliToFormatTime(counterTime)}"
                    }
                }
            } else if (status == YDVerticalChatRoomManager.LIVE_STATUS_LIVING) {
                findViewById<TextView>(R.id.tv_online_num).setTextColor(context.resources.getColor(R.color.white))
                // Before the host presses start, this shows a living label; after start, it shows
                // the viewer count instead.
                if (currentStatus == AUTH_PUBLISH_PREPARE) {
                    findViewById<TextView>(R.id.tv_online_num).text = "正在直播"
                } else if (currentStatus == AUTH_PUBLISH_LIVING) {
                    //正在推流
                    //更新人数
                    setOnlineNum(YDVerticalChatRoomManager.getInstance().liveOnlineNum)
                }
            } else if (status == YDVerticalChatRoomManager.LIVE_STATUS_END) {
                findViewById<TextView>(R.id.tv_online_num).text = "直播结束"
            }
        }
    }

    private fun initCounterTimer(counterTime: Long) {
        // Local copy taken from millisUntilFinished on each tick, so the text follows the
        // timer's remaining time.
        var mCounterTime = counterTime
        // A repeated call cancels the earlier timer before replacing the reference, so only one
        // timer writes the text view.
        mCountDownTimer?.cancel()
        // Ticks every 1000 ms. When it finishes, the text switches to a start-time-reached
        // message.
        mCountDownTimer = object : CountDownTimer(mCounterTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mCounterTime = millisUntilFinished
                findViewById<TextView>(R.id.tv_online_num).text = "距开播还有 ${Utils.milliToFormatTime(mCounterTime)}"
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tv_online_num).text = "已到开播时间"
            }

        }
        mCountDownTimer?.start()
    }

    private fun setListener() {
        // Built once and shared by every handler below, so all these logs carry type
        // "hostprelive".
        val logInfoMap = HashMap<String, String>()
        logInfoMap.putAll(VerticalLiveUtils.getLogMap())
        logInfoMap["type"] = "hostprelive"
        //点击美颜板
        findViewById<LinearLayout>(R.id.ll_beauty).setOnClickListener {
            // The prepare panel is hidden only while still preparing; after start it is already
            // gone.
            if (currentStatus == AUTH_PUBLISH_PREPARE) {
                findViewById<RelativeLayout>(R.id.rl_prepare).visibility = View.GONE
            }
            mPresent?.showControlBeautyPopupWindow()
            mSubject?.log("beautycameraClick", logInfoMap)
        }
        //开始直播
        findViewById<KEThemeBtnView>(R.id.btn_start_live).setOnClickListener {
            // The status is set first, so setOnlineNum calls that follow see the living state.
            currentStatus = AUTH_PUBLISH_LIVING
            findViewById<RelativeLayout>(R.id.rl_prepare).visibility = View.GONE
            player?.publishVideoAndAudio()
            mPresent?.onClickStart()
            mSubject?.log("liveStart", logInfoMap)
        }
        //切换摄像头
        findViewById<LinearLayout>(R.id.ll_rotate).setOnClickListener {
            mSubject?.switchCameraFace()
            mSubject?.log("flipcameraClick", logInfoMap)
        }
        //镜像
        findViewById<LinearLayout>(R.id.ll_mirror).setOnClickListener {
            mSubject?.switchPublishIsFlip()
            mSubject?.log("mirrorcameraClick", logInfoMap)
        }
        //关闭按钮
        findViewById<ImageView>(R.id.iv_live_close).setOnClickListener {
            mPresent?.onClickClose()
        }
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
        // Cancelling stops a pending onTick from writing to the view after detach.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mPresent?.destroy()
        mPresent = null
    }

    fun setPrepareViewVisibility(isShow: Boolean) {
        if (isShow) {
            findViewById<RelativeLayout>(R.id.rl_prepare).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_prepare).visibility = View.GONE
        }
    }

    /**
     * Despite the name, this makes the prepare panel visible again, and only while currentStatus
     * is still preparing.
     */
    fun hidePrepareView() {
        if (currentStatus == AUTH_PUBLISH_PREPARE) {
            findViewById<RelativeLayout>(R.id.rl_prepare).visibility = View.VISIBLE
        }
    }

    fun showControlMorePopupWindow() {
        mPresent?.showControlMorePopupWindow()
    }

    fun showControlStudentCart() {
        mPresent?.showControlStudentCart()
    }

    fun showControlTeacherCart() {
        // Opening the teacher cart always resets the toggle to "all", and later refresh events
        // reuse this value.
        teacherCartIsAll = true
        mPresent?.showControlTeacherCart(true)
    }

    /**
     * This receives every String posted on the default EventBus, on the main thread; only
     * "refresh_teacher_cart" triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTeacherCart(cartType: String) {
        if (cartType == "refresh_teacher_cart") {
            mPresent?.refreshTeacherCart(teacherCartIsAll)
        }
    }

    fun setOnlineNum(onlinePerson: Int?) {
        // Shows the count when the manager's auth is not preparing, or when the subject's
        // VerticalControlComp has already started living.
        if (YDVerticalChatRoomManager.getInstance().getmAuth() != AUTH_PUBLISH_PREPARE
            || (mSubject?.component(VerticalControlComp::class.java)?.currentStatus == AUTH_PUBLISH_LIVING)
        ) {
            findViewById<TextView>(R.id.tv_online_num).setTextColor(context.resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv_online_num).text = "${onlinePerson}人在看"
        }
    }

    interface OnBeautyParamsChangeListener {
        /**
         * The presenter receives this listener and reports beauty changes as a type code plus a
         * float value.
         */
        fun onBeautyParamsChange(type: Int, value: Float)
    }

    /**
     * Both currentStatus and the chat room manager's auth are compared against these values.
     */
    companion object {
        // 连接推流待开始
        const val AUTH_PUBLISH_PREPARE: Int = 1

        // 连接推流进行中
        const val AUTH_PUBLISH_LIVING: Int = 2
    }
}
