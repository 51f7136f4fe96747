/*
 * Shows an audio player widget built on IJKAudioPlayer, with a play/pause button, a speed button,
 * a seek bar and two time labels. A URL is stored by setAudioPath, which also starts loading, or
 * by setAudioPathWithoutPlay, in which case the first play click or drag hands it to setAudioUrl
 * along with the three media listeners. When loading finishes, onPreparedListener starts playback,
 * restores any saved position and speed, and sets prepared. While playing, ProgressHandler
 * re-posts itself every 500 ms to refresh the seek bar and labels, until completion, an error, a
 * seek or detaching removes the pending message.
 */
package com.youdao.ydplayerview.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.utils.IJKAudioPlayer
import com.youdao.ydplayerview.utils.StringUtils
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.view_yd_audio_player.view.*
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * <pre>
 * desc : 音频播放界面
 * </pre>
 */
class YDAudioPlayerView : RelativeLayout {

    /**
     * Created in inflateViews, which every constructor calls, so it is set before any listener can
     * fire.
     */
    private lateinit var uiHandler: ProgressHandler
    private val ijkPlayer: IJKAudioPlayer

    /**
     * True at start and after completion or error; play() uses it to choose between starting from
     * scratch and resuming.
     */
    private var completed = true
    /**
     * Becomes true only inside onPreparedListener; setAudioPath, setAudioPathWithoutPlay and the
     * error listener clear it, so the next play loads the URL again.
     */
    private var prepared = false

    /**
     * -1 means no speed has been picked: the button shows its default label, and preparation
     * leaves the player's speed alone.
     */
    private var currentSpeedIndex = -1
    /**
     * Parallel to speedArray by index; speedClick wraps using this array's size, so both arrays
     * must keep the same length.
     */
    private var speedNameArray = arrayOf("0.75x", "1.0x", "1.25x", "1.5x")
    private var speedArray = arrayOf(0.75f, 1.0f, 1.25f, 1.5f)

    /**
     * Seek bar scale: progress 500 stands for half of fullProgress.
     */
    private val TOTAL_PROGRESS = 1000

    private lateinit var url: String
    /**
     * Zero means the length is not known yet; every progress conversion is skipped while it is
     * zero.
     */
    private var fullProgress: Long = 0
    /**
     * Position stored before preparation so onPreparedListener can seek there once the media is
     * ready.
     */
    private var currentProgress: Long = 0
    var stateListener: PlayerInterface.onPlayerStateChangeListener? = null
    var preprarddListner: PlayerInterface.onPrepraredListner? = null
    var speedChangedListener: PlayerInterface.playControlGroupFunctionListener? = null
    var onAudioShowListener: OnAudioShowListener? = null
    var onAudioPlayClickListener: OnAudioPlayClickListener? = null
    var onAudioSpeedClickListener: OnAudioSpeedClickListener? = null
    var changeSpeedEnable = true
        set(value) {
            field = value
            if (field) {
                btn_audio_speed.visibility = View.VISIBLE
            } else {
                btn_audio_speed.visibility = View.GONE
            }
        }

    /**
     * Set only in onDetachedFromWindow and never cleared; it keeps seekToStart and resetSpeed from
     * reaching the player after quit().
     */
    private var detached = false

    constructor(context: Context) : super(context) {

        ijkPlayer = IJKAudioPlayer()
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        ijkPlayer = IJKAudioPlayer()
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ijkPlayer = IJKAudioPlayer()
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        ijkPlayer = IJKAudioPlayer()
        inflateViews()
    }

    /**
     * 用户拖动进度条时检查准备状态或开始播放
     */
    private fun checkPlay(progress: Int) {
        // Without a URL a drag does nothing to playback.
        if (!this::url.isInitialized) return
        if (!prepared) {
            ijkPlayer.setAudioUrl(url, onPreparedListener, mediaCompleteListener, mediaErrorListener)
            // Example: drag to 250 with fullProgress 200000 gives currentProgress 50000, which is
            // applied after preparation.
            if (fullProgress != 0L) {
                currentProgress = (progress * fullProgress) / TOTAL_PROGRESS
            }
        } else if (!ijkPlayer.isPlaying) {
            startPlayAudio()
        }
        // Marks this view as the current player whenever the user drags the seek bar.
        YDAudioPlayerManager.getInstance().setCurrentAudioPlayer(this)
    }

    /**
     * 填充视图
     */
    private fun inflateViews() {
        LayoutInflater.from(context).inflate(R.layout.view_yd_audio_player, this)
        // The handler keeps only a weak reference, so pending ticks do not keep a discarded view
        // alive.
        uiHandler = ProgressHandler(WeakReference(this))

        initPlayer()
        initListener()
    }

    /**
     * 播放点击
     */
    private fun play() {
        if (!this::url.isInitialized) return
        // The first click only starts loading; playback then begins from onPreparedListener.
        if (!prepared) {
            ijkPlayer.setAudioUrl(url, onPreparedListener, mediaCompleteListener, mediaErrorListener)
        } else if (ijkPlayer.isPlaying) {
            ijkPlayer.pause()
            showPlay()
            stateListener?.onPause()
        } else {
            // After completion, start() is used and the progress ticks restart; otherwise the
            // player resumes from its paused position.
            if (completed) {
                startPlayAudio()
            } else {
                resumePlayAudio()
                showPause()
            }
        }
        YDAudioPlayerManager.getInstance().setCurrentAudioPlayer(this)
    }

    /**
     * 加载监听
     */
    private fun initListener() {
        iv_play.setOnClickListener {
            // Reports the playing state from before the toggle.
            onAudioPlayClickListener?.onPerformClickFromUser(getPlayer().isPlaying)
            play()
        }
        btn_audio_speed.setOnClickListener {
            speedClick()
        }

        audio_seekbar.setOnSeekBarChangeListener(seekChangeListener)
    }

    /**
     * 进度监听
     */
    private val seekChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only drags count; updateProgress also sets the progress, and reacting to that would
            // seek on every tick.
            if (fromUser) {
                checkPlay(progress)
                seekToProgress(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * 移动进度条至尾部
     */
    fun movePointerToEnd() {
        audio_seekbar.progress = TOTAL_PROGRESS
    }

    /**
     * 移动进度条至首部
     */
    fun movePointerToStart() {
        audio_seekbar.progress = 0
    }

    /**
     * 设置新的音频连接并自动播放
     */
    @Throws(IOException::class)
    fun setAudioPath(url: String) {
        this.url = url
        prepared = false
        currentProgress = 0
        ijkPlayer.setAudioUrl(url, onPreparedListener, mediaCompleteListener, mediaErrorListener)
    }

    /**
     * 设置新的音频连接不自动播放
     */
    fun setAudioPathWithoutPlay(url: String) {
        this.url = url
        prepared = false
        currentProgress = 0
    }

    /**
     * 设置全部播放时长
     */
    fun setFullProgress(progress: Long) {
        tv_time_full.text = StringUtils.generateSecondTime(progress)
        fullProgress = progress
    }

    /**
     * 设置播放进度
     */
    fun seekToProgress(progress: Int) {
        // Drops any pending tick so an old position cannot pull the thumb back; ticks restart 500
        // ms after the seek.
        uiHandler.removeMessages(HANDLE_PROGRESS)
        if (fullProgress != 0L) {
            // Example: fullProgress 120000 and progress 500 seek to 60000.
            val currentProgress = (fullProgress * progress) / TOTAL_PROGRESS
            ijkPlayer.seekTo(currentProgress)
            uiHandler.sendEmptyMessageDelayed(HANDLE_PROGRESS, UPDATE_PROGRESS_INTERVAL)
        }
    }

    /**
     * 重头播放
     */
    fun seekToStart() {
        // The player has already been quit once the view is detached.
        if (!detached) {
            uiHandler.removeMessages(HANDLE_PROGRESS)
            if (fullProgress != 0L) {
                ijkPlayer.seekTo(0)
                // Refreshes the bar and labels at once; the handler then keeps re-posting every
                // 500 ms.
                uiHandler.sendEmptyMessage(HANDLE_PROGRESS)
            }
        }
    }

    /**
     * 开始播放
     */
    fun startPlayAudio() {
        if (this::url.isInitialized && !TextUtils.isEmpty(url)) {
            // If start throws, the button reverts to the play style and the state is not changed.
            try {
                ijkPlayer.start()
                showPause()
                uiHandler.sendEmptyMessageDelayed(HANDLE_PROGRESS, UPDATE_PROGRESS_INTERVAL)
                // Clearing completed makes the next play click after a pause resume instead of
                // restarting.
                completed = false
                stateListener?.onStart()
            } catch (e: Exception) {
                e.printStackTrace()
                showPlay()
            }

        }
    }

    /**
     * 暂停播放
     */
    fun pauseAudio() {
        // Does nothing when already paused, so stopAudio can run in any state.
        if (ijkPlayer.isPlaying) {
            showPlay()
            ijkPlayer.pause()
        }
    }

    /**
     * 停止播放并跳转至开头
     */
    fun stopAudio() {
        pauseAudio()
        seekToStart()
    }

    /**
     * 播放器重置
     */
    fun resetAudio() {
        stopAudio()
        resetSpeed()
    }

    /**
     * 倍速重置
     */
    fun resetSpeed() {
        // Back to "no speed picked"; the next speed click selects 0.75x.
        currentSpeedIndex = -1
        btn_audio_speed.setText(R.string.changed_speed)
        if (!detached) {
            ijkPlayer.setSpeed(1f)
        }
    }

    /**
     * 播放按钮点击
     */
    fun performClickStartOrPause() {
        onAudioPlayClickListener?.onPerformClickFromOthers(getPlayer().isPlaying)
        play()
    }

    /**
     * 继续播放音频
     */
    fun resumePlayAudio() {
        // Does not change the button; play() calls showPause after it.
        ijkPlayer.resume()
        stateListener?.onResume()
    }

    /**
     * 播放变暂停样式
     */
    private fun showPause() {
        iv_play.setBackgroundResource(R.drawable.btn_audio_pause)
    }

    /**
     * 暂停变播放样式
     */
    private fun showPlay() {
        iv_play.setBackgroundResource(R.drawable.btn_audio_play)
    }

    /**
     * 播放完成监听
     */
    private val mediaCompleteListener = IMediaPlayer.OnCompletionListener { mp ->
        showPlay()
        // Stops the ticks before rewinding so the bar settles at the start, then clears the speed
        // so the next playback runs at 1x.
        uiHandler.removeMessages(HANDLE_PROGRESS)
        seekToStart()
        resetSpeed()
        stateListener?.onComplete()
        completed = true
    }

    /**
     * 播放出错监听
     */
    private val mediaErrorListener = IMediaPlayer.OnErrorListener { mp, arg1, arg2 ->
        showPlay()
        uiHandler.removeMessages(HANDLE_PROGRESS)
        // Clearing prepared makes the next play click pass the URL to the player again.
        completed = true
        prepared = false
        stateListener?.onComplete()
        // Returning true reports the error as handled to the player.
        true
    }

    /**
     * 进度更新
     */
    private fun updateProgress() {
        currentProgress = ijkPlayer.currentProgress
        fullProgress = ijkPlayer.fullProgress
        if (fullProgress != 0L) {
            // The 1000 here matches TOTAL_PROGRESS. Example: 30000 of 120000 sets progress 250.
            audio_seekbar.progress = (currentProgress * 1000 / fullProgress).toInt()
        }
        tv_time_current.text = StringUtils.generateTime(currentProgress)
        tv_time_full.text = StringUtils.generateTime(fullProgress)
    }

    /**
     * 准备完毕监听
     */
    private val onPreparedListener = IMediaPlayer.OnPreparedListener { mp ->
        ijkPlayer.pause()
        tv_time_full.text = StringUtils.generateTime(ijkPlayer.fullProgress)
        preprarddListner?.onPrepared()
        // Restores position and speed only the first time this URL becomes ready.
        if (!prepared) {
            showPause()
            startPlayAudio()
            if (currentProgress != 0L) {
                ijkPlayer.seekTo(currentProgress)
            }
            if (currentSpeedIndex != -1) {
                ijkPlayer.setSpeed(speedArray[currentSpeedIndex])
            }
            prepared = true
        }
    }

    /**
     * 更改播放速度
     */
    private fun speedClick() {
        // Cycles -1 → 0 (0.75x) → 1 → 2 → 3 → 0, so the first click after a reset always picks
        // 0.75x.
        currentSpeedIndex = (currentSpeedIndex + 1) % speedNameArray.size
        btn_audio_speed.text = speedNameArray[currentSpeedIndex]
        ijkPlayer.setSpeed(speedArray[currentSpeedIndex])
        speedChangedListener?.onSpeedChanged(speedArray[currentSpeedIndex])
        // Both speed listeners get the same value.
        onAudioSpeedClickListener?.onSpeedChanged(speedArray[currentSpeedIndex])
    }

    /**
     * 音频播放器获得
     */
    fun getPlayer(): IJKAudioPlayer {
        return ijkPlayer
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {

    }

    /**
     * 准备界面监听
     */
    fun setPreparedListner(listener: PlayerInterface.onPrepraredListner) {
        this.preprarddListner = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets an outside listener react each time the view appears on screen.
        onAudioShowListener?.onAudioShow()
    }

    /**
     * 视图移除窗口时
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks and quits the player; the view cannot play again after this.
        detached = true
        uiHandler.removeMessages(HANDLE_PROGRESS)
        ijkPlayer.quit()
    }

    /**
     * 设置进度条
     */
    private fun setProgress(currentProgress: Int) {

    }

    companion object {
        val UPDATE_PROGRESS_INTERVAL: Long = 500
        val HANDLE_PROGRESS = 210

        /**
         * Handler() uses the Looper of the thread that creates the view. Once the view has been
         * collected the tick is no longer re-posted.
         */
        class ProgressHandler(var ref: WeakReference<YDAudioPlayerView>) : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == HANDLE_PROGRESS && ref.get() != null) {
                    ref.get()!!.updateProgress()
                    // Re-posts itself, which keeps the 500 ms refresh loop going until something
                    // removes HANDLE_PROGRESS.
                    sendEmptyMessageDelayed(HANDLE_PROGRESS, UPDATE_PROGRESS_INTERVAL)
                }
            }
        }
    }

    /**
     * Separates clicks on the button (FromUser) from calls to performClickStartOrPause
     * (FromOthers); both report the playing state from before the toggle.
     */
    interface OnAudioPlayClickListener {
        fun onPerformClickFromUser(isPlaying: Boolean)
        fun onPerformClickFromOthers(isPlaying: Boolean)
    }

    interface OnAudioShowListener {
        fun onAudioShow()
    }

    interface OnAudioSpeedClickListener {
        fun onSpeedChanged(speed: Float)
    }
}
