/*
 * Drives a student's side of live-class mic linking (joining the teacher's audio or video call).
 * It tracks a small state machine (unavailable, available, applying, connecting, connected) and
 * moves it on three kinds of input: server status replies, teacher events, and the student's
 * button clicks. The student joins one of two channel backends, chosen by
 * YDChatRoomManager.isSoda: a MediaChannel from RtcEngine, or the chat room's AVChat channel.
 * start() must run before any other call and end() last, because they register and unregister the
 * EventBus subscription, the AVChat state observer and the delayed-message handler.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.nrtc.sdk.common.VideoFilterParameter
import com.netease.nrtc.sdk.video.VideoFrame
import com.youdao.blitz.AudioSource
import com.youdao.blitz.MediaChannel
import com.youdao.blitz.MediaChannelListener
import com.youdao.blitz.RtcEngine
import com.youdao.blitz.Settings
import com.youdao.blitz.StreamType
import com.youdao.blitz.StringVector
import com.youdao.blitz.VideoSource
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.SwitchTeacherModel
import com.youdao.ydchatroom.receiver.HeadsetDetectReceiver
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydplayerview.utils.CPU
import com.youdao.ydvolley.VolleyError
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LiveMicPresenter constructor(
        var context: Context?,
        var courseId: String?,
        var lessonId: String?,
        var liveId: String?,
        var groupId: String?,
        var view: LiveMicContract.View?
) : LiveMicContract.Presenter, AVChatStateObserver {

    /**
     * Holds one of the MIC_STATE_* values; every teacher event, button click and connect or stop
     * result reads or rewrites it.
     */
    private var mCurrentMicState: Int = MIC_STATE_UNAVAILABLE // 当前连麦状态
    var mIsVideoMic: Boolean = false                        // 是否支持视频上麦
    /**
     * Set by onTeacherOpenMic and cleared by onTeacherCloseMic, so it tracks whether the teacher
     * has mic linking open, not whether this student is on the mic. Failure and stop paths use it
     * to pick AVAILABLE or UNAVAILABLE as the state to fall back to.
     */
    private var mIsMicOpened: Boolean = false               // 当前是否正在上下麦
    /**
     * Room id captured right after a chat room join starts; stopChatRoomMic passes it to
     * leaveChannel.
     */
    private var mCurrentChatRoomMicId: String? = null
    /**
     * Set when the student withdraws an application and cleared on a new one, so a teacher connect
     * that arrives after a withdrawal is ignored.
     */
    private var hasMicCanceled: Boolean = false
    private var handler: MicHandler? = null
    private val mDataSource: LiveStudioRemoteDataSource = LiveStudioRemoteDataSource()
    /**
     * One weak reference shared by MicHandler and every MicRequestStatusListener, so pending
     * messages and network callbacks do not keep the presenter alive.
     */
    private val reference = WeakReference<LiveMicPresenter>(this)
    private var mediaChannel: MediaChannel? = null
    private var realTimeChannelListener: RealTimeChannelListener? = null
    private var mHeadsetDetectReceiver: HeadsetDetectReceiver? = null //耳机插拔事件的监听,在苏打连麦时注册
    /**
     * Set from outside; while true, onMicButtonClick only shows a toast and changes no state.
     */
    var isSodaDegenerate: Boolean = false

    override fun start() {
        // Handler() binds to the looper of the calling thread, so start must be called on a thread
        // that has one, normally the main thread.
        handler = MicHandler(reference)
        // Asks the server for the current mic status; the reply may call onTeacherOpenMic,
        // onTeacherCloseMic or onMicButtonClick.
        mDataSource.requestMicInitStatus(courseId, lessonId, liveId, groupId, MicRequestStatusListener(reference))
        AVChatManager.getInstance().observeAVChatState(this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onTeacherOpenMic(isVideoMic: Boolean) {
        // The guard makes repeated open events harmless. A second open does not change the video
        // flag or reset an ongoing application.
        if (!mIsMicOpened) {
            mIsVideoMic = isVideoMic
            mCurrentMicState = MIC_STATE_AVAILABLE
            view?.onMicOpened(isVideoMic)
            mIsMicOpened = true
            EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.VideoMicButton))
        }
    }

    override fun onTeacherCloseMic() {
        if (mIsMicOpened) {
            mIsMicOpened = false
            view?.onMicClose()
            view?.showToast(context?.getString(R.string.mic_state_close))
            // If the student is connecting or already on the mic, the call stays up and the state
            // is kept. The floating mic button then stays visible until onStopMic hides it.
            if (mCurrentMicState == MIC_STATE_CONNECTING || mCurrentMicState == MIC_STATE_CONNECTED) {
                return
            }
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.VideoMicButton))
        }

        // This tail also runs when the mic was never marked open, so a close status from the
        // server always leaves the state UNAVAILABLE.
        if (mCurrentMicState == MIC_STATE_APPLYING) {
            // 取消正在申请的连麦请求
            mDataSource.cancelHandUpRequest(courseId, lessonId, liveId, groupId)
        }
        mCurrentMicState = MIC_STATE_UNAVAILABLE
    }

    override fun onTeacherConnect() {
        // Ignores duplicate connects, connects after the student withdrew, and connects with no
        // view to prepare.
        if (mCurrentMicState == MIC_STATE_CONNECTING || mCurrentMicState == MIC_STATE_CONNECTED || hasMicCanceled || view == null) {
            return
        }
        // Mic type 1 means video, the same rule MicRequestStatusListener uses when it calls
        // onTeacherOpenMic(micType == 1).
        mIsVideoMic = YDChatRoomManager.getInstance().getMicType() == 1
        mCurrentMicState = MIC_STATE_CONNECTING
        val isCameraOn: Boolean = view!!.onConnectPrepare(mIsVideoMic)
        if (YDChatRoomManager.getInstance().isSoda) {
            // On the RtcEngine path the join happens only if the view reports the camera on.
            // Otherwise the state remains CONNECTING.
            if (isCameraOn) {
                joinSodaMic()
            }
        } else {
            joinChatRoomMic()
        }
        mCurrentChatRoomMicId = YDChatRoomManager.getInstance().getMicRoomIdEntered()
        // After two seconds handleMessage tells the view the connection is ready, whether or not
        // the join has finished. The HIDE_DELAY constant is not used here.
        handler?.sendEmptyMessageDelayed(MSG_HIDE_PREPARE, 2000L)
    }

    /**
     * 加入苏打音视频频道
     */
    private fun joinSodaMic() {
        // 初始化连麦
        mediaChannel = RtcEngine.SDK().MediaService().RealtimeChannel()
        // The channel returned by RealtimeChannel() is terminated before it is initialized again.
        if (mediaChannel != null) {
            mediaChannel!!.Terminate()
        }
        val settings = Settings()
        // Both casts assume context is a non-null Activity; a plain Context or null makes them
        // throw.
        val am: AudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        (context as Activity).volumeControlStream = AudioManager.STREAM_VOICE_CALL
        am.mode = AudioManager.MODE_IN_COMMUNICATION //设置为通信模式
        val isWiredHeadsetOn: Boolean = am.isWiredHeadsetOn
        // Audio is routed to the loudspeaker unless a wired headset is in. The receiver registered
        // next is unregistered in stopSodaMic and in end.
        if (isWiredHeadsetOn) {
            //有线耳机在插状态下,关闭外放
            RtcEngine.SDK().MediaService().Device().SetLoudSpeakerStatus(false)
        } else {
            RtcEngine.SDK().MediaService().Device().SetLoudSpeakerStatus(true)
        }
        mHeadsetDetectReceiver = HeadsetDetectReceiver()
        HeadsetDetectReceiver.registerHeadsetReceiver(context as Activity?, mHeadsetDetectReceiver)
        realTimeChannelListener = RealTimeChannelListener()
        if (mediaChannel != null) {
            mediaChannel!!.Initialize(settings, realTimeChannelListener)
        }
        // Success needs every publish call to return 0. Because && short-circuits, video is not
        // published if audio publishing fails.
        val success: Boolean = if (mIsVideoMic) {
            mediaChannel != null
                    && mediaChannel!!.PublishAudio(AudioSource.MicrophoneSource) == 0
                    && mediaChannel!!.PublishVideo(VideoSource.CameraSource) == 0
        } else {
            mediaChannel != null
                    && mediaChannel!!.PublishAudio(AudioSource.MicrophoneSource) == 0
        }
        if (success) {
            mCurrentMicState = MIC_STATE_CONNECTED
            view?.showToast(context?.getString(R.string.mic_state_connection))
        } else {
            // Example: if publishing fails while the teacher's mic is still open, the state
            // returns to AVAILABLE so the student can apply again; if the teacher has closed it,
            // the state becomes UNAVAILABLE.
            mCurrentMicState = if (mIsMicOpened) MIC_STATE_AVAILABLE else MIC_STATE_UNAVAILABLE
            view?.onConnectFailed()
            view?.onReset(mIsMicOpened)
            view?.showToast("上麦失败")
        }
    }

    /**
     * 加入聊天室音视频频道
     */
    private fun joinChatRoomMic() {
        // Unlike the RtcEngine path, the result arrives later in these callbacks. Until one of
        // them fires, the state stays CONNECTING.
        YDChatRoomManager.getInstance().joinChannel(object : AVChatCallback<AVChatData> {
            override fun onSuccess(avChatData: AVChatData?) {
                mCurrentMicState = MIC_STATE_CONNECTED
                AVChatManager.getInstance().setSpeaker(true)
                view?.showToast(context?.getString(R.string.mic_state_connection))
            }

            override fun onFailed(code: Int) {
                mCurrentMicState = if (mIsMicOpened) MIC_STATE_AVAILABLE else MIC_STATE_UNAVAILABLE
                view?.onConnectFailed()
                view?.onReset(mIsMicOpened)
                view?.showToast("上麦失败")
            }

            override fun onException(throwable: Throwable) {
                mCurrentMicState = if (mIsMicOpened) MIC_STATE_AVAILABLE else MIC_STATE_UNAVAILABLE
                view?.onConnectFailed()
                view?.onReset(mIsMicOpened)
                view?.showToast("上麦失败")
            }
        })
    }

    /**
     * Notifies the view and the server, then leaves whichever backend isSoda selects. Teacher
     * hang-up, a remote user leaving, a teacher switch and end() all funnel through this method.
     */
    override fun onStopMic() {
        view?.onStopMic()
        mDataSource.doStopMicConnectRequest(courseId, lessonId, liveId, groupId)
        if (YDChatRoomManager.getInstance().isSoda) {
            stopSodaMic()
        } else {
            stopChatRoomMic()
        }
        // The floating mic button is hidden only when the teacher's mic is also closed. Otherwise
        // it stays visible in the AVAILABLE state.
        mCurrentMicState = if (!mIsMicOpened) {
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.VideoMicButton))
            MIC_STATE_UNAVAILABLE
        } else {
            MIC_STATE_AVAILABLE
        }
        view?.onReset(mIsMicOpened)
    }

    /**
     * 上课老师挂断了连麦
     */
    fun stopMicFromTeacher() {
        // Only an active or pending connection is hung up, so a hang-up that arrives while the
        // student is idle shows no toast.
        if (mCurrentMicState == MIC_STATE_CONNECTING || mCurrentMicState == MIC_STATE_CONNECTED) {
            view?.showToast("老师挂断了本次连麦")
            onStopMic()
        }
    }

    /**
     * 退出苏打音视频频道
     */
    private fun stopSodaMic() {
        (context as Activity).volumeControlStream = AudioManager.STREAM_MUSIC
        val am: AudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_NORMAL
        HeadsetDetectReceiver.unregisterHeadsetReceiver(context as Activity?, mHeadsetDetectReceiver)
        if (mediaChannel != null) {
            mediaChannel!!.Terminate()
        }
    }

    /**
     * 退出聊天室音视频频道
     */
    private fun stopChatRoomMic() {
        // Leaving completes asynchronously. onStopMic has already set the new state, so a failure
        // here only shows a toast.
        YDChatRoomManager.getInstance().leaveChannel(mCurrentChatRoomMicId, object : AVChatCallback<Void> {
            override fun onSuccess(aVoid: Void?) {
                YDChatRoomManager.getInstance().setLastMicType(138)
                // 清空小窗
                view?.switchChatRoomRenderView("", true)
            }

            override fun onFailed(code: Int) {
                view?.showToast("挂断失败")
            }

            override fun onException(throwable: Throwable) {
                view?.showToast("挂断失败")
            }
        })
    }

    /**
     * Runs on the main thread. It hangs up any current link and then re-reads the mic status for
     * the new teacher from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusSwitchTeacher(switchTeacherModel: SwitchTeacherModel?) {
        // 切换老师时重新请求连麦状态
        onStopMic()
        mDataSource.requestMicInitStatus(courseId, lessonId, liveId, groupId, MicRequestStatusListener(reference))
    }

    override fun end() {
        // The hand-up cancel is sent on every end, whatever the current state.
        mDataSource.cancelHandUpRequest(courseId, lessonId, liveId, groupId)
        // Only CONNECTED triggers the hang-up here; a CONNECTING state is torn down only by the
        // Terminate below.
        if (mCurrentMicState == MIC_STATE_CONNECTED) {
            onStopMic()
        }
        if (handler != null) {
            // Clearing queued messages stops a pending MSG_HIDE_PREPARE from reaching the view
            // after teardown.
            handler?.removeCallbacksAndMessages(null)
        }
        handler = null
        if (mediaChannel != null) {
            mediaChannel!!.Terminate()
        }
        AVChatManager.getInstance().observeAVChatState(this, false)
        EventBus.getDefault().unregister(this)
        HeadsetDetectReceiver.unregisterHeadsetReceiver(context as Activity?, mHeadsetDetectReceiver)
    }

    private fun handleMessage(msg: Message) {
        if (msg.what == MSG_HIDE_PREPARE) {
            view?.onConnected(mIsVideoMic)
        }
    }

    override fun onJoinedChannel(code: Int, audioFile: String?, videoFile: String?, elapsed: Int) {
        if (!YDChatRoomManager.getInstance().isSoda) {
            AVChatManager.getInstance().setSpeaker(true)
        }
    }

    /**
     * Any remote participant leaving the AVChat call ends this student's link.
     */
    override fun onUserLeave(account: String?, event: Int) {
        onStopMic()
    }

    /**
     * On the chat room path the remote participant's video is shown; the RtcEngine path handles
     * remote audio in RealTimeChannelListener instead.
     */
    override fun onUserJoined(account: String?) {
        if (!YDChatRoomManager.getInstance().isSoda) {
            // 显示远端人员
            view?.switchChatRoomRenderView(account, false)
        }
    }

    override fun onCallEstablished() {
        // 通话建立后关闭观众角色
        AVChatManager.getInstance().enableAudienceRole(false)
    }

    /**
     * Checks run in a fixed order: degenerate flag, x86 CPU, permissions, then the state switch.
     * CONNECTING and UNAVAILABLE clicks fall through the when and do nothing.
     */
    override fun onMicButtonClick() {
        if (isSodaDegenerate) {
            view?.showToast(context?.getString(R.string.mic_degenerate_text))
            return
        }
        // x86设备上连麦不可用
        if (CPU.isX86SeriesCPU()) {
            view?.showToast("抱歉，你的设备不支持连麦")
            return
        }
        if (!checkMicPermission()) {
            return
        }
        when (mCurrentMicState) {
            MIC_STATE_AVAILABLE -> {
                hasMicCanceled = false
                mCurrentMicState = MIC_STATE_APPLYING
                // 发起连麦请求
                mDataSource.doHandUpRequest(courseId, lessonId, liveId, groupId)
                view?.onHandUp()
            }
            MIC_STATE_APPLYING -> {
                hasMicCanceled = true
                mCurrentMicState = MIC_STATE_AVAILABLE
                // 取消连麦请求
                mDataSource.cancelHandUpRequest(courseId, lessonId, liveId, groupId)
                view?.onHandUpCancel()
            }
            // While connected, a click only asks the view to confirm leaving; the actual hang-up
            // goes through onStopMic.
            MIC_STATE_CONNECTED -> {
                view?.onLeaveButtonClick()
            }
        }
    }

    /**
     * The AVChatStateObserver callbacks from here on are required by the interface. Apart from the
     * fixed filter return values, they do nothing.
     */
    override fun onAudioFrameFilter(audioFrame: AVChatAudioFrame?): Boolean {
        return false
    }

    override fun onVideoFrameFilter(frame: AVChatVideoFrame?, maybeDualInput: Boolean): Boolean {
        return true
    }

    override fun onVideoFpsReported(account: String?, fps: Int) {

    }

    override fun onDisconnectServer(code: Int) {

    }

    override fun onSessionStats(sessionStats: AVChatSessionStats?) {

    }

    override fun onLiveEvent(event: Int) {

    }

    override fun onNetworkQuality(account: String?, quality: Int, stats: AVChatNetworkStats?) {

    }

    override fun onPublishVideoResult(code: Int) {

    }

    override fun onTakeSnapshotResult(account: String?, success: Boolean, filePath: String?) {

    }

    override fun onAudioEffectPlayEvent(effectId: Int, playbackState: Int) {

    }

    override fun onConnectionTypeChanged(newConnectionType: Int) {

    }

    override fun onAudioEffectPreload(effectId: Int, errorCode: Int) {

    }

    override fun onSubscribeVideoResult(account: String?, firstStreamType: Int, subscribeResult: Int) {

    }

    override fun onUnpublishVideoResult(code: Int) {

    }

    override fun onLeaveChannel() {

    }

    override fun onRemoteUnpublishVideo(account: String?) {

    }

    override fun onSubscribeAudioResult(code: Int) {

    }

    override fun onRemotePublishVideo(account: String?, streamTypes: IntArray?) {

    }

    override fun onFirstVideoFrameRendered(account: String?) {

    }

    override fun onAVRecordingCompletion(taskId: String?, file: String?) {

    }

    override fun onLowStorageSpaceWarning(availableSize: Long) {

    }

    override fun onUnsubscribeVideoResult(account: String?, streamTypes: Int, unsubscribeResult: Int) {

    }

    override fun onUnsubscribeAudioResult(result: Int) {

    }

    override fun onAudioDeviceChanged(selection: Int, availabilities: MutableSet<Int>?, needToast: Boolean) {

    }

    override fun onFirstVideoFrameAvailable(account: String?) {

    }

    override fun onDeviceEvent(code: Int, reason: String?) {

    }

    override fun onVideoFrameResolutionChanged(account: String?, width: Int, height: Int, rotate: Int) {

    }

    override fun onAudioRecordingCompletion(filePath: String?) {

    }

    override fun onAudioMixingEvent(event: Int) {

    }

    override fun onAudioRecordingStart(filePath: String?) {

    }

    override fun onProtocolIncompatible(status: Int) {

    }

    override fun onAVRecordingStart(taskId: String?, file: String?) {

    }

    override fun onReportSpeaker(uidAmplitude: MutableMap<String, Int>?, totalVolume: Int) {

    }

    override fun onAudioMixingProgressUpdated(current: Long, total: Long) {

    }

    /**
     * Like the other video filter override, this returns true and does not touch the frames.
     */
    override fun onVideoFrameFilter(videoFrame: VideoFrame?, multiTap: Array<out VideoFrame>?, filterParam: VideoFilterParameter?): Boolean {
        return true
    }

    /**
     * 检查是否需要上麦需要的权限
     */
    private fun checkMicPermission(): Boolean {
        // Permissions are checked only when a click would start an application. Cancelling or
        // leaving never needs them, so those states return true.
        var valid = true
        if (mCurrentMicState == MIC_STATE_AVAILABLE) {
            if (mIsVideoMic) {
                // Video mode needs both camera and record-audio permission; audio mode needs
                // record-audio only.
                if (PermissionHelper.hasRecordPermissions(context) && PermissionHelper.hasCameraPermissions(context)) {
                    return true
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (context != null) {
                        PermissionHelper.requestPermissions(context
                                , arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                , 0, context?.getString(R.string.mic_video_permission_explain)
                                , context?.getString(R.string.mic_video_permission_guide), MicPermissionListener())
                    }
                }
            } else {
                if (PermissionHelper.hasRecordPermissions(context)) {
                    return true
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.requestRecordPermission(context, MicPermissionListener())
                }
            }
            // When permission is missing, it is requested on API 23 and above and the click is
            // dropped. MicPermissionListener does nothing on grant, so the student has to click
            // again.
            valid = false
        }
        return valid
    }

    /**
     * 聊天室是否处于连麦聊天状态
     */
    fun isChatRoomMicConnected(): Boolean {
        // True only on the chat room backend while connected, never on the RtcEngine path.
        return !YDChatRoomManager.getInstance().isSoda && mCurrentMicState == MIC_STATE_CONNECTED
    }

    /**
     * Holds the presenter weakly. Messages that arrive after the presenter has been collected are
     * dropped.
     */
    private class MicHandler(val presenter: WeakReference<LiveMicPresenter>) : Handler() {

        override fun handleMessage(msg: Message) {
            presenter.get()?.handleMessage(msg)
        }
    }

    private class MicRequestStatusListener(val presenter: WeakReference<LiveMicPresenter>) : IResponseListener(1004) {

        /**
         * Expects a body whose "data" field parses as a JSON object; an empty body returns early,
         * and bad JSON is caught and only logged.
         */
        override fun onResponse(id: Int, response: String?) {
            if (TextUtils.isEmpty(response)) {
                return
            }
            try {
                val dataStr = JSONObject(response).optString("data")
                val json = JSONObject(dataStr)
                // Missing fields default to status UNAVAILABLE (4), userStatus AVAILABLE (0) and
                // type 0.
                val status = json.optInt("status", MIC_STATE_UNAVAILABLE)
                val userStatus = json.optInt("userStatus", MIC_STATE_AVAILABLE)
                val micType = json.optInt("type", 0)
                YDChatRoomManager.getInstance().setMicType(micType)
                // Status 0 is treated as the teacher's mic being closed. Any other status opens
                // it, with type 1 meaning video.
                if (status == MIC_STATE_AVAILABLE) {
                    // 老师未开麦，记录上一次的麦类型
                    YDChatRoomManager.getInstance().setLastMicType(if (micType == 0) 136 else 142)
                    presenter.get()?.onTeacherCloseMic()
                } else {
                    presenter.get()?.onTeacherOpenMic(micType == 1)
                    // Example: {"data":{"status":3,"userStatus":1,"type":1}} opens a video mic,
                    // moving the state to AVAILABLE. The replayed click then checks permissions
                    // and, if they are held, moves to APPLYING and resends the hand-up request.
                    if (userStatus == MIC_STATE_APPLYING) {
                        // 当前已申请连麦
                        presenter.get()?.onMicButtonClick()
                    } else {
                        // 当前没有申请连麦
                        YDChatRoomManager.getInstance().setLastMicType(if (micType == 0) 135 else 141)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onErrorResponse(id: Int, error: VolleyError?) {
            error?.printStackTrace()
        }
    }

    /**
     * As an inner class it reads the presenter's current mediaChannel. It starts built-in playout
     * for each remote audio stream and ignores other stream types.
     */
    private inner class RealTimeChannelListener : MediaChannelListener() {
        override fun OnStreamAdd(user: String?, type: StreamType?, streamId: Int, subStreams: StringVector) {
            if (type == StreamType.AudioStream && mediaChannel != null) {
                mediaChannel!!.StartPlayout(user) //播放另一方的声音(SDK内置播放)
            }
        }
    }

    /**
     * Every callback is empty, so a permission result changes no state.
     */
    private class MicPermissionListener : PermissionRequestListener {

        override fun onGranted(activity: Activity?, requestCode: Int) {
        }

        override fun onDenied(activity: Activity?, requestCode: Int) {
        }

        override fun onAsked(activity: Activity?, requestCode: Int) {
        }
    }

    companion object {
        /**
         * The server status replies are compared against these same numbers, so their values must
         * match the server's status codes.
         */
        const val MIC_STATE_APPLYING = 1      // 连麦申请中
        const val MIC_STATE_AVAILABLE = 0     // 当前已开麦
        const val MIC_STATE_CONNECTED = 3     // 当前处于连麦状态
        const val MIC_STATE_CONNECTING = 2    // 当前处于连麦中的状态
        const val MIC_STATE_UNAVAILABLE = 4   // 当前老师没开麦

        /**
         * Sent from onTeacherConnect with a literal 2000 ms delay; handled by handleMessage.
         */
        const val MSG_HIDE_PREPARE = 100      // 隐藏“准备上麦”提示的消息
        const val HIDE_DELAY = 1000L

    }

}
