/*
 * Hosts a video player view and coordinates its cover image, error label, loading indicator, tap
 * gestures and seeking. setup stores the URL and start position and hands them to the player once
 * the fragment is resumed. When the player reports PREPARED, the fragment seeks to that stored
 * position and starts playback. State changes go to the single onPlayerStateChanged callback and
 * then to every registered listener, and buffering drives a delayed loading indicator. onPause and
 * onResume pause and resume playback through the mIsAutoPause flag, and most accessors return
 * defaults such as 0, false or IDLE when the view is gone.
 */
package com.youdao.square.course.player.layout.video

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.ext.launch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.course.player.databinding.FragmentVideoPlayerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class VideoPlayerFragment : BaseFragment<FragmentVideoPlayerBinding>() {
    /**
     * Target of the last seek that actually moved playback; setup and AUTO_COMPLETE reset it to 0.
     */
    var lastSeekPosition = 0
        private set

    private var mUrl = ""

    /**
     * True when onPause paused a playing video or start ran before STARTED; onResume consumes it
     * and starts playback.
     */
    private var mIsAutoPause = false

    /**
     * Start position applied after PREPARED, and reused when the error label is tapped.
     */
    internal var mPosition = 0

    /** Set by the automatic retry after an error and cleared once a load prepares again. */
    internal var mIsAutoRetried = false

    private var onGestureListener: OnGestureListener? = null
    private val playerStateChangedListenerList = mutableListOf<OnPlayerStateChangedListener>()


    var onSeekInterceptor: OnSeekInterceptor? = null


    var onPlayerStateChanged: ((PlayerState) -> Unit)? = null

    @Volatile
    var seeking = false

    private var lazyShowLoadingJob: Job? = null

    fun getUrl(): String = mUrl

    override fun FragmentVideoPlayerBinding.initBinding(savedInstanceState: Bundle?) {
        initChild()
        initGestureListener()
    }

    private fun initGestureListener() {
        val gestureDetectorCompat =
            GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                // Returning false on down makes the touch listener return false for ACTION_DOWN,
                // so the view receives no more events from that gesture and no taps are reported.
                override fun onDown(e: MotionEvent): Boolean = onGestureListener != null
                override fun onDoubleTap(e: MotionEvent): Boolean = onGestureListener?.onDoubleTap() ?: false
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
                    onGestureListener?.onSingleTap() ?: false
            })
        mBinding.videoPlayer.setOnTouchListener { _, event ->
            gestureDetectorCompat.onTouchEvent(event)
        }
    }

    /**
     * 初始化子View
     */
    private fun initChild() {
        mBinding.videoPlayer.apply {
            // Buffering start schedules the indicator rather than showing it; buffering end
            // cancels that and hides it.
            setOnBufferingStatusChangedListener {
                if (it) {
                    runLazyShowLoading()
                } else {
                    dismissLoading()
                }
            }
            setOnPlayerStateChangedListener { state ->
                onPlayerStateChanged?.invoke(state)
                playerStateChangedListenerList.forEach {
                    it.onStateChanged(state)
                }


                when (state) {
                    PlayerState.PLAYING -> {
                        mBinding.ivCover.visibility = View.GONE
                        mBinding.videoPlayer.visibility = View.VISIBLE
                        mBinding.tvError.visibility = View.GONE
                    }
                    PlayerState.PREPARED -> {
                        // Clearing the retry flag here means a later error is treated as a fresh
                        // failure.
                        mIsAutoRetried = false
                        dismissLoading()
                        mBinding.ivCover.visibility = View.GONE
                        mBinding.tvError.visibility = View.GONE
                        // Deferred until resumed so a background fragment never starts playback;
                        // isSkipInterceptor passes ignore=true to the interceptor.
                        lifecycleScope.launchWhenResumed {
                            seekTo(mPosition, true)
                            mBinding.videoPlayer.start()
                        }
                        mBinding.videoPlayer.visibility = View.VISIBLE
                    }
                    PlayerState.AUTO_COMPLETE -> {
                        lastSeekPosition = 0

                    }
                    PlayerState.ERROR -> {
                        launch(block = VideoPlayerFragmentInitChildPlayerErrorClosure(this@VideoPlayerFragment))
                    }
                    else -> {

                    }
                }
            }
            onSeekComplete = {
                seeking = false
            }
        }
        // Retry reloads from mPosition, the original start position, not from where playback
        // failed.
        mBinding.tvError.setOnClickListener {
            setup(mUrl, mPosition)
            mBinding.tvError.visibility = View.GONE
            showLoading()
        }
        // The indicator stays visible from creation until PREPARED or the end of buffering hides
        // it.
        showLoading()
    }

    fun setup(url: String, position: Int, coverPicture: String? = null, looping: Boolean = false) {
        // The whole body waits for RESUMED, so a setup call made earlier only takes effect on
        // resume. A null or empty cover keeps the current cover.
        lifecycleScope.launchWhenResumed {
            mUrl = url
            coverPicture?.let {
                if (!it.isEmpty()) {
                    setCoverPicture(it)
                }
            }
            mPosition = position
            lastSeekPosition = 0
            seeking = false
            mBinding.videoPlayer.setUp(mUrl)
            mBinding.videoPlayer.setLooping(looping)
        }
    }

    fun setCoverPicture(url: String) {
        mBinding.ivCover.visibility = View.VISIBLE
        mBinding.ivCover.loadImage(url)
    }

    fun refresh() {
        showLoading()
        // The position is read before release, so the reload resumes there; without a view it
        // reads 0.
        val position = getCurrentPosition()
        mBinding.videoPlayer.release()
        setup(mUrl, position)
    }


    /**
     * The interceptor may replace the target. For example, with current 5000 and request 8000, an
     * interceptor returning 5000 makes the method return early, leaving lastSeekPosition and
     * seeking unchanged.
     */
    fun seekTo(position: Int, isSkipInterceptor: Boolean = false) {
        val currentPosition = getCurrentPosition()
        var realPosition: Int = position
        if (onSeekInterceptor != null) {
            realPosition = onSeekInterceptor!!.onSeek(
                isSkipInterceptor,
                currentPosition, position
            )
        }
        if (currentPosition == realPosition) {
            return
        }
        lastSeekPosition = realPosition
        seeking = true
        mBinding.videoPlayer.seekTo(realPosition)
    }

    fun getCurrentPosition(): Int {
        view ?: return 0
        return mBinding.videoPlayer.getCurrentPosition()
    }

    override fun readIntent() {

    }

    override fun FragmentVideoPlayerBinding.setListeners() {

    }

    override fun onResume() {
        super.onResume()
        if (mIsAutoPause) {
            start()
            mIsAutoPause = false
        }
        // Keeps the display awake while this fragment is resumed.
        mBinding.root.keepScreenOn = true
    }

    override fun onPause() {
        super.onPause()
        // Only a playing video is marked as auto-paused, so a video the user paused stays paused
        // after resume.
        if (mBinding.videoPlayer.isPlaying()) {
            pause()
            mIsAutoPause = true
        }
    }

    fun start() {
        // A start request before STARTED is remembered and carried out by the next onResume.
        if (viewLifecycleOwner.lifecycle.currentState < Lifecycle.State.STARTED) {
            mIsAutoPause = true
            return
        }
        mBinding.videoPlayer.start()
    }

    fun pause() {
        view ?: return
        mBinding.videoPlayer.pause()
    }

    fun release() {
        // Clearing the URL makes getUrl return an empty string until the next setup.
        mUrl = ""
        mBinding.videoPlayer.release()
    }


    val playerState: PlayerState
        get() {
            view ?: return PlayerState.IDLE
            return mBinding.videoPlayer.playerState
        }

    fun isPlaying(): Boolean {
        view ?: return false
        return playerState == PlayerState.PLAYING
    }

    fun isPause(): Boolean {
        view ?: return false
        return playerState == PlayerState.PAUSE
    }

    fun getDuration(): Int {
        view ?: return 0
        return mBinding.videoPlayer.getDuration()
    }

    private fun runLazyShowLoading() {
        // Cancelling first restarts the timer on repeated buffering. The indicator appears only if
        // buffering lasts 1500 ms without dismissLoading running.
        lazyShowLoadingJob?.cancel()
        lazyShowLoadingJob = lifecycleScope.launchWhenCreated {
            delay(LAZY_SHOW_LOADING_TIME)
            showLoading()
        }
    }

    fun showLoading() {
        view ?: return
        mBinding.layoutProgress.visibility = View.VISIBLE
    }


    fun dismissLoading() {
        // Cancelling the pending job stops a delayed show from reappearing after the indicator was
        // hidden.
        lazyShowLoadingJob?.cancel()
        mBinding.layoutProgress.visibility = View.GONE
    }

    fun setOnGestureListener(onGestureListener: OnGestureListener) {
        this.onGestureListener = onGestureListener
    }

    fun addOnPlayerStateChangedListener(onPlayerStateChangedListener: OnPlayerStateChangedListener) {
        playerStateChangedListenerList.add(onPlayerStateChangedListener)
    }

    fun removeOnPlayerStateChangedListener(onPlayerStateChangedListener: OnPlayerStateChangedListener) {
        playerStateChangedListenerList.remove(onPlayerStateChangedListener)
    }


    fun changeSurface(surface: Surface) {
        view ?: return
        mBinding.videoPlayer.setSurface(surface)
    }

    fun resetSurface() {
        view ?: return
        mBinding.videoPlayer.resetSurface()
    }

    interface OnGestureListener {
        /**
         * 单击监听
         * @return 是否拦截
         */
        fun onSingleTap(): Boolean

        /**
         * 双击监听
         * @return 是否拦截
         */
        fun onDoubleTap(): Boolean
    }

    /**
     * Returns the position actually used; ignore is true for the automatic seek after PREPARED.
     */
    fun interface OnSeekInterceptor {
        fun onSeek(ignore: Boolean, current: Int, seekTo: Int): Int
    }

    companion object {
        private const val LAZY_SHOW_LOADING_TIME = 1500L
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoPlayer.release()
    }
}
