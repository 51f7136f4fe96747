/*
 * Callbacks for a single upload; only onSuccess and onFail must be implemented.
 */
package com.youdao.ydphotoupload

interface OnUploadListener {
    fun onProgress(current: Int, max: Int) {}

    fun onSuccess(url: String)

    fun onFail(error: String)

    fun onCanceled() {}
}
