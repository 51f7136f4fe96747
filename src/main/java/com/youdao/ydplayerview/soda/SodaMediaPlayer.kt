/*
 * Adapts a live RTC channel to the ijk AbstractMediaPlayer interface, so a player view can drive a
 * remote live stream with start, pause, stop, setVolume and release. The constructor sets the
 * audio mode, puts a renderer SurfaceView into the container and initializes a live channel. The
 * channel's callback starts rendering when a remote video stream appears and pauses it at the
 * first image. It also posts prepared and loading messages through EventHandler to the looper
 * captured at construction, which forwards them to SodaListener. For publishing, startLivePreview
 * opens the camera with a beauty frame processor and publishVideoAndAudio sends microphone and
 * camera. Most file, seek and track members of the interface are empty or return fixed values.
 */
package com.youdao.ydplayerview.soda

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout

import com.netease.avsdk.MediaBeautyClient
import com.netease.avsdk.util.FileUtils
import com.youdao.blitz.AudioSource
import com.youdao.blitz.MediaChannel
import com.youdao.blitz.MediaChannelListener
import com.youdao.blitz.MediaDevice
import com.youdao.blitz.RtcEngine
import com.youdao.blitz.Settings
import com.youdao.blitz.StreamType
import com.youdao.blitz.StringVector
import com.youdao.blitz.VideoEvent
import com.youdao.blitz.VideoFrame
import com.youdao.blitz.VideoFrameProcessor
import com.youdao.blitz.VideoSource
import com.youdao.blitz.webrtc.ViERenderer

import java.io.FileDescriptor
import java.lang.ref.WeakReference
import java.util.HashMap

import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.MediaInfo
import tv.danmaku.ijk.media.player.misc.ITrackInfo

/**
 * 网易播放器封装
 */
class SodaMediaPlayer(private val mContext: Context,
                      private val mContainer: ViewGroup,
                      var mSodaListener: SodaListener?,
                      var background: Int = -1,
                      private var mAuth: Int) : AbstractMediaPlayer() {

    /**
     * Set true by publishVideoAndAudio and false by unPublishVideoAndAudio, in both cases only
     * when a channel exists.
     */
    var isPublishing: Boolean = false

    /**
     * Set true on a DisconnectedImage event and cleared by FirstImage or RecoverImage; NoImage
     * leaves it unchanged.
     */
    var isDisconnectedImage: Boolean = false

    /**
     * Last mute request from setVolume. start, resume, OnStreamAdd and enterBackground reapply it,
     * while stop and pause mute with true without changing it.
     */
    private var isMute: Boolean = false

    private var mSurfaceView: SurfaceView? = null
    private var beautyClient: MediaBeautyClient? = null
    private var mediaChannel: MediaChannel? = null
    private var mediaDevice: MediaDevice? = null
    /**
     * Only STATE_IDLE, STATE_PLAYING and STATE_PAUSED are assigned here; isPlayable and isPlaying
     * read it.
     */
    private var mCurrentState = STATE_IDLE

    /**
     * Remote user of the latest video stream from OnStreamAdd. start, pause, stop and setVolume do
     * nothing while it is null, and OnStreamRemove does not clear it.
     */
    private var mStreamUser: String? = null

    /**
     * Set on each video stream add, so that only the next FirstImage event pauses rendering and
     * posts MEDIA_PREPARED.
     */
    private var mNeedNotifyPrepared: Boolean = false

    /**
     * True after stopPlayVideo has called StopRender; start then renders again with StartRender
     * instead of only unpausing the user.
     */
    private var mRenderStopped: Boolean = false

    /**
     * Never reassigned, so init always takes the STREAM_MUSIC / MODE_NORMAL branch.
     */
    private var mIsLive = true
    /**
     * Facing passed to OpenCamera and toggled by switchCamera; the frame processor mirrors only
     * when this is FACE_FRONT.
     */
    private var mCameraFace = FACE_FRONT
    private var mUser: String? = null

    private var isFlip = true//发布时视频镜像

    private var mEventHandler: EventHandler? = null

    /**
     * Holds the player through a WeakReference, so queued messages do not keep it alive; a message
     * that arrives after the player is collected is skipped by player?.run.
     */
    private class EventHandler(mp: SodaMediaPlayer, looper: Looper) : Handler(looper) {

        private val mWeakPlayer: WeakReference<SodaMediaPlayer>

        init {
            mWeakPlayer = WeakReference(mp)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val player = mWeakPlayer.get()
            when (msg.what) {
                // Runs notifyOnPrepared on this handler's looper instead of the thread that
                // delivered the channel event.
                MEDIA_PREPARED -> player?.run {
                    notifyOnPrepared()
                }
                MEDIA_HIDE_LOADING -> player?.run {
                    showLoadingView(false, false)
                }
                MEDIA_SHOW_LOADING -> player?.run {
                    showLoadingView(true, false)
                }
                MEDIA_SHOW_LOADING_AND_BACKGROUND -> player?.run {
                    showLoadingView(true, true)
                }
            }
        }


    }

    /**
     * Camera frame hook that startLivePreview installs on the device; it is a val, so init must
     * assign it.
     */
    private val processor: VideoFrameProcessor


    private var channelListener: MediaChannelListener? = null
    fun setOnSodaListener(listener: SodaListener) {
        this.mSodaListener = listener
    }
    /**
     * Prefers the constructing thread's looper and falls back to the main looper when that thread
     * has none.
     */
    init {
        val looper: Looper? = Looper.myLooper()
        if (looper != null) {
            mEventHandler = EventHandler(this, looper)
        } else {
            val mainLooper: Looper? = Looper.getMainLooper()
            mainLooper?.run {
                mEventHandler = EventHandler(this@SodaMediaPlayer, mainLooper)
            }

        }



        // mContext must be an Activity, or the casts below throw ClassCastException.
        val am = mContext
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        if (mIsLive) {//直播窗口调整音量控制流保持媒体类
            (mContext as Activity).volumeControlStream = AudioManager.STREAM_MUSIC
            am?.mode = AudioManager.MODE_NORMAL
        } else {//连麦时调整音量控制音量引导对象,即是视频聊天
            (mContext as Activity).volumeControlStream = AudioManager.STREAM_VOICE_CALL
            am?.mode = AudioManager.MODE_IN_COMMUNICATION
        }


        initSurfaceView()

        // The listener must exist before initChannel, because Initialize receives it.
        channelListener = MediaChannelCallback()
        initChannel()

        // 设置自定义视频数据接收
        processor = object : VideoFrameProcessor() {
            // Called for each camera frame. The beauty client gets the Y, U and V planes, then the
            // three planes are joined into one buffer and handed back through CloneData.
            override fun OnVideoFrame(frame: VideoFrame) {
                if (mSurfaceView != null) {

                    val datay = frame.getDataY()
                    val datau = frame.getDataU()
                    val datav = frame.getDataV()

                    //美颜（根据需求处理）
                    beautyClient?.enterGL(frame.getWidth(), frame.getHeight())
                    // The back camera is never mirrored; the front camera is mirrored only while
                    // isFlip is true.
                    mirror = if (mCameraFace == FACE_FRONT) isFlip else false
                    beautyClient?.renderYUV(datay, datau, datav, frame.getStrideY(), frame.getStrideU(), frame.getStrideV(), frame.getWidth(), frame.getHeight(), mirror)

                    //填充美颜后数据（根据需求处理）
                    val finaldata = ByteArray(datay.size + datau.size + datav.size)
                    System.arraycopy(datay, 0, finaldata, 0, datay.size)
                    System.arraycopy(datau, 0, finaldata, datay.size, datau.size)
                    System.arraycopy(datav, 0, finaldata, datay.size + datau.size, datav.size)

                    //回传给SDK
                    frame.CloneData(finaldata)
                }
            }
        }
    }

    /**
     * Copies the shared mSettings, such as select.mode from setClarity, into an SDK Settings
     * object; an empty map gives an empty Settings.
     */
    private fun mapToSettings(): Settings {
        val setting = Settings()
        for (key in mSettings.keys) {
            setting.add(key, mSettings.get(key))
        }
        return setting
    }

    /**
     * 填充页面上的renderview
     */
    private fun initSurfaceView() {

        // background goes to the renderer unchanged; the constructor default is -1.
        mSurfaceView = ViERenderer.CreateRemoteRenderer(mContext, background)
        // AUTH_COMMON_LIVE uses FillStyle; every other auth value uses CropStyle.
        if (mAuth == AUTH_COMMON_LIVE) {
            ViERenderer.setRenderStyle(mSurfaceView, ViERenderer.RenderStyle.FillStyle)
        } else {
            ViERenderer.setRenderStyle(mSurfaceView, ViERenderer.RenderStyle.CropStyle)
        }

        mSurfaceView?.run {
            val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            layoutParams = params
            // Clears the container first, so it holds only this renderer; release clears it again.
            mContainer.removeAllViews()
            mContainer.addView(this)
        }


    }


    /**
     * 初始化美颜
     */
    private fun initBeauty() {

        // Only the first call copies the "beauty" assets and creates the engine; later calls do
        // nothing.
        if (beautyClient == null) {
            beautyClient = MediaBeautyClient()

            FileUtils.copyAllFiles(mContext, "beauty")
            beautyClient?.createEngine(mContext)
            beautyClient?.initBeauty()

        }
    }

    /**
     * 初始化channel
     */
    private fun initChannel() {
        // Live RTC audio is switched off here. On success SodaListener hears
        // onMediaChannelInitComplete during construction; on failure only a log line is written
        // and mediaChannel stays set.
        mediaChannel = RtcEngine.SDK().MediaService().LiveChannel()
        val setting = Settings()
        setting.add("rtc.enable.live.audio", "0") // 关闭rtc音频会话
        val result = mediaChannel?.Initialize(setting, channelListener)
        if (result == null || result != 0) { // 0表示初始化成功
            Log.d(TAG, "channel初始化失败")
        } else {
            Log.d(TAG, "channel初始化成功")
            mSodaListener?.onMediaChannelInitComplete()
        }
    }

    /**
     * Acts on the stream user recorded by OnStreamAdd.
     */
    fun stopPlayOut() {

        mediaChannel?.run {
            StopPlayout(mStreamUser)
        }
    }

    fun startPlayOut() {
        mediaChannel?.run {
            StartPlayout(mStreamUser)
        }
    }

    /**
     * 控制rtc是否有音频
     */
    fun rtcChannelEnable(enable: Boolean) {
        mediaChannel?.run {
            RtcEnableLiveAudio(enable)
        }

    }

    /**
     * 开始直播预览
     */
    fun startLivePreview() {
        // Does nothing without a channel. The device is created once and reused, and the camera is
        // opened before preview and frame processing start.
        mediaChannel?.run {
            initBeauty()
            if (mediaDevice == null) {
                mediaDevice = RtcEngine.SDK().MediaService().Device()
            }

            mediaDevice?.run {
                OpenCamera(mCameraFace)
                StartPreview(mSurfaceView)
                SetCameraVideoProcessor(processor)
            }


        }

    }

    /**
     * 关闭摄像头
     */
    fun closeCamera() {
        mediaDevice?.run {
            CloseCamera()
        }
    }

    /**
     * 切换摄像头
     */
    fun switchCamera() {
        // If no device exists yet, only mCameraFace flips, so the next startLivePreview opens the
        // new face.
        mediaDevice?.CloseCamera()

        if (mCameraFace == FACE_FRONT) {
            mediaDevice?.OpenCamera(FACE_BACK)
            mCameraFace = FACE_BACK
        } else {
            mediaDevice?.OpenCamera(FACE_FRONT)
            mCameraFace = FACE_FRONT
        }

    }

    /**
     * 切换是否翻转
     */
    fun switchPublishIsFlip() {
        isFlip = !isFlip
    }

    /**
     * 发布音视频流
     */
    fun publishVideoAndAudio() {
        // Publishing flags and calls happen only when a channel exists; audio is published before
        // video.
        mediaChannel?.run {
            isPublishing = true
            PublishAudio(AudioSource.MicrophoneSource)
            PublishVideo(VideoSource.CameraSource)
        }
    }

    /**
     * 停止发布音视频流
     */
    fun unPublishVideoAndAudio() {
        mediaChannel?.run {
            isPublishing = false
            UnPublishAudio()
            UnPublishVideo()
        }
    }

    /**
     * Has no effect until initBeauty has run through startLivePreview.
     */
    fun setBeauty(action: Int, value: Float) {
        beautyClient?.setBeauty(action, value)
    }

    /**
     * 获取美颜结果
     */
    fun getBeauty(action: Int): Float? {
        // Returns null until initBeauty has created the client.
        return beautyClient?.getBeautyValue(action)
    }

    /**
     * 开始播放视频
     */
    private fun startPlayVideo() {
        Log.d(TAG, "startPlayVideo")
        mediaChannel?.run {
            // Logs the StartRender result, then marks the state PLAYING whatever that result is.
            Log.d(TAG, "start render  = " + StartRender(mStreamUser, mSurfaceView))
            mCurrentState = STATE_PLAYING
        }
        setMute(isMute)
    }

    /**
     * Sets the stream user paused and then unpaused; the state becomes PLAYING even when no stream
     * user exists.
     */
    fun resumePlayVideo() {
        Log.d(TAG, "resumePlayVideo")
        mediaChannel?.run {
            if (mStreamUser != null) {
                PauseUser(mStreamUser, true)
                PauseUser(mStreamUser, false)
            }
            mCurrentState = STATE_PLAYING
        }
        setMute(isMute)
    }

    /**
     * 停止播放视频
     */
    private fun stopPlayVideo() {
        // Marks rendering as stopped, so the next start re-creates it through startPlayVideo.
        Log.d(TAG, "stopPlayVideo")
        mediaChannel?.run {
            StopRender(mStreamUser)
            mRenderStopped = true
            mCurrentState = STATE_IDLE
        }
        setMute(true)
    }

    /**
     * 暂停播放视频
     */
    private fun pausePlayVideo() {
        Log.d(TAG, "pausePlayVideo")
        mediaChannel?.run {
            PauseUser(mStreamUser, true)
            mCurrentState = STATE_PAUSED
        }
        setMute(true)
    }


    /**
     * Needs a renderer and a stream user. After stop it calls StartRender again; after pause or
     * the first-image pause it only resumes. The loading view is hidden directly on the calling
     * thread.
     */
    override fun start() {
        if (mSurfaceView == null || mStreamUser == null)
            return
        if (mRenderStopped) {
            mRenderStopped = false
            startPlayVideo()
        } else {
            resumePlayVideo()
        }

        mSodaListener?.run {
            showLoadingView(false, false)
        }
    }

    /**
     * Pauses the remote user and mutes it; the mute flag is kept for the next resume.
     */
    override fun pause() {
        if (mStreamUser == null) {
            return
        }
        pausePlayVideo()
    }

    override fun stop() {
        if (mStreamUser == null) {
            return
        }
        stopPlayVideo()
    }


    /**
     * Position, duration and audio session id are fixed at 0.
     */
    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun getDuration(): Long {
        return 0
    }

    override fun getAudioSessionId(): Int {
        return 0
    }

    override fun getMediaInfo(): MediaInfo {
        return MediaInfo()
    }

    /**
     * Size comes from the renderer view, not the stream, so it is 0 before layout or without a
     * view.
     */
    override fun getVideoWidth(): Int {
        return mSurfaceView?.width ?: 0
    }

    override fun getVideoHeight(): Int {
        return mSurfaceView?.height ?: 0
    }


    /**
     * True in IDLE, PREPARED or PAUSED; false while PLAYING.
     */
    override fun isPlayable() =
            (mCurrentState == STATE_IDLE || mCurrentState == STATE_PREPARED || mCurrentState == STATE_PAUSED)


    override fun isPlaying(): Boolean {
        return mCurrentState == STATE_PLAYING
    }


    /**
     * Order: terminate the channel, tear down beauty, leave the session, terminate the media
     * service, then empty the container. Beauty teardown runs only for AUTH_VERTICAL_LIVE_PUBLISH.
     */
    override fun release() {
        mediaChannel?.run {
            Terminate()
            Log.d(TAG, "channel已终止")

        }

        //退出美颜
        if (mAuth == AUTH_VERTICAL_LIVE_PUBLISH) {

            beautyClient?.run {
                leaveGL()
            }
            beautyClient?.run {
                unInitEngine()
            }
            beautyClient?.run {
                onDestroy()
            }

        }

        RtcEngine.SDK().MediaService().LeaveSession()
        Log.d(TAG, "已离开直播间session")

        RtcEngine.SDK().MediaService().Terminate()
        Log.d(TAG, "已终止MediaEngine")


        mContainer.removeAllViews()


    }

    /**
     * Data source, surface, looping and the other ijk controls below do nothing; content comes
     * only from the channel's remote stream.
     */
    override fun reset() {

    }

    override fun getDataSource(): String {
        return ""
    }

    override fun seekTo(msec: Long) {

    }

    override fun setDataSource(path: String?) {

    }

    override fun setDataSource(context: Context?, uri: Uri?) {

    }

    override fun setDataSource(context: Context?, uri: Uri?, headers: Map<String, String>?) {

    }

    override fun setDataSource(fd: FileDescriptor?) {
    }

    override fun setDisplay(sh: SurfaceHolder?) {

    }

    override fun setSurface(surface: Surface?) {

    }

    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
    }

    override fun setWakeMode(context: Context?, mode: Int) {
    }

    override fun setLooping(looping: Boolean) {
    }

    override fun isLooping(): Boolean {
        return false
    }

    override fun setLogEnabled(enable: Boolean) {
    }

    override fun setKeepInBackground(keepInBackground: Boolean) {
    }

    override fun prepareAsync() {
    }

    override fun setAudioStreamType(streamtype: Int) {
    }

    /**
     * Both channels must be within 0.000001 of zero to count as mute. For example, (0, 0) pauses
     * the video, while (0, 0.5) resumes it. Either way, nothing happens without a stream user.
     */
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        isMute = Math.abs(leftVolume) < 0.000001 && Math.abs(rightVolume) < 0.000001
        if (isMute) {
            if (mStreamUser != null) {
                pausePlayVideo()
            }
        } else {
            if (mStreamUser != null) {
                resumePlayVideo()
            }
        }
    }

    override fun getTrackInfo(): Array<ITrackInfo> {
        return arrayOf()
    }

    override fun getVideoSarNum(): Int {
        return 0
    }

    override fun getVideoSarDen(): Int {
        return 0
    }

    inner class MediaChannelCallback : MediaChannelListener() {
        /**
         * Only a video stream records the user and starts rendering, but audio playout is started
         * for every stream type.
         */
        override fun OnStreamAdd(remoteUser: String, type: StreamType, streamId: Int, subStreams: StringVector) {
            Log.d(TAG, "OnStreamAdd")
            if (type == StreamType.VideoStream) {//这个流中包含视频流,自动播放
                mStreamUser = remoteUser
                mRenderStopped = false
                mNeedNotifyPrepared = true
                mediaChannel?.run {
                    // Rendering starts at once with the shared settings; the FirstImage event
                    // later pauses it until start is called.
                    StartRenderWithSetting(remoteUser, mSurfaceView, mapToSettings())
                }

                mSodaListener?.run {
                    onStreamAdd(subStreams)
                }
                setMute(isMute)
            }
            mediaChannel?.run {
                StartPlayout(remoteUser)
            }
        }

        /**
         * Only video stream removal reacts. It shows loading with background, tells the listener
         * and stops rendering, so a later start renders from scratch.
         */
        override fun OnStreamRemove(user: String, type: StreamType, streamId: Int) {
            Log.d(TAG, "OnStreamRemove")
            if (type == StreamType.VideoStream) {//主播视频流断开
                //断开播放
                mEventHandler?.run {
                    val msg = obtainMessage()
                    msg?.run {
                        what = MEDIA_SHOW_LOADING_AND_BACKGROUND
                    }
                    sendMessage(msg)
                }
                mSodaListener?.run {
                    onStreamRemove()
                }
                stopPlayVideo()
            }
        }

        /**
         * On the first image after a stream add, rendering is paused and MEDIA_PREPARED is posted
         * before MEDIA_HIDE_LOADING, so the handler sees prepared first.
         */
        override fun OnVideoEvent(remoteUser: String, type: VideoEvent?) {
            super.OnVideoEvent(remoteUser, type)
            if (type == VideoEvent.FirstImage) {//主播首次发布图像
                isDisconnectedImage = false
                if (mNeedNotifyPrepared) {
                    mNeedNotifyPrepared = false
                    pausePlayVideo()

                    mEventHandler?.run {
                        val msg = obtainMessage()
                        msg?.run {
                            what = MEDIA_PREPARED
                        }
                        sendMessage(msg)
                    }
                }
                mEventHandler?.run {
                    //发生首次发布图像时,通知断开相关的图片停止.
                    val msg = obtainMessage()
                    msg?.run {
                        what = MEDIA_HIDE_LOADING
                    }
                    sendMessage(msg)
                }
            } else if (type == VideoEvent.NoImage) {
                //如果该视频设备没有画面
                mEventHandler?.run {
                    val msg = obtainMessage()
                    msg?.run {
                        what = MEDIA_SHOW_LOADING
                    }
                    sendMessage(msg)
                }
            } else if (type == VideoEvent.RecoverImage) {
                isDisconnectedImage = false
                //主播从断开状态中发布图像
                mEventHandler?.run {
                    val msg = obtainMessage()
                    msg?.run {
                        what = MEDIA_HIDE_LOADING
                    }
                    sendMessage(msg)
                }
            } else if (type == VideoEvent.DisconnectedImage) {//主播进入断开连接的状态
                Log.e(TAG, "VideoEvent.DisconnectedImage")
                isDisconnectedImage = true
            }
        }

    }

    /**
     * 截屏
     */
    fun getBitmap(): Bitmap? {
        // Returns the renderer's last image, or null when it has none.
        val bitmap = ViERenderer.getLastImage(mSurfaceView)
        if (bitmap != null) {
            Log.d(TAG, "Bitmap不为空")
        } else {
            Log.e(TAG, "Bitmap为空")
        }

        return bitmap
    }

    /**
     * 给播放器调用,设置给上层业务逻辑处理接受一些信息
     */
    private fun showLoadingView(showLoadingView: Boolean, showBackground: Boolean) {
        // Called from EventHandler messages and from start; without a listener nothing is shown.
        mSodaListener?.showLoadingView(showLoadingView, showBackground)
    }

    /**
     * 给播放器调用,设置error提示
     */
    fun notifyError(type: Int, extra: Int) {
        // Completion is reported only if no error listener handled the error.
        if (!notifyOnError(type, extra)) {
            notifyOnCompletion()
        }
    }

    /**
     * Tells the renderer about the background change, then reapplies the current mute flag.
     */
    fun enterBackground(onBackground: Boolean) {
        ViERenderer.isInBackgroud(mSurfaceView, onBackground)
        setMute(isMute)
    }


    /**
     * Overwritten by the frame processor on every frame before it is passed to renderYUV.
     */
    private var mirror: Boolean = true //是否水平镜像

    /**
     * Takes effect only when both a channel and a stream user exist; the log line is written in
     * every case.
     */
    fun setMute(mute: Boolean) {//设置是否静音
        mediaChannel?.run {
            mStreamUser?.run {
                MuteOtherAudio(this@run, mute)
            }
        }
        Log.d(TAG, "setMute: " + mute)
    }

    /**
     * Stores the mode in the shared map first, so later stream adds use it. Returns -1 without a
     * stream user, null without a channel, and otherwise the result of UpdateRenderSetting.
     */
    fun switchClarity(clarity: String): Int? {//切换清晰度
        val settings = Settings()
        settings.add("select.mode", clarity)

        mSettings.put("select.mode", clarity)

        val streamUser = mStreamUser ?: return -1
        return mediaChannel?.UpdateRenderSetting(streamUser, mSurfaceView, settings)
    }

    /**
     * Only stores the mode, which takes effect at the next OnStreamAdd through mapToSettings.
     */
    fun setClarity(clarity: String) {
        mSettings.put("select.mode", clarity)
    }

    /**
     * EventHandler acts only on MEDIA_PREPARED, MEDIA_HIDE_LOADING, MEDIA_SHOW_LOADING and
     * MEDIA_SHOW_LOADING_AND_BACKGROUND.
     */
    companion object {
        const val FACE_FRONT = 1
        const val FACE_BACK = 0
        private val TAG = "SodaMediaPlayer"
        private const val MEDIA_NOP = 0 // interface test message

        val STATE_ERROR = -1
        val STATE_IDLE = 0
        val STATE_PREPARING = 1
        val STATE_PREPARED = 2
        val STATE_PLAYING = 3
        val STATE_PAUSED = 4
        const val AUTH_COMMON_LIVE = 0
        const val AUTH_VERTICAL_LIVE_PUBLISH = 1//垂直直播推流
        const val AUTH_VERTICAL_LIVE_VIEW = 2//垂直直播观看
        private val MEDIA_PREPARED = 1
        private val MEDIA_PLAYBACK_COMPLETE = 2
        private val MEDIA_BUFFERING_UPDATE = 3
        private val MEDIA_SEEK_COMPLETE = 4
        private val MEDIA_SET_VIDEO_SIZE = 5
        private val MEDIA_HIDE_LOADING = 6
        private val MEDIA_SHOW_LOADING = 7
        private val MEDIA_SHOW_LOADING_AND_BACKGROUND = 8

        private val MEDIA_TIMED_TEXT = 99
        private val MEDIA_ERROR = 100
        private val MEDIA_INFO = 200

        /**
         * Lives in the companion object, so all instances in the process share it, and a clarity
         * set for one player carries into the next.
         */
        private val mSettings = HashMap<String, String>()
    }
}
