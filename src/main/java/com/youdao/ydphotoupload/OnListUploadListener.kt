/*
 * Callbacks for a list upload; progress and cancellation default to doing nothing.
 */
package com.youdao.ydphotoupload

interface OnListUploadListener {
    fun onProgress(current: Int, max: Int) {}

    fun onSuccess(url: List<String>)

    fun onFail(error: String, url: List<String>)

    fun onCanceled() {}
}
