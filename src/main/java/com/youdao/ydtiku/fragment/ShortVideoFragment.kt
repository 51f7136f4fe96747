package com.youdao.ydtiku.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.netease.transcoding.record.MediaRecord
import com.netease.transcoding.record.MessageHandler
import com.netease.vcloud.video.render.NeteaseView
import com.youdao.keuirepos.dialog.KEDialog
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Logcat
import com.youdao.tools.Toaster
import com.youdao.ydmaterial.YDLoadingDialog
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.ShortVideoConsts
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.databinding.FragmentShortVideoBinding
import com.youdao.ydtiku.util.IntentUtils
import com.youdao.ydtiku.util.StorageUtil
import com.youdao.ydtiku.ydk.ShortVideoExtraApi
import com.youdao.ydtiku.ydk.ShortVideoHandlerCallback
import com.youdao.ydtiku.ydk.ShortVideoYDKManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The short video recorder of a courseware script: the script's page fills the screen, the camera
 * preview sits in a small window that can be dragged over it, and the bottom bar has back, shoot
 * (a ring counting the seconds) and switch camera. A finished clip goes to the player screen to be
 * watched and published; when that is published, the recorder closes with RESULT_OK.
 */
class ShortVideoFragment : BaseWebFragment(), MessageHandler {

    companion object {
        private const val TAG = "ShortVideoFragment"
        /** The same limits as an album clip on the courseware page: 5 s to 2 min. */
        const val MIN_RECORD_SECONDS = 5
        const val MAX_RECORD_SECONDS = 120
        const val REQUEST_PLAYER = 50001

        @JvmStatic
        fun newInstance(intent: Intent?): ShortVideoFragment {
            val fragment = ShortVideoFragment()
            fragment.arguments = intent?.extras ?: Bundle()
            return fragment
        }
    }

    private lateinit var mBinding: FragmentShortVideoBinding
    private var mYdkManager: ShortVideoYDKManager? = null
    private var loadingDialog: YDLoadingDialog? = null
    private var mCourseId: String? = null
    private var mScriptId: String? = null
    private var mArticleId: String? = null

    private var mediaRecord: MediaRecord? = null
    private var isRecording = false
    private var recordSeconds = 0
    private var videoPath: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            recordSeconds++
            mBinding.cpbProgress.progress = recordSeconds
            if (recordSeconds >= MAX_RECORD_SECONDS) {
                stopRecord()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_short_video

    override fun readIntent() {
        mBinding = binding as FragmentShortVideoBinding
        arguments?.let {
            mCourseId = it.getString("course_id")
            mScriptId = it.getString("scriptId")
            mArticleId = it.getString("articleId")
        }
    }

    override fun initYDK() {
        mWebView = mBinding.webview
        val settings = mWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.userAgentString = settings.userAgentString + TikuConsts.DEFAULT_USER_AGENT
        mYdkManager = ShortVideoYDKManager(activity, ShortVideoExtraApi(this), mWebView)
        mYdkManager!!.setHandlerCallback(ShortVideoHandlerCallback(activity, mYdkManager))
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = WebChromeClient()
        mWebView.loadUrl(String.format(ShortVideoConsts.SHORT_VIDEO_SCRIPT, mScriptId, mCourseId, mArticleId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the preview keeps the place it was dragged to when the page lays out again
        mBinding.remoteRender.addOnLayoutChangeListener(ShortVideoFragmentOnViewCreatedClosure)
        mBinding.cpbProgress.max = MAX_RECORD_SECONDS
        mBinding.cpbProgress.setProgressFormatter(ShortVideoFragmentOnViewCreatedProgressFormatterClosure())
        val back = View.OnClickListener { onBackPressed() }
        mBinding.ivBack.setOnClickListener(back)
        mBinding.tvBack.setOnClickListener(back)
        mBinding.ivOp.setOnClickListener { if (isRecording) stopRecord() else startRecord() }
        val switch = View.OnClickListener { if (!isRecording) mediaRecord?.switchCamera() }
        mBinding.ivSwitch.setOnClickListener(switch)
        mBinding.tvSwitch.setOnClickListener(switch)

        val para = MediaRecord.MediaRecordPara()
        para.appKey = ShortVideoConsts.APP_KEY
        para.context = requireContext().applicationContext
        para.messageHandler = this
        mediaRecord = MediaRecord(para)
        if (PermissionHelper.hasCameraPermissions(context)) {
            startPreview()
        } else {
            PermissionHelper.requestCameraPermission(context, object : PermissionRequestListener {
                override fun onGranted(requestActivity: Activity, requestCode: Int) = startPreview()
                override fun onDenied(requestActivity: Activity, requestCode: Int) {}
                override fun onAsked(requestActivity: Activity, requestCode: Int) {}
            })
        }
    }

    private fun startPreview() {
        if (!isAdded) {
            return
        }
        val preview = NeteaseView(context)
        mBinding.remoteRender.addView(preview, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        mediaRecord?.startVideoPreview(preview, true, MediaRecord.VideoQuality.HIGH, true)
    }

    private fun startRecord() {
        if (!PermissionHelper.hasRecordPermissions(context)) {
            PermissionHelper.requestRecordPermission(context, object : PermissionRequestListener {
                override fun onGranted(requestActivity: Activity, requestCode: Int) = startRecord()
                override fun onDenied(requestActivity: Activity, requestCode: Int) {}
                override fun onAsked(requestActivity: Activity, requestCode: Int) {}
            })
            return
        }
        val dir = File(StorageUtil.getSelectStoragePath(context) + "/ShortVideo/record/")
        dir.mkdirs()
        val path = File(dir, "${System.currentTimeMillis()}.mp4").path
        videoPath = path
        // the SDK answers with MSG_START_RECORD_FINISHED, or an error
        mediaRecord?.startRecord(path)
    }

    private fun stopRecord() {
        if (!isRecording) {
            return
        }
        if (recordSeconds < MIN_RECORD_SECONDS) {
            Toaster.showMsg(context, "视频小于5秒暂不支持~")
            return
        }
        handler.removeCallbacks(tick)
        // the SDK answers with MSG_STOP_RECORD_FINISHED
        mediaRecord?.stopRecord()
    }

    private fun showRecording(recording: Boolean) {
        isRecording = recording
        handler.removeCallbacks(tick)
        recordSeconds = 0
        mBinding.cpbProgress.progress = 0
        if (recording) {
            handler.postDelayed(tick, 1000)
        }
        mBinding.ivOp.setImageResource(if (recording) R.drawable.bg_short_video_stop else R.drawable.bg_short_video_shoot)
        mBinding.tvShoot.setText(if (recording) R.string.short_video_stop else R.string.short_video_shoot)
        val others = if (recording) View.INVISIBLE else View.VISIBLE
        mBinding.ivSwitch.visibility = others
        mBinding.tvSwitch.visibility = others
    }

    override fun handleMessage(msgType: Int, msgValue: Any?) {
        if (!isAdded) {
            return
        }
        when (msgType) {
            MessageHandler.MSG_START_RECORD_FINISHED -> showRecording(true)
            MessageHandler.MSG_STOP_RECORD_FINISHED -> {
                showRecording(false)
                val path = videoPath
                if (msgValue == true && path != null) {
                    val paths = ArrayList<String>()
                    paths.add(path)
                    IntentUtils.startPlayerActivityForResult(activity, paths, mCourseId, mScriptId, mArticleId,
                        0, REQUEST_PLAYER, 1, "Shoot")
                } else {
                    Toaster.showMsg(context, "视频录制失败，请重新拍摄")
                }
            }
            MessageHandler.MSG_INIT_RECORD_VERIFY_ERROR, MessageHandler.MSG_START_RECORD_ERROR -> {
                Logcat.d(TAG, "record error $msgType: $msgValue")
                showRecording(false)
                Toaster.showMsg(context, "视频录制失败，请稍后重试")
            }
            MessageHandler.MSG_START_CAMERA_ERROR -> Toaster.showMsg(context, "摄像头打开失败")
            MessageHandler.MSG_START_AUDIO_ERROR -> Toaster.showMsg(context, "麦克风打开失败，请检查录音权限")
        }
    }

    /**
     * While shooting, leaving asks first and drops the clip; a clip shot before (not published)
     * is also dropped only after asking.
     */
    fun onBackPressed() {
        val activity = activity ?: return
        if (!isRecording && videoPath == null) {
            activity.finish()
            return
        }
        val backDialog = AtomicReference<KEDialog?>()
        backDialog.set(KEDialog(activity))
        val dialog = backDialog.get()!!
        dialog.setTitleText(if (isRecording) "正在拍摄，确定要退出吗？" else "视频还未发布，确定要退出吗？")
        dialog.setNegBtnText("取消")
        dialog.setPosBtnText("退出")
        dialog.getKENegBtn().setOnClickListener(
            if (isRecording) ShortVideoFragmentOnBackPressedRecordingCancelClosure(backDialog)
            else ShortVideoFragmentOnBackPressedUnpublishedCancelClosure(backDialog))
        dialog.getKEPosBtn().setOnClickListener {
            dialog.dismiss()
            if (isRecording) {
                handler.removeCallbacks(tick)
                isRecording = false
                mediaRecord?.stopRecord()
            }
            videoPath?.let { File(it).delete() }
            activity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the clip was published from the player screen
        if (requestCode == REQUEST_PLAYER && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(tick)
        if (isRecording) {
            isRecording = false
            mediaRecord?.stopRecord()
        }
        mediaRecord?.stopVideoPreview()
        mediaRecord?.unInit()
        mediaRecord = null
        mYdkManager?.unRegisterNetworkStatusReceiver()
        super.onDestroyView()
    }

    override fun showLoadingDialog(message: String?) {
        loadingDialog = YDLoadingDialog(activity)
        if (!TextUtils.isEmpty(message)) {
            loadingDialog!!.setLoadingText(message)
        }
        loadingDialog!!.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun setTitle(leftTitle: String?, rightTitle: String?, hideMenu: Boolean) {}

    override fun isJsFullControl(): Boolean = false

    override fun isJsLoaded(): Boolean = jsLoaded

    override fun setJsLoaded(isLoaded: Boolean) {
        jsLoaded = isLoaded
    }

    override fun reloadPage() {
        mWebView?.reload()
    }
}
