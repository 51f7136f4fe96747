/*
 * Plays one video and chooses portrait or landscape from the video's own dimensions. onCreate
 * reads the url and the close-after-finish flag from the intent and sets up the player view.
 * checkOrientation then reads the size and rotation metadata on an IO thread and passes the result
 * to changeOrientation on the main thread. changeOrientation locks the orientation, switches the
 * player layout and only then sets the video address, so nothing plays before the check ends.
 * onStop cancels a pending check and onStart restarts it; when the close flag is set, the end of
 * playback finishes the activity.
 */
package com.youdao.ydtiku.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.kanyun.kace.AndroidExtensions
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.common.PlayerIntentConsts
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydtiku.R

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_auto_rotate_video.*

class AutoRotateVideoActivity : AppCompatActivity(), AndroidExtensions {
    private var title: String? = null
    private var url: String? = null
    // Read from the intent and false when the extra is absent; when true, onComplete finishes the
    // activity.
    private var closeAfterFinish:Boolean = false

    // Of these callbacks only completion has an effect.
    private val listener = object : PlayerInterface.onPlayerStateChangeListener {
        override fun onStart() {
        }

        override fun onResume() {
        }

        override fun onPause() {
        }

        override fun onBufferEnd() {
        }

        override fun onBufferStart() {
        }

        override fun onStop() {
        }

        override fun onComplete() {
            if (closeAfterFinish) {
                finish()
            }
        }

    }

    // Keeps the title bar's visibility in step with the player's controller.
    private val onControllerShowAndHideInterface = object : PlayerInterface.OnControllerShowAndHideInterface {
        override fun onMediaControllerShow() {
            title_controller.visibility = View.VISIBLE
        }

        override fun onMediaControllerHide() {
            title_controller.visibility = View.GONE
        }

    }

    companion object {
        /**
         * Because the context is called with a safe call, a null context builds the intent but
         * launches nothing.
         */
        fun startAutoRotatePlayerActivity(context: Context?, url: String?,closeAfterFinish:Boolean) {
            val intent = Intent(context, AutoRotateVideoActivity::class.java)
            intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_URL, url)
            intent.putExtra(PlayerIntentConsts.PLAYER_CLOSE_AFTER_FINISH, closeAfterFinish)
            context?.startActivity(intent)
        }
    }


    // Holds the pending orientation check. onStop disposes it, and onStart uses its disposed state
    // to decide whether to run the check again.
    var dispose: Disposable? = null
    // Set by changeOrientation and never reset, so a check whose result has already arrived is not
    // repeated.
    private var orientationChecked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_rotate_video)
        readIntent()
        btn_close.setOnClickListener {
            onBackPressed()
        }
        initPlayer()
        player_view.setActivity(this)
        player_view.keepScreenOn = true
        // With an empty url the check is skipped, and setVideoAddress is never reached.
        if (!TextUtils.isEmpty(url)) {
            checkOrientation()
        }
    }


    private fun readIntent() {
        val intent = intent
        url = intent.getStringExtra(PlayerIntentConsts.PLAYER_INTENT_URL)
        title = intent.getStringExtra(PlayerIntentConsts.PLAYER_INTENT_TITLE)
        closeAfterFinish = intent.getBooleanExtra(PlayerIntentConsts.PLAYER_CLOSE_AFTER_FINISH,false)
    }

    /**
     * Reads the video size and rotation off the main thread to decide between portrait and landscape.
     */
    private fun checkOrientation() {

        // Emits exactly one Boolean: true means portrait.
        dispose = Observable.create(ObservableOnSubscribe<Boolean> {
            val retriever = MediaMetadataRetriever()
            try {
                // A url starting with "http" also matches https and goes through the header-map
                // overload. Anything else is parsed as a Uri and resolved with this activity as
                // the context.
                if (url != null && url!!.startsWith("http")) {
                    retriever.setDataSource(url, HashMap<String, String>())
                } else {
                    retriever.setDataSource(this, Uri.parse(url))
                }
                // Missing metadata makes parseInt throw, so the catch emits false and the video
                // falls back to landscape.
                var width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                var height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                val rotation = Integer.parseInt(retriever.extractMetadata(24))
                // For example, a 1920x1080 stream with rotation 90 becomes width 1080 and height
                // 1920, which is vertical, so the activity uses portrait.
                if (rotation == 90 || rotation == 270) {
                    val tem = width
                    width = height
                    height = tem
                }
                val isVertical = width < height
                it.onNext(isVertical)
            } catch (e: Exception) {
                it.onNext(false)
                e.printStackTrace()
            } finally {
                retriever.release()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { t ->
            changeOrientation(t)
        })


    }

    private fun initPlayer() {
        player_view.setFixedSize(true)
        player_view.setOnControllerShowAndHideInterface(onControllerShowAndHideInterface)
        player_view.setOnPlayerStateChangeListener(listener)
        player_view.setAspectRatio(0)
        player_view.setFullScreenBtnShow(false)
        // Shows the loading overlay while the orientation check runs.
        player_view.findViewById<RelativeLayout>(R.id.loading_group).visibility = View.VISIBLE
    }


    private fun changeOrientation(isVertical: Boolean) {
        orientationChecked = true
        if (isVertical) {
            // The orientation is only requested when it differs from the one already requested.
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

        // Playback starts here, after the layout has been switched, so the video never starts in
        // the wrong orientation.
        player_view.setVideoAddress(url, false)


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait clears the fullscreen window flag and landscape sets it. The controller is
        // hidden in both cases.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            player_view.setPortrait()
            player_view.hideController()

            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            player_view.setLandscape()
            player_view.hideController()
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // The interrupted-as-pause state is set only when the player is neither playing nor
            // buffering.
            if (!player_view.isPlaying() && !player_view.isBuffering()) {
                player_view.setInterupttedAsPauseState(true)
            }
            player_view.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // A check disposed in onStop before its result arrived is run again.
        if (!orientationChecked && dispose?.isDisposed == true) {
            checkOrientation()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops active playback. Disposing the pending check leaves orientationChecked false, so
        // onStart can run the check again.
        if (player_view.isPlaying()) {
            player_view.stop()
        }
        dispose?.dispose()
    }

    override fun finish() {
        // Also reached from onComplete when closeAfterFinish is set, so playback is stopped before
        // the activity closes.
        if (player_view.isPlaying()) {
            player_view.stop()
        }
        super.finish()
    }

}
