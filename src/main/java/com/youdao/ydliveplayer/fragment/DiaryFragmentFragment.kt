/*
 * Shows a web page in a fragment of the live player and connects it to a JS SDK manager, so events
 * from the host (teacher ending, back, record state, diary stop and close) reach the page. loadUrl
 * writes the ids into the arguments, readIntent copies them into fields, and then the page loads
 * behind a loading dialog. The handler closes that dialog after 10 seconds unless setFinishLoad
 * comes first. The same weakly held handler hides the status bar again every second while the
 * fragment stays added. Show, hide and remove go through animated fragment transactions, and the
 * float-button event is posted with true in initView and with false on every hide or remove path.
 */
package com.youdao.ydliveplayer.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioFormat
import android.media.AudioRecord
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.tools.Logcat
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.fragment.BaseWebFragment
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.activity.YDLiveActivity
import com.youdao.ydliveplayer.event.PlayerMuteEvent
import com.youdao.ydliveplayer.utils.StatusbarUtils
import com.youdao.ydliveplayer.ydk.DiaryExtraApi
import com.youdao.ydliveplayer.ydk.LiveHandlerCallback
import com.youdao.ydliveplayer.ydk.LiveYDKManager
import com.youdao.ydliveplayer.ydk.UploadHelper
import com.youdao.ydmaterial.YDLoadingDialog
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import me.iwf.photopicker.entity.Photo
import okhttp3.WebSocket
import org.greenrobot.eventbus.EventBus

class DiaryFragmentFragment : BaseWebFragment() {

    companion object {

        const val ADD_ANIMATION_DURATION = 1000L

        private const val SECOND_3_5 = 3500L

        @Suppress("unused")
        @JvmStatic
        fun newInstance(url: String?, courseId: String?, diaryId: String?): DiaryFragmentFragment {
            val args = Bundle()
            args.putString("web_url", url)
            args.putString("course_id", courseId)
            args.putString("diary_id", diaryId)
            val fragment = DiaryFragmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When true, interceptBackButton also detaches, empties and destroys the web view after it
     * starts the hide or remove transaction.
     */
    var isKillGame = false

    var loadingDialog: YDLoadingDialog? = null

    var interactHelper: InteractHelper? = null

    /**
     * dealMsg handles this code by hiding the status bar and sending the code again 1000 ms later,
     * so the loop runs while the fragment stays added.
     */
    private val MSG_HIDE_STATUS_BUR = 200

    /**
     * Sent 10 seconds after showLoadingDialog, so the dialog closes even if setFinishLoad never
     * arrives; dismissLoadingDialog cancels it.
     */
    private val MSG_HIDE_LOADING = 201

    private var mYDKManager: LiveYDKManager? = null

    private var photoMessage: Message? = null
    /**
     * Stays false until setFinishLoad; notifyBack uses it to choose between sending back to the
     * page and dismissing.
     */
    private var finishLoad: Boolean = false
    private var threadPoolExecutor: ExecutorService? = null

    private var audioRecord: AudioRecord? = null
    private var isRecording = false
    private val frequence = 16000
    private val channelInConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioEncoding = AudioFormat.ENCODING_PCM_16BIT

    private var mWebSocket: WebSocket? = null

    /**
     * Holds the fragment through a WeakReference, so pending delayed messages do not keep it
     * alive; once the fragment is collected, messages are dropped. The no-argument Handler binds
     * to the looper of the thread that builds the fragment.
     */
    private class WebHandler(private val fragment: WeakReference<DiaryFragmentFragment>) : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            fragment.get()?.dealMsg(msg)
        }
    }

    private var mDiaryId: String? = null

    private var mIsStop = false

    val TAG = javaClass.simpleName

    /**
     * Built on first access, using whatever mYDKManager and activity are at that moment; a null
     * captured before initYDK stays in the helper.
     */
    val uploadHelper by lazy { UploadHelper(mYDKManager, activity) }

    private val mHandler = WebHandler(WeakReference(this))

    /**
     * Runs the delayed show after a rotation; forceRemove, interceptBackButton and onDestroyView
     * clear it.
     */
    private val mInteractHandler = Handler()

    private var mAsrInteractiveQuestion = ""
    private var mLangType = ""
    private var mUpThreshold = 0.8f
    private var mDownThreshold = 0.8f
    private var mVadHeadSil = 3000
    private var mVadTailSil = 3000
    private var mBakAnswer: String = ""
    private var mInteractId = ""

    /**
     * Without arguments nothing changes; a missing key sets its field to null.
     */
    override fun readIntent() {
        arguments?.let {
            mCourseId = it.getString("course_id")
            mLessonId = it.getString("lesson_id")
            mDiaryId =it.getString("diary_id")
            mLiveId = it.getString("live_id")
            mGroupId = it.getString("group_id")
            mUrl = it.getString("web_url")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.QinziDiary))
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        if (threadPoolExecutor == null) {
            threadPoolExecutor = Executors.newSingleThreadExecutor()
        }
        // Starts the status-bar hiding loop handled in dealMsg.
        mHandler?.sendEmptyMessage(MSG_HIDE_STATUS_BUR)
    }

    private fun createLog(url: String?) {
        try {
            val map = logMap(url)
            YDCommonLogManager.getInstance().logWithActionName(context, "interactCreate", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeLog(url: String?) {
        try {
            val map = logMap(url)
            YDCommonLogManager.getInstance().logWithActionName(context, "interactRemove", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logMap(url: String?): HashMap<String, String> {
        val uri = Uri.parse(url)
        return hashMapOf(
            "interactId" to (uri.getQueryParameter("interactId") ?: ""),
            "questionId" to (uri.getQueryParameter("questionId") ?: ""),
            "url" to (url ?: ""),
            "courseId" to mCourseId,
            "liveId" to mLiveId
        )
    }

    override fun setListeners() {}

    override fun setLoadingView() {}

    override fun initYDK() {
        mWebView?.settings?.run {
            // Adds the agent version and a jsbridge marker to the web view's existing user agent.
            userAgentString = "${mWebView?.settings?.userAgentString} youdaoCourse/${Env.agent().version()} (jsbridge/1.0)"
        }
        val ydkExtraApi = DiaryExtraApi(this)
        // The manager needs the web view and the extra API; the callback is built afterwards
        // because it takes the finished manager.
        mYDKManager = LiveYDKManager(activity, ydkExtraApi, mWebView)
        val handlerCallback = LiveHandlerCallback(this, mYDKManager)
        mYDKManager?.setHandlerCallback(handlerCallback)
    }

    fun setPickPhotoMessage(message: Message) {
        // Kept until replaced and handed to uploadPhoto on each later successful photo result.
        photoMessage = message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                1109 -> {
                    // For 1109 the intent data is not read; the photo path is the fixed
                    // UploadHelper.imageName inside the app's external pictures directory.
                    val imageSaveDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    val imageFile = File(com.youdao.takephotoupload.util.FileUtils.checkDirPath(imageSaveDir), UploadHelper.imageName)
                    val photos = ArrayList<Photo>()
                    val photo = Photo()
                    photo.path = imageFile.absolutePath
                    photo.isVideo = false
                    photos.add(photo)
                    uploadHelper.uploadPhoto(photos, true, photoMessage)

                }
                1110 -> {
                    // For 1110 the list comes from the "SELECTED_PHOTOS" extra and is null if
                    // absent; it is passed on as is.
                    val photos = data?.getSerializableExtra("SELECTED_PHOTOS") as ArrayList<Photo>?
                    val paths = arrayListOf<String>()
                    if (photos != null) {
                        for (p in photos) {
                            paths.add(p.path)
                        }
                    }
                    uploadHelper.uploadPhoto(photos, true, photoMessage)
                }
            }
        }
    }

    fun notifyTeacherEnd() {
        mYDKManager?.setOnTeacherEnding()
    }

    fun notifyBack() {
        // Before the page reports it has loaded, back closes the fragment instead of going to the
        // page.
        if (finishLoad) {
            mYDKManager?.setOnBack()
        } else {
            dismiss()
        }
    }

    fun notifyRecordStateChange(code: Int, answer: String = "", requestId: String = "") {
        Logcat.d(TAG, "notifyRecordStateChange: $code  requestId: $requestId")
        mYDKManager?.setOnRecordStateChange(code, answer,requestId)
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    fun setFinishLoad() {
        finishLoad = true
        dismissLoadingDialog()
    }

    /**
     * The ids go into the arguments first, so readIntent below refreshes the fields from them;
     * with null arguments nothing is stored.
     */
    fun loadUrl(url: String, courseId: String?, liveId: String?, groupId: String?, diaryId: String?) {
        arguments?.putString("web_url", url)
        arguments?.putString("course_id", courseId)
        arguments?.putString("live_id", liveId)
        arguments?.putString("group_id", groupId)
        arguments?.putString("diary_id", diaryId)

        // A local copy that shadows the field, so appended query text affects only the loaded URL,
        // not mUrl, which removeLog later uses.
        var mUrl = url

        readIntent()
        if (!TextUtils.isEmpty(mUrl)) {
            Logcat.d("$this", mUrl)
            val uri = Uri.parse(mUrl)
            val host = uri?.host
            // Only for hosts containing this domain string: a URL that already has "?" gets
            // commonInfo appended directly, and one without it gets "?" plus commonInfo.
            if (host?.contains("youdao.com") == true) {
                mUrl += if (mUrl.contains("?")) {
                    Env.agent().commonInfo
                } else {
                    "?${Env.agent().commonInfo}"
                }
            }
            // Cookies are synced before loadUrl so the first request carries them.
            synCookies(mWebView, mUrl)
            mWebView?.loadUrl(mUrl)
            showLoadingDialog()
            createLog(mUrl)
        } else {
            // An empty URL shows a toast and closes the fragment without loading.
            Toaster.show(activity, R.string.live_url_cannot_null)
            dismiss()
        }
    }

    fun removeWithAnimation() {
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fade_out_alpha_scale)
            remove(this@DiaryFragmentFragment)
            // commitAllowingStateLoss lets the transaction run even after the activity's state has
            // been saved.
            commitAllowingStateLoss()
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.QinziDiary))
        }
    }

    fun hideWithAnimation() {
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fade_out_alpha_scale)
            hide(this@DiaryFragmentFragment)
            commitAllowingStateLoss()
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.QinziDiary))
        }
    }

    fun showWithAnimation() {
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fade_out_alpha_scale)
            show(this@DiaryFragmentFragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing unless added; the web view is destroyed without being detached from its parent.
     */
    fun forceRemove() {
        if (isAdded) {
            dismissLoadingDialog()
            dismiss()
            mWebView?.destroy()
            mInteractHandler.removeCallbacksAndMessages(null)
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.QinziDiary))
        }
    }

    /**
     * Returns true when handled. immediate removes the fragment; otherwise it is only hidden, so
     * showWithAnimation can bring it back. It also unmutes the player and cancels pending interact
     * callbacks.
     */
    fun interceptBackButton(immediate: Boolean): Boolean {
        if (isAdded) {
            dismissLoadingDialog()
            if (immediate) {
                removeWithAnimation()
            } else {
                hideWithAnimation()
            }
            if (isKillGame) {
                (mWebView?.parent as? ViewGroup)?.removeView(mWebView)
                mWebView?.removeAllViews()
                mWebView?.destroy()
            }
            removeLog(mUrl)
            EventBus.getDefault().post(PlayerMuteEvent(false))
            mInteractHandler.removeCallbacksAndMessages(null)
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.QinziDiary))
            return true
        } else {
            return false
        }
    }

    private fun refresh() {
        synCookies(mWebView, mWebView?.url)
        mWebView?.reload()
    }

    fun showLoadingDialog() {
        // Dismisses a dialog that is already showing before replacing the reference.
        loadingDialog?.dismiss()
        loadingDialog = YDLoadingDialog(activity)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
        // Removing first restarts the 10-second timeout instead of stacking a second one.
        mHandler?.removeMessages(MSG_HIDE_LOADING)
        mHandler?.sendEmptyMessageDelayed(MSG_HIDE_LOADING, 10L * 1000L)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        mHandler?.removeMessages(MSG_HIDE_LOADING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Code 1000 is the WebSocket normal-closure status.
        mWebSocket?.close(1000, "")
        mWebSocket = null
        audioRecord?.release()
        // Clears pending messages, which also stops the status-bar loop.
        mHandler.removeCallbacksAndMessages(null)
        mInteractHandler.removeCallbacksAndMessages(null)
        interactHelper = null
    }

    override fun dismiss() {
        super.dismiss()
        // Closing the fragment also closes the dialog and cancels its timeout.
        dismissLoadingDialog()
    }

    private fun dealMsg(msg: android.os.Message?) {
        // Drops messages that arrive after the fragment is detached, so activity!! below runs only
        // while added.
        if (msg == null || context == null || !isAdded) {
            return
        }
        if (msg.what == MSG_HIDE_STATUS_BUR) {
            StatusbarUtils.hideStatusBar(activity!!)
            mHandler?.sendEmptyMessageDelayed(MSG_HIDE_STATUS_BUR, 1000)
        } else if (msg.what == MSG_HIDE_LOADING) {
            dismissLoadingDialog()
        }
    }

    fun notifyDiaryStop() {
        // Closes the pick form, then sends operation 0 with the diary id; notifyDiaryClose sends 1
        // and backPress sends 2.
        com.youdao.ydliveplayer.ydk.DiaryExtraApi.closePickForm()
        mYDKManager?.teacherOperate(0, mDiaryId)
    }

    fun notifyDiaryClose() {
        com.youdao.ydliveplayer.ydk.DiaryExtraApi.closePickForm()
        mYDKManager?.teacherOperate(1, mDiaryId)
    }

    fun backPress(): Boolean {
        if (isAdded) {
            mYDKManager?.teacherOperate(2, mDiaryId)
            return true
        }
        return false
    }

    /**
     * In a YDLiveActivity held in portrait, this switches to landscape, sets needBackToPortrait
     * and shows the fragment 1000 ms later; in every other case it shows the fragment at once.
     */
    val onLookAnswerButtonClickListener = View.OnClickListener {
        val activity = context
        if (activity is YDLiveActivity) {
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.needBackToPortrait = true
                mInteractHandler.postDelayed({
                    showWithAnimation()
                }, 1000)
            } else {
                showWithAnimation()
            }
        } else {
            showWithAnimation()
        }
    }
}
