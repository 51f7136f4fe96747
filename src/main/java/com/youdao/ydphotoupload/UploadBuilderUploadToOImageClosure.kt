/*
 * Counterpart of the storage fallback listener. A first failure from the image service retries the
 * file through uploadToNos with firstRequest false, so each upload falls back at most once.
 */
package com.youdao.ydphotoupload

import java.io.File

class UploadBuilderUploadToOImageClosure(
    private val listener: OnUploadListener?,
    private val firstRequest: Boolean,
    private val file: File?,
    private val builder: Upload.Builder
) : OnUploadListener {

    override fun onProgress(current: Int, max: Int) {
        listener?.onProgress(current, max)
    }

    override fun onSuccess(url: String) {
        listener?.onSuccess(url)
    }

    override fun onFail(error: String) {
        if (firstRequest) {
            file?.let {
                builder.uploadToNos(it, false, listener)
            } ?: run {
                listener?.onFail("bitmap转化file失败")
            }
        } else {
            listener?.onFail(error)
        }
    }

    override fun onCanceled() {
        listener?.onCanceled()
    }
}
