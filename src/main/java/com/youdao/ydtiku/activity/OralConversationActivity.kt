package com.youdao.ydtiku.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.animview.VoiceLineView
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydchatroom.manager.NIMAccountPreferences
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydtiku.R
import com.youdao.ydtiku.audioedit.AudioMsg
import com.youdao.ydtiku.audioedit.ComposeInfo
import com.youdao.ydtiku.audioedit.MediaActionDispatcher
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.dialog.LoadingProgressDialog
import com.youdao.ydtiku.model.ConversationList
import com.youdao.ydtiku.model.Dialogue
import com.youdao.ydtiku.model.OralConversationModel
import com.youdao.ydtiku.progress.CircleProgressBar
import com.youdao.ydtiku.task.CommentTask
import com.youdao.ydtiku.task.ResultCallback
import com.youdao.ydtiku.task.UploadVideoTask
import com.youdao.ydtiku.util.AsrRecordManager
import com.youdao.yjson.YJson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * 口语对话: the script's video plays, and each of its lines is recorded while the video reaches it
 * (the line's own seek bar fills). After a line the user may hear it again over the video, then goes
 * on; after the last line the recordings are laid over the video's sound, the video is made anew and
 * uploaded, posted as a comment of the article, and the result page opens.
 */
class OralConversationActivity : AppCompatActivity() {

    enum class VideoAction { FIRST_PLAY, REVIEW, NEXT }

    internal var alertDialog: KeDialogShort? = null
    internal val voiceList = ArrayList<String>()
    internal var disposable: Disposable? = null
    internal var data = ArrayList<Dialogue>()
    internal var currentPart = 0
    internal var isReviewing = false
    internal var playRecord = false
    internal var isRecording = false
    internal var duration = 0L
    internal lateinit var player: AudioPlayer
    internal lateinit var recorder: AsrRecordManager
    internal var progressBar: CircleProgressBar? = null

    private var loadingDialog: LoadingProgressDialog? = null
    private var scriptId = ""
    private var articleId = ""
    private var courseId = ""
    private var videoUrl = ""
    private lateinit var dir: File
    private lateinit var videoPath: String
    private lateinit var audioPath: String
    private var audioInfo: AudioMsg? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oral_conversation)
        scriptId = intent.getStringExtra("scriptId") ?: ""
        articleId = intent.getStringExtra("article_id") ?: ""
        courseId = intent.getStringExtra("course_id") ?: ""
        dir = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "speak")
        dir.mkdirs()
        videoPath = File(dir, "${scriptId}_origin.mp4").absolutePath
        audioPath = File(dir, "${scriptId}_origin.m4a").absolutePath
        player = AudioPlayer.getInstance(this)
        recorder = AsrRecordManager.getInstance(this)
        EventBus.getDefault().register(this)
        Aria.download(this).register()
        findViewById<View>(R.id.iv_close).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.tv_start).setOnClickListener(OralConversationActivitySetListenerStartFirstPlayClosure(this))
        findViewById<View>(R.id.iv_play).setOnClickListener { videoControl(VideoAction.REVIEW) }
        findViewById<View>(R.id.tv_next).setOnClickListener { videoControl(VideoAction.NEXT) }
        findViewById<View>(R.id.tv_rerecord).setOnClickListener(OralConversationActivityFinishMergeClosure(this))
        findViewById<View>(R.id.tv_publish).setOnClickListener { publishVideo() }
        val networkView = findViewById<KENetworkView>(R.id.network_view)
        networkView.setBtnOnClick { requestData() }
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        if (isRecording) {
            recorder.stopRecord()
        }
        loadingDialog?.dismiss()
        findViewById<YDPlayerView>(R.id.player_view).destroy()
        EventBus.getDefault().unregister(this)
        Aria.download(this).unRegister()
    }

    internal fun getBaseMap(): MutableMap<String, String> {
        return mutableMapOf("articleId" to articleId, "courseId" to courseId, "dialogueId" to scriptId)
    }

    /** The script: its video and the times of the lines the user speaks. */
    private fun requestData() {
        val networkView = findViewById<KENetworkView>(R.id.network_view)
        networkView.visibility = View.VISIBLE
        networkView.showLoadingView()
        val url = String.format((if (TikuConsts.TIKU_BASE_URL.isNullOrEmpty()) "https://api.example/" else TikuConsts.TIKU_BASE_URL) +
                TikuConsts.ORAL_CONVERSATION_GET, scriptId)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
                object : MyCallback<String>() {
                    override fun onSuccess(s: String?) {
                        try {
                            val model = YJson.getObj(s, OralConversationModel::class.java)
                            val list = YJson.getObj(model.data.script.content, ConversationList::class.java)
                            data = list.dialogueList
                            videoUrl = list.videoUrl
                            downloadVideo()
                        } catch (e: Exception) {
                            networkView.showNetFailView()
                            Toaster.showMsg(this@OralConversationActivity, "口语对话数据解析失败！")
                        }
                    }

                    override fun onFail(error: ResponseError?, e: Throwable?) {
                        networkView.showNetFailView()
                    }
                })
    }

    /** The video is kept under the script's id; its sound is taken out once it is here. */
    private fun downloadVideo() {
        if (File(videoPath).exists()) {
            MediaActionDispatcher.dispatchMediaExtract(this, videoPath, audioPath)
            return
        }
        showLoading("视频下载中")
        Aria.download(this).load(videoUrl).setFilePath(videoPath, true).resetState().create()
    }

    private fun showLoading(title: String) {
        val dialog = loadingDialog ?: LoadingProgressDialog(this).also {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.setOnKeyListener(OralConversationActivityInitViewKeyListenerClosure)
            loadingDialog = it
        }
        dialog.setTitle(title)
        progressBar = dialog.prpgressBar
        progressBar!!.max = 100
        progressBar!!.progress = 0
        dialog.show()
    }

    @Download.onTaskRunning
    fun running(task: DownloadTask) {
        if (task.key == videoUrl) {
            progressBar?.progress = task.percent
        }
    }

    @Download.onTaskFail
    fun taskFail(task: DownloadTask) {
        if (task.key == videoUrl) {
            loadingDialog?.dismiss()
            File(videoPath).delete()
            findViewById<KENetworkView>(R.id.network_view).showNetFailView()
        }
    }

    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask) {
        if (task.key == videoUrl) {
            loadingDialog?.dismiss()
            MediaActionDispatcher.dispatchMediaExtract(this, videoPath, audioPath)
        }
    }

    /** The steps of the audio editing service: sound taken out, voices joined, mixed, video made. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioMsg(msg: AudioMsg) {
        when (msg.type) {
            MediaActionDispatcher.ACTION_MEDIA_EXTRACT -> if (msg.result) {
                audioInfo = msg
                duration = msg.duration / 1000
                finishExtract()
            } else {
                File(videoPath).delete()
                findViewById<KENetworkView>(R.id.network_view).showNetFailView()
            }
            MediaActionDispatcher.ACTION_MEDIA_MERGE -> {
                val info = audioInfo!!
                MediaActionDispatcher.dispatchAudioMix(this, arrayListOf(ComposeInfo(audioPath), ComposeInfo(File(dir, "voice.wav").absolutePath)),
                        File(dir, "mix.m4a").absolutePath, if (info.bitRate > 0) info.bitRate else 48000,
                        if (info.sampleRate > 0) info.sampleRate else 44100, if (info.channel > 0) info.channel else 2)
            }
            MediaActionDispatcher.ACTION_MEDIA_MIX -> if (msg.progress < 0) {
                uploadFail()
            } else if (msg.result) {
                MediaActionDispatcher.dispatchMediaMux(this, videoPath, File(dir, "mix.m4a").absolutePath,
                        File(dir, "out.mp4").absolutePath, msg.sampleRate, msg.channel)
            } else {
                progressBar?.progress = msg.progress / 2
            }
            MediaActionDispatcher.ACTION_MEDIA_MUX -> if (msg.progress < 0) {
                uploadFail()
            } else if (msg.result) {
                uploadVideo()
            } else {
                progressBar?.progress = 10 + msg.progress * 4 / 10
            }
        }
    }

    /** Ready to record: the video from its start, no line recorded. */
    internal fun finishExtract() {
        findViewById<KENetworkView>(R.id.network_view).hideNetworkView()
        val playerView = findViewById<YDPlayerView>(R.id.player_view)
        playerView.setVideoAddress(videoPath, false)
        disposable?.dispose()
        currentPart = 0
        isRecording = false
        isReviewing = false
        playRecord = false
        findViewById<AppCompatSeekBar>(R.id.video_seekbar).progress = 0
        findViewById<AppCompatSeekBar>(R.id.record_seekbar).progress = 0
        findViewById<View>(R.id.tv_start).visibility = View.VISIBLE
        findViewById<View>(R.id.iv_play).visibility = View.GONE
        findViewById<View>(R.id.tv_next).visibility = View.GONE
        findViewById<View>(R.id.cl_finish).visibility = View.GONE
        findViewById<VoiceLineView>(R.id.vlv_avatar).visibility = View.GONE
    }

    internal fun videoControl(action: VideoAction) {
        val playerView = findViewById<YDPlayerView>(R.id.player_view)
        findViewById<View>(R.id.iv_play).visibility = View.GONE
        when (action) {
            VideoAction.FIRST_PLAY -> {
                findViewById<View>(R.id.tv_start).visibility = View.GONE
                voiceList.clear()
                currentPart = 0
                playerView.seekTo(0)
            }
            VideoAction.REVIEW -> {
                isReviewing = true
                playRecord = false
                playerView.seekTo(data[currentPart].startTime)
            }
            VideoAction.NEXT -> {
                findViewById<View>(R.id.tv_next).visibility = View.GONE
                findViewById<AppCompatSeekBar>(R.id.record_seekbar).progress = 0
                playerView.seekTo(data[currentPart].endTime)
                currentPart++
            }
        }
        playerView.start()
        if (disposable == null || disposable!!.isDisposed) {
            Observable.interval(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OralConversationActivityInitProgressClosure(this))
        }
    }

    internal fun startRecord() {
        isRecording = true
        recorder.startRecord(null)
        findViewById<VoiceLineView>(R.id.vlv_avatar).visibility = View.VISIBLE
    }

    /** The line is over (or the video is): its recording is kept, and the user hears it or goes on. */
    internal fun partFinished() {
        findViewById<YDPlayerView>(R.id.player_view).pause()
        findViewById<VoiceLineView>(R.id.vlv_avatar).visibility = View.GONE
        if (!isRecording) {
            return
        }
        isRecording = false
        recorder.stopRecord()
        voiceList.add(recorder.recordPath)
        findViewById<AppCompatSeekBar>(R.id.record_seekbar).progress = 100
        findViewById<View>(R.id.iv_play).visibility = View.VISIBLE
        if (currentPart + 1 < data.size) {
            findViewById<View>(R.id.tv_next).visibility = View.VISIBLE
        } else {
            val finish = findViewById<View>(R.id.cl_finish)
            finish.visibility = View.VISIBLE
            finish.setOnClickListener(OralConversationActivityPartFinishedIgnoreClickClosure)
            YDCommonLogManager.getInstance().logWithActionName(this, "DialogueFinishShow", getBaseMap())
        }
    }

    /**
     * The recordings are laid on a silent track at their lines' times (the gaps are silence in the
     * recordings' own format), so that mixed over the video's sound each is heard where it was said.
     */
    private fun publishVideo() {
        if (voiceList.size < data.size) {
            return
        }
        disposable?.dispose()
        findViewById<YDPlayerView>(R.id.player_view).pause()
        showLoading("视频合成中")
        val header = ByteArray(44)
        File(voiceList[0]).inputStream().use { it.read(header) }
        val byteRate = ByteBuffer.wrap(header, 28, 4).order(ByteOrder.LITTLE_ENDIAN).int.toLong()
        val parts = ArrayList<String?>()
        var end = 0L
        for (i in data.indices) {
            val gap = File(dir, "gap_$i.wav")
            gap.writeBytes(header + ByteArray((byteRate * (data[i].startTime - end).coerceAtLeast(0) / 1000).toInt() and 1.inv()))
            parts.add(gap.absolutePath)
            parts.add(voiceList[i])
            end = data[i].startTime + (File(voiceList[i]).length() - 44) * 1000 / byteRate
        }
        MediaActionDispatcher.dispatchAudioMerge(this, parts, File(dir, "voice.wav").absolutePath)
        YDCommonLogManager.getInstance().logWithActionName(this, "DialoguePublishClick", getBaseMap())
    }

    private fun uploadVideo() {
        val appKey = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("com.netease.nim.appKey") ?: ""
        UploadVideoTask().uploadVideo(this, appKey, NIMAccountPreferences.getUserAccount(), NIMAccountPreferences.getUserToken(),
                File(dir, "out.mp4").absolutePath, OralConversationActivityPublishVideoClosure(this))
    }

    /** The uploaded video becomes a comment of the article; its id opens the result page. */
    internal fun uploadComment(vid: String?) {
        CommentTask(this, null, null, null, vid, articleId, null, null, scriptId, object : ResultCallback {
            override fun onSuccess(msg: String?) {
                runOnUiThread {
                    loadingDialog?.dismiss()
                    val commentId = JSONObject(msg ?: "{}").optJSONObject("data")?.optString("commentId")
                    if (commentId.isNullOrEmpty()) {
                        uploadFail()
                        return@runOnUiThread
                    }
                    OralConversationResultActivity.startActivity(this@OralConversationActivity, commentId, scriptId, articleId, courseId)
                    finish()
                }
            }

            override fun onFail(msg: String?) {
                runOnUiThread { uploadFail() }
            }

            override fun onCancel() {
                runOnUiThread { uploadFail() }
            }
        })
    }

    internal fun uploadFail() {
        loadingDialog?.dismiss()
        Toaster.showMsg(this, "视频发布失败，请重试")
    }
}
