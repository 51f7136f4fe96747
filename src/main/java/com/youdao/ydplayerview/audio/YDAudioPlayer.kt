/*
 * Plays one sound at a time through a single IjkMediaPlayer that is created on first use and
 * reused until release. Both play overloads go through start, which first stops the current sound
 * and then binds the new lifecycle as an observer. It then resets the native player and installs
 * the prepared, completion and error callbacks before preparing asynchronously. The flags
 * isPlaying, isPaused and isStoped are what callers read: pause, resume and stop flip them, and
 * stop also detaches the lifecycle observer. After release, the next play creates a fresh native
 * player.
 */
package com.youdao.ydplayerview.audio

import android.content.res.AssetFileDescriptor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * One pooled sound: plays a URL or an asset once or in a loop, bound to a lifecycle that stops it
 * when destroyed. A new player starts stopped, which is what marks it free in AudioPoolManager.
 */
class YDAudioPlayer : LifecycleEventObserver {

    private var player: IjkMediaPlayer? = null
    /**
     * Held so that stop can unregister this observer before another lifecycle is bound.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * The completion callback reads this field rather than a captured value, so it follows the
     * latest start call.
     */
    private var loop = false

    private var onCompletionListener: (YDAudioPlayer) -> Unit = {}
    private var onPauseListener: (YDAudioPlayer) -> Unit = {}
    private var onPrepareListener: (YDAudioPlayer) -> Unit = {}
    private var nonPlayerCompleteListener: (YDAudioPlayer) -> Unit = {}

    /** The URL (or asset) this player holds; it stays set after stop until the next play. */
    var playerUrl: String? = null
        private set
    var isPlaying = false
        private set
    var isPaused = false
        private set
    var isStoped = true
        private set

    fun setOnCompletionListener(listener: (YDAudioPlayer) -> Unit) {
        onCompletionListener = listener
    }

    fun setOnPauseListener(listener: (YDAudioPlayer) -> Unit) {
        onPauseListener = listener
    }

    fun setOnPrepareListener(listener: (YDAudioPlayer) -> Unit) {
        onPrepareListener = listener
    }

    /** Called after the completion listener once a non-looping play ends. */
    fun setNonPlayerCompleteListener(listener: (YDAudioPlayer) -> Unit) {
        nonPlayerCompleteListener = listener
    }

    fun play(audioUrl: String, loop: Boolean, lifecycle: Lifecycle) {
        start(audioUrl, loop, lifecycle) { it.setDataSource(audioUrl) }
    }

    fun play(fd: AssetFileDescriptor, loop: Boolean, lifecycle: Lifecycle) {
        // An asset has no URL, so playerUrl holds the descriptor's toString form instead.
        start(fd.toString(), loop, lifecycle) {
            it.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
        }
    }

    private fun start(url: String, loop: Boolean, lifecycle: Lifecycle, setSource: (IjkMediaPlayer) -> Unit) {
        // Stopping first halts the old sound and unregisters the previous lifecycle, so one player
        // never observes two lifecycles at once.
        stop()
        this.loop = loop
        playerUrl = url
        bind(lifecycle)
        val mediaPlayer = player ?: IjkMediaPlayer().also { player = it }
        // reset returns a reused player to idle, which must happen before a new setDataSource is
        // accepted.
        mediaPlayer.reset()
        mediaPlayer.setLooping(loop)
        // Playback begins only when the async prepare finishes, so isPlaying turns true here and
        // not in start.
        mediaPlayer.setOnPreparedListener {
            it.start()
            isPlaying = true
            isPaused = false
            onPrepareListener(this)
        }
        mediaPlayer.setOnCompletionListener {
            // For a looping play, completion rewinds to 0 and starts again, so the flags stay as
            // playing and no listener fires.
            if (this.loop) {
                it.seekTo(0)
                it.start()
            } else {
                isPlaying = false
                // Completion marks the player stopped without calling stop, so the lifecycle stays
                // observed until the next start or stop.
                isStoped = true
                onCompletionListener(this)
                nonPlayerCompleteListener(this)
            }
        }
        // Any playback error stops the player, and returning true reports the error as handled.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            stop()
            true
        }
        // Cleared before preparing so the player reads as busy during the async prepare; if
        // setDataSource or prepareAsync throws, stop sets it back.
        isStoped = false
        try {
            setSource(mediaPlayer)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            stop()
        }
    }

    fun pause() {
        // Only a sound that is playing can pause, so a call during preparation or after stop does
        // nothing and fires no listener.
        if (!isPlaying) return
        player?.pause()
        isPlaying = false
        isPaused = true
        onPauseListener(this)
    }

    fun resume() {
        // Resumes only from a pause; a stopped player stays stopped.
        if (!isPaused) return
        player?.start()
        isPaused = false
        isPlaying = true
    }

    fun stop() {
        player?.stop()
        isPlaying = false
        isPaused = false
        isStoped = true
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    fun release() {
        stop()
        // The native player is freed and dropped, so the next start builds a new one.
        player?.release()
        player = null
    }

    private fun bind(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only destruction stops the sound; other events such as ON_PAUSE leave it playing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            stop()
        }
    }
}
