/*
 * Plays the video at the intent's address full-screen, first decrypting it when the address
 * carries the encrypted suffix, and encrypts the decrypted-suffix path again in onDestroy.
 * initBinding resolves the address and sets up the toolbar, error dialog, heartbeat and playing
 * notification, and setListeners passes each player state to the notification and the heartbeat
 * manager. Progress is posted by commitProgress, from the heartbeat listener and from finish, with
 * lastCommitTime giving the time since the previous post. onPause saves the position and pauses or
 * shows the notification, onResume seeks back and cancels it, and onStop moves the player or the
 * heartbeat to the background.
 */
package com.youdao.square.course.player.activity

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.R
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.ActivityOfflinePlayerBinding
import com.youdao.tools.DateUtils
import com.youdao.tools.FileEncryptUtil
import com.youdao.tools.NetWorkUtils
import com.youdao.ydbase.consts.Consts
import com.youdao.ydliveplayer.manager.YDHeartBeatManager
import com.youdao.ydbase.utils.ViewUtils
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayingnotification.NotificationElements
import com.youdao.ydplayingnotification.OnDestroyNotifier
import com.youdao.ydplayingnotification.PlayingNotification
import com.youdao.ydplayingnotification.PlayingNotificationCallback
import kotlinx.coroutines.CoroutineExceptionHandler

class OfflinePlayerActivity : BaseActivity<ActivityOfflinePlayerBinding>() {

    override fun showNavigationBar(): Boolean = false

    /**
     * Nothing is read here because every extra comes lazily from the getIntent delegates below.
     */
    override fun readIntent() { }

    private val videoUrl by getIntentString("player_url", "")
    private val playerTitle by getIntentString("player_title", "")
    private val courseId by getIntentString("player_course_id", "")
    private val lessonId by getIntentString("player_lesson_id", "")
    private val courseTitle by getIntentString("player_course_title", "")
    /**
     * When true, onComplete finishes the activity once playback ends.
     */
    private val autoClose by getIntentBoolean("auto_close", false)

    private val heartBeatSender by lazy { YDHeartBeatManager(mContext) }

    /**
     * Set by logCurrentPosition in onPause and used by resumePlayer to seek back in onResume.
     */
    private var stopPosition: Long = 0 // 播放失去焦点时
    private var errorDialog: AlertDialog? = null

    /**
     * Both flags are captured in onPause, and onResume seeks back only when both are true and
     * background play is enabled.
     */
    private var isOnPaused: Boolean = false
    private var isPlaying: Boolean = false

    /**
     * True only when lessonId is non-empty, and every heartBeatSender call below is gated on it.
     */
    private var needSendHeartBeat: Boolean = false
    private val mPlayerView: YDPlayerView by lazy {
        mBinding.playerView
    }
    private val toolbar: Toolbar by lazy {
        mBinding.playerToolbar
    }

    private val heartBeatListener: YDHeartBeatManager.HeartBeatListener by lazy {
        YDHeartBeatManager.HeartBeatListener {
            // Commits are skipped once the activity is finishing, and when either id is empty
            // because the progress URL needs both.
            if (isFinishing || courseId.isEmpty() || lessonId.isEmpty()) {
                return@HeartBeatListener
            }
            commitProgress()
        }
    }

    private var playingNotification: PlayingNotification? = null
    private var onDestroyNotifier: OnDestroyNotifier? = null

    /**
     * Makes setLandscape run only on the first layout change, since the layout listener fires on
     * every relayout.
     */
    private var landscapeSet = false

    /**
     * The address handed to the player and to the notification intents; the error listener checks
     * its scheme.
     */
    private var videoDecryptedUrl: String? = null

    /**
     * Timestamp of the last progress commit; commitProgress reports the time since it and then
     * moves it forward.
     */
    private var lastCommitTime = 0L
    private var isFinished = false

    /**
     * Shown as the dialog message when no text is given; initBinding replaces it with 3002, 3003
     * or 3004 depending on the branch taken.
     */
    private var errorCode = 3000

    override fun ActivityOfflinePlayerBinding.initBinding(savedInstanceState: Bundle?) {
        heartBeatSender.setHeartBeatListener(heartBeatListener)
        // Starts the elapsed clock so the first commit measures from setup.
        lastCommitTime = DateUtils.getNowTimestamp()

        mPlayerView.setActivity(this@OfflinePlayerActivity)

        toolbar.setBackgroundColor(Color.TRANSPARENT)
        setSupportActionBar(toolbar)
        if (playerTitle.isNotEmpty()) {
            title = playerTitle
            toolbar.title = playerTitle
        }
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setTitleTextAppearance(mContext, R.style.PlayerToolBarTextAppearance)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_sdk_live_home)
            // Copies the toolbar's layout params and adds a top margin equal to the status bar
            // height, so the toolbar sits below it.
            val params = RelativeLayout.LayoutParams(toolbar.layoutParams)
            params.topMargin = ViewUtils.getStatusBarHeight(mContext)
            toolbar.layoutParams = params
        }
        // The network message is shown only for an http(s) address with no network, and every
        // other error shows the generic title with the error code; returning true consumes the
        // error.
        mPlayerView.setOnErrorListener { mp, what, extra ->
            if (videoDecryptedUrl != null
                && videoDecryptedUrl!!.isNotBlank() && (videoDecryptedUrl!!.startsWith("http://") || videoDecryptedUrl!!.startsWith("https://"))
                && !NetWorkUtils.isNetworkAvailable(mContext)
            ) {
                showErrorDialog(error = "网络好像不可用哦")
            } else {
                showErrorDialog()
            }
            true
        }
        needSendHeartBeat = lessonId.isNotEmpty()

        // The last dot is the split point, so for /d/v.<encrypted suffix> the player gets
        // /d/v.<decrypted suffix> once decrypt succeeds.
        if (videoUrl.isNotEmpty() && videoUrl.endsWith(".${Consts.FILE_ENCRYPTED_SUFFIX}")) {
            val fileEncryptUtil = FileEncryptUtil.getInstance()
            val decryptResult = fileEncryptUtil.decrypt(videoUrl)
            if (decryptResult) {
                val postFix = videoUrl.substring(0, videoUrl.lastIndexOf('.'))
                videoDecryptedUrl = "$postFix.${Consts.FILE_DECRYPTED_SUFFIX}"
                errorCode = 3004
            } else {
                // If decryption fails, the player falls back to the untouched original address.
                videoDecryptedUrl = videoUrl
                errorCode = 3003
            }
        } else {
            videoDecryptedUrl = videoUrl
            errorCode = 3002
        }

        mPlayerView.setVideoAddress(videoDecryptedUrl, false)
        if (needSendHeartBeat) {
            heartBeatSender.setLiveInfo(false, courseId, lessonId, "", "", "", 2)
            heartBeatSender.setLogType("offline_video")
            heartBeatSender.setIsInBackground(false)
            heartBeatSender.sendFirstHeartBeat()
        }
        // Uses the binding's playerView, which is the same view as mPlayerView.
        mPlayerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (!landscapeSet) {
                landscapeSet = true
                playerView.setLandscape()
            }
        }

        // The toolbar follows the media controller, so it shows and hides with it.
        mPlayerView.setOnControllerShowAndHideInterface(object : PlayerInterface.OnControllerShowAndHideInterface {
            override fun onMediaControllerShow() {
                toolbar.visibility = View.VISIBLE
            }

            override fun onMediaControllerHide() {
                toolbar.visibility = View.GONE
            }
        })
        mPlayerView.setEnableSwipeOnPotrait(true)
        mPlayerView.setAspectRatio(0)

        onDestroyNotifier = OnDestroyNotifier()
        // The notification's play and pause buttons drive mPlayerView, and onDestroyNotifier lets
        // onDestroy signal it.
        playingNotification = PlayingNotification(
            mContext, this@OfflinePlayerActivity.javaClass,
            NotificationElements("为你精选好课", "有道纵横棋院", R.drawable.media_play),
            onDestroyNotifier, object : PlayingNotificationCallback {
                override fun onPlay() {
                    mPlayerView.start()
                }

                override fun onPause() {
                    mPlayerView.pause()
                }
            }
        )

        playingNotification?.myBuilder?.setSubText("正在播放")
        playingNotification?.setNotificationElements(
            NotificationElements(
                playerTitle,
                courseTitle,
                0
            )
        )
        playingNotification?.setYoudaoCourseIcons(this@OfflinePlayerActivity)
        // These keys match the ones the delegates above read, but player_url here holds the
        // resolved address and not the one received.
        playingNotification?.addIntents("player_url", videoDecryptedUrl)
        playingNotification?.addIntents("player_title", playerTitle)
        playingNotification?.addIntents("player_course_id", courseId)
        playingNotification?.addIntents("player_lesson_id", lessonId)
        playingNotification?.addIntents(
            "player_course_title",
            courseTitle
        )
    }

    override fun ActivityOfflinePlayerBinding.setListeners() {
        mPlayerView.setOnPlayerStateChangeListener(object :
            PlayerInterface.onPlayerStateChangeListener {
            override fun onStart() {
                // Each state callback sets the notification state code and, when heartbeats are
                // on, forwards the same event to the heartbeat manager.
                playingNotification?.setPlayingState(3)
                if (needSendHeartBeat) {
                    heartBeatSender.onStart()
                }
            }

            override fun onResume() {
                playingNotification?.setPlayingState(3)
                if (needSendHeartBeat) {
                    heartBeatSender.onResume()
                }
            }

            override fun onPause() {
                playingNotification?.setPlayingState(2)
                if (needSendHeartBeat) {
                    heartBeatSender.onPause()
                }
            }

            override fun onStop() {
                playingNotification?.setPlayingState(0)
                if (needSendHeartBeat) {
                    heartBeatSender.onStop()
                }
            }

            override fun onComplete() {
                playingNotification?.setPlayingState(0)
                if (needSendHeartBeat) {
                    heartBeatSender.onComplete()
                }
                if (autoClose) {
                    finish()
                }
            }

            override fun onBufferStart() {

            }

            override fun onBufferEnd() {
                playingNotification?.setPlayingState(3)
            }
        })
    }

    /**
     * A blank error gives the message "错误码" followed by errorCode. If a dialog is already showing,
     * its text is updated instead of opening a second one. The notification is then set to state
     * 2, the same code the pause callback uses.
     */
    private fun showErrorDialog(title: String = "播放出错", error: String = "") {
        if (isFinishing) {
            return
        }
        val msg =
            if (error.isBlank()) "错误码$errorCode" else error

        if (errorDialog == null || !errorDialog!!.isShowing) {
            errorDialog = AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .create()
            errorDialog?.show()
        } else {
            errorDialog?.setTitle(title)
            errorDialog?.setMessage(msg)
        }

        if (playingNotification != null) {
            playingNotification!!.setPlayingState(2)
        }
    }

    /**
     * Runs when background play is off or the activity is finishing. It saves the position, flags
     * the pause and pauses the player, and runCatching swallows any exception the player throws.
     */
    override fun onPause() {
        if (!mPlayerView.isBackgroundPlayEnabled || isFinished) {
            logCurrentPosition()
            isOnPaused = true
            runCatching {
                if (!mPlayerView.isPlaying && !mPlayerView.isBuffering) {
                    // Only a player that is neither playing nor buffering is marked as
                    // interrupted-as-pause.
                    mPlayerView.setInterupttedAsPauseState(true)
                }
                // Read before pause(), so it records whether playback was running when the
                // activity lost focus.
                isPlaying = mPlayerView.isPlaying
                mPlayerView.pause()
            }
        }
        // The notification appears only when background play is on and the activity is not
        // finishing.
        if (!isFinished && playingNotification != null && mPlayerView.isBackgroundPlayEnabled) {
            playingNotification!!.show()
        }
        super.onPause()

    }

    /**
     * isFinished is set first so that the onPause and onStop that follow take their finishing
     * paths, and the final progress is committed when both ids exist.
     */
    override fun finish() {
        isFinished = true
        if (courseId.isNotEmpty() && lessonId.isNotEmpty()) {
            commitProgress()
        }
        super.finish()
    }

    /**
     * elapsed is now minus lastCommitTime, so a last commit at 1000 and now at 31000 reports 30000
     * and stores 31000. The URL is formatted with courseId, lessonId, the player position and that
     * elapsed value.
     */
    private fun commitProgress() {
        val now = DateUtils.getNowTimestamp()
        val elapsed = now - lastCommitTime
        lastCommitTime = now
        val url = String.format(
            PlayerHttpConsts.POST_PLAY_PROGRESS,
            courseId,
            lessonId,
            mPlayerView.currentPos,
            elapsed
        )
        val request = NetworkRequest<Any>()
        request.url = url
        // require throws IllegalArgumentException if the url was never set.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // A single request is skipped while a call to the same URL is still running
        if (request.isSingle) {
            // Matching is by prefix, so any running call whose URL starts with this one counts as
            // a duplicate.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // With a coroutine scope the request runs as a launched job; otherwise it goes through the
        // RetrofitManager callback API below.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = OfflinePlayerActivityCommitProgressExceptionHandlerClosure(CoroutineExceptionHandler, request),
                block = OfflinePlayerActivityCommitProgressCoroutineRequestClosure(request)
            )
        } else {
            // GET sends its params in the query string, so they are appended to the URL before the
            // call.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = OfflinePlayerActivityCommitProgressResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                // POST_JSON sends the json string when it is non-empty, and the params map
                // otherwise.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Seeks back to the position saved in onPause.
        if (mPlayerView.isBackgroundPlayEnabled && isOnPaused && isPlaying) {
            resumePlayer()
        }
        if (playingNotification != null) {
            // The notification is only needed while the activity is hidden, so it is cancelled on
            // return.
            playingNotification!!.cancel()
        }
        if (needSendHeartBeat) {
            heartBeatSender.setRunning(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Derives the decrypted-suffix path the same way initBinding does and encrypts it. This
        // runs whenever the address contains a dot, whichever branch initBinding took.
        val dotIndex = videoUrl.lastIndexOf('.')
        if (dotIndex >= 0) {
            val postFix: String =
                videoUrl.substring(0, dotIndex)
            val originalUrl: String = "$postFix.${Consts.FILE_DECRYPTED_SUFFIX}"
            FileEncryptUtil.getInstance().encrypt(originalUrl)
        }

        if (onDestroyNotifier != null) {
            // Signals the OnDestroyNotifier handed to the notification.
            onDestroyNotifier!!._notify()
        }

        if (needSendHeartBeat) {
            // Called as the heartbeat manager spells it.
            heartBeatSender.destory()
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (needSendHeartBeat) {
            // Undoes the background flag that onStop set.
            heartBeatSender.setIsInBackground(false)
        }
    }


    private fun logCurrentPosition() {
        stopPosition = mPlayerView.currentPos
    }

    private fun resumePlayer() {
        try {
            // Seek failures are printed and ignored, so onResume never throws from here.
            mPlayerView.seekTo(stopPosition)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button goes through finish, so the final progress commit happens.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        // With background play on, the player keeps going in background mode and heartbeats are
        // marked as background. Otherwise heartbeats stop until onResume calls setRunning(true).
        if (mPlayerView.isBackgroundPlayEnabled && !isFinished) {
            mPlayerView.enterBackground()
            if (needSendHeartBeat) {
                heartBeatSender.setIsInBackground(true)
            }
        }
        else {
            if (needSendHeartBeat) {
                heartBeatSender.setRunning(false)
            }
        }
    }
}
