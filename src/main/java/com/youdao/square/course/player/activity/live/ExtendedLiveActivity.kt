/*
 * Adds course features to the base live player screen: a one-time score reward animation on first
 * play, a web page fragment laid over the player, TV casting whose presenter callbacks drive the
 * player view, and lesson download with local playback. The casting presenter is created in
 * initPlayer and detached in onDestroy, while connection events from the event bus switch the
 * "isTV" heartbeat parameter. Local play URLs come from the download database. An encrypted file
 * is decrypted on demand, and its decrypted path is kept so onDestroy can encrypt it again. Back
 * presses are consumed in order by the base class, the web fragment, the presenter and a mirroring
 * confirmation dialog.
 */
package com.youdao.square.course.player.activity.live

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.youdao.commoninfo.Env
import com.youdao.course.cast.LeboConnectionEvent
import com.youdao.course.cast.LelinkPresenter
import com.youdao.course.cast.fragment.TvProjectionFragment
import com.youdao.download.kedownloadcenter.BanXueDownloadManager
import com.youdao.download.kedownloadcenter.database.DownloadDBUtils
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.tools.Logcat
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.course.player.R
import com.youdao.square.course.player.activity.course.NPSActivity
import com.youdao.square.course.player.model.CourseScheduleVideo
import com.youdao.square.course.player.model.Schedule
import com.youdao.square.ui.Toaster
import com.youdao.square.webview.fragment.WebviewFragment
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.FileEncryptUtil
import com.youdao.tools.MemoryUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Utils
import com.youdao.ydbase.consts.Consts
import com.youdao.ydbase.utils.ViewUtils
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.dialog.InspireAnimationDialog
import com.youdao.ydliveplayer.activity.YDLiveActivity
import com.youdao.ydliveplayer.activity.YDLiveActivity2
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.model.course.VideoModel
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ExtendedLiveActivity : YDLiveActivity() {

    private var mWebviewFragment: WebviewFragment? = null
    private var mLelinkPresenter: LelinkPresenter? = null
    /**
     * Makes sure addScore runs at most once for each activity instance, even though play() may be
     * called many times.
     */
    private var mIsPointAsked = false

    /**
     * Decrypted local video path set by getDownloadUrl; onDestroy encrypts it again when it still
     * ends with the decrypted suffix.
     */
    private var mNeedEncryptedUri: String? = null

    /**
     * Schedule passed in the intent and used by showDownloadDialog; it stays null when the extra
     * is missing.
     */
    private var scheduleInfo: Schedule? = null

    private var mAnimationDialog: InspireAnimationDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("schedule_info")) {
            // The safe cast turns an extra of any other type into null instead of throwing.
            scheduleInfo = intent.getParcelableExtra<Parcelable>("schedule_info") as? Schedule
        }
        playingNotification?.apply {
            setYoudaoCourseIcons(this@ExtendedLiveActivity)
        }
    }

    override fun play() {
        super.play()
        if (!mIsPointAsked) {
            addScore()
            mIsPointAsked = true
        }
    }

    /**
     * Asks the server for reward points for this live id and group, and shows the reward animation
     * only when the response grants a positive amount.
     */
    private fun addScore() {
        val source = LiveStudioRemoteDataSource()
        source.inspireAddScore(mLiveId, validateInfo?.groupId, object : IResponseListener(1) {
            override fun onResponse(code: Int, result: String?) {
                // runCatching swallows parse failures: a null result becomes "", JSONObject("")
                // throws, and no dialog is shown.
                runCatching {
                    val value: JSONObject? =
                        JSONObject(result.orEmpty()).optJSONObject("value")

                    // A missing "value" object or "points" key yields 0, which shows nothing.
                    val points = value?.optInt("points") ?: 0
                    val name = "学呗"
                    // The response arrives asynchronously, so the activity may already be
                    // finishing; showing a dialog on a dead window would fail.
                    if (points > 0 && !isFinishing && !isDestroyed) {
                        showAnimationDialog(
                            "inspireAddScore",
                            "inspireAddScore.json",
                            name,
                            points,
                            -1,
                            ExtendedLiveActivityAddScoreOnResponseEmptyEndCallClosure
                        )
                    }
                }
            }

            override fun onErrorResponse(code: Int, error: VolleyError?) {
                // do nothing
            }

        })
    }

    private fun showAnimationDialog(
        animString: String,
        animJson: String,
        title: String,
        score: Int,
        combo: Int,
        endCall: () -> Unit,
    ) {
        val animationDialog = InspireAnimationDialog(this)
        // Kept in a field so onDestroy can dismiss it if it is still showing.
        mAnimationDialog = animationDialog
        mAnimationDialog?.animString = animString
        mAnimationDialog?.animJson=animJson
        mAnimationDialog?.endCall = endCall
        mAnimationDialog?.title = title
        mAnimationDialog?.score = score
        mAnimationDialog?.combo = combo
        mAnimationDialog?.show()
    }

    override fun startWebviewFragment(url: String?, title: String?) {
        super.startWebviewFragment(url, title)
        // super runs even for a blank url; only then is the fragment skipped.
        if (url.isNullOrBlank()) {
            return
        }
        mWebviewFragment = WebviewFragment.newInstance(url, title, true)
        supportFragmentManager.beginTransaction().apply {
            mWebviewFragment?.let {
                add(R.id.course_web_frame, it)
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // state has been saved, instead of throwing.
                commitAllowingStateLoss()
            }
        }
    }

    override fun dismissWebviewFragment() {
        super.dismissWebviewFragment()
        mWebviewFragment?.dismiss()

    }

    /**
     * Does nothing when the fragment is not attached to an activity or not added; otherwise it
     * removes the fragment and tells the hosting live activity.
     */
    private fun WebviewFragment.dismiss() {
        val fragmentActivity = this.activity ?: return

        if (this.isAdded) {
            fragmentActivity.supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()

            // 这里需要 ui 界面的响应处理
            if (fragmentActivity is YDLiveActivity) {
                fragmentActivity.notifyWebViewFragmentDismiss()
            } else if (fragmentActivity is YDLiveActivity2) {
                fragmentActivity.notifyWebViewFragmentDismiss()
            }
        }
    }

    /**
     * Returns true only when the fragment was showing and is now being removed, so the back press
     * counts as handled.
     */
    private fun interceptBackButton(webviewFragment: WebviewFragment): Boolean {
        return if (webviewFragment.isAdded) {
            webviewFragment.dismiss()
            true
        } else false
    }

    override fun initPlayer(isSwitch: Boolean) {
        super.initPlayer(isSwitch)
        // Without a player view there is nothing to cast from, so no presenter is created.
        playerView ?: return
        val lelinkPresenter = LelinkPresenter(mCourseId)
        mLelinkPresenter = lelinkPresenter
        mLelinkPresenter?.attach(this)
        mLelinkPresenter?.setBoxListener(object : LelinkPresenter.BoxListener {
            // Remembered so that onPosChanged can show the box name again on each progress update.
            var tvName: String? = null
            override fun onApplying(name: String?) {
                if (!name.isNullOrBlank()) {
                    tvName = name
                    playerView?.showLeboBoxName(tvName)
                }
                // The casting menu item stays hidden while a device is being applied.
                mMenu?.findItem(R.id.menu_lebo)?.isVisible = false
            }

            override fun onConnected() {
                // Starts TV playback from the local position converted from milliseconds to whole
                // seconds, e.g. currentPos 90500 becomes 90.
                mLelinkPresenter?.play(leboLiveUrl, 102, false, ((playerView?.currentPos ?: 0) / 1000).toInt())
            }

            override fun onTvOut(pos: Long) {
                // The menu item is restored and the local player seeks only for recorded, not
                // downloaded, non-fullscreen playback. A pos of 0 falls back to the current local
                // position.
                if (!isLiveRoom() && TextUtils.isEmpty(downloadedVideoUrl) && !isFullScreen) {
                    mMenu?.findItem(R.id.menu_lebo)?.isVisible = true
                    playerView?.seekTo(if (pos == 0L) playerView?.currentPos ?: 0 else pos)
                }
            }

            override fun onPosChanged(pos: Int) {
                playerView?.showLeboBoxName(tvName)
                playerView?.updateTVProgress(pos)
            }

            override fun onStateChanged(state: Int) {
                playerView?.setLeboState(state)
            }

            override fun onPauseStart(shouldPause: Boolean) {
                if (shouldPause) {
                    playerView?.pause()

                } else {
                    playerView?.start()
                }
                playerView?.updateLeboPausePlay()
            }

            override fun onComplete() {

            }
        })
       // The heartbeat starts with isTV set to false until a connection event arrives.
       initHeartBeatParams()
        playerView?.setLeboStateListener(object : YDPlayerView.LeboStateListener {
            override fun OnStateChanged(state: Int) {
                ydLiveFragment?.hideToolbar()
            }

            override fun onProgressChanged(seekBarProgress: Long) {
                // Seek bar progress is forwarded to the TV, narrowed to Int.
                mLelinkPresenter?.seekTo(seekBarProgress.toInt())
            }
        })
        mLelinkPresenter?.leboBtnAction?.apply {
            playerView?.setLeboBtnAction(this)
        }
        mLelinkPresenter?.otherClickAction?.apply {
            playerView.setOtherClickAction(this)
        }
    }

    /**
     * Delivered on the main thread; a null event is treated as a disconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLebo(event: LeboConnectionEvent?) {
        if (event?.isConnected == true) {
            onTVConnected()
        } else {
            onTVDisconnected()
        }
    }

    private fun initHeartBeatParams() {
        mHeartBeatSender?.addParams("isTV", "false")
    }

    private fun onTVConnected() {
        mHeartBeatSender?.addParams("isTV", "true")
    }

    private fun onTVDisconnected() {
        mHeartBeatSender?.addParams("isTV", "false")
    }

    override fun onStop() {
        super.onStop()
        // On pads whose brand and model string ViewUtils recognises as a box, landscape is forced
        // again when the activity stops.
        if (Utils.isPad(this) && ViewUtils.isContainedBox(Build.BRAND + " " + Build.MODEL)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun getOnLinkClickListener(): OnLinkClickListener {
        return OnLinkClickListener {
            val playing = playerView?.isPlaying == true
            showFlowWindow()
            // A paused video opens no float window, and below Android M no overlay permission is
            // needed; otherwise the web page opens only if drawing overlays is allowed.
            if (!playing || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this@ExtendedLiveActivity)) {
                JumpRouterManager.getInstance().startWebviewActivity(it)
            }
        }
    }

    override fun onDestroy() {
        // Encrypts the file decrypted for playback again, so the plain copy is not left on disk
        // after the screen closes.
        if (null != mNeedEncryptedUri && mNeedEncryptedUri!!.endsWith("." + Consts.FILE_DECRYPTED_SUFFIX)) {
            FileEncryptUtil.getInstance().encrypt(mNeedEncryptedUri)
        }
        mLelinkPresenter?.detach()
        // Dismissing a showing dialog before the activity dies keeps its window from leaking.
        if (null != mAnimationDialog && mAnimationDialog?.isShowing() == true) mAnimationDialog?.dismiss()
        // Background music is resumed when the screen is destroyed.
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
        super.onDestroy()
    }

    /**
     * Blank messages are dropped instead of showing an empty toast.
     */
    override fun showToast(msg: String?) {
        if (msg.isNullOrBlank()) {
            return
        }
        Toaster.show(msg)
    }

    /**
     * The order matters: each handler gets the back press only if all earlier ones declined it.
     */
    override fun interceptBackPressed(): Boolean {
        if (super.interceptBackPressed()) {
            return true
        }
        if (mWebviewFragment != null && interceptBackButton(mWebviewFragment!!)) {
            return true
        }

        if (mLelinkPresenter?.interceptOnBack(supportFragmentManager) == true) {
            return true
        }

        // While mirroring, the press is always consumed; the activity finishes only if the user
        // confirms the dialog.
        if (mLelinkPresenter?.isMirroring == true) {
            KeDialogShort(this).apply {
                setTitle("退出本页面电视会继续播放，但无法记录出勤信息，是否退出？")
                setPositiveButton(R.string.confirm) {
                    finish()
                }
                setNegativeButton(R.string.cancel, null)
                show()
            }
            return true
        }
        return false
    }

    override fun onLeboItemSelected() {
        // The warning dialog is shown only on the first use. It cannot be cancelled, and the flag
        // is saved only after the user confirms, so the device picker always opens after the
        // warning.
        val isClickedBefore = PreferenceUtil.getBoolean("preference_has_clicked_lebo_before", false)
        if (isClickedBefore) {
            mLelinkPresenter?.showTVPopupWindow(supportFragmentManager, TvGuideListener())
        } else {
            KeDialogShort(this).apply {
                setTitle("投屏过程离开或杀掉App进程，会导致出勤信息丢失哦~")
                setCancelable(false)
                setPositiveButton("我知道了") {
                    mLelinkPresenter?.showTVPopupWindow(
                        supportFragmentManager,
                        TvGuideListener()
                    )
                    PreferenceUtil.putBoolean("preference_has_clicked_lebo_before", true)
                }
                show()
            }
        }

    }

    /**
     * super builds the menu first; these three items are then hidden, and super's result is
     * returned unchanged.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        mMenu?.findItem(R.id.menu_share)?.isVisible = false
        mMenu?.findItem(R.id.menu_lebo)?.isVisible = false
        mMenu?.findItem(com.youdao.square.course.player.R.id.menu_more)?.isVisible = false
        return result
    }

    override fun startNPSActivity() {
        NPSActivity.start(this, mCourseId, mLessonId)
    }

    override fun getDownloadListener(): View.OnClickListener {
        return View.OnClickListener {
            // Clicks are ignored until the course info has loaded.
            if (courseInfoModel != null) {
                onDownloadClick()
            }
        }
    }

    private fun onDownloadClick() {
        checkLoginStatus(true) {
            showDownloadDialog()
        }
    }

    private fun showDownloadDialog() {
        if (courseInfoModel == null) {
            return
        }
        // With no video model, one is built from liveUrl; with no liveUrl either, there is nothing
        // to download.
        if (courseInfoModel?.video == null) {
            if (TextUtils.isEmpty(liveUrl)) return
            val videoModel = VideoModel()
            videoModel.downloadUrl = liveUrl
            courseInfoModel?.video = videoModel
        }
        // -1 means the free size is unknown, so the check is skipped. A null video size compares
        // against -1 and never blocks. Example: 500 MB free and an 800 MB video shows the dialog.
        val availableSize = MemoryUtils.getAvailableExternalMemorySize()
        if (availableSize != -1L && availableSize < (courseInfoModel?.video?.size ?: -1)) {
            AlertDialog.Builder(this)
                .setMessage("您的存储空间不足，请清理空间后重试。")
                .setPositiveButton(R.string.confirm, null)
                .create().show()
            return
        }

        // The schedule from the intent is preferred; otherwise a schedule is built from the course
        // info model.
        scheduleInfo?.let {
            if (validateInfo.recordType == 1) {
                it.type = 102
            }
            if (it.video == null) {
                it.video = CourseScheduleVideo(liveUrl, null, null, null, courseInfoModel?.video?.size ?: -1)
            }
            BanXueDownloadManager.getInstance()
                .downloadCourse(this, it.downloadSchedule, mCourseId, it.getCourseTitle(), validateInfo.groupId)

        } ?: run {
            // A JSON round trip copies the course model's matching fields into a new Schedule.
            val courseInfoString = YJson.getString(courseInfoModel, CourseInfoModel::class.java)

            val schedule = YJson.getObj(courseInfoString, Schedule::class.java)
            mLessonId?.let {
                // The lesson id, when present, replaces whatever id came from the course model.
                schedule.id = it
            }

            if (validateInfo.recordType == 1) {
                schedule.type = 102
            }
            if (schedule.video == null) {
                schedule.video = CourseScheduleVideo(liveUrl, null, null, null, courseInfoModel?.video?.size ?: -1)
            }
            BanXueDownloadManager.getInstance()
                .downloadCourse(this, schedule.downloadSchedule, mCourseId, courseInfoModel?.courseTitle ?: "", validateInfo.groupId)

        }
    }

    override fun getGuideDownloadVideoUrl(): String? {
        return getDownloadUrl(true)
    }

    override fun getDownloadedVideoUrl(): String? {
        return getDownloadUrl(false)
    }

    /**
     * Tutor videos are stored under the solution id "<lessonId>_tutor", e.g. lesson 42 becomes
     * "42_tutor".
     */
    private fun getDownloadUrl(isGuide: Boolean): String? {
        val solutionId =  if (isGuide) "${mLessonId}_tutor" else mLessonId
        var localUrl = DownloadDBUtils.getLocalPlayUrl(
            applicationContext, mCourseId,
            solutionId
        )
        Logcat.d("ExtendedLiveActivity localUrl1", localUrl)
        // With no entry by course and solution, the lookup falls back to liveUrl; that result is
        // returned without any decryption step.
        if (liveUrl != null && TextUtils.isEmpty(localUrl)) {
            localUrl = DownloadDBUtils.getLocalPlayUrl(applicationContext, liveUrl)
        } else if (!TextUtils.isEmpty(localUrl)) {
            // Swaps the extension after the last dot, e.g. ".../a.mp4" becomes ".../a." followed
            // by the encrypted suffix.
            val encryptedUrl =
                localUrl!!.substring(0, localUrl.lastIndexOf("."))
                    .toString() + "." + Consts.FILE_ENCRYPTED_SUFFIX
            val decryptedUrl =
                localUrl!!.substring(0, localUrl.lastIndexOf("."))
                    .toString() + "." + Consts.FILE_DECRYPTED_SUFFIX

            var encryptedFile: File? = null
            var decryptedFile: File? = null
            try {
                encryptedFile = File(URI(encryptedUrl))
                decryptedFile = File(URI(decryptedUrl))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

            // An encrypted copy is decrypted and its path is remembered for encrypting again
            // later. An existing decrypted copy is used without being remembered. Otherwise the
            // stored URL is returned.
            if (encryptedFile != null && encryptedFile.exists()) {
                FileEncryptUtil.getInstance().decrypt(encryptedUrl)
                localUrl = localUrl!!.substring(0, localUrl!!.lastIndexOf("."))
                    .toString() + "." + Consts.FILE_DECRYPTED_SUFFIX
                mNeedEncryptedUri = localUrl
            } else if (decryptedFile != null && decryptedFile.exists()) {
                localUrl = localUrl!!.substring(0, localUrl!!.lastIndexOf("."))
                    .toString() + "." + Consts.FILE_DECRYPTED_SUFFIX
            }
        }
        return localUrl
    }

    /**
     * Every resource lookup is scaled: pads adapt the longer screen side to 1334, other devices
     * adapt the shorter side to 750.
     */
    override fun getResources(): Resources {
        val res: Resources = if (Utils.isPad(Env.context())) {
            AdaptScreenUtils.adaptLonger(
                super.getResources(),
                1334
            )
        } else {
            AdaptScreenUtils.adaptShorter(
                super.getResources(),
                750
            )
        }
        return res
    }

    /**
     * Pauses the player while the TV projection fragment is attached and resumes it on detach only
     * if it was playing before.
     */
    private inner class TvGuideListener : TvProjectionFragment.DetachListener {
        var isPlayingBefore = false
        override fun onDetach() {
            if (isPlayingBefore) {
                playerView?.start()
            }
        }

        override fun onAttach() {
            isPlayingBefore = playerView?.isPlaying == true
            if (isPlayingBefore) {
                playerView?.pause()
            }
        }
    }


}
