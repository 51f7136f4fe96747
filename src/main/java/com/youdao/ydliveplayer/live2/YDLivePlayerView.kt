/*
 * Hosts an IjkVideoView inside a FrameLayout and wires its playback callbacks into a set of
 * pluggable components and outside listeners. Components are stored by integer slot and receive a
 * Subject, with its Report, that reaches this view only through weak references, so they can drive
 * playback and read state without keeping the view alive. Playback state goes through one Handler:
 * code 16 reports a start and begins a once-per-second progress tick (401), code 15 reports a
 * pause and cancels that tick, and every message it handles is then passed on to each component.
 * source() loads and starts a stream, completion of a live non-Soda stream schedules a limited
 * number of automatic reloads, and release() detaches the components and clears all pending
 * messages.
 */
package com.youdao.ydliveplayer.live2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.youdao.ydchatroom.model.event.ProgressChangedEvent
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.comp.VideoGestureComp
import com.youdao.ydliveplayer.live2.comp.VideoTVComp
import com.youdao.ydliveplayer.live2.comp.VideoUIStateComp
import com.youdao.ydliveplayer.model.Components
import com.youdao.ydliveplayer.model.MediaSource
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener
import com.youdao.ydplayerview.interfaces.SodaStreamListener
import com.youdao.ydplayerview.widget.PlayerInterface

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaMeta
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class YDLivePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs), VideoPlayer {

    private lateinit var mVideoView: IjkVideoView
    private lateinit var mLastPicture: ImageView
    /**
     * Stays null until init creates it, and setupComponentInternal returns early while it is null,
     * so components can only be attached after that point.
     */
    private var mSubject: Subject ? = null
    private var mMediaSource: MediaSource ? = null
    /**
     * source() clears this for multi-line non-Soda sources and onPrepared sets it; the delayed
     * line-guide check reads it.
     */
    private var mLoadFinished = false
    var onControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null
    var onPlayerStateChangeListener: PlayerInterface.onPlayerStateChangeListener? = null
    var isLock = false
    var videoLogSender: VideoLogListener ? = null  // YDLivePlayerView的日志接口
    /**
     * Created lazily by addOnTimeChangedListener, which refuses null and duplicate entries; it is
     * walked on every 401 tick.
     */
    private var onTimeChangedListeners: ArrayList<YDPlayerView.OnTimeChangedListener> ? =
        null
    var mediaInfoListener: MediaInfoListener ? = null

    /**
     * Set to null in release; every use goes through a safe call, so posting after release
     * silently does nothing.
     */
    private var mMainHandler: VideoHandler ? = null
    /**
     * Keyed by slot number; setting up a slot again replaces the component stored there and its
     * child view.
     */
    private val mComponents = SparseArray<VideoStructContract.Component>()
    /**
     * Maps a requested class to the component found for it; setupComponent and release both clear
     * it, so a lookup never returns a replaced component.
     */
    private val mComponentsCache = HashMap<Class<*>, VideoStructContract.Component>()

    /**
     * Makes sure onBufferStart fires once per buffering episode; prepare, start and seek
     * completion clear it.
     */
    private var bufferStarted = false
    /**
     * Counts automatic reloads after a live stream completes; onPrepared resets it to 0 and
     * reload() stops at RELOAD_MAX.
     */
    private var reloadCount = 0
    /**
     * Ensures the aspect ratio is applied only on the first layout change.
     */
    private var ratioSet = false

    var enableTouch = true//是否响应touch事件
    /**
     * Called first inside the prepared callback, before internal state is updated.
     */
    private var outPrepareListener: IMediaPlayer.OnPreparedListener? = null

    /**
     * Builds the Subject before any setupComponent call, because attaching needs it. Views are
     * added in call order, so the gesture layer sits at the bottom and the control layer on top,
     * while lookup and message forwarding follow slot keys 0 to 5.
     */
    private fun init(context: Context) {
        val root = View.inflate(context, R.layout.view_land_player, this)
        mVideoView = root.findViewById(R.id.player_view)
        mLastPicture = root.findViewById(R.id.iv_last_picture)
        val playerViewWrapper = WeakReference(this)
        mMainHandler = VideoHandler(playerViewWrapper)
        mSubject = Subject(playerViewWrapper, Report(playerViewWrapper))
        setupComponent(4, Components.newGesture(context))
        setupComponent(5, Components.newMic(context))
        setupComponent(3, Components.newUIState(context))
        setupComponent(0, Components.newChatRoom(context))
        setupComponent(1, Components.newTV(context))
        setupComponent(2, Components.newControl(context))
        // Runs after the components are set up, so the MediaControlComp and VideoUIStateComp
        // lookups in it find them.
        initPlayer()
    }

    private fun initPlayer() {
        try {
            // A failure to load the native library is only logged; setup continues.
            IjkMediaPlayer.loadLibrariesOnce(null)
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        } catch (e: Throwable) {
            Log.e("YD_Player_Lib", "loadLibraries error", e)
        }

        mVideoView.setMediaController(component(MediaControlComp::class.java))
        mVideoView.setVideoBackgroundColor(Color.BLACK)
        mVideoView.setOnPreparedListener(onPreparedListener)
        mVideoView.setOnCompletionListener(onCompletionListener)
        mVideoView.setOnBufferingUpdateListener(bufferingUpdateListener)
        mVideoView.setOnSeekCompleteListener(onSeekCompleteListener)
        mVideoView.setSeekToChangedListener(seekToChangedListener)
        mVideoView.setMediaBufferingIndicator(component(VideoUIStateComp::class.java)?.loadingLay)
        mVideoView.setLoadingBackground(component(VideoUIStateComp::class.java)?.backgroundIv)
        mVideoView.setMainHandler(mMainHandler)
        // Fires on every layout change, but ratioSet limits setAspectRatio(4) to the first one.
        mVideoView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (!ratioSet) {
                mVideoView.setAspectRatio(4)
                ratioSet = true
            }
        }
    }

    /**
     * Order matters here: the outside listener is told first, mLoadFinished then suppresses the
     * pending line guide, and the seek bar receives the duration (-1 for live sources).
     */
    private val onPreparedListener = IMediaPlayer.OnPreparedListener {
        outPrepareListener?.onPrepared(it)
        mLoadFinished = true
        reloadCount = 0
        component(MediaControlComp::class.java)?.setSeekBarDuration(duration)
        component(MediaControlComp::class.java)?.updateProgress()
        component(VideoGestureComp::class.java)?.handlePlayEvent(
                600, null)
        component(VideoUIStateComp::class.java)?.handlePlayEvent(
                600, null)
        // Posts 16, which reports a start and begins the progress tick.
        mMainHandler?.sendEmptyMessage(16)
        bufferStarted = false
        onPlayerStateChangeListener?.onResume()
        onPlayerStateChangeListener?.onBufferEnd()
        // Meta may be null when the player or its media info is absent.
        mediaInfoListener?.onMediaInfoUpdate(it?.mediaInfo?.mMeta)
    }

    /**
     * A live source whose sodaInfo is present but not Soda is reloaded instead of being treated as
     * finished. Any other case, including a live source with null sodaInfo, posts 15 to stop the
     * progress tick. onComplete fires in both cases.
     */
    private val onCompletionListener = IMediaPlayer.OnCompletionListener {
        var reloaded = false
        if (mMediaSource != null && mMediaSource!!.isLive) {
            val sodaInfo = mMediaSource!!.sodaInfo
            if (null != sodaInfo && !sodaInfo.isSoda) {
                reload()
                reloaded = true
            }
        }
        if (!reloaded) {
            mMainHandler?.sendEmptyMessage(15)
        }
        onPlayerStateChangeListener?.onComplete()
    }

    /**
     * Buffering updates arrive repeatedly, and the flag lets only the first one fire
     * onBufferStart. While no state listener is set, the flag stays false.
     */
    private val bufferingUpdateListener = IMediaPlayer.OnBufferingUpdateListener { _, _ ->
        if (!bufferStarted && onPlayerStateChangeListener != null) {
            bufferStarted = true
            onPlayerStateChangeListener!!.onBufferStart()
        }
    }

    /**
     * Forwards the seek target to the chat room and the controller so they can resync.
     */
    private val seekToChangedListener = IjkVideoView.OnSeekToChangedListener {
        component(VideoChatRoomComp::class.java)?.onSeekToChanged(it)
        component(MediaControlComp::class.java)?.onSeekToChanged(it)
    }

    /**
     * A finished seek ends any buffering episode opened by the buffering-update listener.
     */
    private val onSeekCompleteListener = IMediaPlayer.OnSeekCompleteListener {
        if (bufferStarted) {
            bufferStarted = false
            onPlayerStateChangeListener?.onBufferEnd()
        }
    }

    /**
     * This block comes after the listener properties, so those vals are already initialized when
     * initPlayer registers them.
     */
    init {
        init(context)
    }

    /**
     * Each call does nothing once the view has been collected; the camera and publish-flip calls
     * are empty for this player.
     */
    private class Subject(private var player: WeakReference<YDLivePlayerView>?, val report: VideoStructContract.Report)
        : VideoStructContract.Subject {

        override fun switchCameraFace() {

        }

        override fun switchPublishIsFlip() {

        }

        override fun <T> component(clazz: Class<T>): T? {
            return if (null != player) player!!.get()?.component(clazz) else null
        }

        override fun report(): VideoStructContract.Report {
            return report
        }

        override fun play() {
            player!!.get()?.start()
        }

        /**
         * Reapplies the current source as Report sees it, which stops and restarts the video view,
         * then starts playback.
         */
        override fun replay() {
            player!!.get()?.source(report.source())
            player!!.get()?.start()
        }

        override fun seekTo(position: Long) {
            player!!.get()?.seekTo(position)
        }

        override fun stop() {
            player!!.get()?.stop()
        }

        override fun setLock(lock: Boolean) {
            player!!.get()?.mVideoView?.setLock(lock)
            player!!.get()?.isLock = lock
        }

        override fun setSpeed(speed: Float) {
            player!!.get()?.mVideoView?.setSpeed(speed)
        }

        override fun hasChangeProgress(hasChange: Boolean) {
            player!!.get()?.mVideoView?.setHasChangedProgress(hasChange)
        }

        override fun setVisibility(vis: Int) {
            player!!.get()?.mVideoView?.visibility = vis
        }

        /**
         * With isRemove, every pending message with this code is dropped. Otherwise data rides in
         * msg.obj and arrives after delay ms. If the handler is gone, nothing is sent.
         */
        override fun postEvent(event: Int, isRemove: Boolean, delay: Long, data: Any?) {
            val handler = player!!.get()?.mMainHandler
            if (isRemove) {
                handler?.removeMessages(event)
            } else {
                val msg = handler?.obtainMessage(event)?: Message()
                msg.obj = data
                handler?.sendMessageDelayed(msg, delay)
            }
        }

        /**
         * A null map becomes an empty one, so videoLogSender always receives a non-null map from
         * components.
         */
        override fun log(actionName: String, map: HashMap<String, String>?) {
            val logMap = map ?: HashMap()
            player!!.get()?.log(actionName, logMap)
        }
    }

    /**
     * mMediaSource is replaced before currentPosition is read, so that read is gated by the new
     * source's isLive flag: a live source records 0.
     */
    override fun source(mediaSource: MediaSource?) {
        mMediaSource = mediaSource
        mediaSource?.let { source ->
            source.lastPosition = currentPosition //记录上一次退出的位置，给定默认播放的位置
            val mediaControlComp = component(MediaControlComp::class.java)
            val componentUI = component(VideoUIStateComp::class.java)
            componentUI?.setUIState(0)
            mediaControlComp?.setLive(source.isLive)
            // Stops the current stream before switching so two sources never play at once.
            if (mVideoView.isPlaying) {
                mVideoView.stopPlayback()
            }
            val sodaInfo = source.sodaInfo
            sodaInfo?.let {
                if (it.isSoda)
                    mVideoView.setSodaInfo(it.sodaUserId, it.sodaSessionId)
            }
            // Soda is used only for live sources. A non-live source with Soda info still has its
            // ids set, but useSoda stays false.
            val useSoda = source.isLive && (sodaInfo != null && sodaInfo.isSoda)
            mVideoView.setUseSoda(useSoda)
            // 非soda多线路源：5秒内未加载完成则提示切换线路
            if (sodaInfo != null && !sodaInfo.isSoda && source.hasLine) {
                mLoadFinished = false
                // The check runs 5000 ms later; if onPrepared ran in the meantime, mLoadFinished
                // is true and no guide appears.
                mMainHandler?.postDelayed({
                    if (!mLoadFinished && mediaControlComp != null) {
                        mediaControlComp.showLinesGuide()
                    }
                }, 5000)
            }
            if (source.hasDownLoaded) {
                mediaControlComp?.showLines(false)
            }
            mediaControlComp?.setResolution(source.currentRatioName)
            // With an empty URL, the UI reset and flags above still apply, but nothing is loaded
            // or started.
            if (!TextUtils.isEmpty(source.source)) {
                mVideoView.setVideoURI(Uri.parse(source.source), source.header)
                mVideoView.start()
            }
        }
    }

    override fun startLivePreview() {
    }

    override fun publishVideoAndAudio() {
    }

    override fun unPublishVideoAndAudio() {
    }

    /**
     * Returns true without calling super, so the insets count as consumed and no padding is
     * applied for them.
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        return true
    }

    override fun clearComponent() {}

    override fun setupComponent(key: Int, component: VideoStructContract.Component) {
        setupComponentInternal(key, component, true)
    }

    override fun isPlaying(): Boolean {
        return mVideoView.isPlaying
    }

    /**
     * Posts 16 before starting, which restarts the progress tick. It also closes any open
     * buffering episode and shows the controller.
     */
    override fun start() {
        mMainHandler?.sendEmptyMessage(16)
        mVideoView.start()
        bufferStarted = false
        onPlayerStateChangeListener?.onStart()
        onPlayerStateChangeListener?.onBufferEnd()
        component(MediaControlComp::class.java)?.show()
    }

    /**
     * Each call schedules a check 5000 ms later. The check reloads only if playback has not
     * resumed, and since isBuffering is false for live sources, it then depends on isPlaying
     * alone. Example: three failed retries push reloadCount to 3, after which reload() returns at
     * once until a prepare resets the count.
     */
    private fun reload() {
        if (reloadCount >= RELOAD_MAX) return

        mMainHandler?.postDelayed({
            if (!isPlaying && !isBuffering()) {
                reloadCount++
                source(mMediaSource)
                start()
            }
        }, RELOAD_DELAY_TIME)
    }

    /**
     * Returns -1 for live sources or when no source is set; Report.duration passes this on to
     * components.
     */
    override fun getDuration(): Long {
        return if (mMediaSource != null && !mMediaSource!!.isLive) mVideoView.duration else -1
    }

    override fun pause() {
        mMainHandler?.sendEmptyMessage(15)
        mVideoView.pause()
        onPlayerStateChangeListener?.onPause()
        component(MediaControlComp::class.java)?.show()
    }

    override fun resume() {
        start()
    }


    /**
     * Posts 15 first, so the pause is reported and the progress tick stops before playback is torn
     * down.
     */
    fun stop() {
        mMainHandler?.sendEmptyMessage(15)
        mVideoView.stopPlayback()
        onPlayerStateChangeListener?.onStop()
    }

    /**
     * Live sources and a missing source report 0.
     */
    override fun getBufferPercentage(): Int {
        return if (mMediaSource != null && !mMediaSource!!.isLive) mVideoView.bufferPercentage else 0
    }

    /**
     * A negative progress skips the seek, but 16 and onResume are still sent.
     */
    override fun seekTo(progress: Long) {
        if (progress >= 0) {
            mVideoView.seekTo(progress)
        }
        mMainHandler?.sendEmptyMessage(16)
        onPlayerStateChangeListener?.onResume()
    }

    override fun isBuffering(): Boolean {
        return mMediaSource != null && !mMediaSource!!.isLive && mVideoView.isBuffering
    }

    /**
     * Returns 0 for live sources, which makes the 401 tick repeat at exactly 1000 ms.
     */
    override fun getCurrentPosition(): Long {
        return if (mMediaSource != null && !mMediaSource!!.isLive) mVideoView.currentPosition else 0
    }

    fun showLastPicture() {
        mLastPicture.setImageBitmap(mVideoView.bitmap)
        mLastPicture.visibility = View.VISIBLE
    }

    fun hideLastPicture() {
        mLastPicture.visibility = View.GONE
    }

    /**
     * Never returns null: when the video view yields no frame, it returns a black 400x300 RGB_565
     * bitmap.
     */
    fun getBitmap(): Bitmap {
        var videoBitmap: Bitmap? = mVideoView.bitmap
        if (videoBitmap == null) {
            videoBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565)
            videoBitmap!!.eraseColor(Color.parseColor("#000000"))
        }
        return videoBitmap
    }

    val ijkVideoView: IjkVideoView
        get() = mVideoView

    fun switchSession(session: String) {
        if (mMediaSource?.sodaInfo?.isSoda == true) {
            mVideoView.switchSession(session)
        }
    }

    /**
     * Returns -1 when the source is not Soda; otherwise it returns the video view's result.
     */
    fun switchSession(session: String, line: String): Int {
        if (mMediaSource?.sodaInfo?.isSoda == true) {
            return mVideoView.switchSession(session, line)
        }
        return -1
    }

    fun switchClarity(clarity: String) :Int {
        if (mMediaSource?.sodaInfo?.isSoda == true) {
            return mVideoView.switchClarity(clarity)
        }
        return -1
    }

    fun setClarity(clarity: String) {
        mVideoView.setClarity(clarity)
    }

    /**
     * Errors from the player are printed and swallowed, so callers never see them.
     */
    fun mute(isMute: Boolean) {
        try {
            mVideoView.mute(isMute)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun enterBackground() {
        mVideoView.enterBackground()
    }

    fun leaveBackground() {
        mVideoView.leaveBackground()
    }

    val isBackgroundPlayEnabled: Boolean
        get() = mVideoView.isBackgroundPlayEnabled

    fun setOnPlayingLagListener(listener: OnPlayingLagListener) {
        mVideoView.setOnPlayingLagListener(listener)
    }

    /**
     * There is only one slot, so a new listener replaces the previous one.
     */
    fun setOnPrepareListener(listener: IMediaPlayer.OnPreparedListener) {
        outPrepareListener = listener
    }

    fun setSodaStreamListener(listener: SodaStreamListener) {
        mVideoView.setSodaStreamListener(listener)
    }

    fun setOnErrorListener(errorListener: IMediaPlayer.OnErrorListener) {
        mVideoView.setOnErrorListener(errorListener)
    }

    /**
     * 设置投屏状态监听
     */
    fun setTvListener(listener: YDPlayerView.LeboStateListener?) {
        component(VideoTVComp::class.java)?.setTvListener(listener)
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the view.
     * The weak reference lets pending messages outlive the view without keeping it alive.
     */
    private class VideoHandler constructor(private var player: WeakReference<YDLivePlayerView>?)
        : Handler() {

        override fun handleMessage(msg: Message) {
            if (null != player && null != player!!.get()) {
                player!!.get()!!.handleVideoMessage(msg)
            }
        }
    }

    /**
     * After the when block, every message, including unknown codes posted through postEvent, is
     * forwarded to the components in slots 0 up to size-1.
     */
    private fun handleVideoMessage(msg: Message?) {
        if (null == msg) {
            return
        }
        when(msg.what) {
            15 -> {
                onPlayerStateChangeListener?.onPause()
                mMainHandler?.let { handler -> if(handler.hasMessages(401)) handler.removeMessages(401) }
            }
            16 -> {
                onPlayerStateChangeListener?.onStart()
                mMainHandler?.let {
                    // The hasMessages check stops repeated 16 messages from starting a second,
                    // parallel tick chain.
                    if (!it.hasMessages(401)) {
                        it.sendEmptyMessage(401)
                    }
                }
            }
            401 -> {
                // The next tick is aligned to the next whole second. Example: current 2350 gives a
                // delay of 1000 - 350 = 650 ms, so the next tick lands near 3000.
                val current = currentPosition
                // 通知播放进度变化，并在下一个整秒再次触发
                EventBus.getDefault().post(ProgressChangedEvent(currentPosition))
                val msg = mMainHandler?.obtainMessage(401) ?: Message()
                mMainHandler?.sendMessageDelayed(msg,
                    1000L - current % 1000L)
                component(VideoChatRoomComp::class.java)?.onProgressChange(current)
                onTimeChangedListeners?.let {
                    for (i in 0 until it.size) {
                        val listener = it[i]
                        listener.onTimeChanged(current)
                    }
                }
            }
            11 -> {
                // While locked, show and hide requests are not passed to the outside listener, but
                // components still receive codes 10 and 11.
                if (onControllerShowAndHideInterface != null && !isLock) {
                    onControllerShowAndHideInterface!!.onMediaControllerShow()
                }
            }
            10 -> {
                if (onControllerShowAndHideInterface != null && !isLock) {
                    onControllerShowAndHideInterface!!.onMediaControllerHide()
                }
            }
        }
        for (i in 0 until mComponents.size()) {
            mComponents.get(i)?.handlePlayEvent(msg.what, msg.obj)
        }
    }

    /**
     * The chat room gets the first chance at each event. If it does not handle it, the gesture
     * component tries, and if neither handles it, onFinishGesture closes the gesture. Every path
     * still calls super so child views receive the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val chatRoomComp = component(VideoChatRoomComp::class.java)
        if (chatRoomComp != null && chatRoomComp.handleTouchEvent(event)) {
            return super.dispatchTouchEvent(event)
        }
        val gestureComp = component(VideoGestureComp::class.java)
        if (gestureComp != null && gestureComp.onGestureEvent(event)) {
            return super.dispatchTouchEvent(event)
        }
        gestureComp?.onFinishGesture(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Removing all callbacks and messages also cancels pending reloads, line-guide checks and the
     * progress tick. mMainHandler is then set to null, so later posts do nothing.
     */
    override fun release() {
        if (isPlaying) {
            stop()
        }

        for (i in 0 until mComponents.size()) {
            mComponents.get(i)?.detach()
        }
        mComponents.clear()
        mComponentsCache.clear()
        mMainHandler?.removeCallbacksAndMessages(null)
        mMainHandler = null
        mVideoView.release(false)
    }

    /**
     * The component is attached before it is placed. If the slot already held a view at index 2,
     * the new view goes in at index 2 and keeps its layer. Otherwise it is appended on top.
     */
    private fun setupComponentInternal(key: Int, component: VideoStructContract.Component, clearCache: Boolean) {
        val subject = mSubject ?: return
        if (clearCache) {
            mComponentsCache.clear()
        }
        component.attach(subject)
        val old = mComponents.get(key)
        var idx = -1
        if (old is View) {
            idx = indexOfChild(old)
            removeView(old)
        }
        if (component is View) {
            if(idx > 0) {
                addView(component, idx)
            } else {
                addView(component)
            }
        }
        mComponents.put(key, component)
    }

    /**
     * Lookup returns the first component whose class is assignable to clazz, in key order. The
     * result is cached per requested class until the cache is cleared, which happens whenever a
     * component is set up.
     */
    override fun <T : Any?> component(clazz: Class<T>): T? {
        // isInstance is false for a missing entry, so an empty cache falls through to the scan.
        try {
            val c = mComponentsCache[clazz]
            if (clazz.isInstance(c)) {
                return c as T
            }
            for (i in 0 until mComponents.size()) {
                val v = mComponents.valueAt(i)
                if (null != v) {
                    val type: Class<*> = v.javaClass
                    if (clazz.isAssignableFrom(type)) {
                        mComponentsCache[clazz] = v
                        return v as T
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Does nothing while no videoLogSender is set.
     */
    private fun log(actionName: String, map: HashMap<String, String>?) {
        videoLogSender?.log(actionName, map)
    }

    /**
     * 添加回放的 事件监听器
     *
     * @param timeChangedListener
     */
    fun addOnTimeChangedListener(timeChangedListener: YDPlayerView.OnTimeChangedListener?) {
        if (onTimeChangedListeners == null) {
            onTimeChangedListeners = ArrayList()
        }
        if (timeChangedListener != null && !onTimeChangedListeners!!.contains(timeChangedListener)) {
            onTimeChangedListeners!!.add(timeChangedListener)
        }
    }

    /**
     * 移除回放的 事件监听器
     *
     * @param timeChangedListener
     */
    fun removeOnTimeChangedListener(timeChangedListener: YDPlayerView.OnTimeChangedListener?) {
        if (onTimeChangedListeners != null && timeChangedListener != null) {
            onTimeChangedListeners!!.remove(timeChangedListener)
        }
    }

    /**
     * Receives log actions that components send through Subject.log, and calls made directly on
     * this view.
     */
    interface VideoLogListener {
        fun log(actionName: String, map: HashMap<String, String>?)
    }

    /**
     * Called on every prepare with the stream metadata, which may be null.
     */
    interface MediaInfoListener {
        fun onMediaInfoUpdate(mediaMeta: IjkMediaMeta?)
    }

    /**
     * Gives components read-only state through a weak reference. Once the view has been collected,
     * it returns false, 0, -1 or null.
     */
    private class Report(private var player: WeakReference<YDLivePlayerView>?) : VideoStructContract.Report {
        override fun isPlaying(): Boolean {
            return if (player!!.get() != null) player!!.get()!!.isPlaying else false
        }

        override fun isLocked(): Boolean {
            return if (player!!.get() != null) player!!.get()!!.isLock else false
        }

        override fun enableTouch(): Boolean {
            return player!!.get() != null && player!!.get()!!.enableTouch
        }


        override fun position(): Long {
            return if (player!!.get() != null) player!!.get()!!.currentPosition else 0
        }

        override fun duration(): Long {
            return if (player!!.get() != null) player!!.get()!!.duration else -1
        }

        override fun source(): MediaSource? {
            return if (player!!.get() != null) player!!.get()!!.mMediaSource else null
        }
    }

    /**
     * Allows at most three automatic reloads, each checked 5000 ms after a completion.
     */
    companion object {
        private const val RELOAD_MAX = 3
        private const val RELOAD_DELAY_TIME = 5_000L
    }

}
