/*
 * Records a voice clip in a fragment, turns it into text, and lets the host submit the audio and
 * text. Tapping start checks the record permission, mutes the music stream and starts the recorder
 * with a per-second countdown; the clip ends on the finish button, at zero, or at the recorder's
 * max time, all through dealRecordEnd. When the recorder reports FINISH with a long enough clip,
 * startTranslate shows the in-progress result panel and fills in the text when
 * ZhiyunChangUploadUtil answers. The file path, the result text and the course, lesson and diary
 * ids live in the companion object, where upLoadVoiceInfo and logAction read them.
 * mQinziDiaryModel is set only in readIntent, so that must run before any other method reads it.
 */
package com.youdao.ydliveaddtion.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.support.manager.NetworkManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.Toaster
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.helper.getDp
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveaddtion.utils.ZhiyunChangUploadUtil
import com.youdao.ydphotoupload.UploadUtils
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener

import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * The constructor takes the host activity directly, and audioManager is read from it while the
 * fragment is being constructed, so that activity must be able to return AUDIO_SERVICE at that
 * point.
 */
class QinziDiaryRecordFragment constructor(var mMainActivity: AppCompatActivity) : BaseFragment() {

    /**
     * This is lateinit and assigned only in readIntent. Reading it earlier, for example in
     * onDestroy when readIntent never ran, throws UninitializedPropertyAccessException.
     */
    private lateinit var mQinziDiaryModel: QinziDiaryModel
    /**
     * Both hide buttons call this with false. Nothing in this class calls it with true.
     */
    private var mFrameHidelistener: ((isSubmitSuccuss: Boolean) -> Unit)? = null
    /**
     * The submit button invokes this. The host does the actual upload, through upLoadVoiceInfo.
     */
    private var mFrameToSubmitlistener: (() -> Unit)? = null

    private val audioManager =
        mMainActivity.getSystemService(AppCompatActivity.AUDIO_SERVICE) as AudioManager
    /**
     * Holds the music-stream volume captured when recording starts. onDestroy restores it only
     * when it is non-zero, so a stream that was already at 0, or a fragment that never recorded,
     * is left alone there. dealRecordEnd restores it without that check.
     */
    private var mLiveRoomVolume = 0

    /**
     * Assigned only in startAudioRecorder. Until then every mRecordManager?. call in onDestroy,
     * stopBeforeSubmit, onSubmitResult and showAudioPlayer does nothing.
     */
    private var mRecordManager: RecordManager? = null

    private val toastRunnable = Runnable { hideToast() }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The
     * toast show and hide both run through it.
     */
    private var toastHandler = Handler()

    private var recordTimeDownHandler = Handler()
    private var mRecordRemainSecond = 0L
    /**
     * The runnable re-posts itself every 1000 ms. The chain stops only when recordStartAnim(false)
     * or onDestroy removes it.
     */
    private val recordTimeDownRunnable = object : Runnable {
        override fun run() {
            recordTimeDown()
            recordTimeDownHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Set to true only in dealRecordEnd(true) when the clip is longer than RECORD_DOWN_LIMITED.
     * Both the FINISH branch of the record listener and startTranslate check it before
     * translating.
     */
    private var mRecordSuccuss = false
    private var mAudioPlayer: AudioPlayer? = null
    /**
     * Kept so onDestroy can unregister the pre-draw listener if it never fired. The listener
     * clears this field itself once it runs.
     */
    private var mTextPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * These companion fields are shared by every instance and survive the fragment. newInstance
     * resets the path and text and overwrites the ids on each call.
     */
    companion object {
        private const val KEY_RECORD_MODEL = "record_model"
        /**
         * Created when the class is first initialised, on that thread's looper. After release() it
         * stays null, because nothing here recreates it, and from then on upLoadVoiceInfo always
         * reports empty results.
         */
        private var mUIHandler: Handler? = Handler()
        /**
         * During recording this holds the local recording path. In the submitted view initControls
         * puts the submitted URL here instead, and the player reads it in both cases.
         */
        private var mCurFilePath: String? = ""
        /**
         * An empty value makes upLoadVoiceInfo skip the upload and report empty strings.
         */
        private var mCurTranslatedText = ""
        private var mCourseId: String? = ""
        private var mLessonId: String? = ""
        private var mDiaryId: String? = ""

        /**
         * Sets the countdown animation speed as 240 / timeLimit. For example, timeLimit 60 gives a
         * speed of 4.0 and timeLimit 240 gives 1.0.
         */
        private const val ANIM_RECORD_TIME_DOWN = 240L
        /**
         * Compared with a strict greater-than against RecordManager.getDuration(), in the unit
         * that showAudioPlayer divides by 1000 to get seconds. A clip of exactly 5000 therefore
         * counts as too short.
         */
        private const val RECORD_DOWN_LIMITED = 5 * 1000   //亲子日记录制最短限制

        /**
         * The static ids are written before the fragment exists. A second call changes the ids
         * that logAction reports for any instance that is still alive.
         */
        fun newInstance(
            activity: AppCompatActivity,
            qinziDiaryModel: QinziDiaryModel,
            courseId: String?,
            lessonId: String?,
            diaryId: String?
        ): QinziDiaryRecordFragment {
            mCurFilePath = ""
            mCurTranslatedText = ""
            mCourseId = courseId
            mLessonId = lessonId
            mDiaryId = diaryId

            val bundle = Bundle()
            val fragment = QinziDiaryRecordFragment(activity)
            // The model travels as a Serializable argument, and readIntent casts it back.
            bundle.putSerializable(KEY_RECORD_MODEL, qinziDiaryModel)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds a map of page, action and button plus the current static ids, where a missing id
         * is stored as a null value, and passes it to YDCommonLogManager.
         */
        fun logAction(module: String, action: String, button: String, activity: Activity) {
            val logMap = HashMap<String, String?>()
            logMap["page"] = module
            logMap["action"] = action
            logMap["button"] = button
            logMap["courseId"] = mCourseId
            logMap["lessonId"] = mLessonId
            logMap["diaryId"] = mDiaryId
            YDCommonLogManager.getInstance().logMap(activity, logMap)
        }

        /**
         * There are three outcomes. If the handler is released or there is no result text, the
         * callback gets ("", "") at once on the calling thread. If mCurFilePath is null, the
         * callback is never called. Otherwise the file is uploaded on a new thread and the
         * callback runs on mUIHandler only when the returned URL is non-empty; an empty URL or an
         * exception shows a failure toast instead.
         */
        fun upLoadVoiceInfo(
            activity: AppCompatActivity,
            uploadSuccusslistener: (audioUrl: String, translate: String) -> Unit
        ) {
            if (null == mUIHandler
                || mCurTranslatedText.isEmpty()
            ) {
                uploadSuccusslistener("", "")
            } else {
                val realPath = mCurFilePath
                if (realPath != null) {
                    val file = File(realPath)
                    // The upload call blocks, so it runs on a plain background thread. The results
                    // are posted back through mUIHandler.
                    Thread {
                        try {
                            val resultUrl: String = UploadUtils.uploadAudio(
                                activity, NetworkManager.getInstance()
                                    .okHttpClient, file, null
                            )
                            // If release() ran during the upload, mUIHandler is null and the
                            // result is dropped without a callback or a toast.
                            mUIHandler?.post {
                                if (resultUrl.isNotEmpty()) {
                                    // The text is read when the posted block runs, not when the
                                    // upload started.
                                    uploadSuccusslistener(resultUrl, mCurTranslatedText)
                                } else {
                                    Toaster.showMsg(
                                        activity.applicationContext,
                                        activity.resources.getString(R.string.qinzi_diary_result_upload_nos_failed_tip)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mUIHandler?.post {
                                Toaster.showMsg(
                                    activity.applicationContext,
                                    activity.resources.getString(R.string.qinzi_diary_result_upload_nos_failed_tip)
                                )
                            }
                        }
                    }.start()
                }
            }
        }

        /**
         * Drops every pending post, including upload results still waiting to be delivered, and
         * nulls the handler.
         */
        fun release() {
            mUIHandler?.removeCallbacksAndMessages(null)
            mUIHandler = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qinzi_diary_record
    }

    override fun readIntent() {
        if (arguments != null) {
            mQinziDiaryModel = arguments!!.getSerializable(KEY_RECORD_MODEL) as QinziDiaryModel
        }
    }

    /**
     * Tells EventBus listeners the floating button is gone, then cuts the recorder's links to this
     * fragment. It stops the recorder, removes the state listener and clears the max-time
     * callback, so no dealRecordEnd can reach a destroyed view.
     */
    override fun onDestroy() {
        EventBus.getDefault().post(
            LiveFloatButton(
                false,
                LiveButtonType.QinziDiary
            )
        )
        mRecordManager?.stop()
        mRecordManager?.setRecordStateListener(null)
        mRecordManager?.setMaxTime(mQinziDiaryModel.timeLimit * 1000, null)
        toastHandler.removeCallbacks(toastRunnable)
        recordTimeDownHandler.removeCallbacks(recordTimeDownRunnable)
        if (mLiveRoomVolume != 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mLiveRoomVolume, 0)
        }

        mAudioPlayer?.release()
        mAudioPlayer = null
        // view may already be null at this point, in which case the listener is simply dropped.
        mTextPreDrawListener?.let {
            view?.findViewById<TextView>(R.id.addition_guide_text)?.viewTreeObserver?.removeOnPreDrawListener(it)
        }
        mTextPreDrawListener = null

        super.onDestroy()
    }

    /**
     * Announces the floating button and forces landscape. A submitted or stopped diary opens the
     * read-only result panel, with restart and submit hidden. Any other diary opens the record
     * panel, with an optional guide.
     */
    override fun initControls(savedInstanceState: Bundle?) {
        EventBus.getDefault()
            .post(LiveFloatButton(true, LiveButtonType.QinziDiary))

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Resets the record controls to idle and logs the firstpage event before either view is
        // chosen.
        recordStartAnim(false)

        requireView().findViewById<TextView>(R.id.tv_guide).text = mQinziDiaryModel.guide
        requireView().findViewById<TextView>(R.id.tv_result_guide).text =
            mQinziDiaryModel.guide

        if (mQinziDiaryModel.submitted || mQinziDiaryModel.stop) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_record).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.btn_qinzi_diary_result_restart).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.btn_qinzi_diary_result_submit).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility =
                View.GONE
            log("page_enter", "resultpage")
            // The player and text are shown only when the diary is submitted and has both a URL
            // and text. Any other case in this branch shows the stopped/unsubmitted panel without
            // a player.
            if (mQinziDiaryModel.submitted && !mQinziDiaryModel.submitUrl.isNullOrEmpty() && !mQinziDiaryModel.submitText.isNullOrEmpty()) {
                mCurFilePath = mQinziDiaryModel.submitUrl
                if (mCurFilePath != null) {
                    showAudioPlayer(false)
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.iv_result_audio_player_bk).visibility =
                        View.GONE
                }
                requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.iv_result_succuss_text).text =
                    mQinziDiaryModel.submitText
                // The text is stored here so a later upLoadVoiceInfo does not see an empty value.
                mCurTranslatedText =
                    requireView().findViewById<TextView>(R.id.iv_result_succuss_text).text.toString()
                // The resource string is used as a format pattern with the text length as its
                // argument. With no context, the label is set to null.
                requireView().findViewById<TextView>(R.id.iv_result_succuss_text_length).text =
                    context?.resources?.getString(R.string.qinzi_diary_result_succuss_text_length)
                        ?.run {
                            String.format(
                                this,
                                mQinziDiaryModel.submitText.length
                            )
                        }
            } else {
                requireView().findViewById<LinearLayout>(R.id.layout_result_stop_unsubmit).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.iv_result_audio_player_bk).visibility =
                    View.GONE
            }
        } else {
            // An empty or null type, or the literal string "null", hides the guide. "text" shows
            // the text panel, and any other value shows the image panel.
            if (!mQinziDiaryModel.addition_guide_type.isNullOrEmpty()) {
                if ("null" == mQinziDiaryModel.addition_guide_type) {
                    requireView().findViewById<LinearLayout>(R.id.addition_guide_layout).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.addition_guide_layout).visibility = View.VISIBLE
                    if ("text" == mQinziDiaryModel.addition_guide_type) {
                        requireView().findViewById<RelativeLayout>(R.id.addition_guide_image_total_layout).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.addition_guide_text_total_layout).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.addition_guide_text).text = mQinziDiaryModel.addition_guide_text
                        requireView().findViewById<TextView>(R.id.addition_guide_text).movementMethod = ScrollingMovementMethod.getInstance()
                        // Runs once, just before the first draw after layout.
                        // canScrollVertically(1) reveals whether the text overflows: overflowing
                        // text gets 12 dp left and 10 dp right margins, and fitting text gets 20
                        // and 4. The listener returns true so that frame is still drawn.
                        mTextPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                if (isAdded) {
                                    mTextPreDrawListener?.let {
                                        requireView().findViewById<TextView>(R.id.addition_guide_text).viewTreeObserver.removeOnPreDrawListener(it)
                                    }
                                    mTextPreDrawListener = null
                                    val isTextMore = requireView().findViewById<TextView>(R.id.addition_guide_text).canScrollVertically(1)

                                    val layoutParams = requireView().findViewById<TextView>(R.id.addition_guide_text).layoutParams as RelativeLayout.LayoutParams
                                    layoutParams.leftMargin = getDp(if (isTextMore) 12 else 20).toInt()
                                    layoutParams.rightMargin = getDp(if (isTextMore) 10 else 4).toInt()
                                    requireView().findViewById<TextView>(R.id.addition_guide_text).layoutParams = layoutParams
                                }
                                return true
                            }
                        }
                        requireView().findViewById<TextView>(R.id.addition_guide_text).viewTreeObserver.addOnPreDrawListener(mTextPreDrawListener)
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.addition_guide_image_total_layout).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.addition_guide_text_total_layout).visibility = View.GONE
                    }
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.addition_guide_layout).visibility = View.GONE
            }
            // The image is requested on every non-result path, even when the guide type is text or
            // the guide is hidden.
            loadAdditionGuideImage()
            recordStartAnim(false)
        }
    }

    private fun loadAdditionGuideImage() {
        // Skips both the memory and disk caches and loads at 200x200, so each call fetches the
        // image again. The retry button reuses this.
        Glide.with(this)
            .load(mQinziDiaryModel.addition_guide_appimage)
            .skipMemoryCache(true)
            .override(200, 200)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : DrawableImageViewTarget(requireView().findViewById<ImageView>(R.id.iv_addition_guide_image)) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    // Glide can call back after the fragment detaches, and isAdded stops
                    // requireView from throwing in that case.
                    if (isAdded) {
                        requireView().findViewById<ImageView>(R.id.iv_addition_guide_image).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.addition_guide_image_loading_layout).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.addition_guide_image_failed_layout).visibility = View.GONE
                        val rotateAnimation = RotateAnimation(
                            0F,
                            360F,
                            RotateAnimation.RELATIVE_TO_SELF,
                            0.5f,
                            RotateAnimation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        // One turn every 3 s, repeating until onLoadFailed or onResourceReady
                        // clears it.
                        rotateAnimation.duration = 3000
                        rotateAnimation.repeatCount = RotateAnimation.INFINITE
                        requireView().findViewById<ImageView>(R.id.iv_addition_guide_image_loading).startAnimation(rotateAnimation)
                    }
                    // The super calls let DrawableImageViewTarget set the placeholder, error or
                    // result drawable on the ImageView.
                    super.onLoadStarted(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (isAdded) {
                        requireView().findViewById<ImageView>(R.id.iv_addition_guide_image).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.addition_guide_image_loading_layout).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.addition_guide_image_failed_layout).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.iv_addition_guide_image_loading).clearAnimation()
                    }
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (isAdded) {
                        requireView().findViewById<ImageView>(R.id.iv_addition_guide_image).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.addition_guide_image_loading_layout).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.addition_guide_image_failed_layout).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.iv_addition_guide_image_loading).clearAnimation()
                    }
                    super.onResourceReady(resource, transition)
                }
            })
    }

    override fun setListeners() {
        // The permission check leads to startAudioRecorder, either at once or after the grant.
        requireView().findViewById<LottieAnimationView>(R.id.btn_qinzi_diary_record_tostart).setOnClickListener {
            checakAudioRecorderPermission()
            log("click", "startrecord")
        }

        requireView().findViewById<TextView>(R.id.btn_qinzi_diary_record_tofinish).setOnClickListener {
            val scaleAnimation =
                ScaleAnimation(
                    1f,
                    0.9f,
                    1f,
                    0.9f,
                    ScaleAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
            // The recording is ended only when this 300 ms shrink finishes, so the countdown can
            // still tick during it.
            scaleAnimation.duration = 300
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    dealRecordEnd(true)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            requireView().findViewById<TextView>(R.id.btn_qinzi_diary_record_tofinish)
                .startAnimation(scaleAnimation)
            log("click", "finishrecord")
        }

        // The event name is chosen by which record button is visible, the start button before
        // recording and the finish button during it.
        requireView().findViewById<ImageView>(R.id.btn_qinzi_diary_record_hide).setOnClickListener {
            mFrameHidelistener?.invoke(false)
            if (requireView().findViewById<LottieAnimationView>(R.id.btn_qinzi_diary_record_tostart).visibility == View.VISIBLE) {
                log("click", "firstclose")
            } else if (requireView().findViewById<TextView>(R.id.btn_qinzi_diary_record_tofinish).visibility == View.VISIBLE) {
                log("click", "recordclose")
            }
        }

        requireView().findViewById<ImageView>(R.id.btn_qinzi_diary_result_hide).setOnClickListener {
            mFrameHidelistener?.invoke(false)
            if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility == View.VISIBLE) {
                log("click", "translateclose")
            } else if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility == View.VISIBLE) {
                if (mQinziDiaryModel.submitted) {
                    log("click", "resultclose")
                } else {
                    log("click", "tosubmitclose")
                }
            }
        }

        // Hiding layout_result leaves its child panels' visibility unchanged, so the checks below
        // still report the panel the user left from.
        requireView().findViewById<ImageView>(R.id.btn_qinzi_diary_result_restart).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.layout_record).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result).visibility = View.GONE
            // Clearing the flag means a translate callback or retry for the old clip does nothing.
            mRecordSuccuss = false
            recordStartAnim(false)
            mAudioPlayer?.release()
            mAudioPlayer = null
            if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility == View.VISIBLE) {
                log("click", "translaterecord")
            } else if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility == View.VISIBLE) {
                log("click", "tosubmitrecord")
            }
        }

        requireView().findViewById<Button>(R.id.btn_qinzi_diary_result_submit).setOnClickListener {
            mFrameToSubmitlistener?.invoke()
        }

        requireView().findViewById<Button>(R.id.btn_result_failed_retry).setOnClickListener {
            // This does nothing unless mRecordSuccuss is still true from the last clip.
            startTranslate()
        }

        requireView().findViewById<Button>(R.id.btn_addition_guide_image_failed).setOnClickListener {
            loadAdditionGuideImage()
        }
    }

    /**
     * Stops playback and recording, which the host is expected to do before submitting.
     */
    fun stopBeforeSubmit() {
        mAudioPlayer?.stop()
        mRecordManager?.stop()
    }

    /**
     * true switches to the recording controls and starts the countdown; false goes back to the
     * start button and resets the countdown animation to frame 0. Each call also logs a page_enter
     * event.
     */
    private fun recordStartAnim(startRecord: Boolean) {
        requireView().findViewById<LottieAnimationView>(R.id.btn_qinzi_diary_record_tostart).visibility =
            if (startRecord) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_qinzi_diary_record_tofinish).visibility =
            if (startRecord) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_remain_time).visibility =
            if (startRecord) View.VISIBLE else View.GONE
        if (startRecord) {
            requireView().findViewById<LottieAnimationView>(R.id.btn_qinzi_diary_record_tostart).cancelAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.anim_qinzi_diary_record_time_down).playAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.anim_qinzi_diary_record_time_down).repeatCount =
                0
            requireView().findViewById<LottieAnimationView>(R.id.anim_qinzi_diary_record_time_down)
                .setSpeed(ANIM_RECORD_TIME_DOWN / mQinziDiaryModel.timeLimit.toFloat())
            mRecordRemainSecond = mQinziDiaryModel.timeLimit
            // Called once directly so the full time shows at once. The first scheduled tick
            // follows 1 s later.
            recordTimeDown()
            // Removing before posting keeps at most one tick chain running, even if recording
            // restarts.
            recordTimeDownHandler.removeCallbacks(recordTimeDownRunnable)
            recordTimeDownHandler.postDelayed(recordTimeDownRunnable, 1000)
            log("page_enter", "recording")
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.btn_qinzi_diary_record_tostart).playAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.anim_qinzi_diary_record_time_down).cancelAnimation()
            requireView().findViewById<LottieAnimationView>(R.id.anim_qinzi_diary_record_time_down).setProgress(0F)
            recordTimeDownHandler.removeCallbacks(recordTimeDownRunnable)
            log("page_enter", "firstpage")
        }
    }

    /**
     * Shows the current value, then decrements it. With timeLimit 3 it shows 00:03, 00:02 and
     * 00:01 on successive seconds; at the fourth call it calls dealRecordEnd(true) and shows
     * 00:00. If the chain keeps running after that, the counter goes below zero and the zero check
     * does not fire again.
     */
    private fun recordTimeDown() {
        if (0L == mRecordRemainSecond) {
            dealRecordEnd(true)
        }
        requireView().findViewById<TextView>(R.id.tv_remain_time).text =
            secondToFormatTime(mRecordRemainSecond)
        mRecordRemainSecond--
    }

    private fun circleAnim(startCircle: Boolean) {
        if (startCircle) {
            val rotateAnimation = RotateAnimation(
                0F,
                360F,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = 3000
            rotateAnimation.repeatCount = RotateAnimation.INFINITE
            // This is the spinner shown on the in-progress result panel.
            requireView().findViewById<ImageView>(R.id.iv_result_translate_circle)
                .startAnimation(rotateAnimation)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_result_translate_circle).clearAnimation()
        }
    }

    private fun secondToFormatTime(l: Long): String {
        // Gives minutes and seconds without wrapping hours: 125 becomes "02:05" and 3600 becomes
        // "60:00". The % formatting follows the default locale.
        return String.format("%02d:%02d", l / 60, l - l / 60 * 60)
    }

    fun setFragmentHideListener(fragmentHideListener: (isSubmitSuccuss: Boolean) -> Unit) {
        mFrameHidelistener = fragmentHideListener
    }

    fun setFrameToSubmitlistener(frameToSubmitlistener: () -> Unit) {
        mFrameToSubmitlistener = frameToSubmitlistener
    }

    /**
     * Granting the permission starts recording. When the permission is already held, recording
     * starts directly. Both the asked and denied callbacks only show the no-permission toast.
     */
    private fun checakAudioRecorderPermission() {
        if (!PermissionHelper.hasRecordPermissions(context)) {
            PermissionHelper.requestRecordPermission(context, object : PermissionRequestListener {
                override fun onGranted(context: Activity, requestCode: Int) {
                    startAudioRecorder()
                }

                override fun onAsked(context: Activity, requestCode: Int) {
                    showToast(
                        context.resources?.getString(R.string.qinzi_diary_record_failed_no_permission)
                    )
                }

                override fun onDenied(context: Activity, requestCode: Int) {
                    showToast(
                        context.resources?.getString(R.string.qinzi_diary_record_failed_no_permission)
                    )
                }
            })
        } else {
            startAudioRecorder()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startAudioRecorder() {
        // The UI switches first, so the countdown starts even if the recorder later fails to
        // start.
        recordStartAnim(true)
        mRecordSuccuss = false
        // The music volume is saved and set to 0 so live-room audio does not play during
        // recording. dealRecordEnd, onDestroy or the start-failure catch restore it.
        mLiveRoomVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // The file name has one-second resolution, so two recordings started in the same second
        // get the same path.
        mCurFilePath = generateNewRecordFileName()
        mRecordManager = RecordManager.getInstance()
        mRecordManager?.setFilePath(mCurFilePath)
        mRecordManager?.setRecordStateListener(object : RecordStateListener {
            // A recorder error ends the clip as a failure, which shows the failure toast.
            override fun onError(error: String?) {
                dealRecordEnd(false)
            }

            override fun onStateChange(state: RecordHelper.RecordState?) {
                if (state == RecordHelper.RecordState.RECORDING) {
                    // timeLimit is in seconds, so 60 becomes 60000 ms. Hitting the limit ends the
                    // clip the same way the finish button does.
                    mRecordManager?.setMaxTime(mQinziDiaryModel.timeLimit * 1000) {
                        dealRecordEnd(true)
                    }
                } else if (state == RecordHelper.RecordState.FINISH) {
                    // FINISH reads mRecordSuccuss, which dealRecordEnd sets only after its stop()
                    // call returns. Translation therefore starts only if FINISH arrives after
                    // dealRecordEnd has finished.
                    mRecordManager?.setMaxTime(mQinziDiaryModel.timeLimit * 1000, null)
                    if (mRecordSuccuss) {
                        recordStartAnim(false)
                        startTranslate()
                    }
                }
            }
        })
        try {
            mRecordManager?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the volume is restored if start() throws. The controls stay in the recording
            // state.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mLiveRoomVolume, 0)
        }
    }

    private fun startTranslate() {
        if (mRecordSuccuss) {
            // The current time in milliseconds tags this attempt. Callbacks carrying any other id,
            // such as a late reply from an earlier attempt, are ignored.
            val uniqueId = System.currentTimeMillis().toString()
            showResultLayout(inProgress = true, isSuccuss = false)
            mCurFilePath?.run {
                // The first lambda handles failure and shows the network tip. The second handles a
                // reply: empty text shows the empty tip, and any other text becomes the result.
                ZhiyunChangUploadUtil.startUpload(
                    uniqueId, this, { fileNameRet, _ ->
                        if (isAdded && uniqueId == fileNameRet) {
                            showResultLayout(inProgress = false, isSuccuss = false)
                            requireView().findViewById<TextView>(R.id.result_failed_tip).text =
                                context?.resources?.getString(R.string.qinzi_diary_result_failed_net)
                        }
                    }, { fileNameRet, textRet ->
                        if (isAdded && uniqueId == fileNameRet) {
                            if (textRet.isEmpty()) {
                                showResultLayout(inProgress = false, isSuccuss = false)
                                requireView().findViewById<TextView>(R.id.result_failed_tip).text =
                                    context?.resources?.getString(R.string.qinzi_diary_result_failed_empty)
                            } else {
                                showResultLayout(inProgress = false, isSuccuss = true)
                                requireView().findViewById<TextView>(R.id.iv_result_succuss_text).text =
                                    textRet
                                // Reads the text back from the TextView so upLoadVoiceInfo later
                                // uploads exactly what is displayed.
                                mCurTranslatedText =
                                    requireView().findViewById<TextView>(R.id.iv_result_succuss_text).text.toString()
                                requireView().findViewById<TextView>(R.id.iv_result_succuss_text_length).text =
                                    context?.resources?.getString(R.string.qinzi_diary_result_succuss_text_length)
                                        ?.run {
                                            String.format(
                                                this,
                                                textRet.length
                                            )
                                        }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Only the in-progress state swaps the record panel for the result panel, spins the circle and
     * builds the player. Success and failure only switch the inner panels. The submit button is
     * enabled only in the success state.
     */
    private fun showResultLayout(inProgress: Boolean, isSuccuss: Boolean) {
        if (inProgress) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_record).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout_result_failed).visibility =
                View.GONE
            circleAnim(startCircle = true)
            requireView().findViewById<Button>(R.id.btn_qinzi_diary_result_submit).isEnabled = false
            // The player is set up on every in-progress entry, so a retry rebinds its listeners to
            // the newest clip.
            showAudioPlayer(true)
            log("page_enter", "translate")
        } else if (isSuccuss) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layout_result_failed).visibility =
                View.GONE
            circleAnim(startCircle = false)
            requireView().findViewById<Button>(R.id.btn_qinzi_diary_result_submit).isEnabled = true
            log("page_enter", "tosubmit")
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout_result_failed).visibility =
                View.VISIBLE
            circleAnim(startCircle = false)
            requireView().findViewById<Button>(R.id.btn_qinzi_diary_result_submit).isEnabled =
                false
        }
    }

    private fun generateNewRecordFileName(): String {
        val ts = Timestamp(System.currentTimeMillis())
        val timeFormat: SimpleDateFormat = SimpleDateFormat(
            "yyyy_MM_dd_HH_mm_ss",
            Locale.getDefault()
        )
        // The externalCacheDir!! throws if the fragment has no context or no external cache
        // directory. The name looks like yyyy_MM_dd_HH_mm_ss.mp3 in the default locale.
        return context?.externalCacheDir!!.toString() + File.separator + timeFormat.format(ts) + ".mp3"
    }

    /**
     * Every end path goes through here: the finish animation, countdown zero, the recorder max
     * time and recorder errors. A long enough clip only sets the flag and leaves the UI alone
     * until FINISH. For example, 6000 sets the flag, while 4800 shows the too-short toast and
     * returns to idle.
     */
    internal fun dealRecordEnd(succuss: Boolean) {
        mRecordManager?.stop()
        // The saved volume is restored on every call, including when no recording took place in
        // this fragment and the saved value is still 0.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mLiveRoomVolume, 0)
        mRecordSuccuss = false
        if (succuss && mRecordManager != null) {
            if (mRecordManager?.getDuration()!! > RECORD_DOWN_LIMITED) {
                mRecordSuccuss = true
            } else {
                recordStartAnim(false)
                showToast(context?.resources?.getString(R.string.qinzi_diary_record_failed_too_short))
            }
        } else {
            recordStartAnim(false)
            showToast(context?.resources?.getString(R.string.qinzi_diary_record_failed))
        }
    }

    private fun showToast(msg: String?) {
        // Returns when the view is gone, so a late permission or recorder callback cannot throw
        // here.
        view?.findViewById<TextView>(R.id.tv_msg) ?: return
        requireView().findViewById<TextView>(R.id.tv_msg).text = msg
        // If a message is already showing, its old timer is dropped. Each new message therefore
        // stays 2 s from its own call, so messages 1 s apart keep the label up for 3 s.
        if (requireView().findViewById<TextView>(R.id.tv_msg).visibility == View.VISIBLE) {
            toastHandler.removeCallbacks(toastRunnable)
        } else {
            requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
        }
        toastHandler.postDelayed(toastRunnable, 2000)
    }

    private fun hideToast() {
        toastHandler.removeCallbacks(toastRunnable)
        requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
    }

    /**
     * Stops playback and recording after the host's submit. The failure toast shows only when the
     * caller asks for it.
     */
    fun onSubmitResult(showFailedToast: Boolean) {
        mAudioPlayer?.stop()
        mRecordManager?.stop()
        if (showFailedToast) {
            showToast(
                context?.resources?.getString(R.string.qinzi_diary_result_submit_failed_tip)
            )
        }
    }

    private fun showAudioPlayer(localAudio: Boolean) {
        // Speed is reset to 1. The seek bar stays disabled until the prepared listener enables it.
        mAudioPlayer = AudioPlayer.getInstance(activity)
        mAudioPlayer?.setSpeed(1f)

        requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).progress = 0
        // With no recorder, as in the submitted view, the time label keeps whatever text it
        // already had.
        mRecordManager?.let {
            requireView().findViewById<TextView>(R.id.tv_result_audio_player_time).text =
                "${secondToFormatTime(requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).progress.toLong())}/${secondToFormatTime(
                    it.getDuration() / 1000
                )}"
        }
        requireView().findViewById<CheckBox>(R.id.cb_result_audio_player_play).isChecked = false
        requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).isEnabled = false
        //------------ 开始初始化mAudioPlayer
        mAudioPlayer?.setOnPreparedListener { isOK ->
            requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).isEnabled = true
        }
        // Maps the position onto the seek bar range. For example, with max 100, position 30000 and
        // duration 60000, the bar is set to 50 and the label reads 00:30/01:00.
        mAudioPlayer?.setMediaProgressListener { _, position, duration ->
            requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).progress =
                (requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).max * position / duration).toInt()

            requireView().findViewById<TextView>(R.id.tv_result_audio_player_time).text =
                "${secondToFormatTime(position / 1000)}/${secondToFormatTime(duration / 1000)}"
        }
        requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        // This is the inverse of the progress mapping: with max 100, progress 25
                        // of a 60000 duration seeks to 15000.
                        val mediaPlayerSeekTo = mAudioPlayer?.getDuration()!! * progress / requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).max
                        mAudioPlayer?.seekTo(mediaPlayerSeekTo)
                    }
                }
            })
        requireView().findViewById<CheckBox>(R.id.cb_result_audio_player_play).setOnClickListener {
            if (requireView().findViewById<CheckBox>(R.id.cb_result_audio_player_play).isChecked) {
                if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility == View.VISIBLE) {
                    log("click", "translateplay")
                } else if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility == View.VISIBLE) {
                    if (mQinziDiaryModel.submitted) {
                        log("click", "resultplay")
                    } else {
                        log("click", "tosubmitplay")
                    }
                }
                // A paused player resumes. Otherwise playback starts from mCurFilePath, which is
                // the local recording or the submitted URL.
                if (mAudioPlayer != null && mAudioPlayer?.isPaused()!!) {
                    mAudioPlayer?.resume()
                } else {
                    // For any state other than 1, with a path set, the controls go back to
                    // stopped: the bar is set to 0 and disabled, the box is unchecked and the
                    // label shows 0 against the full duration.
                    mAudioPlayer?.playAudioUrl(mCurFilePath) { audioUrl, state ->
                        if (state == 1) {
                            TextUtils.isEmpty(audioUrl)
                        } else if (!TextUtils.isEmpty(mCurFilePath)) {
                            requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).progress =
                                0
                            requireView().findViewById<TextView>(R.id.tv_result_audio_player_time).text =
                                "${secondToFormatTime(requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).progress.toLong())}/${secondToFormatTime(
                                    mAudioPlayer?.getDuration()!! / 1000
                                )}"
                            requireView().findViewById<CheckBox>(R.id.cb_result_audio_player_play).isChecked =
                                false
                            requireView().findViewById<SeekBar>(R.id.sb_result_audio_player_progress).isEnabled =
                                false
                        }
                    }
                }
            } else {
                if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_in_progress).visibility == View.VISIBLE) {
                    log("click", "translatestop")
                } else if (requireView().findViewById<ConstraintLayout>(R.id.layout_result_text_succuss).visibility == View.VISIBLE) {
                    if (mQinziDiaryModel.submitted) {
                        log("click", "resultstop")
                    } else {
                        log("click", "tosubmitstop")
                    }
                }
                mAudioPlayer?.pause()
            }
        }
    }

    private fun log(action: String, button: String) {
        // A module of "studentVoice" stays as it is; every other value, including null, is logged
        // as "parentVoice".
        val module = if ("studentVoice" == mQinziDiaryModel.module) "studentVoice" else "parentVoice"
        // Skipped when the fragment is not attached to an activity.
        activity?.let {
            logAction(module, action, button, it)
        }
    }
}
