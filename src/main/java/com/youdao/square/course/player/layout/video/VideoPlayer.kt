/*
 * A FrameLayout that plays video on a full-size texture view and hands all playback work to one of
 * two player cores, picked when the view is built. setUp registers a status listener on the core,
 * gives it the URL and marks the state PREPARING. Core callbacks then move playerState to
 * PREPARED, AUTO_COMPLETE or ERROR, and each assignment is forwarded to the state listener. The
 * Surface made from the texture reaches the core whether the texture appears before or after
 * setUp. keepScreenOn follows playback: set on start and cleared on pause, completion, error and
 * release.
 */
package com.youdao.square.course.player.layout.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.youdao.square.course.player.layout.video.core.IjkPlayerCore
import com.youdao.square.course.player.layout.video.core.MediaPlayerCore
import com.youdao.square.course.player.layout.video.core.SystemMediaPlayerCore
import com.youdao.tools.Logcat

class VideoPlayer(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    private val textureView: VideoTextureView
    private var mediaPlayerCore: MediaPlayerCore

    private var dataSource: String
    private var surface: Surface? = null

    /**
     * The setter notifies the listener on every assignment, even an unchanged value, so setting
     * PLAYING twice fires the listener twice.
     */
    var playerState = PlayerState.IDLE
        set(value) {
            field = value
            onPlayerStateChangedListener?.onStateChanged(value)
        }

    /**
     * When true, onPrepared calls start itself, so playback begins as soon as the core reports it
     * is ready.
     */
    var autoPlayer = false
    var onSeekComplete: (() -> Unit)? = null

    private var onBufferingStatusChangedListener: OnBufferingStatusChangedListener? = null
    private var onPlayerStateChangedListener: OnPlayerStateChangedListener? = null

    init {
        textureView = VideoTextureView(context)

        if (core == CORE_IJKPLAYER) {
            // isInEditMode skips logging while the view is rendered in the layout editor preview.
            if (!isInEditMode) {
                Logcat.d("VideoPlayer", "use IjkMediaPlayerCore")
            }
            mediaPlayerCore = IjkPlayerCore()
        } else {
            if (!isInEditMode) {
                Logcat.d("VideoPlayer", "use SystemMediaPlayerCore")
            }
            mediaPlayerCore = SystemMediaPlayerCore()
        }

        this.dataSource = ""

        textureView.surfaceTextureListener = this
        textureView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER)
        // Index 0 keeps the texture below every other child, so those views draw over the video.
        addView(textureView, 0)
    }

    /**
     * Runs on every setUp and registers a fresh listener each time. Its callbacks update
     * playerState and forward buffering and seek events to this view's listeners.
     */
    private fun attachCore() {
        mediaPlayerCore.onAttach(object : VideoPlayerStatusListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {
                textureView.setVideoSize(width, height)
            }

            override fun onBufferingUpdate(percent: Int) {

            }

            override fun onBufferingStatusChanged(start: Boolean) {
                onBufferingStatusChangedListener?.onBufferingStatusChanged(start)
            }

            override fun onPrepared() {
                playerState = PlayerState.PREPARED
                if (autoPlayer) {
                    start()
                }
            }

            override fun onCompletion() {
                playerState = PlayerState.AUTO_COMPLETE
                keepScreenOn = false
            }

            override fun onError(message: String?) {
                playerState = PlayerState.ERROR
                keepScreenOn = false
            }

            override fun onSeekComplete() {
                onSeekComplete?.invoke()
            }
        })
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Any earlier Surface is released before the new texture is wrapped, so a recreated
        // texture does not leave the old one held.
        releaseSurface()
        this.surface = Surface(surface)
        mediaPlayerCore.setSurface(this.surface!!)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself. The Surface wrapping
     * it is released separately, on detach.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    fun setUp(url: String) {
        attachCore()
        dataSource = url
        mediaPlayerCore.prepare(dataSource)
        playerState = PlayerState.PREPARING

        // If the texture already exists, the stored Surface is passed again so the new source
        // renders onto it. Otherwise onSurfaceTextureAvailable supplies it later.
        this.surface?.let {
            mediaPlayerCore.setSurface(it)
        }
    }

    fun start() {
        mediaPlayerCore.start()
        playerState = PlayerState.PLAYING
        keepScreenOn = true
    }

    fun pause() {
        // Only a playing video is paused, so calling pause in PREPARED or IDLE leaves the state
        // alone but still lets the screen turn off.
        if (playerState == PlayerState.PLAYING) {
            mediaPlayerCore.pause()
            playerState = PlayerState.PAUSE
        }
        keepScreenOn = false
    }

    fun isPlaying(): Boolean {
        return playerState == PlayerState.PLAYING
    }

    /**
     * The Surface is kept here. It is released only on detach or when a new texture arrives.
     */
    fun release() {
        mediaPlayerCore.release()
        playerState = PlayerState.IDLE
        keepScreenOn = false
    }

    fun seekTo(position: Int) {
        // Negative positions are clamped, so seekTo(-500) seeks to 0.
        mediaPlayerCore.seekTo(position.coerceAtLeast(0))
    }

    fun getCurrentPosition() = mediaPlayerCore.getCurrentPosition()

    fun getDuration() = mediaPlayerCore.getDuration()

    fun setOnBufferingStatusChangedListener(onBufferingStatusChangedListener: OnBufferingStatusChangedListener) {
        this.onBufferingStatusChangedListener = onBufferingStatusChangedListener
    }

    fun setOnPlayerStateChangedListener(onPlayerStateChangedListener: OnPlayerStateChangedListener) {
        this.onPlayerStateChangedListener = onPlayerStateChangedListener
    }

    /**
     * The outside Surface is not stored, and resetSurface later restores the view's own Surface.
     */
    fun setSurface(surface: Surface) {
        mediaPlayerCore.setSurface(surface)
    }

    fun resetSurface() {
        surface?.let {
            mediaPlayerCore.setSurface(it)
        }
    }

    fun setLooping(isLooping: Boolean) {
        mediaPlayerCore.setLooping(isLooping)
    }

    companion object {
        const val CORE_IJKPLAYER = 0
        const val CORE_SYSTEM_PLAYER = 1

        // Player core chosen when a new VideoPlayer is created
        var core = CORE_IJKPLAYER
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseSurface()
    }

    /**
     * Release failures are logged and swallowed. The field is cleared either way, so later setUp
     * or resetSurface calls skip the stale Surface.
     */
    private fun releaseSurface() {
        try {
            surface?.release()
        } catch (e: Exception) {
            e.printStackTrace()
            Logcat.e("VideoPlayer", "release surface error")
        }
        surface = null
    }

    fun getTextureView(): TextureView = textureView

    /**
     * A fun interface, so Kotlin callers can register it with a lambda.
     */
    fun interface OnBufferingStatusChangedListener {
        fun onBufferingStatusChanged(start: Boolean)
    }
}
