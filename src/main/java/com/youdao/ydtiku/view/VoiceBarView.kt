/*
 * A collapsible audio control bar that switches between a full bar (play, pause and loading
 * buttons, a seek bar, 10-step skip buttons, a speed cycler and a loop toggle) and a small
 * floating button. The `state` field (0 paused, 1 playing, 2 loading) decides which button
 * `show()` displays and which overlay `fold()` puts on the floating button. Play and pause go to
 * the `VoiceBarCallBack` listener, while seeks and speed changes go straight to the `AudioPlayer`
 * singleton, and only when its `urlPlaying` equals the `currentUrl` set by `startPlay()`. The host
 * reports position through `setProgress()`, which fills in `mProgress` and `mDuration` for the
 * seek arithmetic. A delayed runnable folds the bar after inactivity, and each interaction reposts
 * it to restart the countdown.
 */
package com.youdao.ydtiku.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.DateUtils
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R
import com.youdao.ydtiku.util.NetUtils
import com.youdao.ydtiku.util.NetWorkEvent
import kotlinx.android.synthetic.main.widget_voice_bar.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Auto-fold delay passed to `postDelayed`, so 20000 ms. Every handler below removes `runnable`
     * and then reposts it, which restarts the countdown instead of stacking folds.
     */
    val DELAY_TIME = 20000L
    /**
     * Only the `play_order` and `play_loop` click handlers change this. The class itself never
     * reads it, so whatever loop behaviour it drives lives with its readers.
     */
    var isLoop = false
        private set
    private var isFold: Boolean = false
    /**
     * Posted with `DELAY_TIME`. The `checkValidate()` guard stops a late post from folding a
     * detached view or one whose activity is finishing.
     */
    private val runnable = Runnable {
        if(checkValidate()) {
            fold()
        }
    }
    // 0: paused, 1: playing, 2: loading
    var state:Int = 0
    /**
     * Last known position, in the unit the host passes to `setProgress()`. `seekTo()` moves it in
     * steps of 10000, and it is kept while paused so `onPlay(mProgress)` can resume from it.
     */
    var mProgress = 0L
    var mDuration = 0L
    /**
     * Set by `startPlay()`. Seeks and speed changes reach the player only when its `urlPlaying`
     * matches this, so other audio in the shared player is left alone.
     */
    private var currentUrl:String? = null

    var speed = 1.0f
    /**
     * Posted one second after the last speed tap and removed on every tap, so rapid taps end in a
     * single toast, a single player update and a single log entry. The toast is shown before the
     * validity check.
     */
    private val speedRunnable = Runnable {
        Toaster.showMsg(context, speedText)
        if(checkValidate()){
            if(AudioPlayer.getInstance(context as Activity).urlPlaying == currentUrl) {
                AudioPlayer.getInstance(context as Activity).setSpeed(speed)
            }
        }
        YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioSpeedChange", mapOf(
                "courseId" to courseId,
                "articleId" to articleId,
                "type" to speed.toString()).toMutableMap())
    }

    /**
     * Starts empty. The label itself is set to "1.0x" in `init`, and this field is only filled
     * once the speed button is tapped.
     */
    var speedText = ""
    private var listener : VoiceBarCallBack? = null

    var articleId: String? = null
    var courseId: String? = null

    /**
     * Stops the auto-fold timer and slides the bar down by its own height, making it `INVISIBLE`
     * when the animation ends. It then shows the floating button: an animated playing or loading
     * GIF over the background for states 1 and 2, or the pause icon in place of the background for
     * any other state. The GIF listeners return false so Glide still applies the drawable after
     * `start()`.
     */
    @SuppressLint("CheckResult")
    fun fold(){
        isFold = true
        // `handler` can be null while the view is not attached, hence the safe call here, unlike
        // the click handlers.
        handler?.removeCallbacks(runnable)
        float_button_view.visibility = View.VISIBLE
        voice_bar_view.animate().translationY(voice_bar_view.height.toFloat()).setListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                voice_bar_view.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        Glide.with(context).load(R.drawable.tiku_voice_bar_float_bg).into(float_back_ground)
        float_state.visibility = View.VISIBLE
        when(state) {
            1 -> {
                Glide.with(context).load(R.drawable.float_playing).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        (resource as? GifDrawable)?.start()
                        return false
                    }
                }).into(float_state)
            }
            2 -> {
                Glide.with(context).load(R.drawable.float_loading).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        (resource as? GifDrawable)?.start()
                        return false
                    }
                }).into(float_state)
            }
            else -> {
                // This load into the same `float_back_ground` target replaces the background
                // loaded just above.
                Glide.with(context).load(R.drawable.tiku_btn_voice_float_pause).into(float_back_ground)
                float_state.visibility = View.INVISIBLE
            }
        }
    }

    fun setListener(listener: VoiceBarCallBack) {
        this.listener = listener
    }

    /**
     * Set to true at the end of `init`, so the first mobile-network event after creation shows no
     * toast.
     */
    private var lastNet4G: Boolean = false
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_voice_bar, this, true)
        // Starts in sequential mode, which matches `isLoop` being false.
        play_order.visibility = View.VISIBLE
        play_loop.visibility = View.GONE
        progress_back.setOnClickListener {
            seekTo(true)
            YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioBackward", mapOf(
                    "courseId" to courseId,
                    "articleId" to articleId).toMutableMap())
        }
        progress_ahead.setOnClickListener {
            seekTo(false)
            YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioForward", mapOf(
                    "courseId" to courseId,
                    "articleId" to articleId).toMutableMap())
        }
        switch_speed.text = "1.0x"
        btn_play.setImageResource(R.drawable.tiku_btn_voice_bar_play)
        btn_pause.setImageResource(R.drawable.tiku_btn_voice_bar_pause)
        // swallow clicks on the bar itself
        voice_bar_view.setOnClickListener { }
        // Asks the listener to play from `mProgress` and marks the bar as playing right away,
        // before any confirmation from the player.
        btn_play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY_TIME)
                listener?.onPlay(mProgress)
                state = 1
                btn_play.visibility = View.INVISIBLE
                btn_pause.visibility = View.VISIBLE
                btn_loading.visibility = View.INVISIBLE
                YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioPlay", mapOf(
                        "courseId" to courseId,
                        "articleId" to articleId).toMutableMap())
            }

        })
        // Pausing also folds the bar at once. `fold()` cancels the pending auto-fold.
        btn_pause.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onPause()
                setPause()
                fold()
                YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioPause", mapOf(
                        "courseId" to courseId,
                        "articleId" to articleId).toMutableMap())
            }

        })
        // A tap while loading acts as a pause, but the bar stays open and the fold timer restarts.
        btn_loading.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY_TIME)
                listener?.onPause()
                setPause()
            }

        })
        float_button_view.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                show()
                YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioIconClick", mapOf(
                        "courseId" to courseId,
                        "articleId" to articleId).toMutableMap())
            }
        })
        // Only user drags are handled, so programmatic progress updates from `setProgress()` are
        // ignored. Progress is a percentage: duration 200000 at 25 gives 200000*25/100 = 50000,
        // computed as a `Long`. When the player is playing this URL it shows loading and seeks.
        // Otherwise only `mProgress` and the time label change, so the next play starts there.
        audio_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if(!checkValidate()) return
                val player = AudioPlayer.getInstance(context as Activity)
                if(fromUser) {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, DELAY_TIME)
                    if(player.isPlaying && AudioPlayer.getInstance(context as Activity).urlPlaying == currentUrl){
                        setLoading()
                        player.seekTo(mDuration * progress /100)
                        return
                    }
                    mProgress = mDuration * progress /100
                    progress_time.text = DateUtils.getSimpleDate(mProgress, "mm:ss")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Cycles the speed 1 → 1.25 → 1.5 → 0.75 → 1. The exact float comparisons hold because
        // these values are set only here. A speed set to any other value matches no branch, so it
        // stays as it is and the label shows the previous `speedText`.
        switch_speed.setOnClickListener {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, DELAY_TIME)
            handler.removeCallbacks(speedRunnable)
            if (speed == 1f) {
                speed = 1.25f
                speedText = "1.25x"
            } else if (speed == 1.25f) {
                speed = 1.5f
                speedText = "1.5x"
            } else if (speed == 1.5f) {
                speed = 0.75f
                speedText = "0.75x"
            } else if (speed == 0.75f) {
                speed = 1f
                speedText = "1.0x"
            }
            switch_speed.text = speedText
            handler.postDelayed(speedRunnable, 1000)

        }

        // Switches to single-track looping, swaps the visible icon and logs "Single". The handler
        // below reverses this and logs "Order".
        play_order.setOnClickListener {
            isLoop = true
            play_order.visibility = View.GONE
            play_loop.visibility = View.VISIBLE
            YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioSeqChange", mapOf(
                    "courseId" to courseId,
                    "articleId" to articleId,
                    "type" to "Single"))
        }
        play_loop.setOnClickListener {
            isLoop = false
            play_order.visibility = View.VISIBLE
            play_loop.visibility = View.GONE
            YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioSeqChange", mapOf(
                    "courseId" to courseId,
                    "articleId" to articleId,
                    "type" to "Order"))
        }

        lastNet4G  = true
    }

    /**
     * Registering on attach and unregistering on detach keeps the bus from delivering to, or
     * holding on to, a detached bar.
     */
    override fun onAttachedToWindow() {
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread, and null events are ignored. The toast appears only on a
     * change into "connected without Wi-Fi". Any other event (disconnected, or Wi-Fi available)
     * clears `lastNet4G` so the next switch to mobile warns again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkEvent(networkEvent: NetWorkEvent?) {
        if (networkEvent != null) {
            if (networkEvent.connect && !NetUtils.isWifiAvailable(context)) {
                if (!lastNet4G) {
                    lastNet4G = true
                    Toaster.showMsg(context,"您正在使用移动网络")
                }
            } else {
                lastNet4G = false
            }
        }
    }

    /**
     * Expands the bar by sliding it back to zero translation, hides the floating button and
     * restarts the fold timer. Button visibility follows `state`. In state 0 it also calls
     * `onPlay(mProgress)` while the play button stays visible.
     */
    fun show(){
        isFold = false
        visibility = View.VISIBLE
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, DELAY_TIME)
        voice_bar_view.visibility = View.VISIBLE
        voice_bar_view.animate().translationY(-0f).setListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                voice_bar_view.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        float_button_view.visibility = View.INVISIBLE
        when(state) {
            0 -> {
                btn_play.visibility = View.VISIBLE
                btn_pause.visibility = View.INVISIBLE
                btn_loading.visibility = View.INVISIBLE
                listener?.onPlay(mProgress)
            }
            1 -> {
                btn_play.visibility = View.INVISIBLE
                btn_pause.visibility = View.VISIBLE
                btn_loading.visibility = View.INVISIBLE
            }
            2 -> {
                btn_play.visibility = View.INVISIBLE
                btn_pause.visibility = View.INVISIBLE
                btn_loading.visibility = View.VISIBLE
            }
            
        }

        audio_seekbar.secondaryProgress = 0
        // Requires a positive duration to avoid dividing by zero. For example, `mProgress` 30000
        // and `mDuration` 120000 give (30000*100/120000) = 25.
        if(mProgress >= 0L && mDuration > 0L){
            audio_seekbar.progress = (mProgress*100 / mDuration).toInt()
        }
        YDCommonLogManager.getInstance()?.logWithActionName(context,"articleAudioPlayerExpand", mapOf(
                "courseId" to courseId,
                "articleId" to articleId).toMutableMap())
    }


    /**
     * Changes only the UI and `state`, and does not notify the listener. The floating button falls
     * back to the pause icon with no overlay.
     */
    fun setPause(){
        state = 0
        btn_play.visibility = View.VISIBLE
        btn_pause.visibility = View.INVISIBLE
        btn_loading.visibility = View.INVISIBLE
        Glide.with(context).load(R.drawable.tiku_btn_voice_float_pause).into(float_back_ground)
        float_state.visibility = View.INVISIBLE
    }

    /**
     * Like `setPause()`, but also clears the seek bar and shows a zero time. `mProgress` and
     * `mDuration` are left unchanged.
     */
    fun setInit() {
        state = 0
        btn_play.visibility = View.VISIBLE
        btn_pause.visibility = View.INVISIBLE
        btn_loading.visibility = View.INVISIBLE
        audio_seekbar.progress = 0
        audio_seekbar.secondaryProgress = 0
        progress_time.text = DateUtils.getSimpleDate(0L, "mm:ss")
        Glide.with(context).load(R.drawable.tiku_btn_voice_float_pause).into(float_back_ground)
        float_state.visibility = View.INVISIBLE
    }
    /**
     * Enters state 2 and restarts the fold timer. It loads loading GIFs into both the bar button
     * and the floating overlay, starting each GIF by hand once Glide delivers it.
     */
    fun setLoading(){
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, DELAY_TIME)
        state = 2
        btn_play.visibility = View.INVISIBLE
        btn_pause.visibility = View.INVISIBLE
        btn_loading.visibility = View.VISIBLE
        Glide.with(context).load(R.drawable.voice_bar_loading).listener(object: RequestListener<Drawable>{
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                (resource as? GifDrawable)?.start()
                return false
            }

        }).into(btn_loading)
        Glide.with(context).load(R.drawable.tiku_voice_bar_float_bg).into(float_back_ground)
        float_state.visibility = View.VISIBLE
        Glide.with(context).load(R.drawable.float_loading).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                (resource as? GifDrawable)?.start()
                return false
            }
        }).into(float_state)
    }

    /**
     * Does not start playback itself. It records the URL, applies the current `speed` to the
     * player and switches the UI to playing. A different URL resets `mProgress` to 0 so an old
     * position is not reused. `TextUtils.equals` tolerates a null `currentUrl` on the first call.
     */
    fun startPlay(url:String){
        if(!TextUtils.equals(url, currentUrl)){
            mProgress = 0L
        }
        currentUrl = url
        val player = AudioPlayer.getInstance(context as Activity)
        player.setSpeed(speed)
        state = 1
        btn_play.visibility = View.INVISIBLE
        btn_pause.visibility = View.VISIBLE
        btn_loading.visibility = View.INVISIBLE
        Glide.with(context as Activity).load(R.drawable.tiku_voice_bar_float_bg).into(float_back_ground)
        float_state.visibility = View.VISIBLE
        Glide.with(context as Activity).load(R.drawable.float_playing).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                (resource as? GifDrawable)?.start()
                return false
            }
        }).into(float_state)
    }

    /**
     * The validity check runs before posting, and the UI work runs via `runOnUiThread`, so callers
     * may report from any thread. A zero duration keeps the previous total and bar position. For
     * example, 45000 of 180000 sets the bar to 25.
     */
    fun setProgress(progress: Long, duration: Long){
        if(!checkValidate()) return
        (context as Activity).runOnUiThread(Runnable {
            mProgress = progress
            progress_time.text = DateUtils.getSimpleDate(progress, "mm:ss")

            if(mDuration != duration && duration != 0L) {
                mDuration = duration
                total_time.text = DateUtils.getSimpleDate(duration, "mm:ss")
            }
            if(duration != 0L) {
                audio_seekbar.progress = (progress * 100 / duration).toInt()
            }
        })
    }

    /**
     * Moves 10000 back or forward, clamped to 0 and `mDuration`: 4000 back gives 0, and 115000
     * forward with duration 120000 gives 120000. With `mDuration` still 0, a forward skip lands on
     * 0. The player seeks only when it is playing `currentUrl`, and the label and bar update
     * either way.
     */
    private fun seekTo(isBack: Boolean){
        if(!checkValidate()) return
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, DELAY_TIME)
        val player = AudioPlayer.getInstance(context as Activity)
        if (isBack) {
            mProgress = if (mProgress >= 10000L) {
                mProgress - 10000L
            } else {
                0L
            }
        } else {
            mProgress += 10000L
            if (mProgress > mDuration) {
                mProgress = mDuration
            }
        }
        if(player.isPlaying && AudioPlayer.getInstance(context as Activity).urlPlaying == currentUrl) {
            setLoading()
            player.seekTo(mProgress)
        }
        progress_time.text = DateUtils.getSimpleDate(mProgress,"mm:ss")
        if (mDuration != 0L) {
            audio_seekbar.progress = (mProgress * 100 / mDuration).toInt()
        }
    }

    /**
     * Returns true only when the view is attached and its context is an `Activity` that is neither
     * finishing nor destroyed. This guards the `context as Activity` casts and the delayed
     * runnables.
     */
    private fun checkValidate():Boolean{
        if(!isAttachedToWindow) return false
        if(context !is Activity) return false
        val activity = context as Activity
        if(activity.isFinishing || activity.isDestroyed){
            return false
        }
        return true
    }
}
