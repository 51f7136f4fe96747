/*
 * Wraps an IjkVideoView in a FrameLayout that serves as a VideoPlayer. It stacks pluggable
 * components on top and routes playback events to them through one main-thread handler. init
 * creates the weak-referenced handler and the Subject/Report pair first, then installs four
 * components keyed 0 to 3, then wires the player callbacks. Player callbacks and start, pause,
 * seekTo and stop post codes 15 or 16; code 16 starts a self-rescheduling 401 tick that publishes
 * the position about once per second. handleVideoMessage acts on a few codes and then hands every
 * message to the components, which reach back into the player only through the weakly held
 * Subject.
 */
package com.youdao.aicourse

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.youdao.aicourse.comp.AIMediaControlComp
import com.youdao.aicourse.comp.AIVideoGestureComp
import com.youdao.aicourse.comp.AIVideoUIStateComp
import com.youdao.ydchatroom.model.event.ProgressChangedEvent
import com.youdao.ydliveplayer.live2.VideoPlayer
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.live2.VideoStructContract.Component
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.comp.VideoTVComp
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

class AICoursePlayerView : FrameLayout, VideoPlayer {
    private lateinit var mVideoView: IjkVideoView
    private var mLoadFinished = false
    private lateinit var mLastPicture: ImageView
    var mSeekListener: IMediaPlayer.OnSeekCompleteListener? = null
    private var outPrepareListener: IMediaPlayer.OnPreparedListener? = null
    /**
     * Must exist before any setupComponent call, because setupComponentInternal returns without
     * doing anything while this is null.
     */
    private var mSubject: Subject? = null
    /**
     * Components by slot key; the same key replaces the earlier component and its view.
     */
    private var mComponents = SparseArray<Component>()
    /**
     * Class-to-component lookup results from component(); cleared on every setupComponent so a
     * replaced component is not returned from the cache.
     */
    private var mComponentsCache = HashMap<Class<*>, Component>()
    /**
     * Makes onBufferStart fire once per buffering spell; prepare, start and seek completion clear
     * it.
     */
    private var bufferStarted = false
    private var mMainHandler: VideoHandler? = null
    var onControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null
    var onPlayerStateChangeListener: PlayerInterface.onPlayerStateChangeListener? = null
    /**
     * While true, controller hide/show messages 10 and 11 are ignored; Subject.setLock keeps it in
     * step with the video view's own lock.
     */
    var isLock = false
    /**
     * Read by components only through Report.enableTouch.
     */
    var enableTouch = true
    var mediaInfoListener: MediaInfoListener? = null
    var videoLogSender: VideoLogListener? = null
    private var ratioSet = false
    /**
     * Counts delayed restarts made by reload; capped at RELOAD_MAX and reset to 0 when the player
     * prepares.
     */
    private var reloadCount = 0

    constructor(context: Context) : this(context, null) {}

    /**
     * The one-argument constructor delegates here, so every instance runs init.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Order matters: the handler and subject must exist before setupComponent, and the components
     * must be installed before initPlayer looks up the control and UI-state components.
     */
    private fun init(context: Context) {
        // Inflate layout and find views
        val v: View = View.inflate(context, R.layout.view_ai_player, this)
        mVideoView = v.findViewById(R.id.player_view)
        mLastPicture = v.findViewById(R.id.iv_last_picture)

        // Create handler and subject
        val ref: WeakReference<AICoursePlayerView> = WeakReference(this)
        // The handler holds the view only weakly, so queued delayed messages do not keep a
        // detached view reachable.
        mMainHandler = VideoHandler(ref)
        mSubject = Subject(ref, Report(ref))

        // 初始化各种组件
        setupComponent(0, newAIGestureState(context))
        setupComponent(1, newAIUIState(context))
        setupComponent(2, Components.newTV(context))
        setupComponent(3, newAIControl(context))

        // Configure the player
        initPlayer()
    }

    fun setOnSeekListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        mSeekListener = listener
    }

    /**
     * All three factories give their component the shared layout params from
     * Components.newLayoutParams before it is added as a child.
     */
    fun newAIControl(context: Context): Component {
        return AIMediaControlComp(context).apply {
            layoutParams = Components.newLayoutParams()
        }
    }

    fun newAIUIState(context: Context): Component {
        return AIVideoUIStateComp(context).apply {
            layoutParams = Components.newLayoutParams()
        }
    }


    fun newAIGestureState(context: Context): Component {
        return AIVideoGestureComp(context).apply {
            layoutParams = Components.newLayoutParams()
        }
    }

    /**
     * The caller's listener runs first. Then the control component gets the duration, the gesture
     * and UI-state components get event 600 directly, and message 16 starts the progress ticks.
     */
    private val onPreparedListener: IMediaPlayer.OnPreparedListener = IMediaPlayer.OnPreparedListener {
        outPrepareListener?.onPrepared(it)
        mLoadFinished = true
        reloadCount = 0
        component(AIMediaControlComp::class.java)?.apply {
            setSeekBarDuration(this@AICoursePlayerView.getDuration())
            updateProgress()
        }
        // Code 600 is delivered straight to these two components only; it never passes through the
        // handler, so other components do not see it.
        component(AIVideoGestureComp::class.java)?.handlePlayEvent(600, null)
        component(AIVideoUIStateComp::class.java)?.handlePlayEvent(600, null)
        mMainHandler?.sendEmptyMessage(16)
        bufferStarted = false
        onPlayerStateChangeListener?.onResume()
        onPlayerStateChangeListener?.onBufferEnd()
        // Forwards the prepared player's metadata, which may be null, to mediaInfoListener.
        mediaInfoListener?.onMediaInfoUpdate(it?.mediaInfo?.mMeta)
    }

    /**
     * Message 15 stops the 401 progress ticks and is then forwarded to every component.
     */
    private val onCompletionListener: IMediaPlayer.OnCompletionListener = IMediaPlayer.OnCompletionListener {
        mMainHandler?.sendEmptyMessage(15)
        onPlayerStateChangeListener?.onComplete()
    }
    /**
     * The percentage is ignored; only the first update after a reset calls onBufferStart. The flag
     * is set inside apply, so it stays false when no state listener is registered.
     */
    private val bufferingUpdateListener: IMediaPlayer.OnBufferingUpdateListener = IMediaPlayer.OnBufferingUpdateListener { mp, percent ->
        if (!bufferStarted) {
            onPlayerStateChangeListener?.apply {
                bufferStarted = true
                onBufferStart()
            }
        }
    }

    /**
     * A finished seek closes any buffering spell that updates opened, then forwards to the
     * external seek listener.
     */
    private val onSeekCompleteListener = IMediaPlayer.OnSeekCompleteListener {
        if (bufferStarted) {
            bufferStarted = false
            onPlayerStateChangeListener?.onBufferEnd()
        }
        mSeekListener?.onSeekComplete(it)
    }

    /**
     * A failure to load the native libraries is only logged; the view setup below still runs.
     */
    private fun initPlayer() {
        try {
            IjkMediaPlayer.loadLibrariesOnce(null)
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        } catch (e: Throwable) {
            Log.e("YD_Player_Lib", "loadLibraries error", e)
        }
        mVideoView.apply {
            setMaxAllowedPauseTime(Int.MAX_VALUE)
            setMediaController(component(AIMediaControlComp::class.java))
            setVideoBackgroundColor(Color.BLACK)
            setOnPreparedListener(onPreparedListener)
            setOnCompletionListener(onCompletionListener)
            setOnBufferingUpdateListener(bufferingUpdateListener)
            setOnSeekCompleteListener(onSeekCompleteListener)

            // add buffer View
            setMediaBufferingIndicator(component(AIVideoUIStateComp::class.java)?.loadingLay)

            // add loading back view
            setLoadingBackground(component(AIVideoUIStateComp::class.java)?.backgroundIv)

            // add handler
            setMainHandler(mMainHandler)

            // apply the aspect ratio once, on the first layout pass
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (!ratioSet) {
                    setAspectRatio(4)
                    ratioSet = true
                }
            }
        }
    }

    /**
     * A null url does nothing. A playing video is stopped before the new URI and headers are set
     * and playback starts.
     */
    fun play(url: String?, header: HashMap<String, String>) {
        if (url != null) {
            if (mVideoView.isPlaying) {
                mVideoView.stopPlayback()
            }
            mVideoView.setVideoURI(Uri.parse(url), header)
            mVideoView.start()
        }
    }

    override fun setupComponent(key: Int, component: Component) {
        setupComponentInternal(key, component, true)
    }

    override fun isPlaying(): Boolean {
        return mVideoView.isPlaying
    }

    /**
     * Posting 16 first restarts the progress ticks; a controller show is requested on every start.
     */
    override fun start() {
        mMainHandler?.sendEmptyMessage(16)
        mVideoView.start()
        bufferStarted = false
        onPlayerStateChangeListener?.onStart()
        onPlayerStateChangeListener?.onBufferEnd()
        component(AIMediaControlComp::class.java)?.show()
    }

    /**
     * seekTo sends 16 again, but the 16 handler posts a tick only when none is queued, so only one
     * tick chain runs.
     */
    fun start(time: Long) {
        start()
        seekTo(time)
    }

    /**
     * Schedules a check RELOAD_DELAY_TIME (5000 ms) later on the calling thread's looper. It
     * restarts only if the player is then neither playing nor buffering, and each restart counts
     * toward RELOAD_MAX (3).
     */
    private fun reload() {
        if (reloadCount >= RELOAD_MAX) {
            return
        }
        Handler().postDelayed({
            if (!isPlaying() && !isBuffering()) {
                reloadCount++
                start()
            }
        }, RELOAD_DELAY_TIME)
    }

    override fun getDuration(): Long {
        return mVideoView.duration
    }

    /**
     * Message 15 halts the ticks before the player pauses; the controller is shown so the paused
     * state stays reachable.
     */
    override fun pause() {
        mMainHandler?.sendEmptyMessage(15)
        mVideoView.pause()
        onPlayerStateChangeListener?.onPause()
        component(AIMediaControlComp::class.java)?.show()
    }

    override fun getBufferPercentage(): Int {
        return mVideoView.bufferPercentage
    }

    override fun resume() {
        start()
    }

    fun stop() {
        mMainHandler?.sendEmptyMessage(15)
        mVideoView.stopPlayback()
        onPlayerStateChangeListener?.onStop()
    }

    /**
     * A negative position skips the seek but still restarts ticks and reports onResume; for
     * example, seekTo(-1) only resumes progress updates.
     */
    override fun seekTo(position: Long) {
        if (position >= 0L) mVideoView.seekTo(position)
        mMainHandler?.sendEmptyMessage(16)
        onPlayerStateChangeListener?.onResume()
    }

    override fun isBuffering(): Boolean {
        return mVideoView.isBuffering
    }

    override fun clearComponent() {}

    override fun getCurrentPosition(): Long {
        return mVideoView.currentPosition
    }

    override fun source(mediaSource: MediaSource?) {}

    override fun publishVideoAndAudio() {}

    override fun startLivePreview() {}

    override fun unPublishVideoAndAudio() {}

    /**
     * Returning true reports the insets as consumed by this view.
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        return true
    }

    /**
     * Freezes the current frame into the overlay image view, which stays visible until
     * hideLastPicture.
     */
    fun showLastPicture() {
        mLastPicture.apply {
            setImageBitmap(mVideoView.bitmap)
            visibility = View.VISIBLE
        }

    }

    fun hideLastPicture() {
        mLastPicture.apply {
            visibility = View.GONE
        }
    }

    /**
     * Never returns null: when the video view has no frame, a 400x300 RGB_565 bitmap filled with
     * black is returned instead.
     */
    fun getBitmap(): Bitmap {
        var bitmap = mVideoView.bitmap
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565)
            bitmap!!.eraseColor(Color.parseColor("#000000"))
        }
        return bitmap!!
    }

    fun getIjkVideoView(): IjkVideoView {
        return mVideoView
    }

    /**
     * Any exception from the player is printed and swallowed, so a failed mute leaves the call
     * without effect.
     */
    fun mute(isMute: Boolean) {
        try {
            mVideoView.mute(isMute)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun enterBackground() {
        mVideoView.enterBackground()
    }

    fun leaveBackground() {
        mVideoView.leaveBackground()
    }

    fun isBackgroundPlayEnabled(): Boolean {
        return mVideoView.isBackgroundPlayEnabled
    }

    interface MediaInfoListener {
        fun onMediaInfoUpdate(mediaMeta: IjkMediaMeta?)

    }

    /**
     * Created on the first add; stays null until then.
     */
    private var onTimeChangedListeners: ArrayList<YDPlayerView.OnTimeChangedListener>? = null

    /**
     * Null listeners and ones already registered are ignored, so each listener is called at most
     * once per tick.
     */
    fun addOnTimeChangedListener(timeChangedListener: YDPlayerView.OnTimeChangedListener?) {
        if (onTimeChangedListeners == null) {
            onTimeChangedListeners = ArrayList()
        }
        if (timeChangedListener != null && !onTimeChangedListeners!!.contains(timeChangedListener)) {
            onTimeChangedListeners!!.add(timeChangedListener)
        }
    }

    fun removeOnTimeChangedListener(timeChangedListener: YDPlayerView.OnTimeChangedListener?) {
        if (onTimeChangedListeners != null && timeChangedListener != null) {
            onTimeChangedListeners!!.remove(timeChangedListener)
        }
    }


    fun setOnPlayingLagListener(onPlayingLagListener: OnPlayingLagListener) {
        mVideoView.setOnPlayingLagListener(onPlayingLagListener)
    }


    fun setOnPrepareListener(onPrepareListener: IMediaPlayer.OnPreparedListener) {
        this.outPrepareListener = onPrepareListener
    }

    fun setSodaStreamListener(sodaStreamListener: SodaStreamListener) {
        mVideoView.setSodaStreamListener(sodaStreamListener)
    }

    fun setOnErrorListener(errorListener: IMediaPlayer.OnErrorListener) {
        mVideoView.setOnErrorListener(errorListener)
    }

    fun setTvListener(listener: YDPlayerView.LeboStateListener?) {
        component(VideoTVComp::class.java)?.setTvListener(listener)
    }

    /**
     * After the code-specific handling below, every message, including codes not listed, goes to
     * the components with its obj.
     */
    private fun handleVideoMessage(msg: Message?) {
        if (msg == null) return
        when (msg?.what) {
            // hide controller
            10 -> if (onControllerShowAndHideInterface != null && !isLock) {
                onControllerShowAndHideInterface!!.onMediaControllerHide()
            }
            // show controller
            11 -> if (onControllerShowAndHideInterface != null && !isLock) {
                onControllerShowAndHideInterface!!.onMediaControllerShow()
            }
            // playing: start the progress ticks
            16 -> {
                onPlayerStateChangeListener?.onStart()
                // Posts a tick only when none is queued, so repeated 16s never start a second tick
                // chain.
                if (mMainHandler?.hasMessages(401) != true) {
                    mMainHandler?.sendEmptyMessage(401)
                }
            }
            // paused or stopped: stop the progress ticks
            15 -> {
                onPlayerStateChangeListener?.onPause()
                if (mMainHandler?.hasMessages(401) == true) {
                    mMainHandler?.removeMessages(401)
                }
            }
            // progress tick
            401 -> {
                var position = getCurrentPosition()

                // 每秒更新一次
                EventBus.getDefault().post(ProgressChangedEvent(getCurrentPosition()))
                var currentMessage: Message? = mMainHandler?.obtainMessage(401)
                if (currentMessage == null) {
                    currentMessage = Message()
                    currentMessage.what = 401
                }

                // The delay aligns the next tick to the next whole second of playback: at position
                // 12345 ms the delay is 1000 - 345 = 655 ms, so the next tick lands near 13000.
                mMainHandler?.sendMessageDelayed(currentMessage, 1000L - position % 1000)

                val chatRoomComp: VideoChatRoomComp? = component(VideoChatRoomComp::class.java)
                if (chatRoomComp != null) {
                    chatRoomComp.onProgressChange(position)
                }
                if (onTimeChangedListeners != null) {
                    for (i in onTimeChangedListeners!!.indices) {
                        onTimeChangedListeners!![i].onTimeChanged(position)
                    }
                }
            }
        }
        // Looks components up by key from 0 to size - 1, so every component is reached only while
        // keys run contiguously from 0, as the four installed in init do.
        for (i in 0 until mComponents.size()) {
            mComponents[i]?.handlePlayEvent(msg!!.what, msg.obj)
        }
    }


    /**
     * The chat room component sees the event first. If it consumes it, the gesture component is
     * skipped, and onFinishGesture runs only when neither consumes it. The children always get the
     * event through super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 如果有viewRooms的互动内容，交给viewRooms处理，viewRoom处理完后不继续分发
        var chatRoomComp: VideoChatRoomComp? = component(VideoChatRoomComp::class.java)
        if (chatRoomComp != null) {
            if (chatRoomComp.handleTouchEvent(ev)) {
                return super.dispatchTouchEvent(ev)
            }
        }
        var gestureComp: AIVideoGestureComp? = component(AIVideoGestureComp::class.java)

        // 视频手势点击事件
        if (gestureComp != null) {
            if (gestureComp.onGestureEvent(ev)) {
                return super.dispatchTouchEvent(ev)
            }
        }
        gestureComp?.onFinishGesture(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Components are detached and forgotten, all pending messages and ticks are dropped, and the
     * handler is set to null. Later start, pause or seek calls then post nothing, because every
     * send is a safe call.
     */
    override fun release() {
        if (isPlaying()) {
            stop()
        }

        // detach each components
        val size = mComponents.size()
        for (i in 0 until size) {
            mComponents[i]?.detach()
        }
        mComponents.clear()
        mComponentsCache.clear()
        mMainHandler?.removeCallbacksAndMessages(null)
        mMainHandler = null
        mVideoView.release(false)
    }

    /**
     * Messages are forwarded only while the player view is still referenced; otherwise they are
     * dropped.
     */
    private class VideoHandler(player: WeakReference<AICoursePlayerView>) : Handler() {
        private var player: WeakReference<AICoursePlayerView>? = player

        override fun handleMessage(msg: Message) {
            if (player != null && player!!.get() != null) {
                player!!.get()!!.handleVideoMessage(msg)
            }
        }
    }

    /**
     * Handed to every component on attach as its way back into the player. Each call resolves the
     * weak reference and does nothing once the view is gone. Because Report.source() returns null
     * and source() is empty, replay here just starts playback.
     */
    private class Subject(private var player: WeakReference<AICoursePlayerView>, val report: VideoStructContract.Report) : VideoStructContract.Subject {
        override fun play() {
            player.get()?.start()
        }

        override fun replay() {
            player.get()?.source(report.source())
            player.get()?.start()
        }

        override fun switchCameraFace() {}

        override fun switchPublishIsFlip() {}

        override fun stop() {
            player.get()?.stop()
        }

        override fun <T> component(clazz: Class<T>): T? {
            return player.get()?.component(clazz)
        }

        override fun setLock(lock: Boolean) {
            player.get()?.apply {
                mVideoView.setLock(lock)
                isLock = lock
            }
        }

        override fun setSpeed(speed: Float) {
            player.get()?.mVideoView?.setSpeed(speed)
        }

        /**
         * Lets components schedule their own event codes on the main handler, which come back
         * through handleVideoMessage to all components. With isRemove set, pending messages of
         * that code are cancelled and delay and data are ignored.
         */
        override fun postEvent(event: Int, isRemove: Boolean, delay: Long, data: Any?) {
            val handler = player.get()?.mMainHandler
            if (isRemove) {
                handler?.removeMessages(event)
            } else {
                val message: Message = handler?.obtainMessage(event) ?: Message()
                message.obj = data
                handler?.sendMessageDelayed(message, delay)
            }
        }

        override fun setVisibility(vis: Int) {
            player.get()?.mVideoView?.visibility = vis
        }

        override fun hasChangeProgress(hasChange: Boolean) {
            player.get()?.mVideoView?.setHasChangedProgress(hasChange)
        }

        override fun seekTo(position: Long) {
            player.get()?.seekTo(position)
        }

        override fun report(): VideoStructContract.Report {
            return report
        }

        /**
         * A null map becomes an empty one before the call reaches videoLogSender.
         */
        override fun log(actionName: String, map: HashMap<String, String>?) {
            var logParams: HashMap<String, String> = map ?: HashMap<String, String>()
            player.get()?.log(actionName, logParams)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> component(clazz: Class<T>): T? {
        var result: T? = null
        try {
            val cacheComp = mComponentsCache[clazz]
            if (clazz.isInstance(cacheComp)) {
                return cacheComp as T
            }
            for (i in 0 until mComponents.size()) {
                mComponents.valueAt(i)?.let { component ->
                    if (clazz.isAssignableFrom(component::class.java)) {
                        result = component as T
                        result?.javaClass?.apply { mComponentsCache[clazz] = result as Component }
                        return result
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * When the view is gone, it reports position 0, duration -1 and false for every flag; source
     * is always null.
     */
    private class Report(private var player: WeakReference<AICoursePlayerView>) : VideoStructContract.Report {
        override fun position(): Long {
            if (player.get() != null) {
                return player.get()!!.getCurrentPosition()
            }
            return 0
        }

        override fun isPlaying(): Boolean {
            return player.get()?.isPlaying() ?: false
        }

        override fun enableTouch(): Boolean {
            return player.get()?.enableTouch ?: false
        }

        override fun isLocked(): Boolean {
            return player.get()?.isLock ?: false
        }

        override fun duration(): Long {
            if (player.get() != null) {
                return player.get()!!.getDuration()
            }
            return -1
        }

        override fun source(): MediaSource? {
            return null
        }
    }

    /**
     * Does nothing until mSubject exists. When the key is taken, the old view is removed and the
     * new one is inserted at the old index if that index is above 0; otherwise it is appended.
     * Non-View components are attached and stored without being added as children.
     */
    private fun setupComponentInternal(key: Int, component: Component, clearCache: Boolean) {
        val finalSubject = mSubject ?: return
        if (clearCache) {
            mComponentsCache.clear()
        }
        component.attach(finalSubject)
        val targetPosition = mComponents.get(key)
        var prevPosition = -1
        if (targetPosition is View) {
            prevPosition = indexOfChild(targetPosition as View)
            removeView(targetPosition as View)
        }
        if (component is View) {
            if (prevPosition > 0) {
                addView(component as View, prevPosition)
            } else {
                addView(component as View)
            }
        }
        mComponents.put(key, component)
    }

    /**
     * Does nothing when no videoLogSender is set.
     */
    private fun log(actionName: String, map: HashMap<String, String>?) {
        videoLogSender?.log(actionName, map)
    }


    interface VideoLogListener {
        fun log(actionName: String, map: HashMap<String, String>?)
    }

    companion object {
        /**
         * Milliseconds that reload waits before checking whether to restart.
         */
        private const val RELOAD_DELAY_TIME = 5000L
        /**
         * Number of delayed restarts reload may make before onPrepared resets the count.
         */
        private const val RELOAD_MAX = 3
    }
}
