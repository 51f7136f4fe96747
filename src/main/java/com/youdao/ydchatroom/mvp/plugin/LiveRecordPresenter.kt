/*
 * Runs one voice-answer turn in a live chat room: it mutes music playback, records an AAC clip,
 * checks its loudness and length, converts it to text on non-x86 CPUs, uploads the audio and posts
 * its URL with the room ids to the server. Progress is shown as a chain of Lottie animations whose
 * state id lives in mAnimId, and onAnimationEnd and cancelCurrentAnimAndNew read that id to pick
 * the next animation and step. Lottie files are parsed on a private worker thread and handed to
 * the view through the UI handler. start() must run before startAudioRecord() so file paths have a
 * root, and end() cancels requests, clears both handlers and stops the worker thread.
 */
package com.youdao.ydchatroom.mvp.plugin

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import com.airbnb.lottie.LottieComposition
import com.youdao.support.manager.NetworkManager
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.manager.VoiceToTextManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.RecordModel
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydphotoupload.UploadUtils
import com.youdao.ydplayerview.utils.CPU
import com.youdao.yjson.YJson
import com.youdao.ydvolley.VolleyError
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import android.animation.Animator

/**
 * Also acts as an Animator.AnimatorListener, of whose callbacks only onAnimationEnd does work.
 */
class LiveRecordPresenter(context: Context, courseId: String?, lessonId: String?, liveId: String?, groupId: String?, voiceId: String?, view: LiveRecordContract.View2?) : LiveRecordContract.Presenter2,
    Animator.AnimatorListener {
    var context: Context
    var courseId:String?=null
    var lessonId:String?=null
    var liveId:String?=null
    var groupId:String?=null
    var voiceId:String?=null

    private var mRecordManager: RecordManager?=null
    private var recordRootPath = ""
    /**
     * True only between a successful recorder start and the next stop, so stopAudioRecord never
     * stops a recorder that did not start.
     */
    private val isRecording = AtomicBoolean(false)
    /**
     * Highest normalized loudness seen; it starts at -1 so any reading replaces it.
     */
    private var mMaxVolume = -1f
    private var mCurFilePath: String? = null
    private var mWorkThread: HandlerThread?=null
    /**
     * Bound to the looper of the thread that constructs the presenter; every view update posted
     * here runs on that thread.
     */
    private var mUIHandler: Handler?=Handler()
    private var mWorkHandler: Handler?=null
    var view: LiveRecordContract.View2?=null
    private var mVolumeRunnable: Runnable?=null
    /**
     * Current animation state, one of the companion ids; 0 is the countdown.
     */
    private var mAnimId:Int = 0
    /**
     * Music volume saved before muting, put back when recording stops or fails to start.
     */
    private var mLiveRoomVolume:Int = 0
    /**
     * Set from the send response; read when the good animation ends to decide on the study-pay
     * animation.
     */
    internal var mIsFirst:Boolean = false;

    /**
     * Counts good-animation endings that did not lead to study pay.
     */
    private lateinit var count: AtomicInteger

    private lateinit var audioManager: AudioManager


    init {
        this.context = context
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.liveId = liveId;
        this.groupId = groupId;
        this.voiceId = voiceId;
        this.view = view;
        mWorkThread = HandlerThread("LiveRecordPresenter");
        mWorkThread?.start();
        mWorkHandler = Handler(mWorkThread!!.looper);

        // 初始化语音转文字
        VoiceToTextManager.init(context)

        // The cast requires an Activity; any other Context throws ClassCastException here.
        audioManager = (context as Activity).getSystemService(Context.AUDIO_SERVICE) as AudioManager

        count = AtomicInteger(0)
    }

    override fun start() {
        // The !! throws when externalCacheDir is null; new record file names are appended to this
        // root.
        recordRootPath = context.externalCacheDir!!.toString() + File.separator;
    }

    fun startAudioRecord() {
        // Resets to the countdown state, so the countdown's end stops recording and moves on to
        // upload start.
        mAnimId = 0
        startAnim("countdown30s/", "Countdown30s.json")
        mLiveRoomVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // 倒计时动画开始1秒后开始录音
        mUIHandler?.postDelayed({
            // Runs 1000 ms after the countdown animation is requested, so the file name's
            // timestamp is taken when recording begins.
            mCurFilePath = generateNewRecordFileName()
            //开始录音
            mRecordManager = RecordManager.getInstance()
            mRecordManager?.setFilePath(mCurFilePath)
            // 17 s becomes 17000 ms; reaching it calls dealViewEnd.
            mRecordManager?.setMaxTime(audioRecordMaxTime * 1000L) { dealViewEnd() }
            mRecordManager?.setRecordStateListener(LiveRecordPresenterStartAudioRecordStateListenerClosure(this))
            try {
                mRecordManager?.start()
                isRecording.set(true)
                setUpVolumeRunnable()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any start failure ends the turn: the view shows a busy message, detaches, and
                // the music volume is restored.
                view?.showToast("录音被占用")
                view?.detach()
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, mLiveRoomVolume, 0)
            }
                      }, 1000L)
    }

    /**
     * With cancel false the running animation is cut short and the state advances; with cancel
     * true only the recorder and volume are reset.
     */
    fun stopAudioRecord(cancel:Boolean) {
        if (isRecording.get()) {
            mRecordManager?.stop()
            isRecording.set(false)
        }
        if(!cancel){
            cancelCurrentAnimAndNew();
        }

        audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, mLiveRoomVolume, 0)
    }

    private fun setUpVolumeRunnable() {
        // 记录录音过程中的最大音量
        mRecordManager?.setRecordSoundSizeListener(object : RecordSoundSizeListener {
            override fun onSoundSize(soundSize: Int) {
               // Rescales around 50: a soundSize of 60 gives (60 - 50) / 50 = 0.2, so passing the
               // 0.1 check in checkVoiceToText needs a reading above 55.
               val volume = (soundSize - 50.0).toFloat() / 50f;
                if (volume > mMaxVolume) {
                    mMaxVolume = volume;
                }

            }
        })
    }

    private fun startAnim(imagePath: String, jsonName: String) {
        // 解析json好像也是同步，所以放到子线程
        mWorkHandler?.post(Runnable {
            val composition: LottieComposition?;
            // If the file cannot be opened nothing is posted to the view, while mAnimId keeps the
            // value already set.
            val stream = FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_voiceAnswer") + jsonName)
            if (stream != null) {
                composition = LottieComposition.Factory.fromInputStreamSync(stream)
                mUIHandler?.post(Runnable {
                    if (view != null) {
                        view!!.startAnim(imagePath, composition)
                    }
                })
            }
        })
    }

    private fun cancelCurrentAnimAndNew() {
        // Returns without changing mAnimId when the view is gone or cannot be updated.
        if(view == null){
            return;
        }
        if (!view!!.couldUpdateUI()) {
            return
        }
        view!!.cancelCurrentAnim()
        // Only the countdown and uploading states advance here; in other states the animation is
        // only cancelled.
        when (mAnimId) {
            0 -> {
                mRecordManager?.stop()
                isRecording.set(false)
                mUIHandler?.post(Runnable {
                    mAnimId = UPLOADSTART_ANIM
                    startAnim("uploadStart/", "UploadStart.json")
                })
            }
            UPLOADING_ANIM -> {
                mAnimId = GOOD_ANIM
                startAnim("good/", "Good.json")
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if(view == null){
            return;
        }
        if (!view!!.couldUpdateUI()) {
            return
        }
        // Order of states: countdown, upload start, uploading (which starts checkVoiceToText),
        // good, then optionally study pay. Good is entered from cancelCurrentAnimAndNew, not here.
        when (mAnimId) {
            0 -> {
                mRecordManager?.stop()
                isRecording.set(false);
                mUIHandler?.post(Runnable {
                    mAnimId = UPLOADSTART_ANIM
                    startAnim("uploadStart/", "UploadStart.json")
                })
            }
            UPLOADSTART_ANIM -> {
                mAnimId = UPLOADING_ANIM
                startAnim("uploadLoop/", "UploadLoop.json")
                checkVoiceToText()
            }
            GOOD_ANIM -> {
                if (mIsFirst &&  ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
                    mAnimId = STUDYPAY_ANIM
                    startAnim("studyPay/", "StudyPay.json")
                }else {
                    // With count starting at 0, the first three endings detach the view; from the
                    // fourth on only the reference is cleared.
                    count.incrementAndGet()
                    if (count.get() > 3) {
                        this.view = null
                    }else {
                        if (view != null) {
                            view!!.detach()
                        }
                    }
                }
            }
            STUDYPAY_ANIM -> {
                view?.detach()
            }
        }
    }

    override fun end() {
        // Cancels any send request still in flight, since all carry Tag.
        VolleyManager.getInstance().cancelAll(Tag)
        mRecordManager = null
        if(mUIHandler != null){
            mUIHandler?.removeCallbacksAndMessages(null)
        }

        // Once the handlers are null, later posts through them do nothing, so late callbacks
        // cannot reach the view.
        mUIHandler = null;
        if(mWorkHandler != null){
            mWorkHandler?.removeCallbacksAndMessages(null)
        }

        mWorkHandler = null;
        mWorkThread?.quit()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    private fun checkVoiceToText() {
        // Checks run in order: loudness, file path, recorder, length, submit count. A missing path
        // returns silently, the submit limit skips the upload and advances to good, and the other
        // failures toast and detach.
        if (mMaxVolume > 0.1) {
            if (mCurFilePath == null) {
                return
            }
            if (mRecordManager == null) {
                view?.showToast("录音时间过短")
                view?.detach()
                return
            }
            // 这里做一下录音时间判定
            val len = mRecordManager!!.duration/1000
            if (len > 1) {
                // voiceSubmitTime grows only on successful sends, so from the second success on
                // the upload is skipped; if the view cannot update, this check is bypassed.
                if(YDChatRoomManager.getInstance().voiceSubmitTime >= 2 && view != null && view!!.couldUpdateUI() ){
                    cancelCurrentAnimAndNew()
                    Log.i(Tag, "提交次数过多...")
                    return;
                }
                val file = File(mCurFilePath)
                // x86 CPUs skip recognition and upload with empty text on the worker thread.
                if(CPU.isX86SeriesCPU()){
                    mWorkHandler?.post(Runnable { upLoadVoiceInfo(file, "") })
                }else {
                    // 调用语音转文字
                    VoiceToTextManager.getInstance().startRecognize(file, object : VoiceToTextManager.VoiceTranslateListener {
                        override fun onTranslateSuccess(content: String?) {
                            // Null or empty results become an empty string, others are trimmed;
                            // recognition errors also upload, with empty text.
                            val result = if (!TextUtils.isEmpty(content)) content!!.trim() else ""
                            upLoadVoiceInfo(file, result)
                            Log.i(Tag, "voice to text success : $result")
                        }

                        override fun onError(msg: String?) {
                            upLoadVoiceInfo(file, "")
                            Log.i(Tag, "voice to text failed : $msg")
                        }
                    })
                }
            }else{
                view?.showToast("录音时间过短")
                view?.detach()
            }
        }else{
            view?.showToast("声音太小")
            view?.detach()
        }
    }

    override fun upLoadVoiceInfo(file: File, text: String) {
        try {
            // uploadAudio returns the URL directly, so this runs on whichever thread called this
            // method.
            val url = UploadUtils.uploadAudio(context, NetworkManager.getInstance().okHttpClient, file, null)
            mUIHandler?.post(Runnable {
                // Duration is sent as whole seconds, e.g. 5400 ms becomes "5".
                sendAudioUrl(url, "${mRecordManager!!.duration/1000}", text)
            })
        }catch (e:Exception){
            e.printStackTrace()
            // A failed upload detaches the view without a message and sends nothing.
            mUIHandler?.post(Runnable {
                view?.detach()
            })
        }
    }

    private fun sendAudioUrl(audioUrl: String, audioTime: String, voiceToText: String) {

        // The five ids fill the format placeholders in this order.
        val url = String.format(ChatroomHttpConsts.CHAT_ROOM_UPLOAD_VOICE, courseId, lessonId, liveId, groupId, voiceId)
        Log.i(Tag, url);

        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {

            override fun getURL(): String {
                return url
            }

            override fun getHeaders(): Map<String, String>? {
                return YDChatRoomManager.getInstance().cookieHeader;
            }

            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params.put("audioUrl", audioUrl);
                params.put("audioTime", audioTime);
                params.put("audioText", voiceToText);
                return params
            }

            override fun getMethod(): Int {
                // POST
                return 1
            }

            override fun getTag(): String {
                return Tag
            }

            override fun getTimeoutMs(): Int {
                // Request timeout in milliseconds.
                return 3000
            }

        }, object : VolleyManager.Listener<String> {
            override fun onSuccess(s: String) {
                Log.i(Tag, s)
                // 成功也检测ui是否可以更新
                if (view != null && view!!.couldUpdateUI()) {
                    // The response sets mIsFirst, and a first submission also posts its score on
                    // EventBus, before the good animation is started below.
                    HttpResultFilter.checkHttpResult(context, s, object : HttpResultFilter.OnHttpResultListener {
                        override fun onHttpSuccess(data: String) {
                            val model = YJson.getObj(data, RecordModel::class.java) ;
                            if(model != null){
                                mIsFirst  = model.isFirst
                                if(mIsFirst){
                                    EventBus.getDefault().post(XueBeiModel(model.score))
                                }
                            }
                        }

                        override fun onHttpError(errorCode: Int, errorMsg: String) {
                        }

                    })
                    cancelCurrentAnimAndNew()
                }
                // Counted on every success, even when the view cannot update; checkVoiceToText
                // limits on this count.
                YDChatRoomManager.getInstance().voiceSubmitTime++
                if(view != null){
                    view!!.writeLog("voiceAnswerSuccess")
                }
            }

            // A failed send still advances to the good animation but is not counted in
            // voiceSubmitTime.
            override fun onError(volleyError: VolleyError) {
                if (view != null && view!!.couldUpdateUI()) {
                    cancelCurrentAnimAndNew()
                    view?.writeLog("voiceAnswerFailure")
                }
            }

        })
    }

    /**
     * Called by the recorder at the 17 s limit; it cancels the animation and detaches only while
     * the view can still update.
     */
    internal fun dealViewEnd() {
        if (view != null && view!!.couldUpdateUI()) {
            view?.cancelCurrentAnim()
            view?.detach()
        }
    }

    private fun generateNewRecordFileName(): String? {
        val timeStamp = Timestamp(System.currentTimeMillis())
        val df = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
        // Second-resolution timestamp plus .aac, so two recordings started within the same second
        // share a path.
        return recordRootPath + df.format(timeStamp) + audioRecordType
    }

    companion object {
        const val audioRecordType = ".aac"
        /**
         * Maximum recording length in seconds.
         */
        const val audioRecordMaxTime = 17
        /**
         * Animation state ids kept in mAnimId; the when branches test the countdown as the literal
         * 0.
         */
        const val COUNTDOWN_ANIM = 0
        const val UPLOADSTART_ANIM = 1
        const val UPLOADING_ANIM = 2
        const val GOOD_ANIM = 3
        const val STUDYPAY_ANIM = 4
        /**
         * Used as the log tag and as the request tag that end() cancels.
         */
        const val Tag = "LiveRecordPresenter"
    }
}
