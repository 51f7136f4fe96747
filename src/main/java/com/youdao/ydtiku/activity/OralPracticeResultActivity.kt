/*
 * Shows the result of an oral practice attempt: a star rating from the score, the user's avatar
 * and name, each sentence with marked words, and a player for the recorded audio. It opens in one
 * of two modes set by the launch intent. For a finished answer, it fetches score, sentences and
 * audio from the server. For a fresh attempt, it merges the recorded segment files into one WAV on
 * an IO thread, uploads it, and posts the answer. The whole flow is tracked by the integer
 * mergeState. EventBus supplies the sentence list as a sticky event, along with word taps and play
 * requests, and the activity posts a sticky result when it stops.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.neterror.KENetworkView
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.support.manager.NetworkManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.DateUtils
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydphotoupload.UploadUtils
import com.youdao.ydtiku.R
import com.youdao.ydtiku.audioedit.AudioUtil
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.model.OralAnswerModel
import com.youdao.ydtiku.model.OralPracticeResult
import com.youdao.ydtiku.model.OralSentenceModel
import com.youdao.ydtiku.model.OralWordInfoModel
import com.youdao.ydtiku.util.FileUtils
import com.youdao.ydtiku.util.NetUtils
import com.youdao.ydtiku.util.OralPracticeSpannableUtil
import com.youdao.ydtiku.view.OralPracticeBottomDialog
import com.youdao.ydtoolbar.YDToolBar
import com.youdao.ydvolley.VolleyError

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class OralPracticeResultActivity : AppCompatActivity() {
    val TAG = "OralPracticeResultActiv"

    companion object {
        const val ORAL_SCORE = "oral_score"
        const val ORAL_FINISHED = "oral_finished"
        const val ORAL_RECORD_PATH = "oral_record_path"

        /**
         * Launches the fresh-attempt mode: the score and the recorded segment paths travel with
         * the intent, and ORAL_FINISHED stays unset, so readIntent sees false.
         */
        fun start(context: Context?, score: Int, pathList: ArrayList<String>, courseId: String?, articleId: String?, questionId: String?) {
            val intent = Intent(context, OralPracticeResultActivity::class.java)
            intent.putExtra(ORAL_SCORE, score)
            intent.putExtra(ORAL_RECORD_PATH, pathList)
            intent.putExtra("course_id", courseId)
            intent.putExtra("article_id", articleId)
            intent.putExtra("question_id", questionId)
            context?.startActivity(intent)

        }

        /**
         * Launches the finished-answer mode: only the ids are passed, and ORAL_FINISHED is true,
         * so onCreate loads everything from the server instead of merging local files.
         */
        fun start(context: Context?, courseId: String?, articleId: String?, questionId: String?) {
            val intent = Intent(context, OralPracticeResultActivity::class.java)
            intent.putExtra(ORAL_FINISHED, true)
            intent.putExtra("course_id", courseId)
            intent.putExtra("article_id", articleId)
            intent.putExtra("question_id", questionId)
            context?.startActivity(intent)
        }
    }

    /**
     * Audio length in milliseconds. It comes from the merge result or from the server's
     * audioDuration in seconds, and drives the time labels and seek math.
     */
    var duration = 0L
    var score = 0
    /**
     * Holds the merged local WAV path in fresh-attempt mode, or the server audio URL in finished
     * mode. Either way it is what the play button and the upload use.
     */
    private var output: String = ""
    var courseId: String? = null
    var articleId: String? = null
    private var questionId: String? = null
    private var isFinished = false
    // 0 merging, 1 finished record shown, 2 merge failed, 3 uploading, 4 uploaded, 5 upload failed
    private var mergeState = 0
    /**
     * Paths of the recorded segments handed to AudioUtil.mergeWav, in the order they will be
     * joined.
     */
    private var pathList: ArrayList<String>? = ArrayList()
    var sentenceList: List<OralSentenceModel> = emptyList()
    var audioPlayer: AudioPlayer? = null
    /**
     * Playback position copied into userSlide whenever playback is paused, so it can resume from
     * there.
     */
    var currentPos: Long = 0L
    /**
     * Position to resume from. It is -1 until a pause or stop happens, and it is also set by
     * dragging the seek bar while nothing is playing.
     */
    var userSlide: Long = -1

    private var wordDialog: OralPracticeBottomDialog? = null
    private var mergeDisposable: Disposable? = null

    /**
     * readIntent must run first, because isFinished, read there, decides between the server
     * request and local merging. In the fresh-attempt branch, initView runs before onStart
     * registers with EventBus. The sentence rows then come from the sticky list delivered on
     * registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oral_practice_result)
        readIntent()
        findViewById<YDToolBar>(R.id.toolbar).setTitle("口语练习")
        findViewById<YDToolBar>(R.id.toolbar).setOnLeftClickListener {
            onBackPressed()
        }
        if (isFinished) {
            findViewById<KENetworkView>(R.id.network_view).setBtnOnClick {
                requestData()
            }
            requestData()
        } else {
            findViewById<KENetworkView>(R.id.network_view).hideNetworkView()
            initView()
        }
    }

    /**
     * Leaving is only immediate when nothing is in progress: state 0 (merging) and state 3
     * (uploading) ask for confirmation first. Any other state deletes the temporary recordings
     * before closing.
     */
    override fun onBackPressed() {
        YDCommonLogManager.getInstance()
                ?.logWithActionName(this, "speaking_result_exit", mutableMapOf(Pair("questionId", questionId)))
        if (isFinished) {
            AudioPlayer.getInstance(this).release()
            super.onBackPressed()
            return
        }
        if (mergeState != 0 && mergeState != 3) {
            deleteTempAudios()
            AudioPlayer.getInstance(this).release()
            super.onBackPressed()
        } else {
            showMergingDialog(false)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Shows the play button, pauses, and saves the position so the next play resumes there. It
     * then clears every sticky event, including the sentence list this screen consumed, and posts
     * a fresh OralPracticeResult for other subscribers. After that it unregisters, so the matching
     * onStart can register again.
     */
    override fun onStop() {
        super.onStop()
        findViewById<ImageView>(R.id.btn_play).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_pause).visibility = View.GONE
        AudioPlayer.getInstance(this).pause()
        userSlide = currentPos
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().postSticky(OralPracticeResult())
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<AppCompatSeekBar>(R.id.audio_seekbar).progress = 0
        findViewById<AppCompatSeekBar>(R.id.audio_seekbar).secondaryProgress = 0
    }

    /**
     * Sticky, so a sentence list posted before this activity registered is delivered as soon as
     * onStart registers. It replaces sentenceList, which is later sent with the answer, and
     * rebuilds one clickable spannable row per sentence.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onEvent(sentenceList: List<OralSentenceModel>?) {
        if (sentenceList == null) {
            return
        }
        this.sentenceList = sentenceList
        findViewById<LinearLayout>(R.id.result_container)?.apply {
            removeAllViews()
            sentenceList.forEach {
                val view = LayoutInflater.from(this@OralPracticeResultActivity).inflate(R.layout.item_oral_result_span, null)
                view.findViewById<TextView>(R.id.result_text)?.movementMethod = LinkMovementMethod.getInstance()
                view.findViewById<TextView>(R.id.result_text)?.text = OralPracticeSpannableUtil.setResultText(it?.sentence, it?.tag, it?.wordInfoList)
                addView(view)
            }
        }
    }

    /**
     * Fired when a marked word is tapped. Playback is paused and its position saved, so the review
     * dialog does not play over the recording.
     */
    @Subscribe
    fun onDialogEvent(wordInfo: OralWordInfoModel?) {
        if (wordInfo == null) {
            return
        }
        findViewById<ImageView>(R.id.btn_play).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_pause).visibility = View.GONE
        AudioPlayer.getInstance(this).pause()

        userSlide = currentPos

        YDCommonLogManager.getInstance()
                .logWithActionName(this@OralPracticeResultActivity, "speaking_sign_click",
                        mutableMapOf(Pair("questionId", questionId), Pair("type", 1.toString())))
        showErrorDialog(wordInfo)
    }


    /**
     * With isStart set, it streams the event's URL through a player kept in audioPlayer. The first
     * time, the shared AudioPlayer instance is released before being kept, so earlier playback is
     * dropped. Any other event, including null, only pauses and saves the position.
     */
    @Subscribe
    @Throws(IOException::class)
    fun onEvent(event: OralPlayEvent?) {
        if (event != null && event.isStart) {
            if (!NetUtils.isNetworkAvailable(this)) {
                Toaster.showMsg(this, "网络连接失败")
                // The listener is told playback stopped with code 3, and nothing is played.
                event.completeListener?.onMediaStop(event.url, 3)
                return
            }
            if (audioPlayer == null) {
                AudioPlayer.getInstance(this).release()
                audioPlayer = AudioPlayer.getInstance(this)
            }
            audioPlayer?.playAudioUrl(event.url, OnPlayStopListener(event))
        } else {
            AudioPlayer.getInstance(this).pause()
            userSlide = currentPos
        }
    }

    private fun readIntent() {
        courseId = intent.getStringExtra("course_id")
        articleId = intent.getStringExtra("article_id")
        questionId = intent.getStringExtra("question_id")
        score = intent.getIntExtra(ORAL_SCORE, 0)
        isFinished = intent.getBooleanExtra(ORAL_FINISHED, false)
        // Left null when the extra is absent, which is the case for the finished-mode start.
        pathList = intent.getSerializableExtra(ORAL_RECORD_PATH) as ArrayList<String>?
    }

    /**
     * Fills score, sentenceList, duration and output from data.analysis and data.userAnswer, then
     * builds the view. If the data or analysis object is missing, or the body is not JSON, the
     * exception lands in the catch block and the retry view is shown. The server list only
     * replaces sentenceList when it is non-empty.
     */
    private fun requestData() {
        findViewById<KENetworkView>(R.id.network_view).showLoadingView()
        val host = if (TikuConsts.TIKU_BASE_URL.isNullOrEmpty()) "https://api.example/" else TikuConsts.TIKU_BASE_URL
        // The template receives questionId first and articleId second.
        val url = String.format(host + TikuConsts.ORAL_PRACTICE_GET, questionId, articleId)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
                object : MyCallback<String>() {
                    override fun onSuccess(response: String?) {
                        try {
                            val json = JSONObject(response)
                            val data = Gson().fromJson<OralAnswerModel>(json.optJSONObject("data").optJSONObject("analysis").toString(), OralAnswerModel::class.java)
                            score = data.score
                            val list = data.signData
                            if (!list.isNullOrEmpty()) {
                                sentenceList = list
                            }
                            json.optJSONObject("data").optJSONObject("userAnswer").let {
                                // Converts seconds to milliseconds: for example, 12.5 becomes
                                // 12500.
                                duration = (it.optDouble("audioDuration") * 1000).toLong()
                                output = it.optString("audioUrl")
                            }
                            findViewById<KENetworkView>(R.id.network_view).hideNetworkView()
                            initView()
                        } catch (e: Exception) {
                            findViewById<KENetworkView>(R.id.network_view).showNetFailView()
                            e.printStackTrace()
                            Log.e("OralPracticeActivity", e.toString())
                            Toaster.showMsg(this@OralPracticeResultActivity, "口语练习数据解析失败！")
                        }
                    }

                    override fun onFail(error: ResponseError?, throwable: Throwable?) {
                        findViewById<KENetworkView>(R.id.network_view).showNetFailView()
                    }
                })
    }

    private fun initView() {
        // Maps a score into five bands: 1–20 gives 1, 21–40 gives 2, and 81–100 gives 5. For
        // example, 41 gives (40 × 0.05) = 2, plus 1, so 3. Zero or negative scores give 0.
        findViewById<RatingBar>(R.id.rating_bar).progress = if (score <= 0) 0 else ((score - 1).toFloat() * 0.05).toInt() + 1
        findViewById<LinearLayout>(R.id.result_container).removeAllViews()
        Glide.with(this)
                .load(YDAccountInfoManager.getInstance().userImageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(findViewById<ImageView>(R.id.ic_avatar))
        findViewById<TextView>(R.id.user_name).text = YDAccountInfoManager.getInstance().nickName
        sentenceList.forEach {
            val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_oral_result_span, null)
            view.findViewById<TextView>(R.id.result_text).movementMethod = LinkMovementMethod.getInstance()
            view.findViewById<TextView>(R.id.result_text).text = OralPracticeSpannableUtil.setResultText(it?.sentence, it?.tag, it?.wordInfoList)
            findViewById<LinearLayout>(R.id.result_container)?.addView(view)
        }
        findViewById<AppCompatSeekBar>(R.id.audio_seekbar).progress = 0
        findViewById<AppCompatSeekBar>(R.id.audio_seekbar).secondaryProgress = 0
        // Finished mode offers only a practise-again button and shows the server audio at once.
        // Fresh-attempt mode must first get storage permission and merge before anything can be
        // played.
        if (isFinished) {
            findViewById<TextView>(R.id.btn_try_again).visibility = View.GONE
            findViewById<TextView>(R.id.btn_finish).text = "再次练习"
            findViewById<TextView>(R.id.btn_finish).setOnClickListener {
                OralPracticeActivity.start(this, courseId, articleId, questionId)
                finish()
                YDCommonLogManager.getInstance()
                        ?.logWithActionName(this, "speaking_result_pract_again", mutableMapOf(Pair("questionId", questionId)))
            }
            showMergingSuccess(output, duration)
        } else {
            findViewById<TextView>(R.id.btn_try_again).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_finish).text = "完成练习"
            findViewById<TextView>(R.id.btn_try_again).setOnClickListener {
                OralPracticeActivity.start(this, courseId, articleId, questionId)
                finish()
                YDCommonLogManager.getInstance()
                        ?.logWithActionName(this, "speaking_result_pract_again", mutableMapOf(Pair("questionId", questionId)))
            }
            findViewById<TextView>(R.id.btn_finish).setOnClickListener {
                YDCommonLogManager.getInstance()
                        ?.logWithActionName(this, "speaking_result_finish", mutableMapOf(Pair("questionId", questionId)))
                // Finishing while merging (0) or uploading (3) goes through the confirmation
                // dialog with isFinish true. That path still submits the answer without audio
                // before closing.
                if (mergeState != 0 && mergeState != 3) {
                    deleteTempAudios()
                    finish()
                } else {
                    showMergingDialog(true)
                }
            }
            checkFilePermission()
        }
    }

    /**
     * Merging writes to external storage, so it starts only once storage permission is held or
     * granted. A plain denial sets state 2 and shows the retry UI. The onAsked callback only shows
     * a toast and leaves the state unchanged.
     */
    private fun checkFilePermission() {
        if (PermissionHelper.hasStoragePermissions(this)) {
            //合成
            mergeRecord()
        } else {
            PermissionHelper.requestRecordPermission(this,
                    "RecordFragment", object : PermissionRequestListener {
                override fun onGranted(context: Activity, requestCode: Int) {
                    //合成
                    mergeRecord()
                }

                override fun onAsked(context: Activity, requestCode: Int) {
                    Toaster.show(this@OralPracticeResultActivity, R.string.oral_storage_permission_denied)
                    Log.i(TAG, "STATE_NO_PERMISSION ")
                }

                override fun onDenied(context: Activity, requestCode: Int) {
                    Toaster.show(this@OralPracticeResultActivity, R.string.oral_storage_permission_denied)
                    mergeState = 2
                    showMergingFail()
                    Log.i(TAG, "STATE_NO_PERMISSION ")
                }
            })
        }
    }

    /**
     * Resets to state 0, shows the loading animation, and builds a unique output name. For
     * example, article 12 and question 34 give audio/12_34_<millis>.wav under the app's music
     * directory. The merge runs on an IO thread and its result is handled on the main thread. The
     * disposable is kept so the exit dialog can cancel it.
     */
    private fun mergeRecord() {
        mergeState = 0
        findViewById<RelativeLayout>(R.id.merging_fail_group).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.voice_bar_group).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.time_group).visibility = View.GONE
        findViewById<LinearLayout>(R.id.merging_group).visibility = View.VISIBLE
        findViewById<TextView>(R.id.merging_text).text = "合成中"
        Glide.with(this)
                .load(R.drawable.oral_result_loading)
                .listener(MergeRecordListener())
                .into(findViewById<ImageView>(R.id.ic_loading))
        val dir = File(
                this@OralPracticeResultActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "audio")
        if (!dir.exists()) {
            dir.mkdir()
        }
        output = dir.absolutePath + "/" + articleId + "_" + questionId + "_" + System.currentTimeMillis() + ".wav"
        Observable.create(ObservableOnSubscribe<Long> { emitter ->
            try {
                emitter.onNext(AudioUtil.mergeWav(pathList, output))
                // If the exit dialog disposed the stream while the merge ran, the just-written
                // file is removed, since nobody will use it.
                if (emitter.isDisposed) FileUtils.deleteAllFiles(File(output))
            } catch (x: Exception) {
                emitter.onError(x)
            } finally {
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        mergeDisposable = d
                    }

                    // The merge returns the length in milliseconds, which becomes duration. From
                    // here showMergingSuccess starts the upload.
                    override fun onNext(t: Long) {
                        duration = t
                        showMergingSuccess(output, t)
                    }

                    override fun onError(e: Throwable) {
                        mergeState = 2
                        showMergingFail()
                        Toaster.showMsg(this@OralPracticeResultActivity, "合并失败啦啦啦啦")
                        Log.e(TAG, e.toString())
                    }

                })
    }

    /**
     * In finished mode the audio is already on the server, so it goes straight to state 1 with the
     * time labels. In fresh-attempt mode it enters state 3 and uploads. Both modes then wire play,
     * pause and seek to the same output.
     */
    private fun showMergingSuccess(output: String, duration: Long) {
        if (isFinished) {
            mergeState = 1
            findViewById<LinearLayout>(R.id.time_group).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.merging_group).visibility = View.GONE
            findViewById<TextView>(R.id.time_total).text = "/" + DateUtils.getSimpleDate(duration, "mm:ss")
            findViewById<TextView>(R.id.time_current).text = "00:00"
        } else {
            mergeState = 3
            findViewById<TextView>(R.id.merging_text).text = "上传中"
            submitData(output, duration)
        }
        findViewById<AppCompatSeekBar>(R.id.audio_seekbar).progress = 0
        findViewById<AppCompatSeekBar>(R.id.audio_seekbar).secondaryProgress = 0
        findViewById<ImageView>(R.id.btn_play).setOnClickListener(PlayClickListener(this, output))
        findViewById<ImageView>(R.id.btn_pause).setOnClickListener {
            findViewById<ImageView>(R.id.btn_play).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btn_pause).visibility = View.GONE
            AudioPlayer.getInstance(this).pause()
            userSlide = currentPos
        }
        // Treats seek progress as a percentage of duration: with 60000 ms, progress 25 gives
        // 15000. While paused, the value is only stored in userSlide for the next play.
        findViewById<AppCompatSeekBar>(R.id.audio_seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val instance = AudioPlayer.getInstance(this@OralPracticeResultActivity)
                    if (!instance.isPlaying) {
                        userSlide = duration * progress / 100
                    } else {
                        instance.seekTo(duration * progress / 100)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    /**
     * Asks before leaving while a merge or upload runs, and pauses playback first. Choosing exit
     * cancels any running merge and closes the screen. It then deletes output, whether that is a
     * finished or a partial merge. When isFinish is true it also submits the answer with no audio
     * path.
     */
    private fun showMergingDialog(isFinish: Boolean) {
        findViewById<ImageView>(R.id.btn_play).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_pause).visibility = View.GONE
        AudioPlayer.getInstance(this).pause()
        val kds = KeDialogShort(this)
        if (mergeState == 0) {
            kds.setTitle("音频尚未合成，退出后录制的音频将不保存")
        } else {
            kds.setTitle("音频正在上传，退出后音频将无法保存")
        }
        kds.setNegativeButton("退出", object : KeDialogShort.CustomOnClick {

            override fun onClick() {
                mergeDisposable?.dispose()
                if (isFinish) {
                    submitData(null, duration)
                }
                finish()
                FileUtils.deleteAllFiles(File(output))
            }

        })
        kds.setPositiveButton(if (mergeState == 0) "继续合成" else "继续上传", DialogPositiveListener(kds))
        kds.show()
    }

    /**
     * Shared by merge failure (state 2) and upload failure (state 5), which differ in label and
     * retry action. A retry after a merge failure goes back through the permission check and a
     * full re-merge. A retry after an upload failure reuses the existing output and duration.
     */
    private fun showMergingFail() {
        findViewById<RelativeLayout>(R.id.merging_fail_group).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.voice_bar_group).visibility = View.GONE
        findViewById<TextView>(R.id.btn_merging_fail).text = if (mergeState == 5) "重新上传" else "重新合成"
        findViewById<TextView>(R.id.btn_merging_fail).setOnClickListener {
            if (mergeState == 2) {
                checkFilePermission()
            } else {
                mergeState = 3
                findViewById<RelativeLayout>(R.id.merging_fail_group).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.voice_bar_group).visibility = View.VISIBLE
                submitData(output, duration)
            }
        }
        val failText = if (mergeState == 2) "合成失败" else "上传失败"
        findViewById<TextView>(R.id.text_merging_fail).text = failText
        Toaster.showMsg(this, failText)
    }

    /**
     * Dismisses and drops any previous word dialog first, so only one is on screen at a time.
     */
    private fun showErrorDialog(wordInfo: OralWordInfoModel?) {
        if (wordDialog != null) {
            if (wordDialog!!.isShowing) {
                wordDialog?.dismiss()
            }
            wordDialog = null
        }
        wordDialog = OralPracticeBottomDialog(this)
        wordDialog?.title = "发音点评"
        wordDialog?.wordInfo = wordInfo
        wordDialog?.show()
    }

    /**
     * Runs on an IO thread. It uploads the audio only when path is non-empty and the file exists,
     * otherwise audioUrl is sent as an empty string. It then builds the submit body from score,
     * sentenceList and duration. A questionId or articleId that is not an integer after trimming
     * throws here and reaches onError.
     */
    private fun submitData(path: String?, duration: Long) {
        Observable.create(ObservableOnSubscribe<JSONObject> { emitter ->
            try {
                var fileUrl = ""
                if (!path.isNullOrEmpty()) {
                    val audioFile = File(path)
                    if (audioFile.exists()) {
                        fileUrl = UploadUtils.uploadAudio(this, NetworkManager.getInstance().okHttpClient, audioFile, null)
                    }
                }
                val json = JSONObject()
                val answer = OralAnswerModel(score, sentenceList)
                val userAnswerJson = JSONObject()
                userAnswerJson.put("audioUrl", fileUrl)
                // Converts milliseconds back to seconds, matching what requestData reads: 12500
                // becomes 12.5.
                userAnswerJson.put("audioDuration", duration.toFloat() / 1000)
                json.put("questionId", questionId?.trim()?.toInt())
                json.put("originId", articleId?.trim()?.toInt())
                json.put("type", "banxue")
                json.put("answer", userAnswerJson.toString())
                json.put("analysis", Gson().toJson(answer))
                emitter.onNext(json)
            } catch (x: Exception) {
                emitter.onError(x)
            } finally {
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: JSONObject) {
                        postResult(t)
                    }

                    // Does nothing in finished mode or once the activity is destroyed. This
                    // matters because the exit dialog calls submitData and then finishes, and the
                    // failure UI must not be touched afterwards.
                    override fun onError(e: Throwable) {
                        if (isFinished || isDestroyed) {
                            return
                        }
                        mergeState = 5
                        showMergingFail()
                    }
                })
    }

    /**
     * Posts the JSON body to the submit endpoint. Success moves to state 4 and shows the time
     * labels; an error moves to state 5 and the retry UI. Both are skipped after the activity is
     * destroyed or in finished mode.
     */
    private fun postResult(json: JSONObject) {
        val host = if (TikuConsts.TIKU_BASE_URL.isNullOrEmpty()) "https://api.example/" else TikuConsts.TIKU_BASE_URL
        val url = host + TikuConsts.ORAL_PRACTICE_SUBMIT
        VolleyManager.getInstance().doJSONObjectRequest(SubmitRequest(url), json, object : VolleyManager.Listener<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                if (isFinished || isDestroyed) {
                    return
                }
                mergeState = 4
                findViewById<LinearLayout>(R.id.time_group).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.merging_group).visibility = View.GONE
                findViewById<TextView>(R.id.time_total).text = "/" + DateUtils.getSimpleDate(duration, "mm:ss")
                findViewById<TextView>(R.id.time_current).text = "00:00"
            }

            override fun onError(error: VolleyError) {
                if (isFinished || isDestroyed) {
                    return
                }
                mergeState = 5
                showMergingFail()
            }

        })
    }

    /**
     * Deletes everything under the first external "record" directory, which is where the segment
     * files are expected. Outside finished mode it also deletes the merged output. A missing
     * directory stops early, and any exception is ignored, so leaving the screen is never blocked.
     */
    private fun deleteTempAudios() {
        try {
            val dir = getExternalFilesDirs("record")[0] ?: return
            if (!dir.exists()) {
                return
            }
            FileUtils.deleteAllFiles(dir)

            if (!isFinished) {
                val filePath = File(output)
                if (!filePath.exists()) {
                    return
                }
                FileUtils.deleteAllFiles(filePath)
            }
        } catch (e: Exception) {

        }
    }
}
