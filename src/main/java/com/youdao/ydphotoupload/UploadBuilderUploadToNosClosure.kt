/*
 * Wraps the listener of a storage upload attempt. On a first failure it retries the same file
 * through the image service; every other event, and any later failure, goes straight to the
 * wrapped listener.
 */
package com.youdao.ydphotoupload

import java.io.File

class UploadBuilderUploadToNosClosure(
    private val listener: OnUploadListener?,
    private val file: File?,
    private val builder: Upload.Builder,
    private val firstRequest: Boolean
) : OnUploadListener {

    override fun onProgress(current: Int, max: Int) {
        listener?.onProgress(current, max)
    }

    override fun onSuccess(url: String) {
        listener?.onSuccess(url)
        file?.let {
            if (builder.mIsBitmap) {
            }

        }
    }

    override fun onFail(error: String) {
        if (firstRequest) {
            // Passing false means a failure of this retry reaches the listener instead of falling
            // back again.
            builder.uploadToOImage(file, false, listener)
        } else {
            listener?.onFail(error)
        }
    }

    override fun onCanceled() {
        listener?.onCanceled()
    }
}
