/*
 * Adapts an ijkplayer IjkMediaPlayer to MediaPlayerCore. createPlayer configures a player from the
 * current fields and wires each native callback to mVideoPlayerStatusListener, which is read when
 * the event fires. release frees the player and clears the listener. The next prepare builds a new
 * player, so the core can be reused, but events reach no one until onAttach stores a listener
 * again. Live and seek settings are read only when a player is built.
 */
package com.youdao.square.course.player.layout.video.core

import android.view.Surface
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.course.player.layout.video.VideoPlayerStatusListener
import com.youdao.tools.PreferenceUtil
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkPlayerCore : MediaPlayerCore {

    /**
     * Set by the prepared callback; cleared by prepare and release.
     */
    private var mIsPrepared = false
    /**
     * True from release until prepare builds a replacement player.
     */
    private var mIsRelease: Boolean = false

    /**
     * Like mMaxCachedDuration and mIsSeekAccurate, this is read only inside createPlayer, so a
     * change applies to the next player built, not the current one.
     */
    private var mIsLiving = false
    private var mUsingMediaCodec = false
    private var mMaxCachedDuration = 0
    private var mIsSeekAccurate: Boolean = true


    /**
     * Built at construction, after the fields above are initialized, so this first player always
     * uses their defaults: not live, accurate seek.
     */
    private var mIjkPlayer: IjkMediaPlayer = createPlayer()
    private var mVideoPlayerStatusListener: VideoPlayerStatusListener? = null

    private fun createPlayer(): IjkMediaPlayer {
        return IjkMediaPlayer().apply {
            // dns服务器缓存清理
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_timeout", -1)
            // 允许所有文件扩展名
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "allowed_extensions", "ALL")
            // 打印日志
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG)
            // MEDIA CODEC
            mUsingMediaCodec = PreferenceUtil.getBoolean("preference_hw_decoder", false)
            // Hardware decoding is chosen from the stored preference each time a player is built,
            // defaulting to off.
            if (mUsingMediaCodec) {
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1)
            } else {
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
            }
            // opensl es
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)
            // -- overlay --
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32.toLong())
            // CPU处理不过来时丢帧
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
            // 不在准备好后自动开始播放
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0)
            // 变速时对音调进行处理
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1)
            // 停止对Accept-Range不规范的http服务做处理
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0)
            // 设置超时时间
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 10000000)
            //设置重连
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1)
            // 跳过不必要的循环过滤
            setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48L)
            // -- 帧缓存
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 25L)

            if (mIsLiving) {
                // A limit of 0 means unset and falls back to 2000; for example, 0 gives 2000L and
                // 500 gives 500L.
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", if (mMaxCachedDuration == 0) 2000L else mMaxCachedDuration.toLong())
                // 边播边下
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1)
            } else {
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 0)
            }

            if (mIsSeekAccurate) {
                // 开启精确seek
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
            } else {
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 0)
            }


            setOnVideoSizeChangedListener { _, width, height, _, _ ->
                mVideoPlayerStatusListener?.onVideoSizeChanged(width, height)
            }
            setOnPreparedListener {
                mIsPrepared = true
                mVideoPlayerStatusListener?.onPrepared()
            }
            setOnCompletionListener {
                mVideoPlayerStatusListener?.onCompletion()
            }
            setOnErrorListener { _, what, extra ->
                mVideoPlayerStatusListener?.onError("what: $what, extra: $extra")
                // Returning true reports the error as handled.
                true
            }
            // Only buffering start and end reach the listener; every other info code is consumed.
            setOnInfoListener { _, what, _ ->
                when (what) {
                    // 开始缓冲
                    IMediaPlayer.MEDIA_INFO_BUFFERING_START -> mVideoPlayerStatusListener?.onBufferingStatusChanged(true)
                    // 缓冲结束
                    IMediaPlayer.MEDIA_INFO_BUFFERING_END -> mVideoPlayerStatusListener?.onBufferingStatusChanged(false)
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
        // Resets the current player first, dropping any source it had loaded, then stores the
        // listener used by every callback.
        mIjkPlayer.reset()
        this.mVideoPlayerStatusListener = videoPlayerStatusListener
    }

    override fun prepare(url: String) {

        // A released player is replaced here, picking up the current live and seek settings.
        if (mIsRelease) {
            mIjkPlayer = createPlayer()
            mIsRelease = false
        }

        // The account manager's cookieHeader is passed as the request headers for this source.
        mIjkPlayer.setDataSource(url, YDAccountInfoManager.getInstance().cookieHeader)
        // Cleared before prepareAsync so it turns true only once this source is prepared.
        mIsPrepared = false
        // Completion arrives as onPrepared; with start-on-prepared off, playback waits for
        // start().
        mIjkPlayer.prepareAsync()
    }

    override fun start() = mIjkPlayer.start()

    override fun pause() = mIjkPlayer.pause()

    override fun release() {
        // Flagged so the next prepare builds a new player instead of using this freed one.
        mIsRelease = true
        mIsPrepared = false
        mIjkPlayer.release()
        mVideoPlayerStatusListener = null
    }

    override fun isPlaying(): Boolean = mIjkPlayer.isPlaying

    override fun seekTo(position: Int) = mIjkPlayer.seekTo(position.toLong())

    /**
     * Long values from ijkplayer are narrowed to Int for the interface.
     */
    override fun getCurrentPosition() = mIjkPlayer.currentPosition.toInt()

    override fun getDuration(): Int = mIjkPlayer.duration.toInt()

    override fun setVolume(leftVolume: Float, rightVolume: Float) = mIjkPlayer.setVolume(leftVolume, rightVolume)

    override fun setSpeed(speed: Float) = mIjkPlayer.setSpeed(speed)

    override fun setSurface(surface: Surface) = mIjkPlayer.setSurface(surface)

    override fun setLooping(looping: Boolean) {
        mIjkPlayer.isLooping = looping
    }

    override fun setLiving(isLiving: Boolean) {
        this.mIsLiving = isLiving
    }

    /**
     * 是否精准seek
     */
    fun setSeekAccurate(seekAccurate: Boolean) {
        // Takes effect only for a player built by a later prepare after release.
        this.mIsSeekAccurate = seekAccurate
    }

}
