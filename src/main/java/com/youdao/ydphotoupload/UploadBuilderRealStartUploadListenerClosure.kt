/*
 * Forwards upload events for a single item to the builder's callback and recycles the builder's
 * bitmap once the upload succeeds.
 */
package com.youdao.ydphotoupload

internal class UploadBuilderRealStartUploadListenerClosure(
        private val builder: Upload.Builder
) : OnUploadListener {
    override fun onProgress(current: Int, max: Int) {
        // The maximum is scaled by the list size; for example, max 100 with 3 items reports a
        // maximum of 300.
        builder.mCallbackOn?.onProgress(current, max * builder.list.size)
    }

    override fun onSuccess(url: String) {
        // Only a bitmap that is not already recycled is recycled.
        builder.mBitmap?.takeIf { !it.isRecycled }?.recycle()
        builder.mCallbackOn?.onSuccess(url)
    }


    override fun onFail(error: String) {
        builder.mCallbackOn?.onFail(error)
    }

    override fun onCanceled() {
        builder.mCallbackOn?.onCanceled()
    }
}
