/*
 * Hosts a vertical live player: an IjkVideoView for playback or stream publishing, plus UI
 * components kept in a keyed table and added as child views. Components reach the player only
 * through a Subject that holds the view weakly, and read its state through a Report. source()
 * configures and starts a stream. The prepared and completion callbacks update state listeners,
 * and a completed live non-soda stream schedules limited delayed reloads. Construction must create
 * the Subject, then set up the components, then configure the player. release() cancels pending
 * reloads and detaches every component.
 */
package com.youdao.ydliveplayer.liveVertical

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.live2.VideoPlayer
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalControlComp
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.Components
import com.youdao.ydliveplayer.model.MediaSource
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener
import com.youdao.ydplayerview.interfaces.SodaStreamListener
import com.youdao.ydplayerview.widget.PlayerInterface
import java.lang.ref.WeakReference
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaMeta
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class YDVerticalLivePlayerView : FrameLayout, VideoPlayer {
    companion object {
        /**
         * Number of reload attempts allowed before a successful prepare resets the counter.
         * Example: three completions without a prepare in between use up all the retries, and the
         * fourth completion schedules nothing.
         */
        private const val RELOAD_MAX = 3
        /**
         * Delay between a live stream completing and the reload attempt, in milliseconds (5000).
         */
        private const val RELOAD_DELAY_TIME = (5 * 1000).toLong()
    }

    private var mSubject: VideoStructContract.Subject? = null
    private lateinit var mVideoView: IjkVideoView
    private lateinit var mLastPicture: ImageView
    private var mMediaSource: MediaSource? = null
    private var outPrepareListener: IMediaPlayer.OnPreparedListener? = null
    private var mLoadFinished = false
    private var bufferStarted = false
    private var reloadCount = 0
    /**
     * Created with no looper argument, so it binds to the looper of the constructing thread,
     * normally the main thread. release() clears it so that no queued reload runs on a released
     * view.
     */
    private val reloadHandler = Handler()
    //是否锁屏
    var isLock = false
    //是否响应屏幕点击事件
    var enableTouch = true

    /**
     * The external prepare listener runs first. After that the reload counter is reset, and state
     * listeners get resume and buffer-end before the media metadata is forwarded.
     */
    private val onPreparedListener = IMediaPlayer.OnPreparedListener {
        outPrepareListener?.onPrepared(it)
        mLoadFinished = true
        reloadCount = 0
        bufferStarted = false
        onPlayerStateChangeListener?.onResume()
        onPlayerStateChangeListener?.onBufferEnd()
        mediaInfoListener?.onMediaInfoUpdate(it?.mediaInfo?.mMeta)
    }
    private val onCompletionListener = IMediaPlayer.OnCompletionListener {
        mMediaSource?.let {
            // 非soda直播结束时尝试重连
            if (it.isLive && it.sodaInfo?.isSoda == false) {
                reload()
            }
        }
        onPlayerStateChangeListener?.onComplete()
    }

    var onPlayerStateChangeListener: PlayerInterface.onPlayerStateChangeListener? = null
    var mediaInfoListener: MediaInfoListener? = null
    var videoLogSender: VideoLogListener? = null

    interface MediaInfoListener {
        fun onMediaInfoUpdate(mediaMeta: IjkMediaMeta?)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        val v = inflate(context, R.layout.view_vertical_player, this)
        mVideoView = v.findViewById(R.id.player_view)
        mLastPicture = v.findViewById(R.id.iv_last_picture)
        // The Subject must exist before any setupComponent call, because setupComponentInternal
        // returns early while mSubject is null.
        mSubject = Subject(WeakReference(this), Report(WeakReference(this)))
        // Keys 0 to 2 set the order in which components are appended after the inflated children,
        // so the control component ends up last in the child order.
        setupComponent(0, Components.newVerticalUIState(context))
        setupComponent(1, Components.newVerticalChatRoom(context))
        setupComponent(2, Components.newVerticalControl(context))
        // Runs after the components are set up because initPlayer looks up VerticalControlComp as
        // the media controller. Calling it earlier would pass null.
        initPlayer()
    }

    private fun initPlayer() {
        try {
            // Catches Throwable so that a native library load failure is logged instead of failing
            // view construction.
            IjkMediaPlayer.loadLibrariesOnce(null)
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        } catch (e: Throwable) {
            Log.e("YD_Player_Lib", "loadLibraries error", e)
        }
        mVideoView.setMediaController(component(VerticalControlComp::class.java))
        mVideoView.setVideoBackgroundColor(0xFF000000.toInt())
        mVideoView.setOnPreparedListener(onPreparedListener)
        mVideoView.setOnCompletionListener(onCompletionListener)
    }

    override fun setupComponent(key: Int, component: VideoStructContract.Component) {
        // The public path always clears the class-lookup cache, so component() cannot return a
        // component that was replaced under the same key.
        setupComponentInternal(key, component, true)
    }

    override fun clearComponent() {

    }

    /**
     * A null source is stored without stopping the current playback or changing anything else.
     */
    override fun source(mediaSource: MediaSource?) {
        mMediaSource = mediaSource
        mMediaSource?.let {
            if (mVideoView.isPlaying) {
                mVideoView.stopPlayback()
            }
            val sodaInfo = it.sodaInfo
            // Soda identifiers are passed before setUseSoda, and soda mode is switched off
            // explicitly for non-soda sources so a previous source's setting does not carry over.
            if (sodaInfo != null && sodaInfo.isSoda) {
                val sodaUserId = sodaInfo.sodaUserId
                val sodaSessionId = sodaInfo.sodaSessionId
                mVideoView.setSodaInfo(sodaUserId, sodaSessionId)
            }
            mVideoView.setUseSoda(sodaInfo != null && sodaInfo.isSoda)
            // auth为1时走发布流逻辑
            if (it.auth == 1) {
                startPublishPrepare()
            } else if (!TextUtils.isEmpty(it.source)) {
                mVideoView.setmAuth(YDLiveManager.getInstance().verticalValidateInfo.auth)
                mVideoView.setVideoURI(Uri.parse(it.source), it.header)
                mVideoView.start()
            }
        }
    }

    override fun isPlaying(): Boolean {
        return mVideoView.isPlaying
    }

    override fun getDuration(): Long {
        // Live streams and an unset source report -1 as their duration. Report.duration() uses the
        // same -1 default once the view has been collected.
        return if (mMediaSource == null || mMediaSource!!.isLive) {
            -1
        } else {
            mVideoView.duration
        }
    }

    override fun start() {
        mVideoView.start()
        // Starting always reports buffer end after onStart, so listeners treat playback as not
        // buffering until the player reports otherwise.
        bufferStarted = false
        onPlayerStateChangeListener?.onStart()
        onPlayerStateChangeListener?.onBufferEnd()
    }

    override fun startLivePreview() {

    }

    fun startPublishPrepare() {
        mVideoView.setUseSoda(true)
        if (mVideoView.isPlaying) {
            mVideoView.stopPlayback()
        }
        // Publishing reads the push URL from the manager's vertical validation info and sends a
        // fixed Referer header during preparation.
        mVideoView.setPushAddressScreenURL(YDLiveManager.getInstance().verticalValidateInfo.pushAddressScreenURL)
        val header: HashMap<String, String> = HashMap<String, String>()
        header["Referer"] = LiveHttpConsts.REFERER_VALUE
        mVideoView.preParePublishVideo(header)
    }

    /**
     * 播放结束后延迟重连，最多重试 RELOAD_MAX 次
     */
    private fun reload() {
        // The counter is checked when the retry is scheduled, and incremented only when a retry
        // actually reloads.
        if (reloadCount >= RELOAD_MAX) {
            return
        }
        reloadHandler.postDelayed({
            val playing = isPlaying()
            val buffering = isBuffering()
            // The check is repeated when the delayed task runs, so a stream that recovered on its
            // own during the five seconds is left alone and costs no retry.
            if (!playing && !buffering) {
                reloadCount++
                source(mMediaSource)
                start()
            }
        }, RELOAD_DELAY_TIME)
    }

    override fun seekTo(position: Long) {

    }

    override fun getBufferPercentage(): Int {
        return 0
    }

    override fun getCurrentPosition(): Long {
        // Live or unset sources report position 0, which is also Report.position()'s default.
        return if (mMediaSource == null || mMediaSource!!.isLive) {
            0
        } else {
            mVideoView.getCurrentPosition()
        }
    }

    override fun pause() {
        mVideoView.pause()
        onPlayerStateChangeListener?.onPause()
    }

    /**
     * 检查推流状态
     */
    fun checkPublishStatus() {
        mVideoView.checkPublishStatus()
    }

    override fun publishVideoAndAudio() {
        mVideoView.publishVideoAndAudio()
    }

    override fun unPublishVideoAndAudio() {
        mVideoView.unPublishVideoAndAudio()
    }

    override fun resume() {
        start()
    }

    fun stop() {
        mVideoView.stopPlayback()
        onPlayerStateChangeListener?.onStop()
    }

    override fun isBuffering(): Boolean {
        // With no source set, this answers false without querying the video view.
        return mMediaSource?.let {
            return@let mVideoView.isBuffering
        } ?: false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        component(VerticalChatRoomComp::class.java)?.handleTouchEvent(event)?.let {
            if (it) {
                return super.dispatchTouchEvent(event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun release() {
        // Pending reloads are cancelled first. Otherwise a delayed task could re-source and start
        // playback after release.
        reloadHandler.removeCallbacksAndMessages(null)
        if (isPlaying()) {
            stop()
        }
        // Each component is detached before both tables are cleared, so afterwards component()
        // finds nothing and returns null.
        for (i in 0 until mComponents.size()) {
            val component = mComponents[i]
            component?.detach()
        }
        mComponents.clear()
        mComponentsCache.clear()
        mVideoView.release(false)
    }

    fun getIjkVideoView(): IjkVideoView {
        return mVideoView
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

    fun setOnPlayingLagListener(listener: OnPlayingLagListener) {
        mVideoView.setOnPlayingLagListener(listener)
    }

    fun setOnPrepareListener(listener: IMediaPlayer.OnPreparedListener) {
        outPrepareListener = listener
    }

    fun setSodaStreamListener(listener: SodaStreamListener) {
        mVideoView.setSodaStreamListener(listener)
    }

    fun setOnErrorListener(errorListener: IMediaPlayer.OnErrorListener) {
        mVideoView.setOnErrorListener(errorListener)
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        // Returning true reports the insets as consumed without applying the default padding to
        // this view.
        return true
    }

    fun showLastPicture() {
        val resources = context.resources
        // Captures the current frame from the video view and shows it on the overlay image, for
        // example to cover the view while playback is stopped.
        val bitmap = mVideoView.bitmap
        mLastPicture.background = BitmapDrawable(resources, bitmap)
        mLastPicture.visibility = View.VISIBLE
    }

    fun hideLastPicture() {
        mLastPicture.visibility = View.GONE
    }

    /**
     * Reads player state for components. Once the view has been collected, it returns fixed
     * defaults: false, 0, -1 and null.
     */
    private class Report(private var player: WeakReference<YDVerticalLivePlayerView>) : VideoStructContract.Report {

        override fun isPlaying(): Boolean {
            return player.get()?.isPlaying() ?: false
        }

        override fun isLocked(): Boolean {
            return player.get()?.isLock ?: false
        }

        override fun enableTouch(): Boolean {
            return player.get()?.enableTouch ?: false
        }

        override fun position(): Long {
            return player.get()?.getCurrentPosition() ?: 0L
        }

        override fun duration(): Long {
            return player.get()?.getDuration() ?: -1L
        }

        override fun source(): MediaSource? {
            return player.get()?.mMediaSource
        }
    }

    /**
     * Holds the view weakly so that components keeping this subject do not keep the view alive.
     * Once the view has been collected, every call does nothing.
     */
    private class Subject(private var player: WeakReference<YDVerticalLivePlayerView>,
                          val report: VideoStructContract.Report) : VideoStructContract.Subject {
        override fun <T> component(clazz: Class<T>): T? {
            return player.get()?.component(clazz)
        }

        override fun report(): VideoStructContract.Report {
            return report
        }

        override fun play() {
            player.get()?.start()
        }

        override fun replay() {
            // Replaying re-applies the current source, which stops any active playback and
            // restarts the stream, and then calls start.
            player.get()?.source(report.source())
            player.get()?.start()
        }

        override fun seekTo(position: Long) {
            player.get()?.seekTo(position)
        }

        override fun stop() {
            player.get()?.stop()
        }

        override fun setLock(lock: Boolean) {
            player.get()?.mVideoView?.setLock(lock)
            // Both the video view and the isLock flag are updated, so isLocked() on the Report
            // matches the lock passed to the video view.
            player.get()?.isLock = lock
        }

        override fun setSpeed(speed: Float) {
            player.get()?.mVideoView?.setSpeed(speed)
        }

        override fun hasChangeProgress(hasChange: Boolean) {
            player.get()?.mVideoView?.setHasChangedProgress(hasChange)
        }

        override fun setVisibility(vis: Int) {
            player.get()?.mVideoView?.visibility = vis
        }

        override fun log(actionName: String, map: HashMap<String, String>?) {
            var mapReal : HashMap<String,String>
           // A null map becomes an empty one before it is forwarded, so the sender always receives
           // a non-null map from this path.
           if (map == null) {
               mapReal = HashMap()
           }else{
               mapReal = map
           }
            player.get()?.log(actionName, mapReal)
        }

        override fun switchCameraFace() {
            player.get()?.mVideoView?.switchCameraFace()
        }

        override fun switchPublishIsFlip() {
            player.get()?.mVideoView?.switchPublishIsFlip()
        }

        override fun postEvent(event: Int, isRemove: Boolean, delay: Long, data: Any?) {

        }
    }

    /**
     * Attaches the new component to the subject before replacing any old component stored under
     * the same key. A replaced view is removed and the new one is inserted at the removed view's
     * child index.
     */
    private fun setupComponentInternal(key: Int, component: VideoStructContract.Component, cache: Boolean) {
        val subject = mSubject ?: return
        if (cache) {
            mComponentsCache.clear()
        }
        component.attach(subject)
        val old: VideoStructContract.Component? = mComponents[key]
        var index = -1
        if (old is View) {
            index = indexOfChild(old)
            removeView(old)
        }
        if (component is View) {
            if (index > 0) {
                addView(component, index)
            } else {
                addView(component)
            }
        }
        mComponents.put(key, component)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> component(clazz: Class<T>): T? {
        try {
            // Lookup checks the class cache first. On a miss it scans the components in ascending
            // key order and caches the first one assignable to the class. Example: asking for
            // VerticalControlComp scans keys 0 and 1 before finding key 2.
            val component = mComponentsCache[clazz]
            if (clazz.isInstance(component)) {
                return component as T
            }
            for (i in 0 until mComponents.size()) {
                val cp = mComponents.valueAt(i)?.let {
                    if (!clazz.isAssignableFrom(it.javaClass)) {
                        return@let null
                    }
                    mComponentsCache[clazz] = it
                    return@let it
                }
                if (cp != null) {
                    return cp as T
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Maps setup keys to their components. Property initializers run before the secondary
     * constructor body, so this table exists by the time init calls setupComponent.
     */
    private val mComponents = SparseArray<VideoStructContract.Component>()
    /**
     * Cache from a requested class to a matching component. It is cleared on every component setup
     * and on release.
     */
    private val mComponentsCache: java.util.HashMap<Class<*>, VideoStructContract.Component> = HashMap()

    private fun log(actionName: String?, map: HashMap<String, String>) {
        videoLogSender?.log(actionName, map)
    }

    interface VideoLogListener {
        fun log(actionName: String?, map: HashMap<String, String>?)
    }
}
