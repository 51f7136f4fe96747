/*
 * Adapts the platform MediaPlayer to MediaPlayerCore by building one player in the initializer and
 * forwarding each of its callbacks to whichever VideoPlayerStatusListener is attached. Callers
 * attach a listener, call prepare with a URL, and wait for onPrepared before starting or seeking.
 * prepare resets the player first, so the same core can load one URL after another. A speed
 * requested while not playing waits in mPendingSpeed until start. release frees the player and
 * drops the listener.
 */
package com.youdao.square.course.player.layout.video.core

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.view.Surface
import com.youdao.square.course.player.layout.video.VideoPlayerStatusListener

class SystemMediaPlayerCore : MediaPlayerCore {

    private val mMediaPlayer: MediaPlayer
    private var mVideoPlayerStatusListener: VideoPlayerStatusListener? = null
    private var isLiving: Boolean = false
    /**
     * Holds the last speed requested while the player was not playing; it is null when no speed is
     * waiting.
     */
    private var mPendingSpeed: Float? = null

    init {
        mMediaPlayer = MediaPlayer().apply {
            setScreenOnWhilePlaying(true)

            setAudioAttributes(AudioAttributes.Builder().run {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                build()
            })

            setOnVideoSizeChangedListener { _, width, height ->
                mVideoPlayerStatusListener?.onVideoSizeChanged(width, height)
            }
            setOnPreparedListener {
                mVideoPlayerStatusListener?.onPrepared()
            }
            setOnCompletionListener {
                mVideoPlayerStatusListener?.onCompletion()
            }
            setOnErrorListener { _, what, extra ->
                mVideoPlayerStatusListener?.onError("what: $what, extra: $extra")
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with the completion callback.
                true
            }
            setOnInfoListener { _, what, _ ->
                when (what) {
                    // 开始缓冲
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> mVideoPlayerStatusListener?.onBufferingStatusChanged(true)
                    // 缓冲结束
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> mVideoPlayerStatusListener?.onBufferingStatusChanged(false)
                }
                true
            }
            setOnBufferingUpdateListener { _, percent ->
                mVideoPlayerStatusListener?.onBufferingUpdate(percent)
            }
            setOnSeekCompleteListener {
                mVideoPlayerStatusListener?.onSeekComplete()
            }
        }
    }

    override fun onAttach(videoPlayerStatusListener: VideoPlayerStatusListener) {
        mMediaPlayer.reset()
        // The reset puts the player back to idle before the new listener takes over, so prepare
        // must run before playback.
        this.mVideoPlayerStatusListener = videoPlayerStatusListener
    }

    override fun prepare(url: String) {
        mMediaPlayer.reset()
        mMediaPlayer.setDataSource(url)
        // Preparation runs asynchronously and returns at once; the listener's onPrepared marks
        // when start and seekTo may be called.
        mMediaPlayer.prepareAsync()
    }

    override fun start() {
        mMediaPlayer.start()
        val pendingSpeed = mPendingSpeed
        // The pending speed is cleared before setSpeed runs, so if the player is still not
        // playing, setSpeed stores it again rather than losing it. For example, setSpeed(1.5f)
        // while paused and then start() sets the rate to 1.5.
        mPendingSpeed = null
        pendingSpeed?.let { setSpeed(it) }
    }

    override fun pause() {
        mMediaPlayer.pause()
    }

    override fun release() {
        mMediaPlayer.release()
        mVideoPlayerStatusListener = null
    }

    override fun isPlaying(): Boolean {
        return mMediaPlayer.isPlaying
    }

    override fun seekTo(position: Int) {
        if (Build.VERSION.SDK_INT >= 26) {
            // SEEK_CLOSEST lands on the frame nearest the position rather than on a nearby sync
            // frame.
            mMediaPlayer.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            // 26以下不支持指定seek模式
            mMediaPlayer.seekTo(position)
        }
    }

    override fun getCurrentPosition(): Int {
        return mMediaPlayer.currentPosition
    }

    override fun getDuration(): Int {
        return mMediaPlayer.duration
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mMediaPlayer.setVolume(leftVolume, rightVolume)
    }

    override fun setSpeed(speed: Float) {
        //这里只针对android 6.0以上 正常倍速播放
        if (!mMediaPlayer.isPlaying) {
            // Setting params on a paused or unprepared player would start it or throw, so the
            // speed is kept until start().
            mPendingSpeed = speed
            return
        }
        mMediaPlayer.run {
            // PlaybackParams is read, changed and written back, so its other settings such as
            // pitch keep their values.
            val params: PlaybackParams = playbackParams
            params.speed = speed
            playbackParams = params
        }
    }

    override fun setSurface(surface: Surface) {
        mMediaPlayer.setSurface(surface)
    }

    override fun setLooping(looping: Boolean) {
        mMediaPlayer.isLooping = looping
    }

    override fun setLiving(isLiving: Boolean) {
        this.isLiving = isLiving
    }

}
