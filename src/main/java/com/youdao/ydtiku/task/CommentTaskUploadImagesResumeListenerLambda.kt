/*
 * Turns per-image upload callbacks into a single coroutine resume by counting successes, failures
 * and cancels until the count matches mImages.size.
 */
package com.youdao.ydtiku.task

import android.text.TextUtils

import com.youdao.ydphotoupload.OnUploadListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CommentTaskUploadImagesResumeListenerLambda(
    private val continuation: Continuation<List<String>>,
    private val commentTask: CommentTask,
) : OnUploadListener {

    private var finishedCount = 0

    override fun onProgress(progress: Int, total: Int) {
    }

    private fun onUploadFinished() {
        finishedCount++
        // 全部图片上传结束后恢复协程
        if (finishedCount == commentTask.mImages.size) {
            // Example: with three images and one failure, the coroutine resumes after the third
            // callback with two URLs.
            continuation.resume(commentTask.mImageUrls)
        }
    }

    override fun onSuccess(remotePath: String) {
        // Empty remote paths still count as finished but add no URL.
        if (!TextUtils.isEmpty(remotePath)) {
            (commentTask.mImageUrls as MutableList<String>).add(remotePath)
        }
        onUploadFinished()
    }

    override fun onFail(message: String) {
        onUploadFinished()
    }

    override fun onCanceled() {
        onUploadFinished()
    }
}
