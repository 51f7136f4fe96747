/*
 * Collects remote image URLs from the upload listener into the task's image URL list and resumes
 * the waiting coroutine once that list is as long as the task's list of local images. Progress,
 * failure and cancel events are ignored.
 */
package com.youdao.ydtiku.task

import android.text.TextUtils

import com.youdao.ydphotoupload.OnUploadListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CommentTaskUploadImagesInlinedSuspendCoroutineLambda1(
    private val continuation: Continuation<List<String>>,
    private val commentTask: CommentTask,
) : OnUploadListener {

    override fun onProgress(progress: Int, total: Int) {
    }

    /**
     * mImageUrls must already hold a mutable list. With three local images, the third non-empty
     * URL brings the size to three and resumes the continuation with the list.
     */
    override fun onSuccess(remotePath: String) {
        if (!TextUtils.isEmpty(remotePath)) {
            (commentTask.mImageUrls as MutableList<String>).add(remotePath)
        }
        val localUrls = commentTask.mImageUrls
        // 全部图片上传完成后恢复协程
        if (localUrls != null && localUrls.size == commentTask.mImages.size) {
            continuation.resume(commentTask.mImageUrls)
        }
    }

    override fun onFail(message: String) {
    }

    override fun onCanceled() {
    }
}
