/*
 * Plays a list of video addresses one after another in a landscape, full-screen player, with a
 * title bar that shows and hides along with the player's controls. Intent extras are read first
 * and fill the URL list, title and close flag; then the player is set up and the first clip
 * starts. Each completion callback calls playNext, which walks the list by index until the last
 * clip. A time listener shows one toast per clip shortly before the end if another clip follows.
 * After the last clip a toast is shown, and the activity can finish itself.
 */
package com.youdao.ydplayerview.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.kanyun.kace.AndroidExtensions
import com.youdao.tools.Toaster
import com.youdao.ydplayerview.R
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.common.PlayerIntentConsts
import com.youdao.ydplayerview.widget.PlayerInterface

import kotlinx.android.synthetic.main.activity_auto_rotate_list_video.*

open class SimpleListVideoActivity : AppCompatActivity(), AndroidExtensions {

    private var title: String? = null

    // When true, the activity calls finish once the last clip in the list completes.
    private var closeAfterFinish: Boolean = false

    // Limits the near-end toast to one per clip; playNext sets it back to false.
    protected var hasToasted = false

    protected var urls = ArrayList<String>()

    // Index of the clip now loaded; -1 means none has started, so the first playNext loads index
    // 0.
    protected var currentPlayingPos = -1

    protected var url: String? = null

    protected var playerView: YDPlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_rotate_list_video)
        // Must run before the title and list are used below, since it fills them from the intent.
        readIntent()
        playerView = player_view
        tv_lesson_name.text = title ?: ""
        btn_close.setOnClickListener {
            onBackPressed()
        }
        initPlayer()
        player_view.setActivity(this)
        player_view.keepScreenOn = true
        // With an empty list nothing is loaded and the orientation is left unchanged.
        if (urls.isNotEmpty()) {
            checkOrientation()
            playNext()
        }
    }

    fun playNext() {
        // Stops at the last index. For example, with 3 URLs the position goes -1→0→1→2, and later
        // calls do nothing.
        if (currentPlayingPos < urls.size - 1) {
            url = urls[++currentPlayingPos]
            player_view.setVideoAddress(url, false)
            hasToasted = false
        }
    }

    protected open fun readIntent() {
        intent.run {
            // A missing extra gives an empty list, which is copied into a new ArrayList the
            // activity owns.
            urls = ArrayList(getStringArrayListExtra(PlayerIntentConsts.PLAYER_INTENT_URL_LIST) ?: listOf())
            title = getStringExtra(PlayerIntentConsts.PLAYER_INTENT_TITLE)
            closeAfterFinish = getBooleanExtra(PlayerIntentConsts.PLAYER_CLOSE_AFTER_FINISH, false)
        }
    }

    private fun checkOrientation() {
        // Always asks for landscape.
        changeOrientation(false)
    }

    private fun initPlayer() {
        player_view.setFixedSize(true)
        player_view.setOnControllerShowAndHideInterface(onControllerShowAndHideInterface)
        player_view.setOnPlayerStateChangeListener(listener)
        player_view.setAspectRatio(0)
        player_view.setFullScreenBtnShow(false)
        player_view.setMicTvShow(false)
        // Warn once when the current clip is within 3 seconds of its end and another clip follows
        player_view.addOnTimeChangedListener { l ->
            onProgress(l)
            if (hasToasted) {
                return@addOnTimeChangedListener
            }
            if (player_view.videoDuration <= 0) {
                return@addOnTimeChangedListener
            }
            if (currentPlayingPos >= urls.size - 1) {
                return@addOnTimeChangedListener
            }
            // Example: with a duration of 60000 and a position of 57500, the remainder is 2500,
            // which is not above 3000, so the toast is shown.
            if (player_view.videoDuration - l > 3000) {
                return@addOnTimeChangedListener
            }
            hasToasted = true
            Toaster.showMsg(this@SimpleListVideoActivity, "即将自动播放下一段视频")
        }
    }

    private val listener = object : PlayerInterface.onPlayerStateChangeListener {
        override fun onStart() {
            onVideoStart()
        }

        override fun onResume() {
            onVideoResume()
        }

        override fun onPause() {
            onVideoPause()
        }

        override fun onStop() {
            onVideoStop()
        }

        override fun onComplete() {
            // onVideoComplete runs first, so on the last clip it sees currentPlayingPos at the
            // final index; after that, playNext does nothing.
            onVideoComplete()
            playNext()
        }

        override fun onBufferStart() {
            onVideoBufferStart()
        }

        override fun onBufferEnd() {
            onVideoBufferEnd()
        }
    }

    private val onControllerShowAndHideInterface = object : PlayerInterface.OnControllerShowAndHideInterface {
        override fun onMediaControllerShow() {
            title_controller.visibility = View.VISIBLE
        }

        override fun onMediaControllerHide() {
            title_controller.visibility = View.GONE
        }
    }

    private fun changeOrientation(isVertical: Boolean) {
        if (isVertical) {
            // requestedOrientation is set only when it differs from the target; the player layout
            // call below runs either way.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            player_view.setPortrait()
        } else {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            player_view.setLandscape()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait leaves full-screen mode; any other orientation enters it. The controller is
        // hidden in both cases.
        if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            player_view.setPortrait()
            player_view.hideController()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            player_view.setLandscape()
            player_view.hideController()
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // If the player is neither playing nor buffering, it is marked as interrupted in a
            // paused state before pause is called; errors are only printed.
            if (!player_view.isPlaying && !player_view.isBuffering) player_view.setInterupttedAsPauseState(true)
            player_view.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        if (player_view.isPlaying) {
            player_view.stop()
        }
    }

    override fun finish() {
        // Only a playing clip is stopped; a paused or buffering player is left as it is.
        if (player_view.isPlaying) {
            player_view.stop()
        }
        super.finish()
    }

    protected fun onProgress(progress: Long) {}

    protected fun onVideoStart() {}

    protected fun onVideoStop() {}

    protected fun onVideoPause() {}

    protected fun onVideoResume() {}

    protected fun onVideoComplete() {
        // Runs only for the final clip, because earlier completions fall through to playNext.
        if (currentPlayingPos == urls.size - 1) {
            Toaster.showMsg(this, "全部回放已播放完毕")
            if (closeAfterFinish) {
                finish()
            }
        }
    }

    protected fun onVideoBufferStart() {}

    protected fun onVideoBufferEnd() {}

    companion object {

        /**
         * No title extra is sent, so the title view shows an empty string. A null context means no
         * activity is started.
         */
        fun startAutoRotatePlayerActivity(context: Context?, urls: ArrayList<String>, closeAfterFinish: Boolean) {
            val intent = Intent(context, SimpleListVideoActivity::class.java)
            intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_URL_LIST, urls)
            intent.putExtra(PlayerIntentConsts.PLAYER_CLOSE_AFTER_FINISH, closeAfterFinish)
            context?.startActivity(intent)
        }
    }
}
