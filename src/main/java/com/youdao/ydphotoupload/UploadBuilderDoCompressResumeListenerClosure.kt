/*
 * Bridges a compression listener to a suspended coroutine: the coroutine is resumed with the
 * produced file or the error, and then the source bitmap is recycled.
 */
package com.youdao.ydphotoupload

import android.graphics.Bitmap
import com.youdao.photo.base.compress.OnCompressListener
import java.io.File
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class UploadBuilderDoCompressResumeListenerClosure(private val continuation: Continuation<File>, private val bitmap: Bitmap) :
    OnCompressListener {
    override fun onStart() {
    }

    /**
     * The continuation resumes before recycling, so the caller receives the file while the bitmap
     * is still being released.
     */
    override fun onSuccess(file: File) {
        continuation.resumeWith(Result.success(file))
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * The bitmap is recycled on failure too, so it is freed whichever way compression ends.
     */
    override fun onError(e: Throwable) {
        continuation.resumeWithException(e)
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
