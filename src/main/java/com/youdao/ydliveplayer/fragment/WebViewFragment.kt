package com.youdao.ydliveplayer.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.tools.Logcat
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.fragment.BaseWebFragment
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.activity.YDLiveActivity
import com.youdao.ydliveplayer.activity.YDLiveActivity2
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.event.PlayerMuteEvent
import com.youdao.ydliveplayer.utils.StatusbarUtils
import com.youdao.ydliveplayer.ydk.LiveExtraApi
import com.youdao.ydliveplayer.ydk.LiveHandlerCallback
import com.youdao.ydliveplayer.ydk.LiveYDKManager
import com.youdao.ydliveplayer.ydk.UploadHelper
import com.youdao.ydmaterial.YDLoadingDialog
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import me.iwf.photopicker.entity.Photo
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 课堂互动题 (and the kill game) as a web page over the live room. The page talks to the app through
 * LiveExtraApi: it reports that it has loaded, records the student's voice, picks photos and submits
 * the result, after which the inspire animation and the look-answer button are shown.
 */
class WebViewFragment : BaseWebFragment() {

    companion object {

        private const val MSG_HIDE_STATUS_BUR = 200

        private const val MSG_HIDE_LOADING = 201

        private const val MSG_STOP_RECORD = 202

        /** A recording shorter than this counts as too short (code 2). */
        private const val MIN_RECORD_MS = 1000L

        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String?, courseId: String?, liveId: String?, groupId: String?,
                        interactId: String?, isKillGame: Boolean = false): WebViewFragment {
            val args = Bundle()
            args.putString("web_url", url)
            args.putString("course_id", courseId)
            args.putString("live_id", liveId)
            args.putString("group_id", groupId)
            args.putString("interact_id", interactId)
            val fragment = WebViewFragment()
            fragment.arguments = args
            fragment.isKillGame = isKillGame
            return fragment
        }
    }

    var isKillGame = false

    var loadingDialog: YDLoadingDialog? = null

    var interactHelper: InteractHelper? = null
        private set

    private var mYDKManager: LiveYDKManager? = null

    private var photoMessage: Message? = null
    private var finishLoad: Boolean = false
    private var threadPoolExecutor: ExecutorService? = null

    private var audioRecord: AudioRecord? = null
    @Volatile
    private var isRecording = false
    private var recordStartTime = 0L
    private var recordRequestId = ""
    private val frequence = 16000
    private val channelInConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioEncoding = AudioFormat.ENCODING_PCM_16BIT

    /**
     * Holds the fragment weakly, so messages still queued after the fragment is gone do not keep
     * it in memory.
     */
    private class WebHandler(private val fragment: WeakReference<WebViewFragment>) : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            fragment.get()?.dealMsg(msg)
        }
    }

    val TAG = javaClass.simpleName

    val uploadHelper by lazy { UploadHelper(mYDKManager, activity) }

    private val mHandler = WebHandler(WeakReference(this))

    val mInteractHandler = Handler()

    private var mAsrInteractiveQuestion = ""
    private var mLangType = ""
    private var mUpThreshold = 0.8f
    private var mDownThreshold = 0.2f
    private var mVadHeadSil = 3000
    private var mVadTailSil = 3000
    private var mInteractId = ""

    override fun readIntent() {
        arguments?.let {
            mCourseId = it.getString("course_id")
            mLiveId = it.getString("live_id")
            mGroupId = it.getString("group_id")
            mInteractId = it.getString("interact_id") ?: ""
            mUrl = it.getString("web_url")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.InteractQuiz))
        if (threadPoolExecutor == null) {
            threadPoolExecutor = Executors.newSingleThreadExecutor()
        }
        mHandler.sendEmptyMessage(MSG_HIDE_STATUS_BUR)
        createLog(mUrl)
    }

    fun setInteractHelper(helper: InteractHelper?) {
        interactHelper = helper
    }

    private fun createLog(url: String?) {
        try {
            YDCommonLogManager.getInstance().logWithActionName(context, "interactCreate", logMap(url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeLog(url: String?) {
        try {
            YDCommonLogManager.getInstance().logWithActionName(context, "interactRemove", logMap(url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logMap(url: String?): HashMap<String, String> {
        val uri = Uri.parse(url ?: "")
        return hashMapOf(
            "interactId" to (uri.getQueryParameter("interactId") ?: mInteractId),
            "questionId" to (uri.getQueryParameter("questionId") ?: ""),
            "url" to (url ?: ""),
            "courseId" to (mCourseId ?: ""),
            "liveId" to (mLiveId ?: "")
        )
    }

    override fun setListeners() {}

    override fun setLoadingView() {
        showLoadingDialog()
    }

    override fun initYDK() {
        mWebView?.settings?.run {
            userAgentString = "${mWebView?.settings?.userAgentString} youdaoCourse/${Env.agent().version()} (jsbridge/1.0)"
        }
        val ydkExtraApi = LiveExtraApi(this)
        mYDKManager = LiveYDKManager(activity, ydkExtraApi, mWebView)
        mYDKManager?.setHandlerCallback(LiveHandlerCallback(this, mYDKManager))
    }

    fun setPickPhotoMessage(message: Message) {
        photoMessage = message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            LiveExtraApi.PICK_IMG_FROM_CAMERA, LiveExtraApi.PICK_VIDEO_FROM_CAMERA -> {
                val isImage = requestCode == LiveExtraApi.PICK_IMG_FROM_CAMERA
                val saveDir = context?.getExternalFilesDir(if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES)?.absolutePath
                val file = File(com.youdao.takephotoupload.util.FileUtils.checkDirPath(saveDir),
                        if (isImage) UploadHelper.imageName else UploadHelper.videoName)
                val photo = Photo()
                photo.path = file.absolutePath
                photo.isVideo = !isImage
                uploadHelper.uploadPhoto(arrayListOf(photo), isImage, photoMessage)
            }
            LiveExtraApi.PICK_FROM_ALBUM -> {
                @Suppress("UNCHECKED_CAST")
                val photos = data?.getSerializableExtra("SELECTED_PHOTOS") as ArrayList<Photo>?
                uploadHelper.uploadPhoto(photos, true, photoMessage)
            }
        }
    }

    fun notifyTeacherEnd() {
        mYDKManager?.setOnTeacherEnding()
    }

    fun notifyBack() {
        // Before the page has loaded it has no back handler, so back closes the fragment.
        if (finishLoad) {
            mYDKManager?.setOnBack()
        } else {
            dismiss()
        }
    }

    fun notifyRecordStateChange(code: Int, answer: String = "", requestId: String = "") {
        Logcat.d(TAG, "notifyRecordStateChange: $code  requestId: $requestId")
        mYDKManager?.setOnRecordStateChange(code, answer, requestId)
    }

    fun setFinishLoad() {
        finishLoad = true
        dismissLoadingDialog()
    }

    @JvmOverloads
    fun loadUrl(url: String, courseId: String?, liveId: String?, groupId: String?, interactId: String? = null) {
        arguments?.putString("web_url", url)
        arguments?.putString("course_id", courseId)
        arguments?.putString("live_id", liveId)
        arguments?.putString("group_id", groupId)
        arguments?.putString("interact_id", interactId)
        readIntent()
        var loadUrl = url
        if (!TextUtils.isEmpty(loadUrl)) {
            val host = Uri.parse(loadUrl)?.host
            if (host?.contains("youdao.com") == true) {
                loadUrl += if (loadUrl.contains("?")) Env.agent().commonInfo else "?${Env.agent().commonInfo}"
            }
            finishLoad = false
            synCookies(mWebView, loadUrl)
            mWebView?.loadUrl(loadUrl)
            showWithAnimation()
            showLoadingDialog()
            createLog(loadUrl)
        } else {
            Toaster.show(activity, R.string.live_url_cannot_null)
            dismiss()
        }
    }

    /**
     * 语音答题: records the student's voice. The page gets code 7 when recording starts, 1 without
     * the microphone permission; when it stops, 2 if it was too short, and 4 since no recognizer
     * is at hand to turn the voice into text.
     */
    fun setStreamRecord(text: String, langType: String, upThreshold: Float, downThreshold: Float,
                        vadHeadSil: Int, vadTailSil: Int) {
        mAsrInteractiveQuestion = text
        mLangType = langType
        mUpThreshold = upThreshold
        mDownThreshold = downThreshold
        mVadHeadSil = vadHeadSil
        mVadTailSil = vadTailSil
        val ctx = context ?: return
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            notifyRecordStateChange(1)
            return
        }
        if (isRecording) {
            return
        }
        recordRequestId = UUID.randomUUID().toString()
        val bufferSize = AudioRecord.getMinBufferSize(frequence, channelInConfig, audioEncoding)
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, frequence, channelInConfig, audioEncoding, bufferSize.coerceAtLeast(frequence))
        } catch (e: Exception) {
            null
        }
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            notifyRecordStateChange(1, requestId = recordRequestId)
            return
        }
        audioRecord = record
        isRecording = true
        recordStartTime = System.currentTimeMillis()
        record.startRecording()
        notifyRecordStateChange(7, requestId = recordRequestId)
        threadPoolExecutor?.execute {
            val buffer = ByteArray(bufferSize.coerceAtLeast(1024))
            while (isRecording && audioRecord === record) {
                if (record.read(buffer, 0, buffer.size) < 0) {
                    break
                }
            }
            record.release()
        }
        // The page's tail silence is the longest a recording runs without being stopped.
        mHandler.removeMessages(MSG_STOP_RECORD)
        mHandler.sendEmptyMessageDelayed(MSG_STOP_RECORD, (mVadHeadSil + mVadTailSil).toLong())
    }

    fun stopRecordAndTransform() {
        if (!isRecording) {
            notifyRecordStateChange(6, requestId = recordRequestId)
            return
        }
        mHandler.removeMessages(MSG_STOP_RECORD)
        isRecording = false
        audioRecord?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        audioRecord = null
        val duration = System.currentTimeMillis() - recordStartTime
        notifyRecordStateChange(if (duration < MIN_RECORD_MS) 2 else 4, requestId = recordRequestId)
    }

    /**
     * The page's answer is in: it is sent to the live server, then the inspire animation tells the
     * result (new live room) and the page is hidden behind the look-answer button when it has an
     * analysis, or closed.
     */
    fun interactSubmit(correctNum: Int, totalNum: Int, showProportion: Boolean, hasAnalysis: Boolean) {
        val params = hashMapOf(
            "interactId" to mInteractId,
            "courseId" to (mCourseId ?: ""),
            "liveId" to (mLiveId ?: ""),
            "groupId" to (mGroupId ?: ""),
            "correctNum" to correctNum.toString(),
            "totalNum" to totalNum.toString()
        )
        RetrofitManager.getInstance().postResponseToString(LiveHttpConsts.INTERACT_SUBMIT,
            YDAccountInfoManager.getInstance().cookieHeader, params, object : MyCallback<String>() {
                override fun onSuccess(result: String?) {
                    if (!isAdded) {
                        return
                    }
                    val ok = try {
                        JSONObject(result ?: "").optInt("issucc", 1) == 1
                    } catch (e: Exception) {
                        false
                    }
                    val activity2 = activity as? YDLiveActivity2
                    if (ok && activity2 != null && activity2.validateInfo.classReward != null) {
                        activity2.mLiveStudioPresenter?.syncInspire(
                            WebViewFragmentInteractSubmitOnSuccessShowInspireClosure(correctNum, totalNum,
                                activity2.validateInfo, activity2, showProportion, hasAnalysis, this@WebViewFragment))
                    } else {
                        afterSubmit(hasAnalysis)
                    }
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    if (isAdded) {
                        afterSubmit(hasAnalysis)
                    }
                }
            })
    }

    private fun afterSubmit(hasAnalysis: Boolean) {
        if (hasAnalysis) {
            hideWithAnimation()
            interactHelper?.startShowInteractLookAnswerButton(onLookAnswerButtonClickListener)
        } else {
            dismiss()
        }
    }

    fun removeWithAnimation() {
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fade_out_alpha_scale)
            remove(this@WebViewFragment)
            commitAllowingStateLoss()
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.InteractQuiz))
        }
    }

    fun hideWithAnimation() {
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fade_out_alpha_scale)
            hide(this@WebViewFragment)
            commitAllowingStateLoss()
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.InteractQuiz))
        }
    }

    fun showWithAnimation() {
        if (!isAdded || !isHidden) {
            return
        }
        activity?.supportFragmentManager?.beginTransaction()?.run {
            setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fade_out_alpha_scale)
            show(this@WebViewFragment)
            commitAllowingStateLoss()
            EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.InteractQuiz))
        }
    }

    fun forceRemove() {
        if (isAdded) {
            dismissLoadingDialog()
            dismiss()
            mWebView?.destroy()
            mInteractHandler.removeCallbacksAndMessages(null)
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.InteractQuiz))
        }
    }

    fun interceptBackButton(immediate: Boolean): Boolean {
        if (!isAdded) {
            return false
        }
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
        return true
    }

    fun showLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog = YDLoadingDialog(activity)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
        // The page may never report that it has loaded; the dialog goes after 10 s anyway.
        mHandler.removeMessages(MSG_HIDE_LOADING)
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_LOADING, 10L * 1000L)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        mHandler.removeMessages(MSG_HIDE_LOADING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isRecording = false
        audioRecord?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        audioRecord = null
        threadPoolExecutor?.shutdown()
        threadPoolExecutor = null
        mHandler.removeCallbacksAndMessages(null)
        mInteractHandler.removeCallbacksAndMessages(null)
        interactHelper = null
    }

    override fun dismiss() {
        super.dismiss()
        dismissLoadingDialog()
    }

    private fun dealMsg(msg: android.os.Message?) {
        if (msg == null || context == null || !isAdded) {
            return
        }
        when (msg.what) {
            MSG_HIDE_STATUS_BUR -> {
                StatusbarUtils.hideStatusBar(requireActivity())
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_STATUS_BUR, 1000)
            }
            MSG_HIDE_LOADING -> dismissLoadingDialog()
            MSG_STOP_RECORD -> stopRecordAndTransform()
        }
    }

    val onLookAnswerButtonClickListener = View.OnClickListener {
        val activity = context
        if (activity is YDLiveActivity && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // The answer page is shown in landscape; the activity goes back to portrait later.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            activity.needBackToPortrait = true
            mInteractHandler.postDelayed({ showWithAnimation() }, 1000)
        } else {
            showWithAnimation()
        }
    }
}
