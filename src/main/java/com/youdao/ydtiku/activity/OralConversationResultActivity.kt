/*
 * Shows the result page of a finished spoken dialogue: it fetches the uploaded work by comment id,
 * then fills a share card with a QR code, snapshot, date, text and the user's avatar and name.
 * onCreate reads the intent extras and calls requestData, whose successful response runs initView;
 * the network view's retry button calls requestData again. Saving either adds an existing local
 * file to the gallery or starts an Aria download into the app's external "speak" folder. Progress,
 * failure and completion of that download reach the annotated callbacks because onCreate registers
 * the activity with Aria and onDestroy unregisters it.
 */
package com.youdao.ydtiku.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.arialyy.annotations.Download
import com.kanyun.kace.AndroidExtensions
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.keuirepos.util.StatusbarUtils
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.DateUtils
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.ShortVideoConsts
import com.youdao.ydtiku.dialog.LoadingProgressDialog
import com.youdao.ydtiku.model.OralPracticeResult
import com.youdao.ydtiku.model.VideoUploadSucModel
import com.youdao.ydtiku.progress.CircleProgressBar
import com.youdao.ydtiku.util.FileUtils
import com.youdao.ydtiku.util.QRCodeUtil
import com.youdao.ydtiku.util.Utils
import com.youdao.yjson.YJson

import ff.driven.self.notch.NotchCompat

import java.io.File

import kotlinx.android.synthetic.main.activity_oral_conversation_result.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OralConversationResultActivity : AppCompatActivity(), AndroidExtensions {

    /**
     * Only the offline branch of the save button reads this, so the first offline save shows one
     * toast and later ones another.
     */
    var firstSave = true

    private var videoPath: String = ""

    /**
     * Stays -1 until initView copies it from the first video; it is passed to each gallery insert.
     */
    private var duration: Long = -1

    /**
     * Remote source of the video, used to play when no local copy exists and as the download key;
     * the download callbacks compare task.key against it.
     */
    private var videoUrl: String = ""

    private var scriptId: String = ""

    private var commentId: String = ""

    private var articleId: String = ""

    private var courseId: String = ""

    lateinit var file: File

    /**
     * Kept in a field so onDestroy can recycle it.
     */
    private var qrBitmap: Bitmap? = null

    /**
     * Both lateinit fields are set only in initView, so the save button and download callbacks
     * depend on the page data having loaded first.
     */
    private lateinit var progressBar: CircleProgressBar

    private lateinit var loadingDialog: LoadingProgressDialog

    private var isLocal: Boolean = false

    companion object {
        /**
         * commentId: 学生分享内容的ID
         * scriptId: 对话Id作品ID
         * articleId: 文章Id
         * isLocal: 是否由离线缓存过来，true是，false否。
         */
        fun startActivity(context: Context?, commentId: String, scriptId: String, articleId: String, courseId: String?, isLocal: Boolean = false) {
            // These extra keys must match the ones onCreate reads; note that "scriptId" is not in
            // the snake-case style of the others.
            val intent = Intent(context, OralConversationResultActivity::class.java)
            intent.putExtra("comment_id", commentId)
            intent.putExtra("scriptId", scriptId)
            intent.putExtra("article_id", articleId)
            intent.putExtra("is_local", isLocal)
            intent.putExtra("course_id", courseId)
            // With a null context the safe call skips the launch.
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oral_conversation_result)
        // On P and newer, dealNotch runs inside the insets listener, so it runs again on each
        // insets dispatch; older versions run it once here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window: Window = window
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                dealNotch(window)
                // Returning the view's own result keeps the default inset handling after the
                // margins are set.
                return@setOnApplyWindowInsetsListener view.onApplyWindowInsets(insets)
            }
        } else {
            //低版本手机处理
            val window: Window = window
            dealNotch(window)
        }
        file = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "speak")
        if (!file.exists()) {
            file.mkdir()
        }
        // Registration lets the methods marked with @Download annotations below receive task
        // events; it is undone in onDestroy.
        Aria.download(this).register()
        isLocal = intent.getBooleanExtra("is_local", false)
        // The non-null assertions make the page crash if started without these extras;
        // startActivity always puts them, and a null courseId passed there becomes empty here.
        articleId = intent.getStringExtra("article_id")!!
        scriptId = intent.getStringExtra("scriptId")!!
        courseId = intent.getStringExtra("course_id") ?: ""
        commentId = intent.getStringExtra("comment_id")!!
        // The loading view stays until requestData either hides it or switches it to the failure
        // view.
        network_view.visibility = View.VISIBLE
        network_view.showLoadingView()
        network_view.setBtnOnClick {
            requestData()
        }
        requestData()
    }

    private fun dealNotch(window: Window) {
        val statusBarHei = StatusbarUtils.getStatusBarHeight(this)
        val iv = iv_close.layoutParams as ConstraintLayout.LayoutParams
        // With a cutout the close button's top margin is the 18 dp value plus statusBarHei;
        // without one both margins are just 18 dp.
        if (NotchCompat.hasDisplayCutout(window)){
            iv.setMargins(
                DensityUtils.dpToPx(this, 18.0f), DensityUtils.dpToPx(this, 18.0f) + statusBarHei, 0, 0
            )
        } else {
            iv.setMargins(
                DensityUtils.dpToPx(this, 18.0f), DensityUtils.dpToPx(this, 18.0f), 0, 0
            )
        }
        iv_close.layoutParams = iv
        StatusbarUtils.transparencyBar(this)
        StatusbarUtils.statusBarLightMode(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (qrBitmap != null && !qrBitmap!!.isRecycled) {
            qrBitmap!!.recycle()
        }
        // the dialog only exists once the page data has loaded
        if (::loadingDialog.isInitialized && loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
        // Pairs with the register call in onCreate.
        Aria.download(this).unRegister()
    }

    internal fun getBaseMap(): MutableMap<String, String> {
        // Each call builds a new mutable map, so a caller may add keys without changing what other
        // events log.
        return mapOf(
            "articleId" to articleId,
            "courseId" to courseId,
            "dialogueId" to scriptId
        ).toMutableMap()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including the return from the player page.
        YDCommonLogManager.getInstance().logWithActionName(this, "DialogueFinalPlayShow", getBaseMap())
    }

    private fun initView(data: VideoUploadSucModel) {
        loadingDialog = LoadingProgressDialog(this)
        loadingDialog.setCanceledOnTouchOutside(false)
        val keyListener: DialogInterface.OnKeyListener = OralConversationResultActivityInitViewKeyListenerClosure
        loadingDialog.setTitle("视频下载中")
        loadingDialog.setOnKeyListener(keyListener)
        loadingDialog.setCancelable(false)
        loadingDialog.setOnCancelListener{
            // Stops all Aria download tasks for this receiver.
            Aria.download(this).stopAllTask()
        }
        progressBar = loadingDialog.prpgressBar
        // A maximum of 100 matches the percent value that running() assigns.
        progressBar.max = 100
        // The QR code encodes data.url at 400 by 400 pixels.
        qrBitmap = QRCodeUtil.createQRCodeBitmap(data.url, 400, 400)
        iv_qr_code.setImageBitmap(qrBitmap)
        val file = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "speak")
        if (!file.exists()) {
            file.mkdir()
        }
        iv_close.setOnClickListener { onBackPressed() }
        ll_share.setOnClickListener(OralConversationResultActivityInitViewShareImageClosure(this))
        // The comment content is itself a JSON string; only its first video is used, and an empty
        // list throws here, which the catch in requestData turns into the failure view.
        val comment = YJson.getObj(data.comment.content, VideoUploadSucModel.VideosBeanList::class.java)
        val bean = comment.videos[0] as VideoUploadSucModel.VideosBeanList.VideosBean
        videoUrl = bean.downloadOrigUrl
        duration =  bean.duration
        // The file name comes from scriptId, e.g. scriptId "42" gives ".../speak/42.mp4", so one
        // script reuses one local file.
        videoPath = file.absolutePath + "/" + "$scriptId.mp4"
        iv_play.setOnClickListener{
            // Plays the downloaded file through a file URI when it exists, otherwise streams
            // videoUrl.
            AutoRotateVideoActivity.startAutoRotatePlayerActivity(this, if (FileUtils.fileIsExists(videoPath))Uri.fromFile(File(videoPath)).toString() else videoUrl, true)
            val logInterface = YDCommonLogManager.getInstance()
            logInterface.logWithActionName(this, "DialogueFinalPlayClick", getBaseMap())
        }
        ll_save.setOnClickListener {
            if (!isLocal){
                // Online works download only when no file is at videoPath yet; taskComplete then
                // adds it to the gallery, and otherwise the existing file is inserted straight
                // away.
                if (!EmptyUtils.isEmpty(videoPath) && !FileUtils.fileIsExists(videoPath)){
                    Aria.download(this)
                        .load(videoUrl)
                        .setFilePath(videoPath, true)
                        .resetState()
                        .create()
                    loadingDialog.show()
                }else{
                    Utils.insertVideoToMediaStore(this, videoPath, duration)
                    Toaster.showMsg(this, "视频已经保存到相册了～")
                }
            }else{
                // Offline works come from the cache, so the file at videoPath is inserted without
                // downloading.
                Utils.insertVideoToMediaStore(this, videoPath, duration)
                if (firstSave) {
                    Toaster.showMsg(this, "已保存到手机相册")
                    firstSave = false
                }else{
                    Toaster.showMsg(this, "视频已经保存到相册了～")
                }
            }
            val logInterface = YDCommonLogManager.getInstance()
            logInterface.logWithActionName(this, "DialogueDownload", getBaseMap())
        }
        Glide.with(this).load(comment.videos[0].snapshotUrl).into(iv_background)
        tv_date.text = DateUtils.getSimpleDate(data.comment.timestamp, "d")
        tv_year_month.text = DateUtils.getSimpleDate(data.comment.timestamp, "yy.MM")
        // Titles longer than 15 characters are cut, e.g. a 20-character title shows only its first
        // 15.
        tv_content.text = "我正在参加《${if (data.scriptTitle.length > 15) data.scriptTitle.substring(0, 15) else data.scriptTitle}》的口语对话，快来试试吧~"
        Glide.with(this).load(YDAccountInfoManager.getInstance().userImageUrl)
            .apply(RequestOptions().placeholder(R.drawable.ic_my_head).error(R.drawable.ic_my_head)).into(civ_avatar)
        tv_username.text = YDAccountInfoManager.getInstance().nickName
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posting sticky lets a subscriber that registers later still receive the
        // OralPracticeResult.
        EventBus.getDefault().postSticky(OralPracticeResult())
        YDCommonLogManager.getInstance().logWithActionName(this, "DialogueFinishClose", getBaseMap())
    }

    private fun requestData() {
        // commentId is formatted into the constant and courseId appended; an empty courseId gives
        // "&courseId=" with no value.
        val url = String.format(ShortVideoConsts.UPLOADED_SUC_PAGE, commentId) + "&courseId=${courseId}"
        RetrofitManager.getInstance().postResponseToString(
            url, YDAccountInfoManager.getInstance().cookieHeader,
            object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // Only status 200 is parsed; any other code shows the failure view with its
                    // retry button.
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(response.body())
                            val data =
                                YJson.getObj(jsonObject["data"].toString(), VideoUploadSucModel::class.java)
                            if (data != null) {
                                network_view.hideNetworkView()
                                cl_content.visibility = View.VISIBLE
                                initView(data)
                            }
                        } catch (ex: Exception) {
                            network_view.showNetFailView()
                        }
                    } else {
                        network_view.showNetFailView()
                    }
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                    network_view.showNetFailView()
                }
            })
    }

    @Download.onTaskRunning
    fun running(task: DownloadTask?) {
        // Ignores events from tasks other than this page's video.
        if (task != null && task.key == videoUrl) {
            progressBar.progress = task.percent
        }
    }

    @Download.onTaskFail
    fun taskFail(task: DownloadTask?) {
        if (task != null && task.key == videoUrl) {
            // The dialog is dismissed before the toast so the user can retry saving.
            loadingDialog.dismiss()
            Toaster.showMsg(this, "视频保存失败")
        }
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask?) {
        if (task != null && task.key == videoUrl) {
            loadingDialog.dismiss()
            Utils.insertVideoToMediaStore(this, videoPath, duration)
            Toaster.showMsg(this, "已保存到手机相册")
        }
    }

}
