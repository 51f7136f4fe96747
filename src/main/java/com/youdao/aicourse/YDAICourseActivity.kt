/*
 * Plays an AI lesson video with quiz and report pages layered on top. The course and lesson ids
 * come from the intent. The view model is built through the get extension, which hands it those
 * ids, and the AIStudioPresenter shares that same view model. A loading overlay covers the screen
 * while the view model fetches resources. LiveData observers drive the progress bar and show an
 * error with retry, and on SUCCESS they hide the overlay and pass the video URL to the presenter.
 * The presenter then calls back through the contract methods for network dialogs, the resume
 * prompt and quiz pages. Fragment lifecycle callbacks pause, resume and reorient the player around
 * the WebView fragments.
 */
package com.youdao.aicourse

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.arialyy.aria.core.Aria
import com.kanyun.kace.AndroidExtensions
import com.youdao.aicourse.comp.AIMediaControlComp
import com.youdao.aicourse.mvp.AIStudioContract
import com.youdao.aicourse.mvp.AIStudioPresenter
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.view.LiveSampleLandDialog
import com.youdao.ydliveplayer.fragment.SpeedChangeFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.utils.StatusbarUtils
import com.youdao.ydplayerview.widget.PlayerInterface
import ff.driven.self.notch.NotchCompat
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_yd_aicourse.*
import unnamed.AiCourseHttpConst
import androidx.lifecycle.ViewModel

/**
 * Gets the view model under the key and, when it is an AiCourseViewModel, passes it the activity
 * and both ids through addParam. addParam runs on every call, including when the provider hands
 * back an instance it already stores.
 */
inline fun  <T : ViewModelProvider, V: ViewModel> T
        .get(key: String, modelClass: Class<V>, context: Activity,lessonId: String?, aiLessonId: String?):V {
    val model = get(key,modelClass)
    if (model is AiCourseViewModel){
        model.addParam(context, lessonId, aiLessonId)
    }
    return model
}

/**
 * Same as the keyed overload but uses the provider's default key for the class.
 */
inline fun  <T : ViewModelProvider, V: ViewModel> T
        .get(modelClass: Class<V>, context: Activity,lessonId: String?, aiLessonId: String?): V {
    val model = get(modelClass)
    if (model is AiCourseViewModel){
        model.addParam(context, lessonId, aiLessonId)
    }
    return model
}


class YDAICourseActivity : AppCompatActivity(), AIStudioContract.View,
        LiveInteractionQuizContract.View, AIMediaControlComp.ControlOtherActionListener, AndroidExtensions {

    override fun shouldInterceptShadow(): Boolean {
        return false
    }

    /**
     * Filled by readIntent, while the lazy presenter and view model capture these values on first
     * access. That first access must therefore come after readIntent.
     */
    var lessonId = ""
    var aiLessonId = ""
    var courseId=""

    companion object {

        /**
         * PAGE goes with log() events, and PAGE_LOADING goes with the retry tap on the loading
         * screen.
         */
        private const val PAGE = "AI乐读页"

        private const val PAGE_LOADING = "AI乐读加载页"

        /**
         * Stores the three ids under the extra keys that readIntent reads, and readIntent turns a
         * null id into an empty string.
         */
        fun start(context: Context, courseId: String?, lessonId: String?, aiLessonId: String?) {
            val intent = Intent(context, YDAICourseActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lesson_id", lessonId)
            intent.putExtra("ai_lesson_id", aiLessonId)
            context.startActivity(intent)
        }

        private const val TAG = "YDAICourseActivity"
    }

    /**
     * Set in onAttachedToWindow from the window's cutout state and its system UI visibility flags.
     */
    private var mHasDisplayCutout = false

    private var mNormalOption = -1

    /**
     * Built on first access from the current ids and the shared view model, and it holds this
     * activity only weakly.
     */
    private val mLiveStudioPresenter by lazy {
        AIStudioPresenter(courseId, lessonId, aiLessonId, viewModel, WeakReference(this))
    }

    /**
     * Resolved through the extension get so that addParam receives this activity and the ids.
     */
    private val viewModel: AiCourseViewModel by lazy {
        val owner: ViewModelStoreOwner = this
        return@lazy ViewModelProvider(owner).get(AiCourseViewModel::class.java, this, lessonId, aiLessonId)
    }

    override fun context(): Context {
        return this
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    /**
     * Returns the synthetic view reference, so this is usable only after setContentView in
     * onCreate.
     */
    override fun playerView(): AICoursePlayerView {
        return ai_player_view
    }

    /**
     * 播放器控制栏隐藏与显示的回调
     */
    private val mControllerShowAndHideInterface = object : PlayerInterface.OnControllerShowAndHideInterface {
        // showStatusBar ignores both callbacks while the report fragment is added.
        override fun onMediaControllerHide() {
            showStatusBar(false)
        }

        override fun onMediaControllerShow() {
            showStatusBar(true)
        }
    }


    var justStart = false

    /**
     * Player position saved when a WebViewFragment resumes, just before playback pauses.
     */
    var lastPlayTime: Long = 0

    /**
     * Starts true so the first pointArrive is handled. Each seek sets it true again so that a
     * repeated point after a seek is not skipped.
     */
    var hasSeek = true;

    /**
     * Registered recursively in onCreate, so nested fragments trigger these callbacks too. A
     * resuming WebViewFragment pauses playback, and a destroyed one resumes it unless playback has
     * finished. The report fragment also switches the screen to portrait and back to landscape.
     */
    private val fragmentCallback = object: FragmentManager.FragmentLifecycleCallbacks(){
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f is WebViewFragment){
                // Posted to the player view's queue, so the position read and the pause both run
                // after this callback returns.
                ai_player_view?.post {
                    lastPlayTime = ai_player_view.currentPosition
                    ai_player_view.pause()
                }
            }

            // The report is itself a WebViewFragment, so it has already paused playback above.
            // Here it also forces portrait and wires its toolbar: back goes to onBackPressed and
            // the right button shares.
            if (f ==mReportFragment){
                requestedOrientation =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mReportFragment?.setToolBarVisibility(true)
                mReportFragment?.setTitle(getString(R.string.aicourse_report_title))
                 mReportFragment?.mToolbar?.setOnLeftClickListener { onBackPressed() }
                 mReportFragment?.mToolbar?.setRightButtonImage(R.drawable.ic_share)
                mReportFragment?.mToolbar?.setOnRightClickListener { mReportFragment?.share() }
                 com.youdao.keuirepos.util.StatusbarUtils.statusBarLightMode(this@YDAICourseActivity)
            }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // 状态 5 表示播放完成
            if (ai_player_view.getIjkVideoView().currentState != 5
                    && f is WebViewFragment){
                Log.d("MJNMJNMJN", "ai course currentposition = ${ai_player_view.currentPosition}")
                ai_player_view.start()
            }

            // Leaving the report hides the status bar again and restores landscape.
            if (f == mReportFragment){
                StatusbarUtils.hideStatusBar(this@YDAICourseActivity)
                requestedOrientation =ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

    }

    protected var mTitle = ""

    protected var mCourseTitle = ""

    /**
     * Index of the last sync point handled by pointArrive, where -1 means none yet.
     */
    var lastArrivePos = -1


    /**
     * Interaction id of the quiz opened by onInteractionQuizStart, or empty when none was given.
     */
    private var questionId = ""

    /**
     * Last speed picked in the speed fragment, which stays 1.0 until a pick is made.
     */
    private var speed = 1.0f

    /**
     * 获取当前模拟器或真机是否有刘海
     */
    @SuppressLint("NewApi", "ObsoleteSdkInt")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Records the cutout flag and the system UI visibility before the status bar is made
        // transparent.
        mHasDisplayCutout = NotchCompat.hasDisplayCutout(window)
        mNormalOption = window.decorView.systemUiVisibility
        StatusbarUtils.setStatusBarTransparent(this)

    }


    /**
     * A missing extra becomes an empty string, so the ids are never null when they feed the
     * presenter, the view model or the quiz and report URLs.
     */
    fun readIntent() {
        courseId = intent.getStringExtra("course_id")?:""
        lessonId = intent.getStringExtra("lesson_id")?:""
        aiLessonId = intent.getStringExtra("ai_lesson_id")?:""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yd_aicourse)
        // The overlay consumes every click and touch, so the player below cannot be used until
        // finishDownload hides it.
        fl_loading.visibility = View.VISIBLE

        fl_loading.setOnClickListener {

        }
        fl_loading.setOnTouchListener { v, event ->
            true
        }

        // Sets up the Aria download library before requestResource can start any download.
        Aria.init(this)

        loading_progress_bar.progress =0
        // Must run before setObserver touches the lazy viewModel and before start touches the lazy
        // presenter, because both capture the ids when created.
        readIntent()
        setObserver()
        mLiveStudioPresenter.start()
        tv_retry.visibility=View.GONE
        ll_progress_group.visibility=View.VISIBLE
        iv_loading_icon.setImageResource(R.drawable.ic_loading_ai_course)
        tv_loading_content.text="正在努力加载中，请耐心等待..."

        // Lets the media control component send back, speed and similar clicks to this activity.
        ai_player_view?.component(AIMediaControlComp::class.java)?.controlOtherActionListener = this

        // The bar only displays progress and ignores touches.
        loading_progress_bar.setOnTouchListener { _, _ -> true }
        loading_progress_bar.isClickable = false

        // Resources are requested only once storage permission is held. If the user refuses, a
        // toast appears and no request is made.
        if (PermissionHelper.hasStoragePermissions(this)) {
            viewModel.requestResource()
        } else {
            PermissionHelper.requestStoragePermission(this, object : PermissionRequestListener {
                override fun onGranted(context: Activity, requestCode: Int) {
                    viewModel.requestResource()
                }

                override fun onAsked(context: Activity?, requestCode: Int) {
                    Toaster.showMsg(context, "请打开存储权限")
                }

                override fun onDenied(context: Activity?, requestCode: Int) {
                    Toaster.showMsg(context, "请打开存储权限")
                }

            })
        }

        // The true flag makes nested fragments reach fragmentCallback too, and onDestroy
        // unregisters it.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback)
    }

    /**
     * When finishing, the player and both WebView fragments are released here rather than in
     * onDestroy.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            release()
        }
    }

    fun release() {
        ai_player_view.release()
        mReportFragment?.forceRemove()
        mInteractionQuizFragment?.forceRemove()
    }


    private fun showStatusBar(visible: Boolean) {

        // While the report is added, controller show and hide events leave the status bar as the
        // report set it.
        if (mReportFragment?.isAdded == true) return
        if (visible) {
            StatusbarUtils.setStatusBarTransparent(this)
        } else {
            StatusbarUtils.hideStatusBar(this)
        }
    }

    private fun setObserver() {
        // DOWNLOADING changes nothing here, since the downloadProgress observer shows progress.
        viewModel.downloadStatus.observe(this, Observer {
            Log.d(TAG, "downloadstatus ${it.name}")
            if (it == DownloadStatus.SUCCESS) {
                finishDownload()
            } else if (it == DownloadStatus.FAIL) {
                showError()
            }

        })
        viewModel.downloadProgress.observe(this, Observer {
            Log.d(TAG, "downloadProgress $it")
            // The value is written to the bar and also shown as text with a percent sign, so 42
            // becomes 42%.
            loading_progress_bar.progress = it!!
            tv_loading_progress.text = "$it%"
        })
        viewModel.points.observe(this, Observer {
            Log.d(TAG, "points $it")
            // Each points update is handed to the presenter as quiz data.
            mLiveStudioPresenter.onQuizDataReady(it!!)
        })
        // A null model clears the title and hides the report button, and otherwise the button
        // shows only when status is 2.
        viewModel.resourceModel.observe(this, Observer {
            mTitle = it?.lessonName ?: ""
            playerView().findViewById<TextView>(R.id.tv_course_title).text = mTitle
            playerView().findViewById<ImageView>(R.id.iv_report).visibility = if (it != null && it.status == 2) View.VISIBLE else View.GONE
        })

        playerView().findViewById<ImageView>(R.id.iv_report).setOnClickListener {
            openReport()
        }

        // Any seek sets hasSeek, so the next pointArrive for the same position is not skipped.
        ai_player_view.setOnSeekListener {
            hasSeek = true
        }

        ai_player_view?.onControllerShowAndHideInterface = mControllerShowAndHideInterface;
    }

    /**
     * Switches the loading view to its failure state with a retry button.
     */
    private fun showError() {
        Log.d(TAG, "showError")
        ll_progress_group.visibility = View.GONE
        tv_loading_content.text = "啊哦～加载失败了！点击下方按钮重试一下～"
        iv_loading_icon.setImageResource(R.drawable.ic_loading_ai_fail)
        tv_retry.visibility = View.VISIBLE

        // Setting the listener again on each failure replaces the previous one. Each tap requests
        // the resources again, restores the loading view and logs whether the resources are static
        // or dynamic.
        tv_retry.setOnClickListener {
            viewModel.requestResource()
            tv_retry.visibility=View.GONE
            ll_progress_group.visibility=View.VISIBLE
            iv_loading_icon.setImageResource(R.drawable.ic_loading_ai_course)
            tv_loading_content.text="正在努力加载中，请耐心等待..."


            val values = HashMap<String, String>()
            values["action"] = "click"
            values["page"] = PAGE_LOADING
            values["button"] = "重新加载"
            values["type"] = if (viewModel.isStatic) "static" else "dynamic"
            values["course_id"] = courseId
            values["lesson_id"] = lessonId
            YDCommonLogManager.getInstance().logOnlyPegasus(values)
        }
    }

    private fun finishDownload() {
        Log.d(TAG, "finishDownload")
        fl_loading.visibility = View.GONE
        // Plays the video URL of the current resource model, and passes null when no model is
        // held.
        mLiveStudioPresenter.play(viewModel.resourceModel.value?.videoUrl)
        log("page_enter", PAGE)
    }

    private var mNetDialog: LiveSampleLandDialog? = null
    private var mLoadFailDialog: LiveSampleLandDialog? = null

    /**
     * Shown only after resources have downloaded and while no network dialog is open. Playback
     * stays paused until the user continues or exits.
     */
    override fun onNetChangeTo4G() {
        if (!isFinishing) {
            if (mNetDialog?.isShowing == true) return
            if (DownloadStatus.SUCCESS != viewModel.downloadStatus.value) return

            ai_player_view?.pause()
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog?.setCanceledOnTouchOutside(false)
            mNetDialog?.setTitle(getString(R.string.network_no_wifi))
            mNetDialog?.setNegativeButton("退出") {
                finish()
            }

            mNetDialog?.setPositiveButton("继续播放") {
                // Starts the player if it is not already playing, then lets the presenter check
                // the network again and logs the continue tap.
                if (ai_player_view?.isPlaying == false)
                    ai_player_view?.start()
                mNetDialog?.dismiss()
                mLiveStudioPresenter?.checkNetThenPlay()
                mLiveStudioPresenter.log("LiveContinueBtn", null)
            }
            mNetDialog?.show()
        }
    }

    /**
     * Uses the same guards as onNetChangeTo4G, but it does not pause the player. The dialog cannot
     * be cancelled, so the user must choose exit or retry.
     */
    override fun onNetWorkError() {
        if (!isFinishing) {
            if (mNetDialog?.isShowing == true) return
            if (DownloadStatus.SUCCESS != viewModel.downloadStatus.value) return
            mNetDialog = LiveSampleLandDialog(this)
            mNetDialog?.setTitle(getString(R.string.net_no_network))
            mNetDialog?.setNegativeButton("退出") {
                finish()
            }
            mNetDialog?.setPositiveButton("重试") {
                mNetDialog?.dismiss()
                mLiveStudioPresenter?.checkNetThenPlay()
            }

            mNetDialog?.setCancelable(false)
            mNetDialog?.show()
        }
    }

    /**
     * Unlike the other network dialogs, this one appears whatever the download state is, and
     * continue only dismisses it.
     */
    override fun onMobileDataUsage(capSize: String) {
        if (!isFinishing) {
            if (mNetDialog?.isShowing == true) return
            mNetDialog = LiveSampleLandDialog(this).apply {
                setNegativeButton("退出") {
                    finish()
                }
                setTitle(getString(R.string.network_no_wifi_data, capSize))
                setPositiveButton("继续播放") {
                    mNetDialog?.dismiss()
                }
                show()
            }
        }
    }

    override fun onLoadFail() {

        // This check comes before isFinishing, so a second failure dialog is never stacked on an
        // open one. Retry asks the presenter to reload, while the cancel handler does nothing
        // itself.
        if (mLoadFailDialog?.isShowing == true) return

        if (!isFinishing) {
            mLoadFailDialog = LiveSampleLandDialog(this).apply {
                setTitle("加载失败")
                setCancelable(false)
                setNegativeButton("取消") {

                }
                setPositiveButton("重新加载") {
                    mLiveStudioPresenter.retry()
                }
                show()
            }
        }
    }

    /**
     * Pauses playback and offers two choices: restart from 0 or resume at lastIndexTimestamp,
     * which goes to seekTo unchanged. Either choice hides the prompt, starts playback and logs the
     * choice.
     */
    override fun lastPlay(lastIndexTimestamp: Long) {

        ai_player_view.pause()

        lay_last_play.visibility = View.VISIBLE
        tv_from_start.setOnClickListener {
            lay_last_play.visibility = View.GONE
            ai_player_view?.seekTo(0)
            ai_player_view.start()
            log("click", "弹窗从头开始")
        }
        tv_from_last.setOnClickListener {
            lay_last_play.visibility = View.GONE
            ai_player_view.seekTo(lastIndexTimestamp)
            ai_player_view.start()
            log("click", "弹窗继续学习")
        }
    }

    private var mInteractionQuizFragment: WebViewFragment? = null
    private var mReportFragment: WebViewFragment? = null


    override fun pointArrive(pos: Int) {
        // A repeat of the same point is skipped unless a seek happened since it last arrived. For
        // example, point 3 arriving twice without a seek opens its quiz once, but after a seek
        // back it opens again.
        if (lastArrivePos== pos && !hasSeek) return
        lastArrivePos = pos
        hasSeek = false
        // Removes and clears any open quiz fragment before the new URL is built.
        forceRemoveInteractionQuizFragment()
        val pointInfo = viewModel.getPointInfo(pos)
        // Online resources use the quiz base URL, and offline ones use the quiz page inside the
        // downloaded static folder as a file URI. The dynamic template takes the question id, AI
        // lesson id, course id and lesson id in that order.
        val dynamicUrl = if (viewModel.isOnline) AiCourseHttpConst.AI_COURSE_QUIZ_BASE + "?questionId=%s&aiLessonId=%s&courseId=%s&lessonId=%s" else (File(viewModel.staticPath + "quiz/index.html").toURI()
                .toString() + "?questionId=%s&aiLessonId=%s&courseId=%s&lessonId=%s")
        val staticUrl = if (viewModel.isOnline) AiCourseHttpConst.AI_COURSE_QUIZ_BASE + AiCourseHttpConst.AI_COURSE_QUIZ_URL else (File(viewModel.staticPath + "quiz/index.html").toURI()
                .toString() + AiCourseHttpConst.AI_COURSE_QUIZ_URL)

        // A bindType of 0 picks the dynamic template, with the point's bindId as questionId. Any
        // other type, or a missing point, picks the static template. A missing point puts an empty
        // string where bindId would go.
        val url = String.format(if (pointInfo?.bindType == 0) dynamicUrl else staticUrl,
                pointInfo?.bindId ?: "",
                aiLessonId,
                courseId,
                lessonId)

        if (mInteractionQuizFragment == null) {
            mInteractionQuizFragment = WebViewFragment.newInstance(url, "", "", "", pointInfo?.bindId?.toString())
            ActivityUtils.addFragmentToActivity(supportFragmentManager, R.anim.fade_in_alpha_scale, mInteractionQuizFragment)
        } else {
            mInteractionQuizFragment?.loadUrl(url, "", "", "", pointInfo?.bindId?.toString())
        }
    }

    override fun openReport() {
        // Any earlier report fragment is removed and replaced by a fresh one added to
        // fl_container, allowing state loss. Sharing from it calls lessonSchedule with the three
        // ids and -3.
        val url = String.format(AiCourseHttpConst.AI_COURSE_REPORT_URL, lessonId, courseId, aiLessonId)
        mReportFragment?.forceRemove()
        mReportFragment=null
        mReportFragment = WebViewFragment.newInstance(url, "", "", "", "")
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_alpha_scale,
                        com.youdao.ydliveplayer.R.anim.fragment_fade_out)
                .add(R.id.fl_container, mReportFragment!!, "")
                .commitAllowingStateLoss()
        mReportFragment?.setShareCallback {
            viewModel.lessonSchedule(courseId,lessonId,aiLessonId,-3)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onInteractionQuizStart(url: String, interactId: String?) {
        // Replaces any open quiz with a new one for the given URL, tagged with the interaction id
        // or an empty string.
        questionId = interactId ?: ""
        forceRemoveInteractionQuizFragment()

        if (mInteractionQuizFragment == null) {
            mInteractionQuizFragment = WebViewFragment.newInstance(url, "", "", "", questionId)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, R.anim.fade_in_alpha_scale, mInteractionQuizFragment)
        } else {
            mInteractionQuizFragment?.loadUrl(url, "", "", "", questionId)
        }

    }

    override fun onInteractionQuizEnd() {

    }

    override fun onInteractionQuizClose(intercept: Boolean) {
        // Passes the intercept flag to the quiz fragment, then removes it and clears the field.
        mInteractionQuizFragment?.interceptBackButton(intercept)
        forceRemoveInteractionQuizFragment()

        if (intercept) {
            mInteractionQuizFragment = null
        }
    }

    override fun showToast(msg: String?) {
        Toaster.showMsg(this, msg)
    }

    private fun forceRemoveInteractionQuizFragment() {
        // Clearing the field after removal means the next quiz start builds a new fragment.
        mInteractionQuizFragment?.forceRemove()
        mInteractionQuizFragment = null
    }

    /**
     * Sends an event carrying PAGE plus the course and lesson ids. For example, onChangeSpeedClick
     * logs its tap through this.
     */
    private fun log(action: String, button: String) {
        val logMap = HashMap<String, String>()
        logMap["action"] = action
        logMap["page"] = PAGE
        logMap["button"] = button
        logMap["course_id"] = courseId
        logMap["lesson_id"] = lessonId
        YDCommonLogManager.getInstance().logOnlyPegasus(logMap)
    }

    override fun onBackPressed() {

        // Back first closes an open quiz. Next it closes an open report, but only while playback
        // has not finished.
        if (mInteractionQuizFragment?.isAdded == true) {
            ActivityUtils.removeFragmentFromActivity(supportFragmentManager, mInteractionQuizFragment)
            return
        }

        if (mReportFragment?.isAdded == true) {
            // 状态 5 表示播放完成
            if (ai_player_view.getIjkVideoView().currentState != 5) {
                ActivityUtils.removeFragmentFromActivity(supportFragmentManager, mReportFragment)
                return
            }
        }

        // Reached when nothing above applies, including an open report after playback has
        // finished.
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded only while the report fragment is added.
        if (mReportFragment?.isAdded == true) {
            mReportFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private var speedChangeFragment: SpeedChangeFragment? = null

    override fun onChangeSpeedClick() {
        // Each tap builds a new speed fragment that starts at the control's current index.
        // Choosing a speed stores it, applies it to the control and removes the fragment.
        ai_player_view.component(AIMediaControlComp::class.java)?.let {
            speedChangeFragment = SpeedChangeFragment()
            speedChangeFragment?.setSelectIndex(it.currentSpeedIndex)
            speedChangeFragment?.setSpeedChangeListener { index, speed ->
                this@YDAICourseActivity.speed=speed
                it.setCurrentSpeed(index, speed)
                ActivityUtils.removeFragmentFromActivity(supportFragmentManager,speedChangeFragment)
            }

            ActivityUtils.addFragmentToActivity(supportFragmentManager,speedChangeFragment)
        }

        // Logged even when no media control component is found.
        log("click","倍速")
    }

    override fun onCourseKeyClick() {
    }

    override fun reportClick() {
        Toaster.showMsg(this,"click Report")
    }

    override fun onLineChangeClick(currentLineIndex: Int, currentRateIndex: Int) {
    }

    override fun onMediaBufferEnd() {
    }
}
