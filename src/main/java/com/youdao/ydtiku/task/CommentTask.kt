/*
 * Posts a comment with optional images and voice clips. Constructing the task starts it at once by
 * launching a main-thread coroutine that runs CommentTaskStartClosure with this task. The two
 * upload methods suspend until their files are handled, and the closures store what they return in
 * mImageUrls and mVoiceUrls. The activity is held only weakly and is needed by both uploads, and
 * the outcome reaches the caller through mCallback.
 */
package com.youdao.ydtiku.task

import android.app.Activity
import android.text.TextUtils
import com.youdao.logstats.util.Logcat
import com.youdao.support.manager.NetworkManager
import com.youdao.ydphotoupload.Upload
import com.youdao.ydphotoupload.UploadUtils
import com.youdao.ydtiku.model.VoiceInfo
import java.io.File
import java.lang.ref.WeakReference
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CommentTask(
    activity: Activity,
    comment: String?,
    images: List<String>?,
    voices: List<VoiceInfo>?,
    videoId: String?,
    articleId: String?,
    commentTo: String?,
    replyTo: String?,
    series: String?,
    callback: ResultCallback?
) {
    val TAG = "CommentTask"

    var notEmpty: Boolean = false

    /**
     * Held weakly so a pending upload does not stop the activity from being collected; after that,
     * get() returns null.
     */
    internal var ref: WeakReference<Activity>? = WeakReference(activity)

    internal var mImages: List<String> = ArrayList()
    internal var mVoices: List<VoiceInfo> = ArrayList()
    var mImageUrls: List<String> = ArrayList()
    /**
     * Each successfully uploaded voice adds one entry here, pairing the returned URL with the
     * original length; uploadVoices returns this same list.
     */
    var mVoiceUrls: MutableList<VoiceInfo>? = ArrayList()


    internal var mComment: String? = comment
    internal var mVideoId: String? = videoId
    internal var mArticleId: String? = articleId
    internal var mSeriesId: String? = series
    internal var mCommentTo: String? = commentTo
    internal var mReplyTo: String? = replyTo
    internal var mCallback: ResultCallback? = callback

    /**
     * Null lists keep the empty defaults so the upload loops need no null checks, and start() runs
     * last so every field is set before the coroutine reads it.
     */
    init {
        images?.let {
            mImages = it
        }

        voices?.let {
            mVoices = voices
        }

        start()
    }




    fun start() {
        GlobalScope.launch(Dispatchers.Main, block = CommentTaskStartClosure(this))
    }

    /**
     * Suspends until the shared listener resumes the continuation: each existing file is handed to
     * Upload with that listener, and each missing one goes straight to onFail.
     */
    suspend fun uploadImages(): List<String> = suspendCoroutine { continuation ->
        try {
            // One listener for all images, so it counts every finished upload.
            val listener = CommentTaskUploadImagesResumeListenerLambda(continuation, this)
            for (path in mImages) {
                val file = File(path)
                // Paths whose file is missing produce no URL and count as a failed upload.
                if (file.exists()) {

                    Upload.with(ref!!.get())
                        ?.setFile(file)
                        ?.setCallBack(listener)
                        ?.start()
                } else {
                    listener.onFail(path)
                }
            }
        } catch (e: Exception) {
            continuation.resumeWithException(e)
            Logcat.e(TAG, "uploadImages error$e")
        }
    }

    /**
     * Uploads run one after another, each uploadAudio call returning its URL before the next
     * starts. Null entries, empty paths and missing files are skipped silently, and the
     * continuation resumes once with the list.
     */
    suspend fun uploadVoices(): MutableList<VoiceInfo>? = suspendCoroutine { continuation ->
        try {
            if (mVoices.size > 0) {
                for (voiceInfo in mVoices) {
                    if (voiceInfo != null && !TextUtils.isEmpty(voiceInfo.path)) {
                        val path = voiceInfo.path
                        val file = File(path)
                        if (file.exists()) {
                            // If the activity has been collected, get()!! throws here and the
                            // catch below resumes the caller with that exception.
                            val url = UploadUtils.uploadAudio(
                                ref!!.get()!!.applicationContext,
                              NetworkManager.getInstance().okHttpClient,
                                file, null)
                            val tempInfo = VoiceInfo(url, voiceInfo.length)

                            mVoiceUrls?.add(tempInfo)
                        }
                    }
                }
            }
            continuation.resumeWith(Result.success(mVoiceUrls))
        } catch (e: Exception) {
            continuation.resumeWithException(e)
            Logcat.e(TAG, "uploadVoices error$e")
        }
    }

}
