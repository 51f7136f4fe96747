/*
 * Drives the on-screen controls for joining a mic connection in a live room. It acts as the view
 * that a LiveMicPresenter calls as a request moves from hand raised to connecting, connected and
 * stopped. Each callback switches the entry button, tip image, voice status strip and video
 * control overlay between shown and hidden. For video connections it also opens, rotates and
 * closes the camera through a MediaDevice from the RTC engine. Delayed hides and debounced clicks
 * go through a Handler that holds a weak reference back to this view. The subject given by attach
 * is used to reach sibling components, pause or resume playback and send log events, and detach
 * clears pending messages and releases the camera.
 */
package com.youdao.ydliveplayer.live2.comp

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.youdao.blitz.MediaDevice
import com.youdao.blitz.RtcEngine
import com.youdao.blitz.VideoRotation
import com.youdao.keuirepos.toast.Toaster
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.databinding.ViewLiveMicBinding
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.live2.mvp.LiveMicContract
import com.youdao.ydliveplayer.live2.mvp.LiveMicPresenter
import java.lang.ref.WeakReference

class LiveMicComp @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ThreeDivideScreenLayout(context, attrs), VideoStructContract.Component, LiveMicContract.View {

    private lateinit var mBinding: ViewLiveMicBinding

    /**
     * Nullable because detach sets it to null; every later handler?. call, such as a stray click,
     * then does nothing.
     */
    private var handler: MicCompHandler? = null

    private var mSubject: VideoStructContract.Subject? = null

    /**
     * Set only in the video path of onConnectPrepare and stays null for voice connections, so its
     * camera calls are skipped.
     */
    internal var mediaDevice: MediaDevice? = null

    /**
     * Kept so onLeaveButtonClick can refuse to open a second dialog while one is showing.
     */
    private var mLeaveDialog: LiveSampleLandDialog? = null//挂断动态框

    var liveMicPresenter: LiveMicPresenter? = null

    /**
     * Passed to OpenCamera and flipped between the two companion constants on each debounced
     * switch-camera tap.
     */
    private var facing = FACING_FRONT

    init {
        // handler is declared above this block, so its null initializer runs first; a field with
        // an initializer declared after this block would overwrite whatever init(context) assigned
        // here.
        init(context)
    }

    private lateinit var handShakeAnim: AnimationDrawable

    private fun init(context: Context) {
        // Passing true attaches the inflated layout directly to this view.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_live_mic,
            this,
            true
        )
        // The weak reference lets delayed messages still queued after the view is gone avoid
        // keeping it alive.
        handler = MicCompHandler(WeakReference(this))
        handShakeAnim =
            resources.getDrawable(R.drawable.anim_mic_hand_shake) as AnimationDrawable

        mBinding.layMicControl.isClickable = true
        // Tapping the video area toggles the ring-off and switch-camera buttons. Each tap cancels
        // the pending hide first, so the 6000 ms auto-hide always counts from the latest tap that
        // showed them.
        mBinding.layMicControl.setOnClickListener {
            handler?.removeMessages(MSG_HIDE_VIDEO_BUTTON)
            if (mBinding.ivRingOff.visibility == View.VISIBLE) {
                mBinding.ivRingOff.visibility = View.GONE
                mBinding.ivSwitchCamera.visibility = View.GONE
            } else {
                mBinding.ivRingOff.visibility = View.VISIBLE
                mBinding.ivSwitchCamera.visibility = View.VISIBLE
                handler?.sendEmptyMessageDelayed(MSG_HIDE_VIDEO_BUTTON, 6000)
            }
        }
        mBinding.ivMicEnter.setOnClickListener { liveMicPresenter?.onMicButtonClick() }
        mBinding.ivSwitchCamera.setOnClickListener {
            // Cancelling and re-posting makes a 300 ms debounce: taps at 0 ms and 200 ms produce a
            // single camera switch at 500 ms.
            handler?.removeMessages(MSG_CLICK_SWITCH_CAMERA)
            handler?.sendEmptyMessageDelayed(MSG_CLICK_SWITCH_CAMERA, 300)
            //自定义神策事件，点击切换camera
            if (TextUtils.isEmpty(YDChatRoomManager.getInstance().pkId)) {
                log("ChangeCamera")
            } else {
                log("PkChangeCamera")
            }
        }
        mBinding.ivRingOff.setOnClickListener {
            handler?.removeMessages(MSG_CLICK_RING_OFF)
            handler?.sendEmptyMessageDelayed(MSG_CLICK_RING_OFF, 300)
        }
    }

    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
    }

    override fun onMicOpened(isVideoMic: Boolean) {
        val iv = if (isVideoMic) R.drawable.tip_mic_video else R.drawable.tip_mic_voice
        Glide.with(context)
            .load(iv)
            .into(mBinding.ivTip)

        mBinding.ivMicEnter.background = resources.getDrawable(R.drawable.mic_apply_button)

        // One animation instance is shared by the tip and the entry button, so both fade in
        // together.
        val animation = AnimationUtils.loadAnimation(context, R.anim.controller_fade_in)
        mBinding.ivTip.animation = animation
        mBinding.ivTip.visibility = View.VISIBLE
        mBinding.ivMicEnter.animation = animation
        mBinding.ivMicEnter.visibility = View.VISIBLE

        // Only the tip hides after 3000 ms; the entry button stays visible.
        handler?.sendEmptyMessageDelayed(MSG_HIDE_TIP, 3000)

        log("RaiseOn")
    }

    /**
     * The entry button plays the hand-shake frame animation until onHandUpCancel, onConnected or
     * onMicClose stops it.
     */
    override fun onHandUp() {
        mBinding.ivMicEnter.background = handShakeAnim
        handShakeAnim.start()
        showToast("已举手，等待老师响应")

        //通知聊天管理显示插入广播
        mSubject?.component(VideoChatRoomComp::class.java)
            ?.addMicMessage(null, false)

        // Only this event carries connectType: "1" when the presenter's mIsVideoMic is true, and
        // "0" otherwise, including when there is no presenter.
        log("RaiseUp", true)
    }

    override fun onHandUpCancel() {
        mBinding.ivMicEnter.background =
            resources.getDrawable(R.drawable.mic_apply_button)
        handShakeAnim.stop()
        showToast("已取消举手")
        log("CancelRaiseUp")
    }


    /**
     * Returns false only when the video path's OpenCamera result is not 0, and the voice path
     * always returns true. The entry button stays disabled until onConnected re-enables it.
     */
    override fun onConnectPrepare(isVideoMic: Boolean): Boolean {
        mSubject?.component(MediaControlComp::class.java)
            ?.hide()

        mBinding.ivMicEnter.isEnabled = false

        if (isVideoMic) {
            //开启视频连麦
            mOrientationListener.enable()
            mediaDevice = RtcEngine.SDK().MediaService().Device()

            // ret is null when there is no MediaDevice, and the check treats that the same as a
            // failed open.
            val ret: Int? = mediaDevice?.OpenCamera(facing)
            if (ret != null && ret == 0) {
                mBinding.layMicControl.visibility = View.GONE
                mediaDevice?.SetCameraRotation(VideoRotation.kVideoRotation_0)
            } else {
                return false
            }
        } else {
            mBinding.layVoiceMic.visibility = View.VISIBLE
            Glide.with(context)
                .load(R.drawable.ic_mic_applying)
                .into(mBinding.ivMicStatus)
            mBinding.tvMicStatus.text =
                context.getString(R.string.mic_applying_text)
        }
        return true
    }

    /**
     * For video, the entry button and tip hide and the control overlay shows with a fresh 6000 ms
     * auto-hide; for voice, the entry button stays visible with the cancel background.
     */
    override fun onConnected(isVideoMic: Boolean) {
        mSubject?.component(MediaControlComp::class.java)
            ?.hide()

        mBinding.ivMicEnter.isEnabled = true
        mBinding.layVoiceMic.visibility = View.GONE
        mBinding.ivMicEnter.background =
            resources.getDrawable(R.drawable.mic_cancel_button)
        handShakeAnim.stop()
        if (isVideoMic) {
            //开启视频连麦
            mOrientationListener.enable()
            mBinding.ivTip.visibility = View.GONE
            mBinding.ivMicEnter.visibility = View.GONE
            mBinding.layMicControl.visibility = View.VISIBLE
            handler?.removeMessages(MSG_HIDE_VIDEO_BUTTON)
            handler?.sendEmptyMessageDelayed(MSG_HIDE_VIDEO_BUTTON, 6000)
        } else {
            mBinding.ivMicEnter.visibility = View.VISIBLE
        }
        log("RaiseConnect")
    }

    override fun onConnectFailed() {
        mOrientationListener.disable()
        mBinding.layMicControl.visibility = View.GONE
        mBinding.layVoiceMic.visibility = View.GONE
        closeCamera()
    }

    /**
     * Shows the cancelling status for 1000 ms before MSG_HIDE_STOP_BUFFER hides the strip. A
     * repeat call restarts that delay.
     */
    override fun onStopMic() {
        mOrientationListener.disable()
        mBinding.layVoiceMic.visibility = View.VISIBLE
        mBinding.layMicControl.visibility = View.GONE
        Glide.with(context)
            .load(R.drawable.ic_mic_cancelling)
            .into(mBinding.ivMicStatus)
        mBinding.tvMicStatus.text =
            context.getString(R.string.mic_cancelling_text)
        handler?.removeMessages(MSG_HIDE_STOP_BUFFER)
        handler?.sendEmptyMessageDelayed(MSG_HIDE_STOP_BUFFER, 1000)

        // With no MediaDevice (a voice connection), this only disables the orientation listener.
        closeCamera()
    }

    override fun onReset(isMicOpen: Boolean) {
        if (isMicOpen) {
            mBinding.ivMicEnter.visibility = View.VISIBLE
            mBinding.ivMicEnter.background = resources.getDrawable(
                R.drawable.mic_apply_button
            )
        } else {
            mBinding.ivMicEnter.visibility = View.GONE
        }
    }

    override fun onMicClose() {
        mOrientationListener.disable()
        handShakeAnim.stop()
        mBinding.ivTip.visibility = View.GONE
        mBinding.ivMicEnter.visibility = View.GONE
    }

    /**
     * A fresh dialog is built on each call unless one is already showing. Confirming asks the
     * presenter to stop the mic, then logs the event and shows a toast.
     */
    override fun onLeaveButtonClick() {
        if (mLeaveDialog?.isShowing == true)
            return
        mLeaveDialog = LiveSampleLandDialog(context)
        mLeaveDialog?.setTitle(context.getString(R.string.mic_leave_title))
        mLeaveDialog?.setMsg(context.getString(R.string.mic_leave_message))
        mLeaveDialog?.setNegativeButton("取消") { mLeaveDialog?.dismiss() }
        mLeaveDialog?.setPositiveButton("确定") {
            liveMicPresenter?.onStopMic()
            log("RaiseOff")
            showToast("已挂断")
        }
        mLeaveDialog?.show()
    }

    override fun switchChatRoomRenderView(account: String?, isLeaving: Boolean) {
        mSubject?.component(MediaControlComp::class.java)
            ?.hide()

        // When leaving, the subject resumes playback and becomes visible again. When connecting,
        // its playback stops, it turns INVISIBLE so it keeps its layout space, and the given
        // account's remote video is routed into videoRender.
        if (isLeaving) {
            mSubject?.replay()
            //连麦离开，接受视频，渲染连麦
            mBinding.videoRender?.visibility = GONE
            mSubject?.setVisibility(VISIBLE)
        } else {
            //连麦接通，关闭视频，渲染连麦
            mSubject?.stop()
            mSubject?.setVisibility(INVISIBLE)
            mBinding.videoRender?.visibility = VISIBLE
            AVChatManager.getInstance().setupRemoteVideoRender(account, mBinding.videoRender, false, 2)
        }
    }

    /**
     * A null or empty message shows nothing; any other message is shown in the custom toast
     * layout.
     */
    override fun showToast(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            val view: TextView = inflate(context, R.layout.view_toast, null) as TextView
            view.text = msg
            Toaster.show(context, view)
        }
    }

    /**
     * Ignores play events and never consumes touches, so both go to other components.
     */
    override fun handlePlayEvent(event: Int, data: Any?) {
    }

    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Runs on the looper of the thread that built the handler, which is the thread that
     * constructed this view.
     */
    private fun handleMessage(what: Int) {
        when (what) {
            MSG_HIDE_VIDEO_BUTTON -> {
                mBinding.ivRingOff.visibility = View.GONE
                mBinding.ivSwitchCamera.visibility = View.GONE
            }
            MSG_HIDE_TIP -> {
                mBinding.ivTip.visibility = View.GONE
            }
            MSG_HIDE_STOP_BUFFER -> {
                mBinding.layVoiceMic.visibility = View.GONE
            }
            MSG_CLICK_SWITCH_CAMERA -> {
                //切换前后摄像头，重开video
                facing = if (facing == FACING_FRONT) FACING_BACK else FACING_FRONT
                // The camera is closed and reopened with the flipped facing, and rotation 0 is
                // applied again.
                mediaDevice?.CloseCamera()
                mediaDevice?.OpenCamera(facing)
                mediaDevice?.SetCameraRotation(VideoRotation.kVideoRotation_0)
            }
            MSG_CLICK_RING_OFF -> {
                onLeaveButtonClick()
            }
        }
    }

    var mOrientation = 0
    /**
     * Created on first use, which may be the disable call in detach.
     */
    private val mOrientationListener: OrientationEventListener by lazy(LiveMicCompMOrientationListenerLazyInitClosure(this))

    /**
     * StopPreview is called before CloseCamera, and the orientation listener is disabled along
     * with the camera.
     */
    private fun closeCamera() {
        mOrientationListener.disable()
        mediaDevice?.StopPreview()
        mediaDevice?.CloseCamera()
    }

    /**
     * If no subject is attached, the event is dropped.
     */
    private fun log(action: String, withConnectType: Boolean = false) {
        val map = HashMap<String, String>()
        if (withConnectType) {
            map["connectType"] =
                if (liveMicPresenter?.mIsVideoMic == true) "1"
                else "0"
        }
        mSubject?.log(action, map)
    }

    override fun detach() {
        mOrientationListener.disable()
        // Passing null removes every pending message of every kind before the handler is dropped.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        closeCamera()
    }

    /**
     * The no-argument Handler constructor binds to the current thread's looper. Once the view has
     * been collected, get() returns null and the message is ignored.
     */
    private class MicCompHandler(val view: WeakReference<LiveMicComp>) : Handler() {
        override fun handleMessage(msg: Message) {
            view.get()?.handleMessage(msg.what)
        }
    }

    /**
     * The message codes are distinct so that removeMessages cancels only one kind of pending
     * action.
     */
    companion object {
        private const val MSG_HIDE_VIDEO_BUTTON = 0x65

        private const val MSG_HIDE_TIP = 0x66

        private const val MSG_HIDE_STOP_BUFFER = 0x67

        private const val MSG_CLICK_RING_OFF = 0x68

        private const val MSG_CLICK_SWITCH_CAMERA = 0x69

        private const val FACING_FRONT = 1

        private const val FACING_BACK = 0
    }
}
